package com.cymelia.pdfeditor;

import android.app.Activity;

import io.appmetrica.analytics.impl.Dc;
import io.appmetrica.analytics.impl.ql;
import io.appmetrica.analytics.impl.ve;

/**
 * Forwards each consumed value, cast to Dc, together with the stored activity to owner. kind 0
 * calls b and any other kind calls a. A value that is not a Dc throws ClassCastException.
 */
public final class AppMetricaConsumer implements ve {
    public final int kind;
    public final ql owner;
    public final Activity activity;

    public AppMetricaConsumer(ql qlVar, Activity activity, int i) {
        this.kind = i;
        this.owner = qlVar;
        this.activity = activity;
    }

    @Override
    public final void consume(Object obj) {
        int i = this.kind;
        Activity activity = this.activity;
        ql qlVar = this.owner;
        Dc dc = (Dc) obj;
        switch (i) {
            case 0:
                qlVar.b(activity, dc);
                return;
            default:
                qlVar.a(activity, dc);
                return;
        }
    }
}
