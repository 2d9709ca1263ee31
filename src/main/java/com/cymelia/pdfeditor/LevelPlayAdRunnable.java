/*
 * Runnable that keeps a Za instance and a LevelPlayAdInfo so that a call on them can be deferred.
 * When run, it passes both to one of four static Za methods.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Za;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayAdRunnable implements Runnable {
    /**
     * 0, 1 and 2 each pick a different Za method; any other value runs Za.OooO00o.
     */
    public final int dataState;
    public final Za targetTask;
    public final LevelPlayAdInfo timestamp;

    public LevelPlayAdRunnable(Za host, LevelPlayAdInfo levelPlayAdInfo, int i) {
        this.dataState = i;
        this.targetTask = host;
        this.timestamp = levelPlayAdInfo;
    }

    @Override
    public final void run() {
        switch (this.dataState) {
            case 0:
                Za.OooOOo0(this.targetTask, this.timestamp);
                return;
            case 1:
                Za.OooO(this.targetTask, this.timestamp);
                return;
            case 2:
                Za.OooO0oo(this.targetTask, this.timestamp);
                return;
            default:
                Za.OooO00o(this.targetTask, this.timestamp);
                return;
        }
    }
}
