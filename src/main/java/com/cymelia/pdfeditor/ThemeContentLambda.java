/*
 * Captures the arguments of a MaterialThemeKt call, namely a color scheme, shapes, typography and
 * a content lambda, so Compose can repeat the call on recomposition. invoke() casts the first
 * argument to Composer and checks the Integer second argument. It then sets bit 0 of the stored
 * changed flags and passes them through updateChangedFlags, while changedDefault reaches the
 * callee unchanged.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
    public final ColorScheme colorScheme;
    public final Shapes shapes;
    public final Typography typography;
    /**
     * The nested content lambda; this class forwards it and never invokes it.
     */
    public final Function2 content;
    public final int changed;
    public final int changedDefault;

    public ThemeContentLambda(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, int changed, int changedDefault) {
        this.colorScheme = colorScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // A stored changed of 0 becomes 1 before the update, marking the bit that the other
        // wrappers here also force on.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unlike the text wrappers, changedDefault is not passed through updateChangedFlags before
        // this call.
        MaterialThemeKt.OooO0O0(this.colorScheme, this.shapes, this.typography, this.content, composer, changedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
