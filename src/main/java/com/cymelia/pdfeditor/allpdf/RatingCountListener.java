/*
 * Copies each change of a rating bar into Glob.pos, so other code can read the current star count.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.whinc.widget.ratingbar.RatingBar;

class RatingCountListener implements RatingBar.OnRatingChangeListener {
    public RatingCountListener() {
    }

    @Override
    public final void onChange(RatingBar ratingBar, int preCount, int curCount) {
        Glob.pos = ratingBar.getCount();
    }
}
