/*
 * Dialog dismiss listener that clears the shared Glob.openAds flag however the dialog gets closed.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;

class Main_BrowsePDFActipdfty$19 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Glob.openAds = false;

    }
}
