/*
 * Runnable that sets AppOpenManagerNew.wasAdShown to true when run.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class SelectPDFAcpdfty$1$1 implements Runnable{
    public final void run() {
        AppOpenManagerNew.wasAdShown = true;
    }
}
