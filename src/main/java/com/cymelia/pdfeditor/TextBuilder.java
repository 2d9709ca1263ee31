package com.cymelia.pdfeditor;

/**
 * Log-line builders of the older screens: a builder seeded with a prefix, and the append-then-log
 * step that HelperUtils.logAppended does.
 */
public final class TextBuilder {

    public static StringBuilder builderOf(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    public static void appendAndLog(StringBuilder sb, String value, String tag) {
        HelperUtils.logAppended(value, tag, sb);
    }

    public static void log(StringBuilder sb, String value, String tag) {
        HelperUtils.logAppended(value, tag, sb);
    }
}
