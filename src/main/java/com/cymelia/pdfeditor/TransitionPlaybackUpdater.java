/*
 * Frame callback for a Compose Transition: from each frame time it records the first frame as the
 * start, converts elapsed time into play time divided by a scale, and advances the transition,
 * doing nothing while transition.OooO0oo() is true.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class TransitionPlaybackUpdater implements Function1 {
    public final Transition transition;
    public final float scale;

    public TransitionPlaybackUpdater(Transition transition, float f) {
        this.transition = transition;
        this.scale = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        long longValue = ((Long) obj).longValue();
        boolean seeking = this.transition.OooO0oo();
        MutableLongState mutableLongState = this.transition.OooO0oO;
        if (!seeking) {
            // Long.MIN_VALUE means no start is recorded, so the first frame stores its own time as
            // the start and sets the OooO00o.OooO00o state to true; play time then starts at 0.
            if (((SnapshotMutableLongStateImpl) mutableLongState).OooO() == Long.MIN_VALUE) {
                ((SnapshotMutableLongStateImpl) mutableLongState).OooOO0(longValue);
                this.transition.OooO00o.OooO00o.setValue(Boolean.TRUE);
            }
            long playTime = longValue - ((SnapshotMutableLongStateImpl) mutableLongState).OooO();
            float f = this.scale;
            if (f != 0.0f) {
                // For example 1000 elapsed at scale 2.0 gives 500.0 before MathKt.OooO0OO turns it
                // into a long; a zero scale skips division, which would otherwise produce
                // infinity.
                playTime = MathKt.OooO0OO((double) playTime / f);
            }
            if (this.transition.OooO0O0 == null) {
                ((SnapshotMutableLongStateImpl) this.transition.OooO0o).OooOO0(playTime);
            }
            if (f == 0.0f) {
                z = true;
            } else {
                z = false;
            }
            // The second argument is true exactly when the scale is 0.
            this.transition.OooO(playTime, z);
        }
        return Unit.INSTANCE;
    }
}
