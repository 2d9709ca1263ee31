/*
 * Runnable that, when run, calls one of three static Dk methods on the stored Dk: Dk.a for variant
 * 0, Dk.b for 1, and Dk.c for any other value.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Dk;

public final class DkActionRunnable implements Runnable {
    public final Dk dk;
    public final int variant;

    public DkActionRunnable(Dk dk, int i) {
        this.variant = i;
        this.dk = dk;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                Dk.a(this.dk);
                return;
            case 1:
                Dk.b(this.dk);
                return;
            default:
                Dk.c(this.dk);
                return;
        }
    }
}
