/*
 * A task that passes the stored tb target and the wrapped runnable to a static tb method: OooO0O0
 * for variant 0, OooO0OO for any other value.
 */
package com.cymelia.pdfeditor;

public final class TbTaskRunnable implements Runnable {
    public final int variant;
    public final com.ironsource.tb target;
    public final Runnable runnable;

    public TbTaskRunnable(com.ironsource.tb tb1, Runnable runnable, int i) {
        this.variant = i;
        this.target = tb1;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.ironsource.tb tb1 = this.target;
        Runnable runnable = this.runnable;
        switch (this.variant) {
            case 0:
                com.ironsource.tb.OooO0O0(tb1, runnable);
                return;
            default:
                com.ironsource.tb.OooO0OO(tb1, runnable);
                return;
        }
    }
}
