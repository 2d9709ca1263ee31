/*
 * Lets a LocationManager go through a FunctionWithThrowable to one of two static methods on r.
 * apply casts its argument, calls r.b for kind 0 or r.a for any other kind with the captured
 * provider, and returns that result unchanged.
 */
package com.cymelia.pdfeditor;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

public final class LocationQueryFunction implements FunctionWithThrowable {
    public final io.appmetrica.analytics.location.impl.r locationProvider;
    public final int kind;

    public LocationQueryFunction(io.appmetrica.analytics.location.impl.r locationProvider, int kind) {
        this.kind = kind;
        this.locationProvider = locationProvider;
    }

    @Override
    public final Object apply(Object manager) {
        // The LocationManager cast comes before either call, so a non-null argument of another
        // type throws ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0: {
                return io.appmetrica.analytics.location.impl.r.b(this.locationProvider, (LocationManager) manager);
            }
            default: {
                return io.appmetrica.analytics.location.impl.r.a(this.locationProvider, (LocationManager) manager);
            }
        }
    }
}
