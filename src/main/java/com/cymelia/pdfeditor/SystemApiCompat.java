/*
 * Groups single calls to Android platform methods as static helpers. Each of these platform
 * methods exists only from API 30, so callers must check the device's API level before using any
 * helper.
 */
package com.cymelia.pdfeditor;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import java.util.List;

public abstract class SystemApiCompat {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static Insets getDisplayCutoutInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.displayCutout());
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager, String packageName) {
        // Returns at most 10 exit records for the package; a pid of 0 includes records for every
        // process.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    public static void prefetchIpcSize() {
        // The returned size is discarded, so only the call itself has any effect.
        IBinder.getSuggestedMaxIpcSizeBytes();
    }
}
