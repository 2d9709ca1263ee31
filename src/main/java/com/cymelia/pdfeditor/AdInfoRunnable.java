/*
 * Wraps one ad-info callback as a Runnable so the call can be deferred. The constructor captures
 * the owner, the LevelPlayAdInfo and a mode, and run() forwards the owner and info pair to one of
 * two static methods on the owner's class.
 */
package com.cymelia.pdfeditor;

import com.unity3d.mediation.LevelPlayAdInfo;

public final class AdInfoRunnable implements Runnable {
    public final LevelPlayAdInfo adInfo;
    public final int mode;
    public final com.ironsource.jb owner;

    public AdInfoRunnable(com.ironsource.jb owner, LevelPlayAdInfo adInfo, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LevelPlayAdInfo adInfo = this.adInfo;
        com.ironsource.jb owner = this.owner;
        // Only mode 0 selects the first method; every other value, not just 1, falls to the
        // default branch.
        switch (mode) {
            case 0:
                com.ironsource.jb.OooO0Oo(owner, adInfo);
                return;
            default:
                com.ironsource.jb.OooO00o(owner, adInfo);
                return;
        }
    }
}
