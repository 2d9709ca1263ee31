/*
 * A Compose restart lambda: it keeps every argument of one outlined-text-field call, and when the
 * runtime invokes it with a Composer it calls OutlinedTextFieldKt.OooO00o again with those same
 * arguments. The stored changed-flag words are adjusted per Compose's convention before each
 * re-call, and the final int is passed through unchanged. Nothing is mutated, so each invocation
 * repeats the original call exactly.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final Function2 labelContent;
    public final Function2 placeholderContent;
    public final Function2 leadingIconContent;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * First packed word of per-parameter change flags from the original call; it is recomputed on
     * each invoke, not updated in place.
     */
    public final int changedBits;
    public final int changedBits2;
    /**
     * Passed through untouched as the last argument on every invoke.
     */
    public final int forceBits;

    public OutlinedTextFieldContent(String text, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 labelContent, Function2 placeholderContent, Function2 leadingIconContent, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors colors, int changedBits, int changedBits2, int forceBits) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.labelContent = labelContent;
        this.placeholderContent = placeholderContent;
        this.leadingIconContent = leadingIconContent;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.shape = shape;
        this.colors = colors;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.forceBits = forceBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedBits) {
        ((Integer) changedBits).intValue();
        // Setting bit 0, Compose's force flag, makes the restarted call recompose, and
        // updateChangedFlags turns the stored per-parameter states into values that are valid for
        // a restart.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // No force bit is added here, because that bit exists only in the first word.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        OutlinedTextFieldKt.OooO00o(this.text, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.labelContent, this.placeholderContent, this.leadingIconContent, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.shape, this.colors, (Composer) composer, changed, changed2, this.forceBits);
        // Function2 must return an object, and Unit marks that the call produces no value.
        return Unit.INSTANCE;
    }
}
