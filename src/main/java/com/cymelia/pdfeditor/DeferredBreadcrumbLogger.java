/*
 * Bridges Crashlytics breadcrumb registration and analytics event logging to an
 * AnalyticsDeferredProxy. Handler registration runs under the proxy's lock. Event bundles are
 * forwarded to an object held by the proxy without locking.
 */
package com.cymelia.pdfeditor;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public final class DeferredBreadcrumbLogger implements BreadcrumbSource, AnalyticsEventLogger {
    public final AnalyticsDeferredProxy proxy;

    public DeferredBreadcrumbLogger(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
    public void OooO00o(BreadcrumbHandler breadcrumbLog) {
        // While the proxy's current source is a DisabledBreadcrumbSource, the handler is also
        // appended to a list on the proxy. It is passed to the current source in every case.
        // Holding the proxy's lock keeps the type check, the append and the hand-off together.
        synchronized (this.proxy) {
            if (this.proxy.OooO0O0 instanceof DisabledBreadcrumbSource) {
                this.proxy.OooO0OO.add(breadcrumbLog);
            }
            this.proxy.OooO0O0.OooO00o(breadcrumbLog);
        }
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void OooO0OO(Bundle bundle) {
        this.proxy.OooO00o.OooO0OO(bundle);
    }
}
