/*
 * Acts as a process-wide kill switch for Google Ads calls. Work passed through runSafely runs
 * normally until it throws a RuntimeException or LinkageError. The unavailable flag is then set,
 * and every later runSafely call is skipped and returns false. No code here clears the flag, so
 * ads stay off until the process restarts.
 */
package com.cymelia.pdfeditor.My_Ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.cymelia.pdfeditor.AdsInitListener;
import com.cymelia.pdfeditor.DelayedScanTask;

public final class GoogleAdsRuntime {
    private static final String TAG = "GoogleAdsRuntime";

    /**
     * volatile, so a failure recorded on one thread is seen by the checks on other threads.
     */
    private static volatile boolean unavailable;

    private GoogleAdsRuntime() {
    }

    public static boolean isAvailable() {
        return !unavailable;
    }

    public static void initMobileAds(Context context) {
        doInitMobileAds(context);
    }

    public static void onInitializationStatus(InitializationStatus initializationStatus) {
        handleInitializationStatus(initializationStatus);
    }

    /**
     * Returns true only if the operation ran to completion. Error types other than LinkageError
     * are not caught and still propagate.
     */
    public static boolean runSafely(String operationName, Runnable operation) {
        if (unavailable) {
            Log.w(TAG, "Skipping Google Ads operation after WebView failure: " + operationName);
            return false;
        }

        try {
            operation.run();
            return true;
        } catch (RuntimeException | LinkageError error) {
            unavailable = true;
            Log.e(TAG, "Google Ads disabled for this process after failure: " + operationName, error);
            return false;
        }
    }

    private static void doInitMobileAds(Context context) {
        MobileAds.initialize(context, new AdsInitListener());
    }

    private static void handleInitializationStatus(InitializationStatus initializationStatus) {
        // Nothing to do once initialization has completed.
    }

    /**
     * Takes the application context so the task does not hold on to an Activity. runSafely runs
     * the task inline on the calling thread.
     */
    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();

        runSafely("initialize", new DelayedScanTask(appContext, 1));
    }
}
