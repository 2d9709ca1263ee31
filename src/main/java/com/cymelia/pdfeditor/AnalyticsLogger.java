package com.cymelia.pdfeditor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics events, and the short string joins the screens build paths and keys with. The sink
 * is the FirebaseAnalytics instance, or a context (the application) whose instance is used; a
 * null sink logs nothing.
 */
public final class AnalyticsLogger {

    public static void logEvent(Object sink, String name, String value) {
        Log.d("AnalyticsLogger", name);
        FirebaseAnalytics analytics = null;
        if (sink instanceof FirebaseAnalytics) {
            analytics = (FirebaseAnalytics) sink;
        } else if (sink instanceof Context) {
            analytics = FirebaseAnalytics.getInstance((Context) sink);
        }
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            analytics.logEvent(name, bundle);
        }
    }

    public static void logAnalyticsEvent(Object sink, String name, String value) {
        logEvent(sink, name, value);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String buildFileName(String name, String suffix) {
        return name + suffix;
    }
}
