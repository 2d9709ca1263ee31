/*
 * Dialog button handler that cancels the dialog, which fires any cancel listener, and then
 * finishes the viewer activity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    private final PDFViewerAct activity;
    ExitDialogListener(PDFViewerAct activity) { this.activity = activity; }
    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
