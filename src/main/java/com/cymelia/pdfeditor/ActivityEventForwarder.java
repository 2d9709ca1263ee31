/*
 * Forwards each activity lifecycle event, with its activity, to the stored ql object, calling ql.a
 * when kind is 0 and ql.b for any other kind value.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;

import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityEvent;
import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener;
import io.appmetrica.analytics.impl.ql;

public final class ActivityEventForwarder implements ActivityLifecycleListener {

    /**
     * Set once at construction, so one instance always routes to the same method; any nonzero
     * value, negatives included, selects b.
     */
    public final int kind;

    public final ql target;

    public ActivityEventForwarder(ql target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener
    public final void onEvent(Activity activity, ActivityEvent activityEvent) {
        int i = this.kind;
        ql target = this.target;
        switch (i) {
            case 0:
                target.a(activity, activityEvent);
                return;
            default:
                target.b(activity, activityEvent);
                return;
        }
    }
}
