/*
 * Runnable that, when run, sets the shared AppOpenManagerNew.wasAdShown flag to true.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class AppOpenDelayRunnable implements Runnable {
    AppOpenDelayRunnable() {
    }

    @Override
    public void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
