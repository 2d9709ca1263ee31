/*
 * Runnable that sets the shared AppOpenManagerNew.wasAdShown flag to true when run.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class Main_BrowsePDFActipdfty$24 implements Runnable {
    @Override
    public final void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
