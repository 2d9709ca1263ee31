/*
 * Dialog button handler that cancels the dialog and then finishes the owning activity, closing
 * that screen; the activity comes in through the constructor.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

class Main_BrowsePDFActipdfty$31 implements DialogInterface.OnClickListener {
    public final Main_BrowsePDFActipdfty activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }

    public Main_BrowsePDFActipdfty$31(Main_BrowsePDFActipdfty main_BrowsePDFActipdfty) {
        this.activity = main_BrowsePDFActipdfty;
    }
}
