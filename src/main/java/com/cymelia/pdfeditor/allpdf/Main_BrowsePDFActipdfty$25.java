/*
 * Rating listener that copies the bar's current count into the shared Glob.pos field whenever the
 * bar reports a change.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.whinc.widget.ratingbar.RatingBar;

class Main_BrowsePDFActipdfty$25 implements RatingBar.OnRatingChangeListener {
    @Override
    public final void a(RatingBar myRatingBar) {
        Glob.pos = myRatingBar.getCount();
    }
}
