/*
 * Callback that hands each received Eg value to one of two static handlers, chosen by the variant.
 * Variant 0 passes it with a stored ResultReceiver to N4.a; any other value passes it with a
 * stored x3 instance to x3.a.
 */
package com.cymelia.pdfeditor;

import android.os.ResultReceiver;

import io.appmetrica.analytics.impl.Eg;
import io.appmetrica.analytics.impl.N4;
import io.appmetrica.analytics.impl.x3;
import io.appmetrica.analytics.impl.xg;

public final class ResultForwarder implements xg {
    private final int variant;
    /**
     * Must be a ResultReceiver when the variant is 0 and an x3 otherwise; a mismatch throws
     * ClassCastException in a.
     */
    private final Object target;

    public ResultForwarder(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // io.appmetrica.analytics.impl.xg
    public final void a(Eg eg) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                N4.a((ResultReceiver) obj, eg);
                break;
            default:
                x3.a((x3) obj, eg);
                break;
        }
    }
}
