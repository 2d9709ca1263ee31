/*
 * Retries the storage request after blocking ads and tracking the same event as the first button.
 * On Android 11 (API 30) and later it asks for all-files management, and on older versions for the
 * runtime storage permission.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Build;
import android.view.View;

import com.cymelia.pdfeditor.newUtils.AdsBlocker;

class PermissionRetryClickListener implements View.OnClickListener {
    private final MainAct act;
    PermissionRetryClickListener(MainAct act) { this.act = act; }

    @Override public void onClick(View v) {
        AdsBlocker.block();
        MainAct.trackEvent("_Permission_Btn_Click");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            act.requestManageStorage();
        } else {
            act.requestStoragePermission();
        }
    }
}
