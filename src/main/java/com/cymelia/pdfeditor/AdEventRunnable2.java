/*
 * Wraps one of two static calls on an InMobi tracker in a Runnable, so it can be posted to a
 * thread or handler; the mode fixed at construction picks the call, and the stored ad metadata is
 * its second argument.
 */
package com.cymelia.pdfeditor;

import com.inmobi.ads.AdMetaInfo;

public final class AdEventRunnable2 implements Runnable {
    public final int mode;
    public final com.inmobi.media.e2 tracker;
    public final AdMetaInfo adMetaInfo;

    public AdEventRunnable2(com.inmobi.media.e2 tracker, AdMetaInfo adMetaInfo, int i) {
        this.mode = i;
        this.tracker = tracker;
        this.adMetaInfo = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 runs a; every other value, not only 1, falls through to b.
        switch (this.mode) {
            case 0:
                com.inmobi.media.e2.a(this.tracker, this.adMetaInfo);
                return;
            default:
                com.inmobi.media.e2.b(this.tracker, this.adMetaInfo);
                return;
        }
    }
}
