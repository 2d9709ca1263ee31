package com.cymelia.pdfeditor;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.appmetrica.analytics.AppMetrica;

/**
 * Reports one event to Firebase Analytics under name and to AppMetrica under metricaName, the
 * pair the screens otherwise write out inline.
 */
public final class AnalyticsLogger {

    public static void logEvent(FirebaseAnalytics analytics, String name, String metricaName) {
        analytics.logEvent(name, new Bundle());
        AppMetrica.reportEvent(metricaName);
    }

    public static void logEvent(Context context, String name, String metricaName) {
        logEvent(FirebaseAnalytics.getInstance(context), name, metricaName);
    }
}
