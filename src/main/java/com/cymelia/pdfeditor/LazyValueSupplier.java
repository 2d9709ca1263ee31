/*
 * Wraps a Function0 and derives a new value from its result, chosen by variant: a mapped float
 * from AppBarKt.OooO0OO, its complement 1 − x, a below-half test, a list that falls back to empty
 * on SSLPeerUnverifiedException, a plain call that returns Unit, or a hand-off to
 * com.inmobi.media.d.b. Variants 0 to 4 call the supplier again on every invoke and keep no result
 * between calls.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.AppBarKt;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final int variant;
    public final Function0 supplier;

    public LazyValueSupplier(int variant, Function0 supplier) {
        this.variant = variant;
        this.supplier = supplier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.supplier;
        switch (variant) {
            case 0:
                return AppBarKt.OooO0OO.OooO0Oo(((Number) function0.invoke()).floatValue());
            case 1:
                // A supplied 0.25 yields 0.75; the supplier must return a Number.
                return Float.valueOf(1.0f - ((Number) function0.invoke()).floatValue());
            case 2:
                // Strictly less than, so 0.5 gives false and 0.49 gives true.
                return Boolean.valueOf(((Number) function0.invoke()).floatValue() < 0.5f);
            case 3: {
                List list;
                try {
                    // Lets the checked exception thrown by the Kotlin supplier be caught here
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) function0.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    list = EmptyList.INSTANCE;
                }
                return list;
            }
            case 4:
                // The result is discarded, so callers always get Unit.
                function0.invoke();
                return Unit.INSTANCE;
            default:
                return com.inmobi.media.d.b(function0);
        }
    }
}
