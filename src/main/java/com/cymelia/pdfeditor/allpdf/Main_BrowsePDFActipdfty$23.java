/*
 * Dialog cancel listener that resets AppOpenManagerNew.isAdActive to false; it runs on
 * cancellation, not on a plain dismiss.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class Main_BrowsePDFActipdfty$23 implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        AppOpenManagerNew.isAdActive = false;

    }
}
