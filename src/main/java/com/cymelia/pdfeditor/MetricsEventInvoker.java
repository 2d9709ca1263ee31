/*
 * Hands a metrics event to each registered listener. invoke casts the listener to
 * MediaMetricsListener and stores eventType in one of its fields, and when the type is 1 it also
 * sets a boolean flag.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

public final class MetricsEventInvoker implements ListenerSet.Event {
    public final int eventType;

    public MetricsEventInvoker(AnalyticsListener.EventTime eventTime, int eventType,
                               Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.eventType = eventType;
    }

    @Override
    public final void invoke(Object listener) {
        // The double cast throws ClassCastException for any listener that is not a
        // MediaMetricsListener.
        MediaMetricsListener metricsListener = (MediaMetricsListener) ((AnalyticsListener) listener);

        if (eventType == 1) {
            metricsListener.OooOo0 = true;
        }
        
        metricsListener.OooOO0O = eventType;
    }
}
