/*
 * Builds a placement block: invoke receives a PlacementScope and places the captured list's items
 * in list order, with kind choosing the placement call. Kind 0 places each Placeable at (0, 0) via
 * OooOOoo, and any kind other than 0 or 1 does so via OooOOO. Kind 1 treats the list as
 * MeasuredPage objects and places every placeable of every page at offsets stored on that page.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.pager.MeasuredPage;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacedItemsLambda implements Function1 {

    public final int kind;
    /**
     * Kept by reference, and its size is read on each invoke, so items added after construction
     * are placed too.
     */
    public final ArrayList placeables;

    public PlacedItemsLambda(ArrayList placeables, int i) {
        this.kind = i;
        this.placeables = placeables;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;

                int size = this.placeables.size();

                for (int i = 0; i < size; i++) {
                    Placeable.PlacementScope.OooOOoo(placementScope, (Placeable) this.placeables.get(i), 0, 0);
                }
                return unit;
            }

            case 1: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                ArrayList list = this.placeables;
                int size = list.size();

                for (int i = 0; i < size; i++) {
                    MeasuredPage measuredPage = (MeasuredPage) list.get(i);
                    List pagePlaceables = measuredPage.OooO0O0;
                    boolean vertical = measuredPage.OooO0oO;
                    // An OooOO0O of Integer.MIN_VALUE marks a page whose position was never set,
                    // and InlineClassHelperKt.OooO00o is then called with that message.
                    if (measuredPage.OooOO0O == Integer.MIN_VALUE) {
                        InlineClassHelperKt.OooO00o("position() should be called first");
                    }

                    int pageSize = pagePlaceables.size();
                    for (int j = 0; j < pageSize; j++) {
                        Placeable placeable = (Placeable) pagePlaceables.get(j);

                        // Offsets are stored as consecutive x/y pairs
                        int[] offsets = measuredPage.OooO;
                        // The x offset goes into the high 32 bits and y into the low 32 bits. The
                        // mask stops a negative y from sign-extending over x, so {10, -4} packs to
                        // (10L << 32) | 0xFFFFFFFC. IntOffset.OooO0OO then combines this with the
                        // page's OooO0OO.
                        long offset = IntOffset.OooO0OO((((long) offsets[j * 2]) << 32) | (((long) offsets[(j * 2) + 1]) & 4294967295L), measuredPage.OooO0OO);

                        // The page flag OooO0oO picks between OooOooo and OooOo0o for every
                        // placeable on that page.
                        if (vertical) {
                            Placeable.PlacementScope.OooOooo(placementScope, placeable, offset);
                        } else {
                            Placeable.PlacementScope.OooOo0o(placementScope, placeable, offset);
                        }
                    }
                }
                return unit;
            }

            default: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;

                int size = this.placeables.size();
                for (int i = 0; i < size; i++) {
                    Placeable.PlacementScope.OooOOO(placementScope, (Placeable) this.placeables.get(i), 0, 0);
                }
                return unit;
            }
        }
    }
}
