/*
 * One click-listener type stands in for eight click handlers of Ug. Each click passes the stored
 * Function1 and the clicked view to the static Ug method that mode picks.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.inmobi.media.Ug;

import kotlin.jvm.functions.Function1;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Function1 action;

    public ViewClickDispatcher(int mode, Function1 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Function1 action = this.action;
        // Modes 0 to 6 map one-to-one to a method; 7 and any other value, negatives included,
        // reach the last method, so a new handler needs a case before default.
        switch (mode) {
            case 0:
                Ug.a(action, view);
                return;
            case 1:
                Ug.b(action, view);
                return;
            case 2:
                Ug.c(action, view);
                return;
            case 3:
                Ug.d(action, view);
                return;
            case 4:
                Ug.e(action, view);
                return;
            case 5:
                Ug.f(action, view);
                return;
            case 6:
                Ug.g(action, view);
                return;
            default:
                Ug.h(action, view);
                return;
        }
    }
}
