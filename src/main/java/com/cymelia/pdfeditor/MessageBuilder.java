package com.cymelia.pdfeditor;

/** Starts a log line with a prefix (LaunchScreeApdfy). */
public final class MessageBuilder {

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
