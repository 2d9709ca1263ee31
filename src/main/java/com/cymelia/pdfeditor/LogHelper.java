package com.cymelia.pdfeditor;

/** Appends a number to a started log line and logs it (LaunchScreeApdfy). */
public final class LogHelper {

    public static void appendAndLog(StringBuilder sb, int value, String tag) {
        HelperUtils.logAppended(String.valueOf(value), tag, sb);
    }
}
