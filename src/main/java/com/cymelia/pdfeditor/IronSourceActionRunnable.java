/*
 * Lets either of two static methods of Ia run later against a captured Ia instance, with mode 0
 * picking the first and any other mode the second.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Ia;

public final class IronSourceActionRunnable implements Runnable {
    public final int mode;
    public final Ia owner;

    public IronSourceActionRunnable(Ia owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Ia owner = this.owner;
        switch (mode) {
            case 0:
                Ia.OooO00o(owner);
                return;
            default:
                Ia.OooO0O0(owner);
                return;
        }
    }
}
