/*
 * Static helpers that each make a single platform or library call and hold no state; the class is
 * abstract and has only static methods, so callers use it without an instance.
 */
package com.cymelia.pdfeditor;

import android.adservices.measurement.MeasurementManager;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;

import com.google.android.material.search.SearchBar;

import java.util.concurrent.Executor;

// Thin wrappers around platform calls that exist only on newer API levels.
public abstract class CompatHelpers {

    public static MediaPlayer newMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }

    public static JobScheduler createNamespacedScheduler(JobScheduler jobScheduler) {
        // Jobs scheduled through the returned scheduler use the fixed namespace string shown here.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        // The top and bottom offsets are always zero; only the left and right offsets come from
        // the caller.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // The null permission means no receiver permission is required, and the bundle carries the
        // broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void registerMeasurementSource(
            MeasurementManager measurementManager,
            Uri uri,
            Executor executor,
            OutcomeReceiver outcomeReceiver
    ) {
        // The null input event registers the source without a triggering event; the result is
        // delivered to outcomeReceiver on executor.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }
}
