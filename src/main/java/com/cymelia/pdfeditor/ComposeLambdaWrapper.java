/*
 * Compose restart lambda: a Function2 that takes a Composer and an int and replays one of three
 * composable calls with stored arguments, picked by a variant. Variant 0 calls a
 * ComposableLambdaImpl with four arguments. Variant 1 calls MaterialThemeKt with a colour scheme,
 * motion scheme, shapes, typography and content. Any other value calls TransitionKt with a
 * transition and its animation state. Each path recomputes the changed flags from the saved value
 * and returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    private final int variant;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;
    private final int changed;

    /**
     * General constructor, where the caller passes the variant last. The object slots are cast
     * only inside invoke, so arguments of the wrong type for the chosen variant fail with
     * ClassCastException at invoke time, not here.
     */
    public ComposeLambdaWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        Object obj3 = this.first;
        Object obj4 = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((ComposableLambdaImpl) obj3).OooO(this.second, this.third, this.fourth, this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2) | 1);
                return obj4;
            case 1:
                MaterialThemeKt.OooO00o((ColorScheme) obj3, (MotionScheme) this.second, (Shapes) this.third, (Typography) this.fourth, (Function2) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return obj4;
            default:
                TransitionKt.OooO00o((Transition) obj3, (Transition.TransitionAnimationState) this.fourth, this.second, this.third, (FiniteAnimationSpec) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return obj4;
        }
    }

    /**
     * Fixes variant 2. It stores the animation state in the fourth slot and the two plain values
     * in the second and third, in the order the default branch passes them to TransitionKt.
     */
    public ComposeLambdaWrapper(Transition transition, Transition.TransitionAnimationState transitionAnimationState, Object obj, Object obj2, FiniteAnimationSpec finiteAnimationSpec, int i) {
        this.variant = 2;
        this.first = transition;
        this.fourth = transitionAnimationState;
        this.second = obj;
        this.third = obj2;
        this.fifth = finiteAnimationSpec;
        this.changed = i;
    }
}
