/*
 * Runnable that calls one of four static t9 methods on its stored t9 target: OooO0O0 for kind 0,
 * OooO0o0 for 1, OooO0Oo for 2, and OooO00o for any other kind.
 */
package com.cymelia.pdfeditor;

import com.ironsource.t9;

public final class TargetedRunnable implements Runnable {
    public final int kind;
    public final t9 target;

    public TargetedRunnable(t9 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                t9.OooO0O0(this.target);
                return;
            case 1:
                t9.OooO0o0(this.target);
                return;
            case 2:
                t9.OooO0Oo(this.target);
                return;
            default:
                t9.OooO00o(this.target);
                return;
        }
    }
}
