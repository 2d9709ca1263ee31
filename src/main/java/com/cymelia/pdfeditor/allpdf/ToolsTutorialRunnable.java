/*
 * Shows a one-time spotlight on the bottom toolbar that explains the PDF tools, unless the
 * tutorial preference records that it was already seen. The attached listener saves the outcome so
 * the spotlight does not repeat.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.cymelia.pdfeditor.R;

class ToolsTutorialRunnable implements Runnable {
    private final PDFViewerAct activity;
    ToolsTutorialRunnable(PDFViewerAct activity) { this.activity = activity; }

    @Override
    public final void run() {
        // Stored on the activity so the tutorial listener and its delayed runnable write to these
        // same preferences.
        activity.tutorialPrefs = activity.getSharedPreferences("tutorial_pref", 0);
        boolean showToolsTutorial = this.activity.tutorialPrefs.getBoolean("prefs_show_tools_tutorial", true);
        if (showToolsTutorial) {
            PDFViewerAct activity2 = this.activity;
            TapTarget target = TapTarget.forView(this.activity.bottomToolbar, this.activity.getString(R.string.pdf_tools), this.activity.getString(R.string.show_tools_hint));
            target.outerCircleColor(R.color.color54);
            // Not cancelable, so a tap outside the target does not dismiss the spotlight; the user
            // must tap the target.
            target.cancelable(false);
            TutorialTargetListener listener = new TutorialTargetListener(this.activity);
            // Attach the tutorial overlay on top of the whole window
            ViewGroup decorView = (ViewGroup) activity2.getWindow().getDecorView();
            // -1 is MATCH_PARENT in both directions, so the overlay covers the whole decor view.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
            decorView.addView(new TapTargetView(activity2, decorView, content, target, listener), params);
        }
    }
}
