/*
 * Wraps one composable lambda and passes it, together with the Composer that Compose supplies, to
 * AlertDialogKt.OooO0O0 or to LazySaveableStateHolderKt.OooO00o, depending on the classId chosen
 * at construction.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    public final int classId;
    public final ComposableLambdaImpl content;

    /**
     * The third int becomes classId. A value of 0 routes to AlertDialogKt.OooO0O0, and any other
     * value routes to LazySaveableStateHolderKt.OooO00o.
     */
    public ComposableContentWrapper(ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.classId = i2;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Each branch passes its own fixed flag input, 439 or 7. If content moves from one branch
        // to the other, each constant must stay with its own call.
        switch (i) {
            case 0:
                AlertDialogKt.OooO0O0(composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(439));
                return unit;
            default:
                LazySaveableStateHolderKt.OooO00o(composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
