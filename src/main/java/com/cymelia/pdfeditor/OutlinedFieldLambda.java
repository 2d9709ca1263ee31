/*
 * Captures every argument of one composable call on OutlinedTextFieldDefaults so Compose can run
 * that call again when its scope recomposes. invoke() takes the Composer and an Integer it does
 * not use, recomputes the changed flags, and forwards the stored values plus the Composer in a
 * fixed order.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedFieldLambda implements Function2 {
    public final OutlinedTextFieldDefaults defaults;
    public final TextFieldColors colors;
    public final boolean enabled;
    /**
     * Both border thicknesses are stored as plain floats and forwarded unchanged, unfocused first
     * and focused second.
     */
    public final float focusedBorderThickness;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Modifier modifier;
    public final Shape shape;
    public final float unfocusedBorderThickness;
    /**
     * Change flags captured for the arguments; invoke() sets bit 0 before passing them to
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through unchanged; marks which parameters used their default values.
     */
    public final int defaultFlags;

    public OutlinedFieldLambda(OutlinedTextFieldDefaults defaults, boolean enabled, boolean isError, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float unfocusedBorderThickness, float focusedBorderThickness, int changed, int defaultFlags) {
        this.defaults = defaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.focusedBorderThickness = focusedBorderThickness;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing 1 forces the lowest bit on before the update, so a stored value of 6 becomes 7
        // and a stored 7 stays 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The Composer goes after the shape and thickness values and before the two flag ints,
        // matching the callee's parameter order.
        this.defaults.OooO00o(this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.unfocusedBorderThickness, this.focusedBorderThickness, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
