/*
 * Runnable that, when run, passes a stored la object and its AdMetaInfo to one of two static la
 * methods, picked by the mode given at construction.
 */
package com.cymelia.pdfeditor;

import com.inmobi.ads.AdMetaInfo;

public final class InMobiAdMetaTask implements Runnable {

    public InMobiAdMetaTask(com.inmobi.media.la ad, AdMetaInfo adMetaInfo, int mode) {

        this.mode = mode;

        this.inMobiAd = ad;

        this.info = adMetaInfo;

    }

    private final int mode;

    private final com.inmobi.media.la inMobiAd;

    private final AdMetaInfo info;

    public final void run() {

        // Mode 0 calls la.b; every other value, negative included, falls through to la.a with the
        // same two arguments.
        switch (mode) {

            case 0:

                com.inmobi.media.la.b(inMobiAd, info);

                return;

            default:

                com.inmobi.media.la.a(inMobiAd, info);

        }

    }
}
