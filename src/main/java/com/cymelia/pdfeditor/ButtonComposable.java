/*
 * Holds the arguments of one ButtonKt.OooO0OO call together with its changed and defaults
 * bitmasks, and each invoke replays that call with the Composer it is handed. Every field is
 * final, so every invocation forwards the same captured values in the same order, with the
 * Composer inserted before the two bitmasks.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposable implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final PaddingValues contentPadding;
    public final Function3 content;
    /**
     * Bitmask from the enclosing call; invoke sets its lowest bit before passing it through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed on exactly as captured, unlike changed, which is adjusted first.
     */
    public final int defaults;

    public ButtonComposable(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, Function3 content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast fails if the first argument is not a Composer; the statement after it throws if
        // the second argument is null or not an Integer.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The OR sets bit 0 whatever was captured, so a stored 6 becomes 7 and a stored 7 stays 7
        // before the update runs.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaults;
        ButtonKt.OooO0OO(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.contentPadding, this.content, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
