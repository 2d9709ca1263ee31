/*
 * On dismissal of its dialog, sets the app-open ad manager's static isAdActive flag to true; it
 * keeps no state of its own.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;

class RateDialogAdFlagListener implements DialogInterface.OnDismissListener {
    public RateDialogAdFlagListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppOpenManagerNew.isAdActive = true;
    }
}
