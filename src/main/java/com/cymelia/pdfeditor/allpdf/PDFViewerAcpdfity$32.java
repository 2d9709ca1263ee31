/*
 * Dialog button handler that finishes the viewer activity. It does not cancel or dismiss the
 * dialog first.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class PDFViewerAcpdfity$32 implements DialogInterface.OnClickListener {
    public final PDFViewerAcpdfity activity;

    public PDFViewerAcpdfity$32(PDFViewerAcpdfity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
