package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

/**
 * Posted 500 ms after a native banner click; sets wasAdShown.
 */
class Main_BrowsePDFActipdfty$36$1 implements Runnable {
    @Override
    public final void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
