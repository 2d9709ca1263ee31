/*
 * Replays a top app bar call. The constructor captures every argument plus two flag words, and
 * invoke forwards them with the supplied Composer to AppBarKt.OooO0O0. The second invoke argument
 * is never read. Because all fields are final, repeated invocations use identical values.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {

    public final Modifier modifier;
    public final ComposableLambdaImpl title;
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final ComposableLambdaImpl actions;
    public final Function3 navigationIcon;
    /**
     * Passed through as a raw float, with no unit conversion here.
     */
    public final float expandedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    /**
     * Captured changed-flag bitmask. invoke always forces bit 0 on before updating it, while
     * defaultChanged is updated as captured.
     */
    public final int changed;
    public final int defaultChanged;

    public TopAppBarLambda(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, TextStyle textStyle,
                           TextStyle textStyle2, ComposableLambdaImpl composableLambdaImpl2, Function3 function3,
                           float f, WindowInsets windowInsets, TopAppBarColors topAppBarColors, int i, int i2) {

        this.modifier = modifier;
        this.title = composableLambdaImpl;
        this.titleStyle = textStyle;
        this.subtitleStyle = textStyle2;
        this.actions = composableLambdaImpl2;
        this.navigationIcon = function3;
        this.expandedHeight = f;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.changed = i;
        this.defaultChanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For example, changed 0b1000 becomes 0b1001 before updateChangedFlags, so the low bit
        // reaches the call whatever value was captured.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaultChanged;
        AppBarKt.OooO0O0(
                this.modifier,
                this.title,
                this.titleStyle,
                this.subtitleStyle,
                this.actions,
                this.navigationIcon,
                this.expandedHeight,
                this.windowInsets,
                this.colors,
                (Composer) obj,
                updatedChanged,
                RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
