/*
 * Updates a DefaultBandwidthMeter when the network type changes, as a NetworkTypeObserver
 * listener. Under the meter's lock it records the new type and, for types other than 0, 1 and 8,
 * sets a fresh OooOO0O from OooO0O0, passes it to OooO0OO and clears the meter's counters and its
 * SlidingPercentile.
 */
package com.cymelia.pdfeditor;

import android.os.SystemClock;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {

    private final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthNetworkListener(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public void onNetworkTypeChanged(int networkType) {
        DefaultBandwidthMeter meter = bandwidthMeter;
        // Locks on the meter so these field reads and writes happen as one step for other code
        // that synchronizes on the same meter.
        synchronized (meter) {
            int currentType = meter.OooOOO0;
            if (currentType != 0 && !meter.OooO0Oo) {
                // A type is already known and the meter does not react to changes.
                return;
            }
            if (currentType == networkType) {
                // No action since the network type hasn't changed.
                return;
            }
            meter.OooOOO0 = networkType;
            if (networkType != 1
                    && networkType != 0
                    && networkType != 8) {
                // Reset the estimate and the sample state for the new network type.
                meter.OooOO0O = meter.OooO0O0(networkType);
                long nowMs = SystemClock.elapsedRealtime();
                // Milliseconds since OooO0oO, or 0 when OooO0o is not positive: OooO0oO 3500 and
                // nowMs 5000 give 1500.
                int sampleCount = meter.OooO0o > 0 ? (int) (nowMs - meter.OooO0oO) : 0;
                meter.OooO0OO(
                        sampleCount, meter.OooO0oo, meter.OooOO0O);
                // Must follow the call above, which needs the old OooO0oO; the next interval is
                // then measured from this moment.
                meter.OooO0oO = nowMs;
                meter.OooO0oo = 0;
                meter.OooOO0 = 0;
                meter.OooO = 0;
                SlidingPercentile percentile = meter.OooO0o0;
                percentile.OooO00o.clear();
                percentile.OooO0OO = -1;
                percentile.OooO0Oo = 0;
                percentile.OooO0o0 = 0;
            }
        }
    }
}
