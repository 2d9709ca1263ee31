/*
 * Defers a call on a ja object: when run, it passes the object to u1.OooO0O0 if mode is 0, and to
 * u1.OooO00o for every other mode.
 */
package com.cymelia.pdfeditor;

import com.ironsource.ja;

public final class IronSourceTaskRunnable implements Runnable {
    public final int mode;
    public final ja target;

    public IronSourceTaskRunnable(ja jaVar, int i) {
        this.mode = i;
        this.target = jaVar;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ja owner = this.target;
        switch (i) {
            case 0:
                com.ironsource.u1.OooO0O0(owner);
                return;
            default:
                com.ironsource.u1.OooO00o(owner);
                return;
        }
    }
}
