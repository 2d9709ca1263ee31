/*
 * Groups static one-line forwarders, each passing its arguments straight to a single Android
 * framework method on a JobInfo.Builder, View, StaticLayout.Builder or DisplayCutout; none keeps
 * state, so the methods can be called in any order.
 */
package com.cymelia.pdfeditor;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.DisplayCutout;
import android.view.View;

public abstract class ApiCompatHelper {
    public static void enableImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    /**
     * The colour comes first and the view second, the reverse of the receiver-then-value order of
     * the builder methods here.
     */
    public static void setSpotShadowColor(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }

    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void useLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void markAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setAmbientShadowColor(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    /**
     * Makes the same single setRequiredNetwork call as applyRequiredNetwork.
     */
    public static void applyRequiredNetworkCompat(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
