package com.cymelia.pdfeditor;

import android.app.Dialog;
import android.view.View;

import com.cymelia.pdfeditor.allpdf.MainAct;

// MainAct click handlers:
//   kind=0 → notification permission dialog "Allow" button — logs the
//            event, dismisses the dialog and triggers
//            MainAct#maybeRequestNotificationPermission()
//   kind=1 → completes a downloaded in-app update
public final class MainActClickListener implements View.OnClickListener {

    public final int kind;
    public final MainAct activity;

    public MainActClickListener(MainAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 completes the in-app update.
        if (kind == 0) {
            // Notif request dialog — Allow.
            if (!activity.actionsDisabled) {
                // Reached only while actionsDisabled is false. Otherwise the click does nothing
                // and the dialog stays open.
                MainAct.trackEvent("_Notif_ReqDia_Allow");
                Dialog dialog = activity.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the field means a later path will not dismiss the same dialog
                    // again.
                    activity.permissionDialog = null;
                }
                // Runs even when no dialog was stored.
                activity.maybeRequestNotificationPermission();
            }
        } else {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
