/*
 * Runnable that defers one of three static la calls on a stored la object until run, choosing the
 * call by the mode given at construction.
 */
package com.cymelia.pdfeditor;

public final class InMobiAdTask implements Runnable {

    public InMobiAdTask(com.inmobi.media.la inMobiAd, int mode) {

        this.mode = mode;

        this.ad = inMobiAd;

    }

    private final int mode;

    private final com.inmobi.media.la ad;

    public final void run() {

        // 0 selects la.b, 1 selects la.c, and anything else, such as 2 or -1, selects la.a.
        switch (mode) {

            case 0:

                com.inmobi.media.la.b(ad);

                return;

            case 1:

                com.inmobi.media.la.c(ad);

                return;

            default:

                com.inmobi.media.la.a(ad);

        }

    }
}
