package com.cymelia.pdfeditor;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

/**
 * Posted half a second after a full-screen ad is clicked (kind 5, interstitial; kind 4, the
 * remove-ads screen): from then on the next return to the app counts as coming back from an ad,
 * so no app-open ad shows.
 */
public final class AdDelayRunnable implements Runnable {
    public final int kind;

    public AdDelayRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
