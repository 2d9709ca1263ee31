/*
 * Holds every argument of one TextFieldImplKt.OooO00o call, so the Compose runtime can run it
 * again as a Function2 of a composer and a changed value. The constructor stores sixteen values.
 * invoke reads the fourteen slot and style values back, adjusts the two flag words through
 * RecomposeScopeImplKt.OooO00o, and makes the call with the composer it is given. It returns
 * Unit.INSTANCE and ignores its second argument, so every rerun uses the flags captured at
 * construction.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable implements Function2 {
    /**
     * Values are stored as given, without checks, and the same references go unchanged into the
     * call in invoke.
     */
    public TextFieldComposable(TextFieldType textFieldType, CharSequence value, Function2 innerTextField, TextFieldLabelPosition.Attached labelPosition, Function3 decorationBox, Function2 leadingSlot, Function2 trailingSlot, boolean enabled, boolean readOnly, boolean singleLine, InteractionSource interactionSource, PaddingValues contentPadding, TextFieldColors colors, ComposableLambdaImpl contentLambda, int changedFlags, int defaultFlags) {
        this.textFieldType = textFieldType;
        this.value = value;
        this.innerTextField = innerTextField;
        this.labelPosition = labelPosition;
        this.decorationBox = decorationBox;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.contentLambda = contentLambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final TextFieldType textFieldType;
    public final CharSequence value;
    public final Function2 innerTextField;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final Function3 decorationBox;
    public final Function2 leadingSlot;
    public final Function2 trailingSlot;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final InteractionSource interactionSource;
    public final PaddingValues contentPadding;
    public final TextFieldColors colors;
    public final ComposableLambdaImpl contentLambda;
    /**
     * Both flag words are final, so every invoke computes the same adjusted values from them.
     */
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Function2 leading = this.leadingSlot;
        Function2 inner = this.innerTextField;
        PaddingValues padding = this.contentPadding;
        InteractionSource source = this.interactionSource;
        Function2 trailing = this.trailingSlot;
        boolean isEnabled = this.enabled;
        TextFieldColors fieldColors = this.colors;
        TextFieldLabelPosition.Attached position = this.labelPosition;
        TextFieldType type = this.textFieldType;
        ComposableLambdaImpl content = this.contentLambda;
        Function3 decoration = this.decorationBox;
        boolean isReadOnly = this.readOnly;
        boolean isSingleLine = this.singleLine;
        CharSequence text = this.value;
        // OR-ing 1 sets the lowest bit before the adjustment, so 6 becomes 7 while 7 stays 7.
        // defaultFlags goes through the same adjustment without that bit.
        int updatedChangedFlags = RecomposeScopeImplKt.OooO00o(this.changedFlags | 1);
        int updatedDefaultFlags = RecomposeScopeImplKt.OooO00o(this.defaultFlags);
        // Arguments must follow TextFieldImplKt.OooO00o's parameter order: the fourteen captured
        // values in constructor order, then the composer cast from the first invoke argument, then
        // the two adjusted flag words.
        TextFieldImplKt.OooO00o(type, text, inner, position, decoration, leading, trailing, isEnabled, isReadOnly, isSingleLine, source, padding, fieldColors, content, (Composer) composer, updatedChangedFlags, updatedDefaultFlags);
        return Unit.INSTANCE;
    }
}
