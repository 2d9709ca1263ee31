/*
 * Placement callback that positions up to three placeables in the given placement scope. The first
 * one goes at x 0 and its stored y, and the second and third go at their stored coordinates, but
 * only when they are non-null.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablesPlacer implements Function1 {
    /**
     * The only placeable that is placed without a null check, and the only one without a stored x.
     */
    public final Placeable firstPlaceable;
    public final int firstY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;

    public PlaceablesPlacer(Placeable firstPlaceable, int firstY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY) {
        this.firstPlaceable = firstPlaceable;
        this.firstY = firstY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope)scopeObject;
        // The x coordinate is fixed at 0, so only the vertical position of the first placeable can
        // vary.
        Placeable.PlacementScope.OooOOoo(scope, this.firstPlaceable, 0, this.firstY);
        // The optional placeables are skipped when null. For example, a null second and a non-null
        // third places two items, the first and the third.
        if (this.secondPlaceable != null) {
            Placeable.PlacementScope.OooOOoo(scope, this.secondPlaceable, this.secondX, this.secondY);
        }
        if (this.thirdPlaceable != null) {
            Placeable.PlacementScope.OooOOoo(scope, this.thirdPlaceable, this.thirdX, this.thirdY);
        }
        return Unit.INSTANCE;
    }
}
