/*
 * Reads SDK extension levels for three fixed SDK codes, and offers single calls on window insets,
 * process-exit history and system-bar behavior. Nothing is cached, so every call queries the
 * platform again.
 */
package com.cymelia.pdfeditor;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class SdkVersionHelpers {
    public static int getExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static Insets getTypeInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemGestures());
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and limit 0 request all recorded exit reasons for the calling
        // app's own package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setSystemBarsBehaviorTransient(WindowInsetsController insetsController) {
        insetsController.setSystemBarsBehavior(2);
    }
}
