/*
 * Function0 that reads the float producer on every call and returns a Dp interpolated linearly
 * from 24 to 16. A fraction of 0 gives 24 and a fraction of 1 gives 16.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

public final class DpProducer implements Function0 {
    private final int caseIndex;
    public final FloatProducer producer;

    public DpProducer(FloatProducer floatProducer, int i) {
        this.caseIndex = i;
        this.producer = floatProducer;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // For example, a fraction of 0.5 gives 24 + (16 - 24) * 0.5 = 20. Both cases
                // compute the same value, so caseIndex does not change the result.
                return new Dp(MathHelpersKt.lerp(24.0f, 16.0f, this.producer.invoke()));
            default:
                return new Dp(MathHelpersKt.lerp(24.0f, 16.0f, this.producer.invoke()));
        }
    }
}
