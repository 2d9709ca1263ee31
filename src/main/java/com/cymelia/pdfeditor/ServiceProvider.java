/*
 * Firebase Provider that returns a fixed kind of value per variant: an empty set, null, a new
 * scheduled executor, one of two GaugeManager results, or null after reading the
 * RemoteConfigComponent clock.
 */
package com.cymelia.pdfeditor;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class ServiceProvider implements Provider {
    public final int variant;

    public ServiceProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Collections.EMPTY_SET is one shared immutable set, so callers cannot add to it.
                return Collections.EMPTY_SET;
            case 1:
                return null;
            case 2:
                // Each get call creates a new executor with its own thread instead of reusing an
                // earlier one.
                return Executors.newSingleThreadScheduledExecutor();
            case 3:
                return GaugeManager.OooO0OO();
            case 4:
                return GaugeManager.OooO0O0();
            case 5:
                return null;
            default: {
                // Only touches the static clock so that RemoteConfigComponent gets initialized
                Clock clock = RemoteConfigComponent.OooOO0;
                return null;
            }
        }
    }
}
