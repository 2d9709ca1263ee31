/*
 * Stores every argument of a Material3 text call that takes a plain String, so Compose can call it
 * again on recomposition. Both kinds share the same fields and the same flag handling and differ
 * only in the TextKt method called: OooO0O0 for kind 0 and OooO0Oo for any other kind. invoke()
 * checks the Integer argument, recomputes the two changed-flag words, passes the stored values,
 * the Composer and the flags in constructor order, and returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    /**
     * Set from the last constructor parameter, after all the flags; 0 selects OooO0O0 and anything
     * else selects OooO0Oo.
     */
    public final int kind;
    public final String text;
    public final Modifier modifier;
    /**
     * Color and the text units are raw longs, the form Compose uses for its inline Color and
     * TextUnit values.
     */
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final long letterSpacing;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * Change flags for the first group of parameters; changedDefault carries the bits that do not
     * fit in this int.
     */
    public final int changed;
    public final int changedDefault;
    /**
     * Forwarded unchanged in both branches.
     */
    public final int defaultFlags;

    public TextLambda(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changedDefault, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both branches break out of the switch to a single return of this Unit.
        Unit unit = Unit.INSTANCE;
        int changedDefault = this.changedDefault;
        int changed = this.changed;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // OR-ing 1 forces bit 0 on, so a stored changed of 4 becomes 5 before
                // updateChangedFlags; the second word gets no forced bit.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int defaultChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedDefault);
                TextKt.OooO0O0(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, composer, changedFlags, defaultChangedFlags, this.defaultFlags);
                break;
            }
            // Mirrors kind 0 except for the callee, so argument changes must be made in both
            // branches.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int defaultChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedDefault);
                TextKt.OooO0Oo(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, composer, changedFlags, defaultChangedFlags, this.defaultFlags);
                break;
            }
        }
        return unit;
    }
}
