/*
 * Click handler that sends a tap through the activity's back-press dispatcher, so it takes the
 * same path as a system back press, including any registered callback.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final PDFViewerAct activity;
    BackClickListener(PDFViewerAct activity) { this.activity = activity; }
    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("onclick", "PDF_VIEW_activit");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
