/*
 * Runnable that sets the shared static flag AppOpenManagerNew.wasAdShown to true when run.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class PDFViewerAcpdfity$36 implements Runnable {
    public PDFViewerAcpdfity$36() {
    }

    @Override
    public final void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
