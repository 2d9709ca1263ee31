/*
 * Evaluates one of several transfer curves for a set of TransferParameters, chosen by mode each
 * time OooO0Oo is called. Modes 0, 1, 4 and 5 delegate to ColorSpaces helpers. Modes 2 and 3
 * compute a two-piece forward curve directly, and mode 6 and the default compute the inverses of
 * those two.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final int mode;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters transferParameters, int i) {
        this.mode = i;
        this.parameters = transferParameters;
    }

    @Override
    public final double OooO0Oo(double d) {
        int i = this.mode;
        TransferParameters transferParameters = this.parameters;
        switch (i) {
            case 0:
                float[] fArr = ColorSpaces.OooO00o;
                return ColorSpaces.OooO00o(transferParameters, d);
            case 1:
                float[] fArr2 = ColorSpaces.OooO00o;
                return ColorSpaces.OooO0OO(transferParameters, d);
            case 2:
                double d2 = transferParameters.OooO0O0;
                double d3 = transferParameters.OooO0OO;
                double d4 = transferParameters.OooO0Oo;
                double d5 = transferParameters.OooO0o0;
                double d6 = transferParameters.OooO00o;
                // At or above the threshold OooO0o0, the result is (OooO0O0·x + OooO0OO) raised to
                // OooO00o; below it, the result is the line x·OooO0Oo.
                return d >= d5 ? Math.pow((d2 * d) + d3, d6) : d * d4;
            case 3:
                double d7 = transferParameters.OooO0O0;
                double d8 = transferParameters.OooO0OO;
                double d9 = transferParameters.OooO0Oo;
                double d10 = transferParameters.OooO0o0;
                double d11 = transferParameters.OooO0o;
                double d12 = transferParameters.OooO0oO;
                double d13 = transferParameters.OooO00o;
                // Same curve with offsets: OooO0o is added to the power part and OooO0oO to the
                // linear part. For example, with OooO0Oo 0.5, OooO0o0 0.2 and OooO0oO 0.1, input
                // 0.1 is below 0.2 and gives 0.1·0.5 + 0.1 = 0.15.
                return d >= d10 ? Math.pow((d7 * d) + d8, d13) + d11 : (d * d9) + d12;
            case 4:
                float[] fArr3 = ColorSpaces.OooO00o;
                return ColorSpaces.OooO0O0(transferParameters, d);
            case 5:
                float[] fArr4 = ColorSpaces.OooO00o;
                return ColorSpaces.OooO0Oo(transferParameters, d);
            case 6:
                double d14 = transferParameters.OooO0O0;
                double d15 = transferParameters.OooO0OO;
                double d16 = transferParameters.OooO0Oo;
                double d17 = transferParameters.OooO0o0;
                double d18 = transferParameters.OooO00o;
                // Inverse of mode 2: the threshold becomes OooO0o0·OooO0Oo, the output value where
                // mode 2 switches pieces, and the power part takes the OooO00o-th root.
                return d >= d17 * d16 ? (Math.pow(d, 1.0d / d18) - d15) / d14 : d / d16;
            default:
                double d19 = transferParameters.OooO0O0;
                double d20 = transferParameters.OooO0OO;
                double d21 = transferParameters.OooO0Oo;
                double d22 = transferParameters.OooO0o0;
                double d23 = transferParameters.OooO0o;
                double d24 = transferParameters.OooO0oO;
                double d25 = transferParameters.OooO00o;
                // Inverse of mode 3, with threshold OooO0o0·OooO0Oo + OooO0oO. With the numbers
                // above, the threshold is 0.2, so 0.15 takes the linear piece: (0.15 − 0.1) / 0.5
                // = 0.1, which recovers the mode 3 input.
                return d >= (d22 * d21) + d24 ? (Math.pow(d - d23, 1.0d / d25) - d20) / d19 : (d - d24) / d21;
        }
    }
}
