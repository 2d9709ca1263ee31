/*
 * Runnable that sets the shared AtomicBoolean to true when run. Both branches do the same thing,
 * so the result is the same for every kind, and the atomic set makes the change visible to other
 * threads that read the flag.
 */
package com.cymelia.pdfeditor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetFlagRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;

    public SetFlagRunnable(AtomicBoolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.flag.set(true);
                return;
            default:
                this.flag.set(true);
        }
    }
}
