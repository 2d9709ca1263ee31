package com.cymelia.pdfeditor;

import android.util.Log;

import com.cleversolutions.ads.AdError;

/** Logs an ad failure as an error after the started message (LaunchScreeApdfy). */
public final class ErrorLogger {

    public static void logAdError(AdError adError, StringBuilder sb, String tag) {
        sb.append(adError);
        Log.e(tag, sb.toString());
    }
}
