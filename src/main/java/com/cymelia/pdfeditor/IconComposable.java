/*
 * Function of a Composer and an Integer that re-issues an IconKt call with the captured content
 * description, modifier, tint and default bits. It uses the ImageVector overload OooO0O0 when kind
 * is 0 and the Painter overload OooO00o otherwise, and it always returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable implements Function2 {
    public final int kind;
    /**
     * Cast to ImageVector or Painter according to kind, so it must match kind or invoke throws
     * ClassCastException.
     */
    public final Object iconSource;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    /**
     * ORed with 1 before updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedBits;
    public final int defaultBits;

    public IconComposable(Object obj, String str, Modifier modifier, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.iconSource = obj;
        this.contentDescription = str;
        this.modifier = modifier;
        this.tint = j;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedBits;
        Object obj3 = this.iconSource;
        switch (i) {
            case 0:
                ImageVector imageVector = (ImageVector) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                IconKt.OooO0O0(imageVector, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultBits);
                return unit;
            default:
                Painter painter = (Painter) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                IconKt.OooO00o(painter, this.contentDescription, this.modifier, this.tint, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.defaultBits);
                return unit;
        }
    }
}
