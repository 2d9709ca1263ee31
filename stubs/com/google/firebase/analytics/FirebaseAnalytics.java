// Stand-in for Firebase Analytics: logged events are kept in memory (events), nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    /**
     * A new random ID each time the process starts, where Firebase keeps one per app install.
     */
    private final String appInstanceId = UUID.randomUUID().toString();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Pair<>(name, params));
        }
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }
}
