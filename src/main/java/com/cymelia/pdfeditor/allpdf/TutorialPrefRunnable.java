/*
 * Runs after the tutorial target is tapped: it opens the PDF tools, then saves that the tools
 * tutorial should not be shown again.
 */
package com.cymelia.pdfeditor.allpdf;

class TutorialPrefRunnable implements Runnable {
    private final TutorialTargetListener listener;
    TutorialPrefRunnable(TutorialTargetListener listener) { this.listener = listener; }

    @Override
    public final void run() {
        listener.activity.openPdfTools();
        listener.activity.tutorialPrefs
                .edit()
                .putBoolean("prefs_show_tools_tutorial", false)
                .apply();
    }
}
