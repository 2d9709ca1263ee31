/*
 * A task that calls one of four static Za methods on the stored target, chosen by the variant: 0,
 * 1 or 2 each pick their own method, and any other value calls OooO0O0.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Za;

public final class ZaTaskRunnable implements Runnable {
    public final int variant;
    public final Za target;

    public ZaTaskRunnable(Za za, int i) {
        this.variant = i;
        this.target = za;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Za za = this.target;
        switch (this.variant) {
            case 0:
                Za.OooO0o(za);
                return;
            case 1:
                Za.OooOOO0(za);
                return;
            case 2:
                Za.OooOO0(za);
                return;
            default:
                Za.OooO0O0(za);
                return;
        }
    }
}
