/*
 * Runnable that sets AppOpenManagerNew.wasAdShown to true, posted 500 ms after an inline banner
 * click.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class PDFViewerAcpdfity$8$1 implements Runnable {
   public PDFViewerAcpdfity$8$1() {
   }

   @Override
   public final void run() {
      AppOpenManagerNew.wasAdShown = true;
   }
}
