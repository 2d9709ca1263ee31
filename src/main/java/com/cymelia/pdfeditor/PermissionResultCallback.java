/*
 * Handles results returning to the permission screen: mode 0 after the all-files-access settings
 * screen, any other mode after the storage permission request. Both paths post a delayed
 * SdkInitRunnable on the main looper, then either report the grant and move to the main screen, or
 * log a denial event named from the activity's log tag.
 */
package com.cymelia.pdfeditor;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cymelia.pdfeditor.allpdf.AnalyticsEventTracker;
import com.cymelia.pdfeditor.allpdf.PermissionActivity;

public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final PermissionActivity activity;

    public PermissionResultCallback(PermissionActivity permissionActivity, int i) {
        this.mode = i;
        this.activity = permissionActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        PermissionActivity permissionActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // Mode 0 checks all-files access and mode 1 checks storage permissions; the ActivityResult
        // itself is only null-checked.
        switch (this.mode) {
            case 0:
                int i = PermissionActivity.NO_RESULT_CODE;
                result.getClass();
                // Clears any pending posts on the activity's handler before the result is acted
                // on.
                permissionActivity.mainHandler.removeCallbacksAndMessages(null);
                // Skips everything once home navigation has begun or the activity is closing, so
                // navigateToMain does not run twice or on a dead activity.
                if ((!permissionActivity.homeNavigationStarted) && (!permissionActivity.isFinishing()) && (!permissionActivity.isDestroyed())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new SdkInitRunnable(9), 300L);
                    // Below API 30 there is no all-files-access check, so the result is ignored
                    // and nothing else happens.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (Environment.isExternalStorageManager()) {
                            permissionActivity.manageAllPending = false;
                            permissionActivity.reportManageAllGrantOnce();
                            permissionActivity.navigateToMain();
                            return;
                        } else {
                            // Even on denial the user is moved on to the main screen; only the
                            // logged event differs from the grant path.
                            AnalyticsEventTracker.logEvent(permissionActivity.logTag + "_ManageAll_Per_Deny");
                            permissionActivity.navigateToMain();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                int i2 = PermissionActivity.NO_RESULT_CODE;
                result.getClass();
                // Unlike mode 0, this path neither checks the activity's finishing state nor
                // clears the handler.
                new Handler(Looper.getMainLooper()).postDelayed(new SdkInitRunnable(10), 300L);
                if (permissionActivity.hasStoragePermissions()) {
                    permissionActivity.reportStorageGrantOnce();
                    permissionActivity.navigateToMain();
                    return;
                } else {
                    AnalyticsEventTracker.logEvent(permissionActivity.logTag + "_Storage_Per_Deny");
                    // On denial the permissions are requested again instead of navigating, so the
                    // user stays on this screen until they grant them.
                    permissionActivity.requestStoragePermissions();
                    return;
                }
        }
    }
}
