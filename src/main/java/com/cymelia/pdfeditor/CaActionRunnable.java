/*
 * Runnable that runs one of three static Ca methods on the instance it holds, picked by kind.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Ca;

public final class CaActionRunnable implements Runnable {
    public final int kind;
    public final Ca ca;

    public CaActionRunnable(Ca ca, int n) {
        this.kind = n;
        this.ca = ca;
    }

    @Override
    public final void run() {
        // Kind 0 breaks out to OooO0o0 below, kind 1 runs OooOO0o, and every other value runs
        // OooOOO0.
        switch (this.kind) {
            default: {
                Ca ca = this.ca;
                Ca.OooOOO0(ca);
                return;
            }
            case 1: {
                Ca ca = this.ca;
                Ca.OooOO0o(ca);
                return;
            }
            case 0: 
        }
        Ca ca = this.ca;
        Ca.OooO0o0(ca);
    }
}
