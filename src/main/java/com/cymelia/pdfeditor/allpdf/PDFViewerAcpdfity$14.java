package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;

/**
 * Runnable that only reads Glob.updatenow into a local and changes no other state.
 */
class PDFViewerAcpdfity$14 implements Runnable {
    public PDFViewerAcpdfity$14() {
    }

    @Override
    public final void run() {
        String updatenow = Glob.updatenow;
    }
}
