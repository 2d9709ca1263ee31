/*
 * Implements four callback interfaces in one class, where the id fixed at construction chooses
 * which static method each callback forwards to. It also holds a set of static helpers that always
 * throw. The purchase listener and the two mapping methods each switch on the id, while the
 * Throwable predicate ignores it. The throw helpers build a message from their arguments and throw
 * either an unchecked exception or, through the rethrow helper, a checked one without a throws
 * clause.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.app.UiModeManager;
import android.os.RemoteException;
import android.os.UserManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.ads.zzflf;
import com.google.android.gms.internal.ads.zzies;
import com.google.android.gms.internal.ads.zziet;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzfo;
import com.inmobi.media.jh;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.I0;
import io.appmetrica.analytics.impl.ce;
import io.appmetrica.analytics.impl.me;
import io.appmetrica.analytics.impl.po;
import io.appmetrica.analytics.impl.ul;
import io.appmetrica.analytics.impl.wn;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class MultiCallbackAdapter implements me, FunctionWithThrowable, PurchasesUpdatedListener, io.appmetrica.analytics.impl.y6 {
    /**
     * Each interface method checks only some values: 6 for purchases, 5 and 10 for apply, and 3
     * for the I0 mapping; all others fall to each method's default.
     */
    public final int id;

    public MultiCallbackAdapter(int i) {
        this.id = i;
    }

    /**
     * The value is appended after the text, so ("x", "bad: ") gives "bad: x".
     */
    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The capacity only sizes the builder; the two numbers are appended with no separator, so 12
     * and 34 give "Length too large: 1234".
     */
    public static void throwLengthTooLarge(int capacity, int i, int i2) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("Length too large: ");
        sb.append(i);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Gives the same message as the method below, but built in a builder presized by capacity; a
     * null obj prints as "null" here.
     */
    public static void throwNullSubfieldSized(int capacity, int i, Object obj) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("Source subfield ");
        sb.append(i);
        sb.append(" is present but null: ");
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Calls toString() on obj directly, so a null obj ends in a NullPointerException instead of
     * the IllegalStateException.
     */
    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj.toString());
    }

    /**
     * Appends the number to the caller's builder, so the builder is changed before the throw.
     */
    public static void throwIllegalArgumentWithBuilder(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateWithNumber(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    /**
     * The message order is obj, obj2, i, then the text and i2; for example, ("f", 2, 3, ": ")
     * gives "f: 2 parameters found 3".
     */
    public static void throwParameterCountMismatch(Object obj, int i, int i2, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2 + i + " parameters found " + i2);
    }

    /**
     * The text comes first, then both values with no separator.
     */
    public static void throwIllegalArgumentWithValues(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * The formatted text is appended to the caller's builder; a format that does not match its
     * arguments throws from String.format before the IOException is reached.
     */
    public static void throwFormattedIOException(String format, Object[] objArr, StringBuilder sb) throws IOException {
        sb.append(String.format(format, objArr));
        throw new IOException(sb.toString());
    }

    public static void throwWrappedAdsException(Throwable th) throws zzflf {
        throw new zzflf(th);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    /**
     * This helper and those below throw checked exception types while declaring none.
     */
    public static void throwMeasurementInvalidWireType() {
        throw sneakyThrow(new zzaeg("Protocol message tag had invalid wire type."));
    }

    public static void throwBillingException(String str) {
        throw sneakyThrow(new zzfo(str));
    }

    public static void throwAdsInvalidWireType() {
        throw sneakyThrow(new zzies("Protocol message tag had invalid wire type."));
    }

    public static void throwRemoteException() {
        throw sneakyThrow(new RemoteException());
    }

    public static void throwGeneralSecurityException(String str) {
        throw sneakyThrow(new GeneralSecurityException(str));
    }

    public static void throwAdsProtocolException(String str) {
        throw sneakyThrow(new zziet(str));
    }

    public static void throwMeasurementProtocolException(String str) {
        throw sneakyThrow(new zzaeh(str));
    }

    @Override // io.appmetrica.analytics.impl.y6
    public boolean a(Throwable th) {
        // Ignores the id and forwards the Throwable to a static predicate.
        return io.appmetrica.analytics.impl.s2.a(th);
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        int i = this.id;
        switch (i) {
            // Only id 6 takes the first call; every other id takes the second.
            case 6:
                jh.b(billingResult, list);
                return;
            default:
                jh.a(billingResult, list);
                return;
        }
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object obj) {
        switch (this.id) {
            // The cast depends on the id, so the argument must match it: 5 needs a UiModeManager,
            // 10 a UserManager, and anything else an Activity, or a ClassCastException follows.
            case 5:
                return io.appmetrica.analytics.impl.f8.a((UiModeManager) obj);
            case 10:
                return po.a((UserManager) obj);
            default:
                return wn.b((Activity) obj);
        }
    }

    @Override // io.appmetrica.analytics.impl.me
    public ul a(I0 i0) {
        switch (this.id) {
            // Id 3 takes the first mapping; all other ids take the second.
            case 3:
                return ce.a(i0);
            default:
                return ce.b(i0);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
