/*
 * Static wrappers that each set one option on a job builder or a static-layout builder, changing
 * that builder in place.
 */
package com.cymelia.pdfeditor;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public abstract class BuilderCompatHelpers {
    public static void setTraceTag(JobInfo.Builder builder, String tag) {
        builder.setTraceTag(tag);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
