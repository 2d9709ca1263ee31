/*
 * Dialog button handler that cancels the dialog and then finishes the owning viewer activity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class PDFViewerAcpdfity$17 implements DialogInterface.OnClickListener {
    public final PDFViewerAcpdfity activity;

    public PDFViewerAcpdfity$17(PDFViewerAcpdfity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.activity.finish();
    }
}
