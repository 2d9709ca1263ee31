/*
 * A one-argument function that passes its argument to two functions in turn, first and then
 * second, and returns Unit. Both variant values take the same path.
 */
package com.cymelia.pdfeditor;

import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedFunction1 implements Function1 {
    public final int variant;
    public final Function1 first;
    public final Function1 second;

    public ChainedFunction1(int i, Function1 function1, Function1 function12) {
        this.variant = i;
        this.first = function1;
        this.second = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.second;
        Function1 function12 = this.first;
        switch (this.variant) {
            case 0:
                SnapshotKtLambda lambda = SnapshotKt.OooO00o;
                // first always runs before second with the same argument; if first throws, second
                // is not called and the exception propagates to the caller.
                function12.invoke(obj);
                function1.invoke(obj);
                return unit;
            default:
                SnapshotKtLambda lambda2 = SnapshotKt.OooO00o;
                function12.invoke(obj);
                function1.invoke(obj);
                return unit;
        }
    }
}
