/*
 * Button handler for a viewer dialog that sends the user to this app's system settings page. It
 * cancels the dialog, queues a delayed task on the main thread that sets the shared ad flag, and
 * then starts the settings screen for a result.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

class PDFViewerAcpdfity$16 implements DialogInterface.OnClickListener {
    public final PDFViewerAcpdfity activity;

    public PDFViewerAcpdfity$16(PDFViewerAcpdfity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled before anything else, so it is already closing by the time the
        // settings screen opens.
        dialogInterface.cancel();
        // The flag is set at least 500 ms later on the main looper, after this method has returned
        // and the settings activity has been requested.
        new Handler(Looper.getMainLooper()).postDelayed(new PDFViewerAcpdfity$16$1(), 500);
        // Opens this app's system settings page so the user can grant the permission
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        // Request code 101 is how the activity's result callback tells this return apart from its
        // other launches.
        this.activity.startActivityForResult(intent, 101);
    }
}
