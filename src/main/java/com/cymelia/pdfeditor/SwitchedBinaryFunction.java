/*
 * Function2 whose kind picks one of nine unrelated two-argument operations: building lists of
 * state values for a text field scroller and a top app bar, folding coroutine context elements,
 * reading window inset sizes for a Density, and forwarding to static helpers on the imported
 * classes.
 */
package com.cymelia.pdfeditor;

import android.os.Bundle;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.ui.unit.Density;

import com.inmobi.media.ci;
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

import org.json.JSONObject;

public final class SwitchedBinaryFunction implements Function2 {
    public final int kind;

    public SwitchedBinaryFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                TextFieldScrollerPosition position = (TextFieldScrollerPosition) obj2;
                SaverKt$Saver$1 saver = TextFieldScrollerPosition.OooO0oO;
                // Only obj2 is read; the list pairs position.OooO00o() with whether the stored
                // orientation is Orientation.Vertical.
                return CollectionsKt.OoooO00(position.OooO00o(), ((Orientation) ((SnapshotMutableStateImpl) position.OooO0o).getValue()) == Orientation.Vertical);
            case 1:
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadContextElement) {
                    Integer num = obj instanceof Integer ? (Integer) obj : null;
                    int count = num != null ? num.intValue() : 1;
                    // A fold step over context elements: a ThreadContextElement turns a count of 0
                    // into the element itself and any other Integer n into n+1, while a
                    // non-Integer accumulator counts as 1 and becomes 2; other elements leave the
                    // accumulator as it was.
                    obj = count == 0 ? element : Integer.valueOf(count + 1);
                }
                return obj;
            case 2:
                ThreadContextElement threadContextElement = (ThreadContextElement) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                // Keeps the first ThreadContextElement seen: a non-null accumulator wins,
                // otherwise the current element if it is one, else null.
                if (threadContextElement != null) {
                    return threadContextElement;
                }
                if (element2 instanceof ThreadContextElement) {
                    return (ThreadContextElement) element2;
                }
                return null;
            case 3:
                return TimeoutConfigurations.a((JSONObject) obj, ((Integer) obj2).intValue());
            case 4:
                TopAppBarState topAppBarState = (TopAppBarState) obj2;
                // Reads field OooO00o, method OooO0O0() and the float state's OooO(), each boxed
                // as a Float.
                return CollectionsKt.OoooO00(Float.valueOf(topAppBarState.OooO00o), Float.valueOf(topAppBarState.OooO0O0()), Float.valueOf(((SnapshotMutableFloatStateImpl) topAppBarState.OooO0O0).OooO()));
            case 5:
                WindowInsets windowInsets = (WindowInsets) obj;
                return Integer.valueOf(windowInsets.OooO00o((Density) obj2));
            case 6:
                WindowInsets windowInsets2 = (WindowInsets) obj;
                return Integer.valueOf(windowInsets2.OooO0OO((Density) obj2));
            case 7:
                return ci.a((String) obj, (Map) obj2);
            default:
                return com.inmobi.media.zc.a((Bundle) obj, (String) obj2);
        }
    }
}
