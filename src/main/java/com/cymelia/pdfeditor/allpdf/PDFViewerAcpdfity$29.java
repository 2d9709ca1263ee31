/*
 * Runnable that sets the shared static flag AppOpenManagerNew.wasAdShown to true when run.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class PDFViewerAcpdfity$29 implements Runnable {
    public PDFViewerAcpdfity$29() {
    }

    @Override
    public final void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
