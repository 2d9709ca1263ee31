/*
 * Restart lambda that recomposes a Material3 progress indicator. It calls ProgressIndicatorKt with
 * the modifier, two packed long colour values, the stroke width and the stroke cap captured at
 * construction.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {
    private final Modifier modifier;
    private final long color;
    private final float strokeWidth;
    private final long trackColor;
    private final int strokeCap;
    private final int changed;
    /**
     * Passed through unchanged as the last argument. By contrast, changed gets its low bit set and
     * goes through updateChangedFlags on every call.
     */
    private final int defaults;

    public ProgressIndicatorComposable(Modifier modifier, long j, float f, long j2, int i, int i2, int i3) {
        this.modifier = modifier;
        this.color = j;
        this.strokeWidth = f;
        this.trackColor = j2;
        this.strokeCap = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProgressIndicatorKt.OooO0O0(this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
