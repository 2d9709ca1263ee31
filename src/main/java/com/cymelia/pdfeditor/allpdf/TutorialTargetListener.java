/*
 * Reacts to the tools tutorial overlay; whether it is cancelled or its target is tapped, the
 * tutorial ends up marked as seen.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Handler;
import android.os.Looper;

import com.getkeepsafe.taptargetview.TapTargetView;

class TutorialTargetListener extends TapTargetView.Listener {
    final PDFViewerAct activity;
    TutorialTargetListener(PDFViewerAct activity) { this.activity = activity; }

    @Override
    public final void onTargetCancel(TapTargetView view) {
        view.dismiss(false);
        activity.tutorialPrefs
                .edit()
                .putBoolean("prefs_show_tools_tutorial", false)
                .apply();
    }

    @Override
    public final void onTargetClick(TapTargetView view) {
        view.dismiss(true);
        // The 200 ms delay lets the dismiss animation play before the tools open and the
        // preference is saved.
        new Handler(Looper.getMainLooper()).postDelayed(new TutorialPrefRunnable(this), 200);
    }
}
