/*
 * Stores every argument of one call to a Material3 text composable that takes an AnnotatedString,
 * so the call can be repeated with the Composer that Compose supplies. invoke() checks the Integer
 * argument only for null and type, recomputes the two changed-flag words, and forwards text,
 * styling, line limits, inline content, the layout callback and the style in the order the
 * constructor received them. TextKt.OooO0OO is the only callee and receives the Composer right
 * after the style.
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

public final class TextContentLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are raw longs, the form Compose uses for its
     * inline Color and TextUnit values, and are forwarded without conversion.
     */
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Passed as is; this class never reads the map or calls onTextLayout itself.
     */
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * The change flags are split over two ints because one int cannot hold the bits for all
     * sixteen parameters; changed covers the first group.
     */
    public final int changed;
    public final int changedDefault;
    /**
     * Forwarded unchanged, unlike the two changed words.
     */
    public final int defaultFlags;

    public TextContentLambda(AnnotatedString text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, int changed, int changedDefault, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on only in the first word, so a stored changed of 4 becomes 5 before the
        // update.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second word gets no forced bit and is only passed through updateChangedFlags.
        int defaultChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedDefault);
        // If the callee's parameter list changes, this argument order and the constructor order
        // must change with it.
        TextKt.OooO0OO(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.fontFamily, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.onTextLayout, this.style, composer, changedFlags, defaultChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
