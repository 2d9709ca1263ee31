package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the text it would produce parses to an int within the bounds;
 * with 1 and 100, "10" plus "5" gives 105 and is rejected.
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
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException ignored) { }
        // An empty result drops the typed characters, as happens for any text that is not an
        // integer.
        return "";
    }

}
