/*
 * Forwards process lifecycle events to AppOpenManagerNew in the form androidx.lifecycle expects of
 * a GeneratedAdapter, passing on only ON_START, to its onStart method.
 */
package com.cymelia.pdfeditor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManagerNew mReceiver;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew object) {
        this.mReceiver = object;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean hasState, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls with hasState set are ignored, so only the plain event pass reaches the receiver.
        if (hasState) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, it approves each method name once per event, so onStart is
            // not run twice.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
