/*
 * Click handling for MainAct's storage permission dialogs, with caseIndex choosing the behavior.
 * Each branch dismisses the dialog and records an event through MainAct.trackEvent before acting.
 * Index 0 runs the allow handling and then requests permission only if it is still missing, 1
 * finishes the activity, and any other value opens this app's details page in system settings.
 */
package com.cymelia.pdfeditor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.newUtils.g_AppUtils;

public final class StoragePermissionDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final MainAct activity;
    public final Dialog dialog;

    public StoragePermissionDialogClickListener(MainAct mainAct, Dialog dialog, int i) {
        this.caseIndex = i;
        this.activity = mainAct;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        Dialog dialog = this.dialog;
        MainAct mainAct = this.activity;
        switch (i) {
            case 0: {
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                dialog.dismiss();
                MainAct.trackEvent("_Storage_ReqDia_Allow");
                g_AppUtils.onStorageAllowClicked(mainAct);
                // Returning early when permission is already held means the system prompt appears
                // only if permission is still missing after onStorageAllowClicked.
                if (mainAct.hasStoragePermission()) {
                    return;
                }
                mainAct.requestStoragePermission();
                return;
            }
            case 1: {
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                dialog.dismiss();
                MainAct.trackEvent("_Storage_SetDia_Close");
                // The dialog is dismissed before the activity finishes, so its window does not
                // outlive the activity.
                mainAct.finish();
                return;
            }
            default: {
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                dialog.dismiss();
                MainAct.trackEvent("_Storage_SetDia_OpnSet");
                // Opens this app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", mainAct.getPackageName(), null));
                // The result comes back to MainAct under request code 101, so its result handling
                // must match that code to react to the return from settings.
                mainAct.startActivityForResult(intent, 101);
                return;
            }
        }
    }
}
