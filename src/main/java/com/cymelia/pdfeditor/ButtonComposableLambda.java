/*
 * Captures every argument of a material3 button call and, when invoked, replays that call with the
 * same arguments and the supplied Composer, returning Unit. The second invoke argument is not
 * used.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;

    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl content;
    /**
     * Changed-flags bitmask captured from the original call; it is final, so every invoke derives
     * the same value from it.
     */
    public final int changedFlags;

    public ButtonComposableLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, BorderStroke border, PaddingValues contentPadding, ComposableLambdaImpl content, int i) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Bit 0 is set on the captured flags before RecomposeScopeImplKt adjusts them. For
        // example, captured flags 6 become 7 and flags that are already odd stay unchanged.
        int i = changedFlags | 1;
        ButtonKt.OooO0O0(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, RecomposeScopeImplKt.OooO00o(i));
        return Unit.INSTANCE;
    }
}
