/*
 * Kotlin no-argument function that clears the OooOo0O flag on a held AnimationState and returns
 * Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStateReset implements Function0 {
    public final int kind;
    public final AnimationState state;

    public AnimationStateReset(AnimationState animationState, int i) {
        this.kind = i;
        this.state = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do exactly the same thing, so the kind value has no effect on what invoke
        // does.
        switch (this.kind) {
            case 0:
                this.state.OooOo0O = false;
                return Unit.INSTANCE;
            default:
                this.state.OooOo0O = false;
                return Unit.INSTANCE;
        }
    }
}
