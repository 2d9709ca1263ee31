/*
 * Adds one load's byte count and duration to a MediaMetricsListener's per-session running totals
 * when the event is dispatched through a ListenerSet. The totals live in two HashMaps owned by the
 * listener. They are keyed by a session id that listener.OooO0O0 derives from the event time and
 * its media period id.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public final class MediaMetricsEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int loadTimeMs;
    public final long bytesLoaded;

    public MediaMetricsEvent(AnalyticsListener.EventTime eventTime, int loadTimeMs, long bytesLoaded, long bitrateEstimate) {
        this.eventTime = eventTime;
        this.loadTimeMs = loadTimeMs;
        this.bytesLoaded = bytesLoaded;
    }

    @Override
    public final void invoke(Object obj) {
        MediaMetricsListener listener = (MediaMetricsListener) obj;
        // These are the listener's own maps, so updates land in its state directly, with no copy.
        HashMap timeMap = listener.OooO0oO;
        HashMap bytesMap = listener.OooO0oo;
        AnalyticsListener.EventTime time = this.eventTime;
        MediaSource.MediaPeriodId periodId = time.OooO0Oo;
        // Events with no media period id are skipped, and nothing is added to either total.
        if (periodId != null) {
            // Accumulate loaded bytes and load time per playback session.
            String sessionId = listener.OooO0O0.OooO0OO(time.OooO0O0, periodId);
            Long previousBytes = (Long) bytesMap.get(sessionId);
            Long previousTime = (Long) timeMap.get(sessionId);
            // A missing entry counts as zero. A first load of 1000 bytes stores 1000, and a second
            // load of 500 makes it 1500.
            bytesMap.put(sessionId, (previousBytes == null ? 0L : previousBytes.longValue()) + this.bytesLoaded);
            // The int load time is widened to long before adding, so the total is summed in long
            // arithmetic.
            timeMap.put(sessionId, (previousTime != null ? previousTime.longValue() : 0L) + this.loadTimeMs);
        }
    }
}
