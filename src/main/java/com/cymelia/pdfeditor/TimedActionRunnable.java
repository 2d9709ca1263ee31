/*
 * Runnable that keeps a V0 task and a long value and, when run, passes both to one of four methods
 * on V2.a. dataState 0, 1 and 2 each select a different method, and any other value selects
 * OooO00o.
 */
package com.cymelia.pdfeditor;

import com.ironsource.V0;
import com.ironsource.V2;

public final class TimedActionRunnable implements Runnable {
    public final int dataState;
    public final V0 targetTask;
    public final long timestamp;

    public TimedActionRunnable(V0 task, long time, int i) {
        this.dataState = i;
        this.targetTask = task;
        this.timestamp = time;
    }

    @Override
    public final void run() {
        switch (this.dataState) {
            case 0:
                V2.a.OooO0Oo(this.targetTask, this.timestamp);
                return;
            case 1:
                V2.a.OooO0O0(this.targetTask, this.timestamp);
                return;
            case 2:
                V2.a.OooO0o0(this.targetTask, this.timestamp);
                return;
            default:
                V2.a.OooO00o(this.targetTask, this.timestamp);
                return;
        }
    }
}
