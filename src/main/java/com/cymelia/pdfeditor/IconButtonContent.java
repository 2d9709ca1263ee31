/*
 * Replays a stored call into a static function of IconButtonKt whenever it is invoked with a
 * Composer. The constructor captures the click callback, modifier, enabled state, colors, content
 * lambda and two int masks. invoke() passes them back unchanged except for the changed mask.
 * Implementing Function2 of Composer and Integer matches the shape Compose uses for restart
 * lambdas.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final boolean enabled;
    public final int changedBits;
    public final ComposableLambdaImpl content;
    public final int flags;
    public final IconButtonColors colors;
    public final Function0 onClick;
    public final Modifier modifier;

    public IconButtonContent(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, ComposableLambdaImpl content, int changedBits, int flags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing in 1 sets the lowest bit of the changed mask, which Compose treats as a force
        // flag so the call is not skipped; updateChangedFlags then adjusts the rest. For example,
        // changedBits 6 becomes 7 before adjustment.
        IconButtonKt.OooO00o(this.onClick, this.modifier, this.enabled, this.colors, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
