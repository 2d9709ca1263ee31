/*
 * Wraps one of two static calls on l1 as a Runnable so the call can be scheduled elsewhere.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.l1;

public final class InMobiTaskRunnable implements Runnable {

    public final int kind;
    public final l1 adLoader;

    public InMobiTaskRunnable(l1 adLoader, int kind) {
        this.kind = kind;
        this.adLoader = adLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls l1.b; every other value calls l1.c.
        switch (this.kind) {
            case 0:
                l1.b(this.adLoader);
                return;
            default:
                l1.c(this.adLoader);
                return;
        }
    }
}
