/*
 * Dialog button handler that dismisses the dialog and then asks the activity to request storage
 * permission again. It stops without asking if that permission is already granted.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class Main_BrowsePDFActipdfty$32 implements DialogInterface.OnClickListener {
    public final Main_BrowsePDFActipdfty activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.hasStoragePermission()) {
            return;
        }

        activity.requestStoragePermission();
    }

    public Main_BrowsePDFActipdfty$32(Main_BrowsePDFActipdfty main_BrowsePDFActipdfty) {
        this.activity = main_BrowsePDFActipdfty;
    }
}
