/*
 * Compose restart lambda for a lazy grid: invoking it with a Composer replays one of two grid
 * composables using arguments captured at construction. Variant 0, set by the GridCells$Adaptive
 * constructor, calls LazyGridDslKt. Variant 1, set by the slots-provider constructor, calls
 * LazyGridKt, which takes the same kinds of values in a different order. One field holds either
 * the cells or the slots and is cast back to the type the variant needs. Both paths refresh the
 * two saved changed-flag words and return Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells$Adaptive;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyGridComposable implements Function2 {
    private final int variant;
    /**
     * Holds a GridCells$Adaptive for variant 0 or a LazyGridSlotsProvider for variant 1. The cast
     * in invoke is correct only because each constructor sets the matching variant.
     */
    private final Object cellsOrSlots;
    private final Modifier modifier;
    private final LazyGridState state;
    private final PaddingValues contentPadding;
    private final Arrangement.Vertical verticalArrangement;
    private final Arrangement.Horizontal horizontalArrangement;
    private final FlingBehavior flingBehavior;
    private final boolean flag;
    private final OverscrollEffect overscrollEffect;
    private final Function1 content;
    /**
     * First changed-flag word; invoke sets its low bit before passing it through
     * updateChangedFlags.
     */
    private final int changed;
    /**
     * Second changed-flag word; it goes through updateChangedFlags with no extra bits set.
     */
    private final int changed1;

    /**
     * Variant 1 constructor. Its parameter order follows the LazyGridKt call: slots after state,
     * and arrangements after the overscroll effect.
     */
    public LazyGridComposable(Modifier modifier, LazyGridState lazyGridState, LazyGridSlotsProvider lazyGridSlotsProvider, PaddingValues paddingValues, FlingBehavior flingBehavior, boolean z, OverscrollEffect overscrollEffect, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Function1 function1, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.cellsOrSlots = lazyGridSlotsProvider;
        this.contentPadding = paddingValues;
        this.flingBehavior = flingBehavior;
        this.flag = z;
        this.overscrollEffect = overscrollEffect;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Variant 0 constructor. Its parameter order follows LazyGridDslKt: cells first, and
     * arrangements before fling behaviour.
     */
    public LazyGridComposable(GridCells$Adaptive gridCells$Adaptive, Modifier modifier, LazyGridState lazyGridState, PaddingValues paddingValues, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean z, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2) {
        this.variant = 0;
        this.cellsOrSlots = gridCells$Adaptive;
        this.modifier = modifier;
        this.state = lazyGridState;
        this.contentPadding = paddingValues;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.flag = z;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        int i = this.variant;
        Object obj4 = Unit.INSTANCE;
        int i2 = this.changed1;
        int i3 = this.changed;
        Object obj5 = this.cellsOrSlots;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the low bit of the first word before updating, as Compose restart lambdas
                // do. The second word is updated as saved.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(i2);
                LazyGridDslKt.OooO00o((GridCells$Adaptive) obj5, this.modifier, this.state, this.contentPadding, this.verticalArrangement, this.horizontalArrangement, this.flingBehavior, this.flag, this.overscrollEffect, this.content, composer, updatedChanged, updatedChanged1);
                obj3 = obj4;
                break;
            // Any variant other than 0 lands here and casts the shared field to
            // LazyGridSlotsProvider.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(i2);
                // Same captured values as branch 0, in LazyGridKt's order: modifier, state, slots,
                // padding, fling behaviour, flag, overscroll effect, then the two arrangements and
                // the content.
                LazyGridKt.OooO00o(this.modifier, this.state, (LazyGridSlotsProvider) obj5, this.contentPadding, this.flingBehavior, this.flag, this.overscrollEffect, this.verticalArrangement, this.horizontalArrangement, this.content, composer2, updatedChanged2, updatedChanged3);
                obj3 = obj4;
                break;
        }
        return obj3;
    }
}
