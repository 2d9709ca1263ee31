package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the existing text followed by the new characters parses to an int
 * within the bounds; with 1 and 100, "10" plus "5" gives 105 and is rejected.
 */
public class InputFilterMax implements InputFilter {

    private int min,max;

    public InputFilterMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    /**
     * Bounds may be given in either order.
     */
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c>=a && c<=b : c>=b && c <=a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) { }
        // An empty result drops the typed characters, as happens for any text that is not an
        // integer.
        return "";
    }

}
