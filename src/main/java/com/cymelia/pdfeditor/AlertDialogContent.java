/*
 * Captures every argument for one AlertDialogKt.OooO00o call when it is built, then repeats that
 * call each time Compose invokes this Function2 with a Composer. The fields are final, so every
 * call passes the same slot lambdas, modifier, shape and five packed color longs, and only the
 * Composer changes from one call to the next.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final ComposableLambdaImpl buttons;
    public final Modifier modifier;
    public final Function2 icon;
    public final Function2 title;
    public final Function2 text;
    public final Shape shape;
    public final long containerColor;
    public final long buttonContentColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;

    /**
     * The five longs go, in order, to the container, button, icon, title and text color fields, so
     * swapping two of them swaps the colors with no compile error.
     */
    public AlertDialogContent(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2 function2, Function2 function22, Function2 function23, Shape shape, long j, long j2, long j3, long j4, long j5, int i) {
        this.buttons = composableLambdaImpl;
        this.modifier = modifier;
        this.icon = function2;
        this.title = function22;
        this.text = function23;
        this.shape = shape;
        this.containerColor = j;
        this.buttonContentColor = j2;
        this.iconContentColor = j3;
        this.titleContentColor = j4;
        this.textContentColor = j5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Number. It is cast and unboxed, then its value is
        // dropped, so a null or non-Number argument throws before AlertDialogKt.OooO00o is
        // reached.
        Number number = (Number) obj2;
        number.intValue();
        // The changed flags passed on come from the constant 7, not from the incoming integer, so
        // every call reports the same flags whatever the caller passes.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        ComposableLambdaImpl composableLambdaImpl = this.buttons;
        Function2 function2 = this.icon;
        Function2 function22 = this.title;
        Function2 function23 = this.text;
        AlertDialogKt.OooO00o(composableLambdaImpl, this.modifier, function2, function22, function23, this.shape, this.containerColor, this.buttonContentColor, this.iconContentColor, this.titleContentColor, this.textContentColor, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
