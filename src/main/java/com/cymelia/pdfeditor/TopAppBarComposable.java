/*
 * Holds the arguments of one AppBarKt.OooO00o call, namely a modifier, two composable lambdas, an
 * actions Function3, two floats, window insets, colors and a scroll behavior, plus a changed
 * bitmask. Each invoke replays that call with the Composer it receives. All fields are final, so
 * repeated invocations forward identical arguments.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarComposable implements Function2 {
    public final ComposableLambdaImpl title;
    public final Modifier modifier;
    public final ComposableLambdaImpl navigationIcon;
    public final Function3 actions;
    /**
     * primaryHeight and secondaryHeight reach AppBarKt.OooO00o in this order, as its fifth and
     * sixth arguments.
     */
    public final float primaryHeight;
    public final float secondaryHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * Bitmask from the enclosing call; bit 0 is set before
     * RecomposeScopeImplKt.updateChangedFlags, so a stored 8 enters the update as 9.
     */
    public final int changed;

    /**
     * Parameter order matches the order invoke forwards the values, with the Composer inserted
     * before the flags.
     */
    public TopAppBarComposable(ComposableLambdaImpl title, Modifier modifier, ComposableLambdaImpl navigationIcon, Function3 actions, float primaryHeight, float secondaryHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.primaryHeight = primaryHeight;
        this.secondaryHeight = secondaryHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast fails unless the first argument is a Composer; the next statement throws if the
        // flags argument is null or not an Integer.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppBarKt.OooO00o(this.title, this.modifier, this.navigationIcon, this.actions, this.primaryHeight, this.secondaryHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
