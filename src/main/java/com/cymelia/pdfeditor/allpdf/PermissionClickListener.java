/*
 * Blocks ads, tracks the tap and asks for storage access. From Android 11 (API 30) on, it requests
 * all-files management; on earlier versions it requests the runtime storage permission.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Build;
import android.view.View;

import com.cymelia.pdfeditor.newUtils.AdsBlocker;

class PermissionClickListener implements View.OnClickListener {
    private final MainAct act;
    PermissionClickListener(MainAct act) { this.act = act; }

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
