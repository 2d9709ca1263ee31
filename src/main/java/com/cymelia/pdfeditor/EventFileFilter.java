/*
 * Filters file names by prefix, with the rule chosen by kind; only the name is checked, and the
 * directory argument is ignored.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int kind;

    @Override
    public final boolean accept(File file, String name) {
        switch (this.kind) {
            case 0:
                // Example: "aqs.abc" passes this kind, while "event1" does not.
                return name.startsWith("aqs.");
            case 1: {
                Charset charset = CrashlyticsReportPersistence.OooO0o0;
                return name.startsWith("event");
            }
            // Example: "event0001" passes, but "event0001_" is rejected here, although kind 1
            // accepts it.
            default: {
                Charset charset = CrashlyticsReportPersistence.OooO0o0;
                // Event files still being written end with an underscore.
                return name.startsWith("event") && !name.endsWith("_");
            }
        }
    }

    public EventFileFilter(int i) {
        this.kind = i;
    }
}
