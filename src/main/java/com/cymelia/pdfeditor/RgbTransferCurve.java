/*
 * Wraps an Rgb color space's stored functions with clamping to its component range. Mode 0 applies
 * one function and clamps the output. Any other mode clamps the input first and then applies the
 * other function.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferCurve implements DoubleFunction {
    private final int mode;
    public final Rgb rgb;

    public RgbTransferCurve(Rgb rgb, int i) {
        this.mode = i;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.mode;
        Rgb colorSpace = this.rgb;
        switch (i) {
            case 0:
                // For example, with a range of 0 to 1, an output of 1.2 is returned as 1.0.
                // coerceIn throws IllegalArgumentException if the lower bound is above the upper.
                return RangesKt.coerceIn(colorSpace.OooOO0O.invoke(d), colorSpace.OooO0o0, colorSpace.OooO0o);
            default:
                return colorSpace.OooOOO.invoke(RangesKt.coerceIn(d, colorSpace.OooO0o0, colorSpace.OooO0o));
        }
    }
}
