/*
 * Routes an Intent to one of three receivers chosen by caseId, so one class can serve as several
 * V1 callbacks. caseId 0 and 1 pass target, as a ModuleServiceLifecycleObserver, to ud.a or ud.b.
 * Any other value casts target to O1 and calls its d method. The type of target must match caseId,
 * or the cast throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;

import io.appmetrica.analytics.impl.O1;
import io.appmetrica.analytics.impl.V1;
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver;

public final class IntentDispatcher implements V1 {
    public final int caseId;
    public final Object target;

    public IntentDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    public final void a(Intent intent) {
        switch (this.caseId) {
            case 0:
                io.appmetrica.analytics.impl.ud.a((ModuleServiceLifecycleObserver) this.target, intent);
                return;
            case 1:
                io.appmetrica.analytics.impl.ud.b((ModuleServiceLifecycleObserver) this.target, intent);
                return;
            default:
                ((O1) this.target).d(intent);
                return;
        }
    }
}
