/*
 * Places lazy layout items that are already measured inside a Compose placement block; caseIndex 0
 * treats both lists as grid items and any other value treats them as list items. Each call sets
 * the scope's OooOOo0 flag, places every measured item and then every pinned item in list order,
 * clears the flag, and finally reads the state. Reading the state inside placement subscribes this
 * block to it, so a change to that state can rerun placement without remeasuring.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyPlacementFunction implements Function1 {
    public final int caseIndex;
    public final MutableState state;
    public final ArrayList measuredItems;
    public final List pinnedItems;

    /**
     * Both lists must hold the item type that matches caseIndex, because invoke casts each element
     * and a mismatch throws ClassCastException.
     */
    public LazyPlacementFunction(MutableState mutableState, ArrayList arrayList, List list, boolean flag, int i) {
        this.caseIndex = i;
        this.state = mutableState;
        this.measuredItems = arrayList;
        this.pinnedItems = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        List list = this.pinnedItems;
        ArrayList arrayList = this.measuredItems;
        State state = this.state;
        Unit unit = Unit.INSTANCE;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                placementScope.OooOOo0 = true;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((LazyGridMeasuredItem) arrayList.get(i2)).OooOO0(placementScope);
                }
                // Pinned items come after the measured ones, so they are later in placement order;
                // an empty list simply skips its loop.
                int size2 = list.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ((LazyGridMeasuredItem) list.get(i3)).OooOO0(placementScope);
                }
                placementScope.OooOOo0 = false;
                state.getValue();
                return unit;
            default:
                placementScope.OooOOo0 = true;
                int size3 = arrayList.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    ((LazyListMeasuredItem) arrayList.get(i4)).OooOO0(placementScope);
                }
                int size4 = list.size();
                for (int i5 = 0; i5 < size4; i5++) {
                    ((LazyListMeasuredItem) list.get(i5)).OooOO0(placementScope);
                }
                placementScope.OooOOo0 = false;
                state.getValue();
                return unit;
        }
    }
}
