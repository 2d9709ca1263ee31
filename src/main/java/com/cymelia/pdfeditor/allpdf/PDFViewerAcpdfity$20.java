package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.whinc.widget.ratingbar.RatingBar;

/**
 * Copies the bar's current count into Glob.pos on each change.
 */
class PDFViewerAcpdfity$20 implements RatingBar.OnRatingChangeListener {
    public PDFViewerAcpdfity$20() {
    }

    @Override
    public final void a(RatingBar ratingBar) {
        Glob.pos = ratingBar.getCount();
    }
}
