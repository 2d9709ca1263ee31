/*
 * Runnable that takes one memory reading from a Firebase Performance memory gauge collector, using
 * the given timer. The reading is appended to the collector's readings only when one is produced.
 * Both kinds run the same steps, so kind has no effect on the result.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryReadingTask implements Runnable {
    public final int kind;
    public final MemoryGaugeCollector collector;
    public final Timer timer;

    public MemoryReadingTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int i) {
        this.kind = i;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AndroidLogger androidLogger = MemoryGaugeCollector.OooO0o;
                // A null result means no reading was produced, and nothing is added, so only
                // non-null readings reach the collection.
                AndroidMemoryReading reading = this.collector.OooO0O0(this.timer);
                if (reading != null) {
                    this.collector.OooO0O0.add(reading);
                    return;
                }
                return;
            default:
                AndroidLogger androidLogger2 = MemoryGaugeCollector.OooO0o;
                AndroidMemoryReading reading2 = this.collector.OooO0O0(this.timer);
                if (reading2 != null) {
                    this.collector.OooO0O0.add(reading2);
                    return;
                }
                return;
        }
    }
}
