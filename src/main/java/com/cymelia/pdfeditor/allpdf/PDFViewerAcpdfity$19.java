package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class PDFViewerAcpdfity$19 implements DialogInterface.OnDismissListener {
    public PDFViewerAcpdfity$19() {
    }

    /**
     * Sets isAdActive on every dismissal, whether from a button or a cancel.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppOpenManagerNew.isAdActive = true;
    }
}
