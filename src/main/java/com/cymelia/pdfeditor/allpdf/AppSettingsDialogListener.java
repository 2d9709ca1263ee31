/*
 * Dialog button handler that closes the dialog and opens the system app-details settings screen
 * for this app, started for a result with request code 101.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    private final PDFViewerAct activity;
    AppSettingsDialogListener(PDFViewerAct activity) { this.activity = activity; }

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI carrying this app's own package name selects which app's details page
        // opens.
        appSettingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        appSettingsIntent.addFlags(1073741824);
        activity.startActivityForResult(appSettingsIntent, 101);
    }
}
