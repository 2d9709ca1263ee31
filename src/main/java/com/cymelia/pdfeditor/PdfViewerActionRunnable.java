/*
 * Runnable that performs one of two PDFViewerAct actions: action 0 refreshes the page controller
 * when one exists, and any other value hides the overlay view.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;

public final class PdfViewerActionRunnable implements Runnable {

    public final PDFViewerAct activity;
    public final int action;

    public PdfViewerActionRunnable(PDFViewerAct act, int what) {
        this.action = what;
        this.activity = act;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AdView adView = PDFViewerAct.adView;
                // The null check makes action 0 do nothing when the activity has no page
                // controller.
                if (activity.getPageController() != null) {
                    activity.getPageController().refresh();
                }
                return;
            default:
                AdView adView1 = PDFViewerAct.adView;
                // GONE removes the overlay from layout as well as from sight; because this touches
                // a View, the Runnable has to run on the main thread.
                activity.overlayView.setVisibility(View.GONE);
                return;
        }
    }
}
