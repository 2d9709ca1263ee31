/*
 * Click handler that opens the system screen for granting all-files access. It targets this app's
 * package first and falls back to the general list if that intent cannot be started, using request
 * code 333 in both cases.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cymelia.pdfeditor.newUtils.AppOpenManager;

class ManageStorageListener implements View.OnClickListener {
    private final PDFViewerAct activity;
    ManageStorageListener(PDFViewerAct activity) { this.activity = activity; }
    @Override
    public final void onClick(View v) {
        // Both flags are set before the settings screen opens, so they are already in place when
        // the app comes back to the foreground.
        activity.skipNextResume = true;
        AppOpenManager.skipAppOpen = true;
        activity.handler.post(activity.permissionAllowRunnable);
        try {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivityForResult(intent, 333);
        } catch (Exception ex) {
            try {
                Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                activity.startActivityForResult(intent, 333);
            } catch (Exception e) {
                // silent
            }
        }
    }
}
