package com.cymelia.pdfeditor;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Event and ad-request helpers of the older screens. The three-argument event calls are the
 * Firebase + AppMetrica pair of AnalyticsLogger.
 */
public final class AppUtils {

    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, new Bundle());
    }

    public static void logEvent(FirebaseAnalytics analytics, String name, String metricaName) {
        AnalyticsLogger.logEvent(analytics, name, metricaName);
    }

    public static void trackEvent(FirebaseAnalytics analytics, String name, String metricaName) {
        AnalyticsLogger.logEvent(analytics, name, metricaName);
    }

    public static void reportEvent(FirebaseAnalytics analytics, String name, String metricaName) {
        AnalyticsLogger.logEvent(analytics, name, metricaName);
    }

    public static void logAnalyticsEvent(FirebaseAnalytics analytics, String name, String metricaName) {
        AnalyticsLogger.logEvent(analytics, name, metricaName);
    }

    /** Puts key/value into extras, then builds a request carrying networkExtras for the adapter. */
    public static AdRequest buildAdRequest(Bundle extras, String key, String value, Class adapter, Bundle networkExtras) {
        extras.putString(key, value);
        return new AdRequest.Builder().addNetworkExtrasBundle(adapter, networkExtras).build();
    }

    public static AdRequest buildAdRequestWithExtra(Bundle extras, String key, String value, Class adapter, Bundle networkExtras) {
        return buildAdRequest(extras, key, value, adapter, networkExtras);
    }

    /** Logs one stack frame after the builder's label under tag, and gives the next index. */
    public static int logAndAdvance(StackTraceElement frame, StringBuilder builder, String tag, int index, int step) {
        android.util.Log.d(tag, builder.append(frame.toString()).toString());
        return index + step;
    }
}
