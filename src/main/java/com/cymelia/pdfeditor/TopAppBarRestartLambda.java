/*
 * Compose calls this with a composer to rerun the recompose scope of AppBarKt.OooO0OO. It passes
 * back the seven captured values in their constructor order, then the composer and one change-flag
 * word, and returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Restart lambda that re-invokes AppBarKt.OooO0OO with the captured arguments. */
public final class TopAppBarRestartLambda implements Function2 {

    public final ComposableLambdaImpl firstLambda;

    public final Modifier modifier;

    public final ComposableLambdaImpl secondLambda;

    public final Function3 function;

    public final float floatArgument;

    public final WindowInsets windowInsets;

    public final TopAppBarColors colors;

    /**
     * Fields are stored in the same order as the first seven arguments of AppBarKt.OooO0OO.
     */
    public TopAppBarRestartLambda(ComposableLambdaImpl firstLambda, Modifier modifier, ComposableLambdaImpl secondLambda, Function3 function, float floatArgument, WindowInsets windowInsets, TopAppBarColors colors, int changed) {
        this.firstLambda = firstLambda;
        this.modifier = modifier;
        this.secondLambda = secondLambda;
        this.function = function;
        this.floatArgument = floatArgument;
        this.windowInsets = windowInsets;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags are the fixed value 391 passed through updateChangedFlags, so each restart
        // sends the same flags no matter what was captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(391);
        // Only one flags word follows the composer here, unlike the two-word calls in the other
        // app-bar restart lambdas.
        AppBarKt.OooO0OO(this.firstLambda, this.modifier, this.secondLambda, this.function, this.floatArgument, this.windowInsets, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
