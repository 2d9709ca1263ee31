/*
 * Runnable that keeps an l1 and ci pair so that a call on them can be deferred. When run,
 * dataState 0 passes the pair to l1.a and any other value passes it to l1.b.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.ci;
import com.inmobi.media.l1;

public final class L1ActionRunnable implements Runnable {
    public final int dataState;
    public final l1 targetTask;
    public final ci timestamp;

    public L1ActionRunnable(l1 host, ci argument, int i) {
        this.dataState = i;
        this.targetTask = host;
        this.timestamp = argument;
    }

    @Override
    public final void run() {
        switch (this.dataState) {
            case 0:
                l1.a(this.targetTask, this.timestamp);
                return;
            default:
                l1.b(this.targetTask, this.timestamp);
                return;
        }
    }
}
