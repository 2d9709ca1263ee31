/*
 * Updates a captured TopAppBarState from one of two inputs. Kind 0 takes a measured IntSize and
 * writes a derived offset into the state's OooO00o field. Any other kind takes an AnimationScope
 * and forwards its current float value through OooO0OO.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopAppBarStateLambda implements Function1 {

    public final int kind;

    public final TopAppBarState state;

    public TopAppBarStateLambda(TopAppBarState topAppBarState, int kind) {
        this.kind = kind;
        this.state = topAppBarState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int kind = this.kind;
        TopAppBarState topAppBarState = this.state;
        switch (kind) {
            case 0:
                // the low 32 bits of the packed size hold the height
                long packedSize = ((IntSize) argument).packedValue;
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AppBarKt.OooO00o;
                // The stored value is the negated difference between the height and OooO0O0(); for
                // example, a height of 200 and an OooO0O0() of 56 give -144.
                topAppBarState.OooO00o = -((int) (packedSize & 4294967295L) - topAppBarState.OooO0O0());
                return Unit.INSTANCE;
            default:
                AnimationScope animationScope = (AnimationScope) argument;
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = AppBarKt.OooO00o;
                // The animation's current value is read from the scope's OooO0o0 state as a
                // Number, so any boxed numeric type converts to float here.
                topAppBarState.OooO0OO(((Number) ((SnapshotMutableStateImpl) animationScope.OooO0o0).getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
