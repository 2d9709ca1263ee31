/*
 * Function bound to a Compose PagerState. Variant 0 applies a scroll delta and returns the amount
 * to report back. It first tries OooO00o on the current measure result, and otherwise moves the
 * stored float position and calls OooOO0O on the layout node. Any other variant runs a prefetch
 * call on OooO0o0 inside a snapshot that is entered and then restored.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerScrollPositionKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PagerScrollLambda implements Function1 {
    public final int variant;
    public final PagerState pagerState;

    public PagerScrollLambda(PagerState pagerState, int i) {
        this.variant = i;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PagerState pagerState = this.pagerState;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Float delta = (Float) obj;
                Number number = delta;
                float floatValue = delta;
                long currentOffset = PagerScrollPositionKt.OooO00o(pagerState);
                // Adds the remainder kept in OooO from earlier calls before rounding, so small
                // deltas add up: 0.4 then 0.4 gives 0.8, which rounds to 1 and leaves -0.2.
                float pending = pagerState.OooO + floatValue;
                long rounded = MathKt.roundToLong(pending);
                // Keep the fractional remainder for the next scroll step
                pagerState.OooO = pending - rounded;
                // Deltas smaller than 1.0E-4 skip the scroll and are returned as given, even
                // though OooO was already updated.
                if (!(Math.abs(floatValue) < 1.0E-4f)) {
                    long target = currentOffset + rounded;
                    // Clamps to the range OooO0oo..OooO0oO, and z records whether clamping changed
                    // the target; coerceIn throws if the lower bound exceeds the upper.
                    long clamped = RangesKt.coerceIn(target, pagerState.OooO0oo, pagerState.OooO0oO);
                    boolean z = target != clamped;
                    long consumed = clamped - currentOffset;
                    float consumedFloat = consumed;
                    pagerState.OooOO0_2 = consumedFloat;
                    // Only a nonzero move sets the two flags, one for each direction.
                    if (Math.abs(consumed) != 0L) {
                        ((SnapshotMutableStateImpl) pagerState.Oooo00O).setValue(Boolean.valueOf(consumedFloat > 0.0f));
                        MutableState mutableState = pagerState.Oooo00o;
                        ((SnapshotMutableStateImpl) mutableState).setValue(Boolean.valueOf(consumedFloat < 0.0f));
                    }
                    int consumedInt = (int) consumed;
                    PagerMeasureResult measureResult = ((PagerMeasureResult) ((SnapshotMutableStateImpl) pagerState.OooOOOo).getValue()).OooO00o(-consumedInt);
                    if (measureResult != null) {
                        PagerMeasureResult previous = pagerState.OooO0O0;
                        // A result held in OooO0O0 is adjusted as well; if that returns null,
                        // measureResult is cleared so the fallback below runs instead.
                        if (previous != null) {
                            PagerMeasureResult shifted = previous.OooO00o(-consumedInt);
                            if (shifted != null) {
                                pagerState.OooO0O0 = shifted;
                            } else {
                                measureResult = null;
                            }
                        }
                    }
                    if (measureResult != null) {
                        pagerState.OooO0oo(measureResult, pagerState.OooO00o, true);
                        pagerState.OooOoo.setValue(unit);
                    } else {
                        // The fallback adds consumedInt divided by OooOOOO() to the stored float
                        // position: 150 over 300 adds 0.5, and 0 is added when OooOOOO() is 0. It
                        // then calls OooOO0O on the layout node if one is set.
                        PagerScrollPosition pagerScrollPosition = pagerState.OooO0Oo;
                        PagerState ownerState = pagerScrollPosition.OooO00o;
                        float f = ownerState.OooOOOO() != 0 ? (float) consumedInt / ownerState.OooOOOO() : 0.0f;
                        ((SnapshotMutableFloatStateImpl) pagerScrollPosition.OooO0OO).OooOO0(pagerScrollPosition.OooO0O0() + f);
                        Remeasurement remeasurement = (Remeasurement) ((SnapshotMutableStateImpl) pagerState.OooOoO0).getValue();
                        if (remeasurement != null) {
                            ((LayoutNode) remeasurement).OooOO0O();
                        }
                    }
                    // Returns the clamped amount only when clamping happened, and otherwise the
                    // incoming delta: a delta of 50 with 20 left reports 20.
                    floatValue = (z ? Long.valueOf(consumed) : number).floatValue();
                }
                return floatValue;
            default:
                NestedPrefetchScope scope = (NestedPrefetchScope) obj;
                // The current snapshot and its read observer are captured before switching, and
                // the finally block passes them back to OooO0o0 even if the prefetch call throws.
                Snapshot including = Snapshot.Companion.OooO00o();
                Function1 readObserver = including != null ? including.OooO0o0() : null;
                Snapshot observer = Snapshot.Companion.OooO0O0(including);
                try {
                    scope.OooO00o(pagerState.OooO0o0);
                } finally {
                    Snapshot.Companion.OooO0o0(including, observer, readObserver);
                }
                return unit;
        }
    }
}
