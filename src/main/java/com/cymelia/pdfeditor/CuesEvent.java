/*
 * Delivers a cues list to a listener in a ListenerSet, using the kind chosen by the constructor
 * that was called.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.List;

public final class CuesEvent implements ListenerSet.Event {
    public final int kind;
    public final List cues;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 only casts the listener and returns, so no callback runs for it.
                AnalyticsListener listener = (AnalyticsListener) obj;
                return;
            }
            default:
                ((Player.Listener) obj).onCues(this.cues);
                return;
        }
    }

    public CuesEvent(List obj) {
        this.kind = 1;
        this.cues = obj;
    }

    /**
     * The EventTime is not stored; only the list is kept, and kind becomes 0.
     */
    public CuesEvent(AnalyticsListener.EventTime eventTime, List obj) {
        this.kind = 0;
        this.cues = obj;
    }
}
