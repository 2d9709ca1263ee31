/*
 * Replays a stored call into a static function of ProgressIndicatorKt each time Compose invokes it
 * with a Composer. It passes the captured modifier, the two long color values, the stroke width
 * and the flags. As in the icon button holder, the incoming changed value is ignored and the
 * stored bits with the force bit set are sent instead.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final long color;
    public final int changedBits;
    public final int flags;
    public final Modifier modifier;
    public final long backgroundColor;
    public final float strokeWidth;

    public ProgressIndicatorContent(Modifier modifier, long color, float strokeWidth, long backgroundColor, int flags, int changedBits) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.backgroundColor = backgroundColor;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Here flags is passed before the composer and the adjusted changedBits last, unlike
        // IconButtonContent, where flags comes last, so the two holders' argument orders must not
        // be swapped.
        ProgressIndicatorKt.OooO00o(this.modifier, this.color, this.strokeWidth, this.backgroundColor, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
