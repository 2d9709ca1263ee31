/*
 * Listener event that casts each listener it is given to Player.Listener and reports the
 * skip-silence flag fixed when the event was built.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SkipSilenceChangedEvent implements ListenerSet.Event {
    public final boolean enabled;

    public SkipSilenceChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        // Captured at construction, so every listener gets the same value.
        boolean enabled = this.enabled;
        ((Player.Listener) obj).onSkipSilenceEnabledChanged(enabled);
    }
}
