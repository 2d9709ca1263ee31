/*
 * Reads a Compose MutableState and returns its value in the form chosen by kind: layout
 * coordinates that must be present, a possibly null list, a Boolean, new lazy grid or lazy list
 * interval content, or an item provider made by invoking the stored function.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueProvider implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateValueProvider(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState;
        LayoutCoordinates coordinates;
        switch (this.kind) {
            // Kinds 0, 1 and any value outside 0 to 6 need non-null LayoutCoordinates; if the
            // state holds null, InlineClassHelperKt.OooO0Oo gets the message and
            // Unreachable.fail() is called.
            case 0:
                mutableState = this.state;
                coordinates = (LayoutCoordinates) mutableState.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                InlineClassHelperKt.OooO0Oo("Required value was null.");
                Unreachable.fail();
                return null;
            case 1:
                mutableState = this.state;
                coordinates = (LayoutCoordinates) mutableState.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                InlineClassHelperKt.OooO0Oo("Required value was null.");
                Unreachable.fail();
                return null;
            case 2:
                MutableState mutableState2 = this.state;
                // Only this branch tolerates a null state, returning null instead of reading it.
                if (mutableState2 != null) {
                    return (List) mutableState2.getValue();
                }
                return null;
            case 3:
                Boolean value = (Boolean) this.state.getValue();
                // The unboxed result is discarded, but unboxing throws NullPointerException if the
                // state held null.
                value.booleanValue();
                return value;
            case 4:
                // A new LazyGridIntervalContent is built from the stored function on every call,
                // so each call returns a fresh object.
                return new LazyGridIntervalContent((Function1) this.state.getValue());
            case 5:
                // The state holds a factory function; it is invoked now and its result is cast to
                // LazyLayoutItemProvider.
                return (LazyLayoutItemProvider) ((Function0) this.state.getValue()).invoke();
            case 6:
                return new LazyListIntervalContent((Function1) this.state.getValue());
            default:
                mutableState = this.state;
                coordinates = (LayoutCoordinates) mutableState.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                InlineClassHelperKt.OooO0Oo("Required value was null.");
                Unreachable.fail();
                return null;
        }
    }
}
