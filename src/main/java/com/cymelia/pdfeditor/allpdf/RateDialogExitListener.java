/*
 * Exit button handler for the rate dialog that dismisses it, sets the global rate_dialog flag to
 * false, and finishes the viewer.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.My_Ads.Glob;

class RateDialogExitListener implements View.OnClickListener {
    private final PDFViewerAct activity;
    private final AlertDialog dialog;
    RateDialogExitListener(PDFViewerAct activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing before finish keeps the dialog from outliving its activity's window.
        dialog.dismiss();
        Glob.rate_dialog = false;
        activity.finish();
    }
}
