package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted after a screen has started or laid out: kind 22 closes the language screen once the next
 * screen is on, kind 16 puts the cursor in the feedback text and opens the keyboard, kind 8 (the
 * paywall) has nothing left to do.
 */
public final class DelayedLaunchTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedLaunchTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                activity.finish();
                break;
            case 16: {
                View editText = activity.findViewById(R.id.feedback_edittext);
                editText.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            default:
                break;
        }
    }
}
