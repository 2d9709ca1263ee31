/*
 * Function1 that, depending on kind, either fills an InspectorInfo with the name "padding" and the
 * stored float as a Dp, or tests the stored float against the range from 0 to 1.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class PaddingOrFractionCheck implements Function1 {
    public final int kind;
    public final float value;

    public PaddingOrFractionCheck(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                InspectorInfo inspectorInfo = (InspectorInfo) obj;
                inspectorInfo.OooO00o = "padding";
                // The stored float is wrapped as a Dp without conversion.
                inspectorInfo.OooO0O0 = new Dp(this.value);
                return Unit.INSTANCE;
            default:
                // True when the value lies strictly between 0 and 1
                ((Float) obj).floatValue();
                // The argument is only unboxed, so a null or non-Float argument throws. The result
                // depends on the stored value alone.
                double d = this.value;
                boolean z = 0.0d <= d && d <= 1.0d;
                // For 1.5, or for NaN, the range test fails and z, which is false, is returned
                // directly. Inside the range, the result is the negation of ArraysKt.OooO over the
                // endpoints 0 and 1.
                return z ? !ArraysKt.OooO(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}, Float.valueOf(this.value)) : z;
        }
    }
}
