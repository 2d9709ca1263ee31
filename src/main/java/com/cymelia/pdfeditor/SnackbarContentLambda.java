/*
 * Composable lambda that calls SnackbarKt.OooO0O0 again with the captured modifier, two slot
 * lambdas, shape, four colors and content. It takes the Composer from its first argument.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Shape shape;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final ComposableLambdaImpl content;
    /**
     * Flags captured from the calling site. They are passed on with bit 0 set on each invocation.
     */
    public final int changedFlags;

    public SnackbarContentLambda(Modifier modifier, Function2 function2, Function2 function22, Shape shape, long j, long j2, long j3, long j4, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.firstSlot = function2;
        this.secondSlot = function22;
        this.shape = shape;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        this.content = composableLambdaImpl;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer second argument is only null-checked by the preceding getClass call. The
        // stored flags, with bit 0 ORed in, are converted by RecomposeScopeImplKt.OooO00o before
        // they reach OooO0O0.
        SnackbarKt.OooO0O0(this.modifier, this.firstSlot, this.secondSlot, this.shape, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.content, (Composer) obj, RecomposeScopeImplKt.OooO00o(this.changedFlags | 1));
        // Returns Unit because the composable's output goes into the composition, not into a
        // return value.
        return Unit.INSTANCE;
    }
}
