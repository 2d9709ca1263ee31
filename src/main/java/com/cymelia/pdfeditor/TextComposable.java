/*
 * Recompose-restart lambda for a Material3 text call. It captures all arguments of TextKt.OooO0o0
 * plus two change masks, and when invoked with a Composer it calls that function again with them,
 * so the text can be recomposed on its own.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2{
    private final AnnotatedString text;
    private final Modifier modifier;
    /**
     * fontSize, letterSpacing and lineHeight are packed TextUnit values held as raw longs, and
     * color is a packed Color long; they are passed back exactly as they were captured.
     */
    private final long fontSize;
    private final long letterSpacing;
    private final FontWeight fontWeight;
    private final FontFamily fontFamily;
    private final long lineHeight;
    private final TextAlign textAlign;
    private final long color;
    private final int maxLines;
    private final boolean softWrap;
    private final int minLines;
    private final Map inlineContent;
    private final Function1 onTextLayout;
    private final TextStyle style;

    /**
     * Text overflow is held in its int encoding.
     */
    private final int overflow;
    /**
     * changed holds the state bits for the first group of parameters and changedFlags the bits for
     * the rest; Compose splits the masks because each int has room for about ten parameters at
     * three bits each.
     */
    private final int changed;
    private final int changedFlags;

    public TextComposable(AnnotatedString annotatedString, Modifier modifier, long fontSize, long letterSpacing, FontWeight fontWeight, FontFamily fontFamily, long lineHeight, TextAlign textAlign, long color, int maxLines, boolean softWrap, int minLines, int overflow, Map map, Function1 function1, TextStyle textStyle, int changed, int changedFlags) {
        this.text = annotatedString;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.color = color;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.overflow = overflow;
        this.inlineContent = map;
        this.onTextLayout = function1;
        this.style = textStyle;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets the force bit, since bit 0 of the first mask is where Compose
        // reads it. The second mask is re-encoded without the force bit.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // Argument order follows the constructor, with the composer and then the two re-encoded
        // masks at the end.
        TextKt.OooO0o0(this.text, this.modifier, this.fontSize, this.letterSpacing, this.fontWeight, this.fontFamily, this.lineHeight, this.textAlign, this.color, this.maxLines, this.softWrap, this.minLines, this.overflow, this.inlineContent, this.onTextLayout, this.style, composer, updatedChanged, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
