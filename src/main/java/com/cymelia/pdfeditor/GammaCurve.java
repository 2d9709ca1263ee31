/*
 * Power transfer function for a color space. Mode 0 applies x^(1/gamma) and any other mode applies
 * x^gamma, with negative inputs clamped to 0 first.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaCurve implements DoubleFunction {
    private final int mode;
    public final double gamma;

    public GammaCurve(double d, int i) {
        this.mode = i;
        this.gamma = d;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        double d2;
        switch (this.mode) {
            case 0:
                // Clamping keeps Math.pow from returning NaN for a negative base with a fractional
                // exponent. For example, with gamma 2.2, an input of 0.5 gives 0.5^(1/2.2), about
                // 0.73.
                if (d < 0.0d) {
                    d2 = 0.0d;
                } else {
                    d2 = d;
                }
                return Math.pow(d2, 1.0d / this.gamma);
            default:
                if (d < 0.0d) {
                    d2 = 0.0d;
                } else {
                    d2 = d;
                }
                // With gamma 2.2, an input of 0.5 gives about 0.218, and -0.3 is treated as 0 and
                // gives 0.
                return Math.pow(d2, this.gamma);
        }
    }
}
