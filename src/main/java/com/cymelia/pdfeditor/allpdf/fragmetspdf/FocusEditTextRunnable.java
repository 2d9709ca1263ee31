/*
 * Requests focus for an EditText and, once focus is granted, schedules KeyboardHandler 500 ms
 * later on the current thread's looper to show the soft keyboard.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.os.Handler;
import android.widget.EditText;

public final class FocusEditTextRunnable implements Runnable {

    private final EditText editText;

    public FocusEditTextRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        if (editText.requestFocus()) {
            new Handler().postDelayed(new BottomSheetDialFpdft.KeyboardHandler(editText), 500);
        }
    }

}
