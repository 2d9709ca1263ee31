/*
 * Runnable that sets the shared static flag AppOpenManagerNew.wasAdShown to true when run.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class PDFViewerAcpdfity$21$1 implements Runnable {
    public PDFViewerAcpdfity$21$1() {
    }

    @Override
    public final void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
