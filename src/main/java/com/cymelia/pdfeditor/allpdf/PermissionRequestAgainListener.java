/*
 * Dialog click handler that dismisses its dialog and then re-requests storage permission through
 * the activity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class PermissionRequestAgainListener implements DialogInterface.OnClickListener {
    public final PDFViewerAct activity;

    public PermissionRequestAgainListener(PDFViewerAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The check skips a second request when the permission is already held.
        if (!this.activity.hasStoragePermission()) {
            this.activity.requestStoragePermission();
        }
    }
}
