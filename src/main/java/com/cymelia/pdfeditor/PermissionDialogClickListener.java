/*
 * Handles the buttons of the storage permission dialogs shown by PermissionActivity, with kind
 * choosing the button. Every branch first dismisses the dialog, then logs an analytics event named
 * from the activity's logTag plus a suffix, and only then acts. Kind 0 asks for storage
 * permissions if they are missing, kind 1 navigates to the main screen, and any other kind opens
 * this app's system settings page through the activity's settingsLauncher.
 */
package com.cymelia.pdfeditor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cymelia.pdfeditor.allpdf.AnalyticsEventTracker;
import com.cymelia.pdfeditor.allpdf.PermissionActivity;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final PermissionActivity activity;

    /**
     * The dialog and activity are held for the listener's lifetime; one instance serves one button
     * of one dialog.
     */
    public PermissionDialogClickListener(Dialog dialog, PermissionActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int resultCode = PermissionActivity.NO_RESULT_CODE;
                // The dialog is dismissed before any permission prompt or navigation starts.
                this.dialog.dismiss();
                PermissionActivity permissionActivity = this.activity;
                AnalyticsEventTracker.logEvent(permissionActivity.logTag + "_Storage_ReqDia_Allow");
                // If permissions are already held, this click only dismisses the dialog and logs
                // the event.
                if (!this.activity.hasStoragePermissions()) {
                    this.activity.requestStoragePermissions();
                    break;
                }
                break;
            }
            case 1: {
                int resultCode = PermissionActivity.NO_RESULT_CODE;
                this.dialog.dismiss();
                PermissionActivity permissionActivity = this.activity;
                AnalyticsEventTracker.logEvent(permissionActivity.logTag + "_Storage_SetDia_Close");
                this.activity.navigateToMain();
                break;
            }
            default: {
                int resultCode = PermissionActivity.NO_RESULT_CODE;
                this.dialog.dismiss();
                PermissionActivity permissionActivity = this.activity;
                AnalyticsEventTracker.logEvent(permissionActivity.logTag + "_Storage_SetDia_OpnSet");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI is built from the activity's package name at click time, so the
                // settings page opened is this app's details page.
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                intent.addFlags(1073741824);
                // Dismissal and logging happen before this launch, so the event is recorded even
                // if the launch fails.
                this.activity.settingsLauncher.launch(intent);
                break;
            }
        }
    }
}
