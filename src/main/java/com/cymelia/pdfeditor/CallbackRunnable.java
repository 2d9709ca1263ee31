/*
 * Defers one of three static calls until the Runnable runs, passing the stored callback and target
 * to it. The mode given at construction picks the call: 0 goes to fh, 1 goes to one jh method, and
 * any other value goes to a second jh method.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.fh;
import com.inmobi.media.jh;

import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    private final int mode;
    public final Function1 callback;
    public final jh target;

    public CallbackRunnable(int i, jh jhVar, Function1 function1) {
        this.mode = i;
        this.callback = function1;
        this.target = jhVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        jh jhVar = this.target;
        Function1 function1 = this.callback;
        // Values above 1, and negative values, all take the default branch.
        switch (i) {
            case 0:
                fh.a(function1, jhVar);
                return;
            case 1:
                jh.a(function1, jhVar);
                return;
            default:
                jh.b(function1, jhVar);
                return;
        }
    }
}
