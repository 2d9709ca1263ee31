/*
 * Handles the two TapTargetView callbacks for the PDF viewer's tools tutorial. Both callbacks
 * store false under "prefs_show_tools_tutorial" in the activity's tutorialPrefs. The b callback
 * also opens the PDF tools and then writes that flag, after a 200 ms delay on the main looper.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Handler;
import android.os.Looper;

import com.getkeepsafe.taptargetview.TapTargetView;

class PDFViewerAcpdfity$37 extends TapTargetView.Listener {
   public final PDFViewerAcpdfity activity;

   public PDFViewerAcpdfity$37(PDFViewerAcpdfity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(TapTargetView view) {
      view.b(false);
      this.activity.tutorialPrefs.edit().putBoolean("prefs_show_tools_tutorial", false).apply();
   }

   @Override
   public final void b(TapTargetView view) {
      view.b(true);
      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         @Override
         public final void run() {
            PDFViewerAcpdfity$37.this.activity.openPdfTools();
            PDFViewerAcpdfity$37.this.activity.tutorialPrefs.edit().putBoolean("prefs_show_tools_tutorial", false).apply();
         }
      }, 200L);
   }
}
