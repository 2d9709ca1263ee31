/*
 * Holds the full argument list of one BasicTextFieldKt.OooO00o call and forwards it each time
 * Compose invokes this Function2 with a Composer. The list covers the text value, the change and
 * layout callbacks, keyboard settings, line limits, visual transformation, interaction source,
 * cursor brush and decoration box. Every field is final, so showing a new text value needs a new
 * instance, and invoking an old instance sends the old value again.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final SolidColor cursorBrush;
    public final ComposableLambdaImpl decorationBox;

    /**
     * Arguments are positional. The two booleans are enabled then singleLine, and the first two
     * ints are maxLines then minLines, so swapping either pair changes behavior with no compile
     * error.
     */
    public BasicTextFieldContent(String str, Function1 function1, Modifier modifier, boolean z, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z2, int i, int i2, VisualTransformation visualTransformation, Function1 function12, MutableInteractionSource mutableInteractionSource, SolidColor solidColor, ComposableLambdaImpl composableLambdaImpl, int i3) {
        this.value = str;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z2;
        this.maxLines = i;
        this.minLines = i2;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = function12;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = solidColor;
        this.decorationBox = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer in the first argument is used. The second must still be a non-null
        // Number, because it is cast and unboxed, although its value is discarded.
        Number number = (Number) obj2;
        number.intValue();
        // The changed flags come from the constant 1, so the integer the caller passes never
        // affects what BasicTextFieldKt.OooO00o receives.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        int i = this.minLines;
        // The arguments go out in constructor order, with minLines copied to a local first. That
        // order must match the parameter list of BasicTextFieldKt.OooO00o.
        BasicTextFieldKt.OooO00o(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, i, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
