/*
 * Click handler for the rating dialog's button that closes the viewer. It dismisses the dialog,
 * clears the shared Glob.rate_dialog flag, and then finishes the activity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;

class PDFViewerAcpdfity$34 implements View.OnClickListener {
    public final PDFViewerAcpdfity activity;
    public final AlertDialog dialog;

    public PDFViewerAcpdfity$34(PDFViewerAcpdfity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The flag is cleared before finish(), so it is already false when the activity starts to
        // close.
        Glob.rate_dialog = false;
        this.activity.finish();
    }
}
