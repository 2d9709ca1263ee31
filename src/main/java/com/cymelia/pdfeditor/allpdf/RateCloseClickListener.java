/*
 * Close-button handler for the activity's rateDialog that sets the same Glob rate flags and
 * five-star reset as the cancel listener, then dismisses the dialog.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.whinc.widget.ratingbar.RatingBar;

class RateCloseClickListener implements View.OnClickListener {
    public final PDFViewerAct activity;
    public final RatingBar ratingBar;

    public RateCloseClickListener(PDFViewerAct activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        Glob.rate_show = true;
        Glob.rate_flag1 = true;
        this.ratingBar.setCount(5);
        // Dismissing last means the flags are already set when any dismiss listener on the dialog
        // runs.
        this.activity.rateDialog.dismiss();
    }
}
