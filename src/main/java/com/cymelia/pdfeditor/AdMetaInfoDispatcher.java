/*
 * Defers a call that hands a W1 instance and an AdMetaInfo to one of two static W1 methods, run
 * whenever this Runnable is executed.
 */
package com.cymelia.pdfeditor;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

public final class AdMetaInfoDispatcher implements Runnable {
    public final int kind;
    public final W1 target;
    public final AdMetaInfo metaInfo;

    public AdMetaInfoDispatcher(W1 w1, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.target = w1;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                W1.b(this.target, this.metaInfo);
                return;
            // Every kind except 0 calls W1.a.
            default:
                W1.a(this.target, this.metaInfo);
                return;
        }
    }
}
