/*
 * Click handler for the two buttons of the storage permission screen, picked by mode: 0 is allow
 * and any other value is deny. Allow logs an analytics event. Below API 30 it then requests the
 * runtime storage permissions, or goes to main if they are already held. From API 30 it goes to
 * main when all-files access is granted, and otherwise opens a settings screen through the
 * activity's result launcher. It reads and writes the activity's manageAllPending flag and the
 * global AppOpenManager.skipAppOpenAd flag.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.cymelia.pdfeditor.allpdf.AnalyticsEventTracker;
import com.cymelia.pdfeditor.allpdf.PermissionActivity;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

public final class PermissionClickListener implements View.OnClickListener {
    public PermissionClickListener(PermissionActivity permissionActivity, int mode) {
        this.mode = mode;
        this.activity = permissionActivity;
    }

    private final int mode;
    private final PermissionActivity activity;
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (mode) {
            case 0:
                PermissionActivity permissionActivity = activity;
                String tag = permissionActivity.logTag;
                AnalyticsEventTracker.logEvent(tag + "_Allow_Btn_Click");
                // API 30 is Android 11, where broad file access is granted through all-files
                // access rather than runtime permissions. For example, on API 29 with the
                // permissions held the user goes straight to main.
                if (Build.VERSION.SDK_INT < 30) {
                    if (!permissionActivity.hasStoragePermissions()) {
                        permissionActivity.requestStoragePermissions();
                        return;
                    } else {
                        permissionActivity.navigateToMain();
                        return;
                    }
                }
                if (Environment.isExternalStorageManager()) {
                    permissionActivity.navigateToMain();
                    return;
                }
                Handler mainHandler = permissionActivity.mainHandler;
                ActivityResultLauncher launcher = permissionActivity.manageStorageLauncher;
                // Guards against repeat taps: while a settings request is pending or home
                // navigation has started, another click does nothing.
                if (permissionActivity.manageAllPending || permissionActivity.homeNavigationStarted) {
                    return;
                }
                AnalyticsEventTracker.logEvent(tag + "_ManageAll_Request");
                permissionActivity.manageAllPending = true;
                // Set together with manageAllPending and cleared together with it if every launch
                // below fails.
                AppOpenManager.skipAppOpenAd = true;
                // The check runnable is queued before launching, so it is already posted even when
                // a launch throws; the final catch removes it again.
                mainHandler.post(permissionActivity.manageStorageCheckRunnable);
                try {
                    // Tries the app-specific all-files page first, then the general all-files
                    // list, then the app details page. Each fallback runs only if the previous
                    // launch threw.
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                    // 1073741824 is 0x40000000, Intent.FLAG_ACTIVITY_NO_HISTORY, so the settings
                    // screen is not kept in the back stack.
                    intent.addFlags(1073741824);
                    launcher.launch(intent);
                    return;
                } catch (Exception e) {
                    try {
                        Intent intent2 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        intent2.addFlags(1073741824);
                        launcher.launch(intent2);
                        return;
                    } catch (Exception e2) {
                        try {
                            Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent3.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                            intent3.addFlags(1073741824);
                            launcher.launch(intent3);
                            return;
                        } catch (Exception e3) {
                            // All three launches failed, so the pending state is undone. Passing
                            // null removes every callback and message queued on mainHandler, not
                            // only the check runnable.
                            permissionActivity.manageAllPending = false;
                            mainHandler.removeCallbacksAndMessages(null);
                            AppOpenManager.skipAppOpenAd = false;
                            return;
                        }
                    }
                }
            // Deny performs no permission check; the user goes to main whatever the current grant
            // state is.
            default:
                PermissionActivity permissionActivity2 = activity;
                AnalyticsEventTracker.logEvent(permissionActivity2.logTag + "_Deny_Btn_Click");
                permissionActivity2.navigateToMain();
                return;
        }
    }
}
