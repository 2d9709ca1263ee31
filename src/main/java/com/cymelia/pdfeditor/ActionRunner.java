/*
 * Runnable that applies one of three static O2 methods to the single stored O2 instance, chosen by
 * the kind code fixed at construction.
 */
package com.cymelia.pdfeditor;

import com.ironsource.O2;

public final class ActionRunner implements Runnable {
    public final int kind;
    public final O2 target;

    public ActionRunner(O2 o2, int i) {
        this.kind = i;
        this.target = o2;
    }

    @Override
    public final void run() {
        O2 o2 = this.target;
        switch (this.kind) {
            case 0:
                O2.OooO0O0(o2);
                return;
            case 1:
                O2.OooO0OO(o2);
                return;
            // Any kind other than 0 or 1, including negative values, falls through to OooO00o.
            default:
                O2.OooO00o(o2);
                return;
        }
    }
}
