/*
 * Dialog button handler that only finishes the viewer activity, without cancelling or dismissing
 * the dialog itself.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    private final PDFViewerAct activity;
    FinishDialogListener(PDFViewerAct activity) { this.activity = activity; }
    @Override public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
