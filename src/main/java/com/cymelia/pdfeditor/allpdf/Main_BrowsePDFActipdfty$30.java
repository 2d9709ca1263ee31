/*
 * Dialog button handler that cancels the dialog, schedules wasAdShown to be set 500 ms later on
 * the main thread, and opens the system app-details settings page for this app.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

class Main_BrowsePDFActipdfty$30 implements DialogInterface.OnClickListener {
    public final Main_BrowsePDFActipdfty activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        new Handler(Looper.getMainLooper()).postDelayed(new Main_BrowsePDFActipdfty$30$1(), 500);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI carrying the app's own package name selects this app's details
        // page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // Request code 101 is what the activity's result handling sees when the user returns.
        activity.startActivityForResult(intent, 101);
    }

    public Main_BrowsePDFActipdfty$30(Main_BrowsePDFActipdfty main_BrowsePDFActipdfty) {
        this.activity = main_BrowsePDFActipdfty;
    }
}
