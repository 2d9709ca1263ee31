package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.whinc.widget.ratingbar.RatingBar;

class PDFViewerAcpdfity$23 implements View.OnClickListener {
    public final PDFViewerAcpdfity activity;
    public final RatingBar ratingBar;

    public PDFViewerAcpdfity$23(PDFViewerAcpdfity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    /**
     * Close button. It sets the same flags as the cancel listener and resets the bar to five, so
     * the reused dialog starts at five stars next time.
     */
    @Override
    public final void onClick(View view) {
        Glob.rate_show = true;
        Glob.rate_flag1 = true;
        this.ratingBar.setCount(5);
        this.activity.rateDialog.dismiss();
    }
}
