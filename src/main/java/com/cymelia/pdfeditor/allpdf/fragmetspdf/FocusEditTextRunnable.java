package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusEditTextRunnable implements Runnable {
    private final EditText editText;

    public FocusEditTextRunnable(EditText editText) {
        this.editText = editText;
    }

    /**
     * Needs BottomSheetDialFpdft.contect to be set already; flag 1 is SHOW_IMPLICIT.
     */
    public final void run() {
        ((InputMethodManager) BottomSheetDialFpdft.contect.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 1);
    }
}
