/*
 * When its dialog is cancelled, sets the shared Glob rate flags and resets the rating bar to five
 * stars, the same state the close button leaves.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.whinc.widget.ratingbar.RatingBar;

class RateCancelListener implements DialogInterface.OnCancelListener {
    public final RatingBar ratingBar;

    public RateCancelListener(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Glob.rate_flag1 = true;
        Glob.rate_show = true;
        this.ratingBar.setCount(5);
    }
}
