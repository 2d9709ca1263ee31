/*
 * Recompose-restart lambda for an outlined text field decoration. It captures every argument of
 * OutlinedTextFieldDefaults.OooO0O0, and when Compose invokes it with a Composer it calls that
 * method again with the same values. Compose uses such a Function2 to rerun just this call when
 * its scope is invalidated, so the captured values must be the ones the first call received.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldComposable implements Function2 {
    private final OutlinedTextFieldDefaults defaults;
    private final String value;
    private final Function2 content;
    private final boolean enabled;
    private final boolean readOnly;
    private final VisualTransformation visualTransformation;
    private final InteractionSource interactionSource;
    private final boolean singleLine;
    private final Function2   leadingIcon;
    private final Function2 trailingIcon;
    private final Function2 supportingText;
    private final TextFieldColors colors;
    private final PaddingValues contentPadding;
    private final ComposableLambdaImpl lambda;
    /**
     * The $changed bitmask of the first call; it is re-encoded on every invocation rather than
     * passed on raw.
     */
    private final int changed;

    public OutlinedTextFieldComposable(OutlinedTextFieldDefaults outlinedTextFieldDefaults, String value, Function2 content,
                                       boolean enabled, boolean readOnly, VisualTransformation visualTransformation, InteractionSource interactionSource,
                                       boolean singleLine, Function2 leadingIcon, Function2   trailingIcon,
                                       Function2 supportingText, TextFieldColors textFieldColors, PaddingValues contentPadding, ComposableLambdaImpl composableLambda,
                                       int changed) {
        this.defaults = outlinedTextFieldDefaults;
        this.value = value;
        this.content = content;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.colors = textFieldColors;
        this.contentPadding = contentPadding;
        this.lambda = composableLambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the force bit in bit 0, for example a stored 6 becomes 7.
        // updateChangedFlags then re-encodes the per-parameter bits so the restarted call
        // recomposes instead of skipping.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow the constructor order exactly, with the composer second to last and the
        // re-encoded mask last; reordering them would pass values to the wrong parameters.
        this.defaults.OooO0O0(this.value, this.content, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.leadingIcon, this.trailingIcon, this.supportingText, this.colors, this.contentPadding, this.lambda, composer, updatedChanged);
        // Returns Unit.INSTANCE because Function2 must return an Object and the wrapped call
        // returns nothing.
        return Unit.INSTANCE;
    }
}
