/*
 * Defers one action on a stored view, chosen by mode. Modes 0 and 1 call static helpers of
 * BottomAppBar and DateSelector, mode 2 shows the soft keyboard, and any other mode calls a helper
 * in the ironsource package.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;
import com.ironsource.V2$a;

public final class ViewActionRunnable implements Runnable {

    public final int mode;
    public final View view;

    public ViewActionRunnable(int i, View view) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BottomAppBar.OooOOOo(this.view);
                break;
            case 1:
                DateSelector.Oooo0o(this.view);
                break;
            case 2: {
                ((InputMethodManager) this.view.getContext().getSystemService("input_method")).showSoftInput(this.view, 0);
                break;
            }
            default:
                V2$a.OooO0o(view);
                break;
        }
    }
}
