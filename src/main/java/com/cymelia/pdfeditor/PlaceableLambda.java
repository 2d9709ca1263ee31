/*
 * Places one captured Placeable when called with a PlacementScope, and returns Unit. Kind 3
 * computes a direction-aware x offset itself. Every other kind places at the origin, through
 * OooOOO for 4, 6, 7 and 9, or through OooOOoo for 0, 1, 2, 5, 8 and any other value.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableLambda implements Function1 {

    public final int kind;

    public final Placeable placeable;

    public PlaceableLambda(Placeable placeable, int kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Placeable placeable = this.placeable;
        // x stays 0 in left-to-right layouts and when the scope's OooO0o0() is 0.
        int x = 0;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) argument;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Placeable.PlacementScope.OooOOoo(placementScope, placeable, 0, 0);
                return unit;
            case 1:
                Placeable.PlacementScope.OooOOoo(placementScope, placeable, 0, 0);
                return unit;
            case 2:
                Placeable.PlacementScope.OooOOoo(placementScope, placeable, 0, 0);
                return unit;
            case 3:
                // in a non-LTR parent with known width, the x offset mirrors the placeable to the right edge
                if (placementScope.OooO0OO() != LayoutDirection.Ltr && placementScope.OooO0o0() != 0) {
                    // For example, an OooO0o0() of 400 and a placeable.OooOOo0 of 120 give x =
                    // 280; if OooOOo0 is the larger value, x is negative.
                    x = placementScope.OooO0o0() - placeable.OooOOo0;
                }
                // x is widened to long before the shift because shifting an int by 32 leaves it
                // unchanged in Java; as a long it lands in the high 32 bits, so 280 becomes 280L
                // << 32.
                long offset = IntOffset.OooO0OO(((long) x) << 32, placeable.OooOo0);
                // The scope's OooO is called with the placeable before o0Oo0oo receives the packed
                // offset, 0.0f and null.
                placementScope.OooO(placeable);
                placeable.o0Oo0oo(offset, 0.0f, null);
                return unit;
            case 4:
                Placeable.PlacementScope.OooOOO(placementScope, placeable, 0, 0);
                return unit;
            case 5:
                Placeable.PlacementScope.OooOOoo(placementScope, placeable, 0, 0);
                return unit;
            case 6:
                Placeable.PlacementScope.OooOOO(placementScope, placeable, 0, 0);
                return unit;
            case 7:
                Placeable.PlacementScope.OooOOO(placementScope, placeable, 0, 0);
                return unit;
            case 8:
                Placeable.PlacementScope.OooOOoo(placementScope, placeable, 0, 0);
                return unit;
            case 9:
                Placeable.PlacementScope.OooOOO(placementScope, placeable, 0, 0);
                return unit;
            default:
                Placeable.PlacementScope.OooOOoo(placementScope, placeable, 0, 0);
                return unit;
        }
    }
}
