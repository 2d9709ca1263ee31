/*
 * Dialog button handler that dismisses its dialog and then shows the rate dialog, unless the
 * activity reports it has already been shown.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

import com.google.android.gms.ads.AdView;

class RateDialogListener implements DialogInterface.OnClickListener {
    private final PDFViewerAct activity;
    RateDialogListener(PDFViewerAct activity) { this.activity = activity; }
    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AdView adView = PDFViewerAct.adView;
        if (activity.isRateShown()) return;
        activity.showRateDialog();
    }
}
