/*
 * Runnable whose only effect, when run, is to set the static AppOpenManagerNew.wasAdShown flag to
 * true.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class Permission_Activity$1$1 implements Runnable {
   public Permission_Activity$1$1() {
   }

   @Override
   public final void run() {
      AppOpenManagerNew.wasAdShown = true;
   }
}
