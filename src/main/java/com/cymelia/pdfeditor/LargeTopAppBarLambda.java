/*
 * Compose calls this function with a composer when the recompose scope of AppBarKt.OooO0o0 has to
 * run again. It repeats that call with the fifteen captured values, then passes the composer and
 * two change-flag words rebuilt from the ones stored at construction.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Restart lambda that re-invokes AppBarKt.OooO0o0 with the captured arguments. */
public final class LargeTopAppBarLambda implements Function2 {

    public final Modifier modifier;
    public final ComposableLambdaImpl firstLambda;
    public final TextStyle firstTextStyle;
    public final float firstFloat;
    public final ComposableLambdaImpl secondLambda;
    public final TextStyle secondTextStyle;
    public final TextStyle thirdTextStyle;
    public final TextStyle fourthTextStyle;
    public final ComposableLambdaImpl thirdLambda;
    public final Function3 function;
    public final float secondFloat;
    public final float thirdFloat;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * changed and changed1 are the two change-flag words captured for the restart; both pass
     * through updateChangedFlags before each repeated call.
     */
    public final int changed;
    public final int changed1;

    /**
     * Arguments are stored in the order AppBarKt.OooO0o0 takes them, and invoke passes them back
     * in that order, so adding a parameter means changing the constructor, the fields and the call
     * together.
     */
    public LargeTopAppBarLambda(Modifier modifier, ComposableLambdaImpl firstLambda, TextStyle firstTextStyle, float firstFloat, ComposableLambdaImpl secondLambda, TextStyle secondTextStyle, TextStyle thirdTextStyle, TextStyle fourthTextStyle, ComposableLambdaImpl thirdLambda, Function3 function, float secondFloat, float thirdFloat, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1) {
        this.modifier = modifier;
        this.firstLambda = firstLambda;
        this.firstTextStyle = firstTextStyle;
        this.firstFloat = firstFloat;
        this.secondLambda = secondLambda;
        this.secondTextStyle = secondTextStyle;
        this.thirdTextStyle = thirdTextStyle;
        this.fourthTextStyle = fourthTextStyle;
        this.thirdLambda = thirdLambda;
        this.function = function;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // ORing in 1 sets the low bit, which in Compose's change flags forces the restarted call
        // to recompose instead of skipping; for example, a stored 6 becomes 7 before
        // updateChangedFlags adjusts it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second flags word gets no extra bit and only passes through updateChangedFlags.
        int changed1 = this.changed1;
        AppBarKt.OooO0o0(this.modifier, this.firstLambda, this.firstTextStyle, this.firstFloat, this.secondLambda, this.secondTextStyle, this.thirdTextStyle, this.fourthTextStyle, this.thirdLambda, this.function, this.secondFloat, this.thirdFloat, this.windowInsets, this.colors, this.scrollBehavior, composer, changed, RecomposeScopeImplKt.updateChangedFlags(changed1));
        // Unit is returned because Function2 requires a result value.
        return Unit.INSTANCE;
    }
}
