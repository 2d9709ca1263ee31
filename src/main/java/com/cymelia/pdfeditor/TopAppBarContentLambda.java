/*
 * Compose invokes this with a composer to rerun the recompose scope of AppBarKt.OooO0Oo. The
 * sixteen values captured at construction are passed back in their original order, followed by the
 * composer and two change-flag words, and the function returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restart lambda that re-invokes AppBarKt.OooO0Oo with the captured arguments. */
public final class TopAppBarContentLambda implements Function2 {

    public final Modifier modifier;
    public final FloatProducer floatProducer;
    /**
     * The four long values are passed through untouched; this class never unpacks or compares
     * them.
     */
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    public final long fourthLong;
    public final ComposableLambdaImpl firstLambda;
    public final TextStyle textStyle;
    public final TextStyle secondTextStyle;
    public final Function0 function;
    public final Arrangement.Vertical verticalArrangement;
    public final int intArgument;
    public final boolean flag;
    public final ComposableLambdaImpl secondLambda;
    public final ComposableLambdaImpl thirdLambda;
    public final float floatArgument;
    /**
     * Only the second change-flag word is kept in a field; invoke builds the first from a
     * constant.
     */
    public final int changed1;

    /**
     * Parameters follow the argument order of AppBarKt.OooO0Oo up to floatArgument, then take two
     * change-flag words.
     */
    public TopAppBarContentLambda(Modifier modifier, FloatProducer floatProducer, long firstLong, long secondLong, long thirdLong, long fourthLong, ComposableLambdaImpl firstLambda, TextStyle textStyle, TextStyle secondTextStyle, Function0 function, Arrangement.Vertical verticalArrangement, int intArgument, boolean flag, ComposableLambdaImpl secondLambda, ComposableLambdaImpl thirdLambda, float floatArgument, int changed, int changed1) {
        this.modifier = modifier;
        this.floatProducer = floatProducer;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.fourthLong = fourthLong;
        this.firstLambda = firstLambda;
        this.textStyle = textStyle;
        this.secondTextStyle = secondTextStyle;
        this.function = function;
        this.verticalArrangement = verticalArrangement;
        this.intArgument = intArgument;
        this.flag = flag;
        this.secondLambda = secondLambda;
        this.thirdLambda = thirdLambda;
        this.floatArgument = floatArgument;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The first flags word is the constant 1 run through updateChangedFlags, so every restart
        // sends the same value, with only the low bit, Compose's force-recompose flag, set going
        // in.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // changed1 is updated separately and passed as the last argument, after the composer and
        // the constant flags.
        AppBarKt.OooO0Oo(this.modifier, this.floatProducer, this.firstLong, this.secondLong, this.thirdLong, this.fourthLong, this.firstLambda, this.textStyle, this.secondTextStyle, this.function, this.verticalArrangement, this.intArgument, this.flag, this.secondLambda, this.thirdLambda, this.floatArgument, composer, changed, RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
