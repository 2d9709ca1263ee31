/*
 * Forwards lifecycle events to a SplashOpenAds receiver, calling onMoveToForeground only for
 * ON_START.
 */
package com.cymelia.pdfeditor.My_Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplashOpenAds_LifecycleAdapter implements GeneratedAdapter {
    final SplashOpenAds mReceiver;

    public SplashOpenAds_LifecycleAdapter(SplashOpenAds receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;

        // onAny dispatch is ignored here, so the receiver is called only for a specific ON_START
        // event.
        if (!onAny && event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // When a logger is given and refuses the call, dispatch stops without invoking the
                // receiver.
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            this.mReceiver.onMoveToForeground();
        }
    }
}
