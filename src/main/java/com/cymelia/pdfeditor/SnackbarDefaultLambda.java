/*
 * Composable lambda that calls SnackbarKt.OooO00o with the captured content, two slot lambdas,
 * text style and two colors. It uses the Composer passed as its first argument.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarDefaultLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final TextStyle textStyle;
    public final long firstColor;
    public final long secondColor;

    /**
     * The final int parameter is not stored, so it has no effect on later calls.
     */
    public SnackbarDefaultLambda(ComposableLambdaImpl composableLambdaImpl, Function2 function2, Function2 function22, TextStyle textStyle, long j, long j2, int i) {
        this.content = composableLambdaImpl;
        this.firstSlot = function2;
        this.secondSlot = function22;
        this.textStyle = textStyle;
        this.firstColor = j;
        this.secondColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags are always the constant 1, converted by RecomposeScopeImplKt.OooO00o. The
        // second argument is cast to Integer and null-checked but otherwise unused.
        SnackbarKt.OooO00o(this.content, this.firstSlot, this.secondSlot, this.textStyle, this.firstColor, this.secondColor, (Composer) obj, RecomposeScopeImplKt.OooO00o(1));
        return Unit.INSTANCE;
    }
}
