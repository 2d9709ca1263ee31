/*
 * Runnable that carries four objects and a timestamp for one deferred call. The constructor used
 * fixes the call, because each constructor sets its own caseId. The ironSource constructor sets 0,
 * and run then passes the stored values to P1$c.OooO0O0; the idsync constructor sets 1, and run
 * then passes them to r.a.
 */
package com.cymelia.pdfeditor;

import com.ironsource.P1;
import com.ironsource.P1$c;

import io.appmetrica.analytics.coreapi.internal.executors.IHandlerExecutor;

import java.util.List;

public final
class TaskRunnable
        implements Runnable {
    public final int caseId;
    public final Object first;
    /**
     * The timestamp is kept as a primitive long, apart from the Object slots, so it reaches both
     * targets unboxed.
     */
    public final long timestamp;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(P1 owner, long timestamp, List firstList, List secondList, P1.d data) {
        this.caseId = 0;
        this.first = owner;
        this.timestamp = timestamp;
        this.second = firstList;
        this.third = secondList;
        this.fourth = data;
    }

    public TaskRunnable(io.appmetrica.analytics.idsync.impl.r idSync, String firstValue, String secondValue, IHandlerExecutor executor, long timestamp) {
        this.caseId = 1;
        this.first = idSync;
        this.second = firstValue;
        this.third = secondValue;
        this.fourth = executor;
        this.timestamp = timestamp;
    }

    public final void run() {
        switch (this.caseId) {
            case 0:
                P1$c.OooO0O0((P1) this.first, this.timestamp, (List) this.second, (List) this.third, (P1.d) this.fourth);
                break;
            default:
                io.appmetrica.analytics.idsync.impl.r.a((io.appmetrica.analytics.idsync.impl.r) this.first, (String) this.second, (String) this.third, (IHandlerExecutor) this.fourth, this.timestamp);
                break;
        }
    }
}
