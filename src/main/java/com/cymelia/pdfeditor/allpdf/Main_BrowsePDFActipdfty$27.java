/*
 * Dialog dismiss listener that resets AppOpenManagerNew.isAdActive to false; unlike a cancel
 * listener it fires however the dialog closes.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class Main_BrowsePDFActipdfty$27 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppOpenManagerNew.isAdActive = false;
    }
}
