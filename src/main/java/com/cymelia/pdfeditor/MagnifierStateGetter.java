/*
 * Function0 that reads a Compose State on every call. Modes 0 and 1 return its value cast to an
 * Offset. Any other mode returns whether its numeric value is strictly greater than zero. Nothing
 * is cached, so each call sees the state's current value.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;

public final class MagnifierStateGetter implements Function0 {
    private final int mode;
    public final State state;

    public MagnifierStateGetter(State state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        switch (this.mode) {
            case 0:
                AnimationVector2D animationVector2D = SelectionMagnifierKt.OooO00o;
                return (Offset) this.state.getValue();
            case 1:
                AnimationVector2D animationVector2D2 = SelectionMagnifierKt.OooO00o;
                return (Offset) this.state.getValue();
            case 2:
                // The test is strict: 0.0 gives false, 0.01 gives true, and negative or NaN values
                // give false.
                if (((Number) this.state.getValue()).floatValue() > 0.0f) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                if (((Number) this.state.getValue()).floatValue() > 0.0f) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
