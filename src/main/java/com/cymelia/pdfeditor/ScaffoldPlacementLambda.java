/*
 * Placement step of a scaffold-like layout that only positions placeables measured earlier. The
 * top piece and the content go at the origin, and a centred piece and a bottom piece are placed up
 * from layoutHeight. An optional floating action button is placed only when fabPlacement is
 * non-null.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.FabPlacement;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaffoldPlacementLambda implements Function1 {
    public final Placeable topPlaceable;
    public final Placeable contentPlaceable;
    public final Placeable centerPlaceable;
    public final int totalWidth;
    public final WindowInsets insets;
    public final SubcomposeMeasureScope measureScope;
    public final int layoutHeight;
    public final int bottomBarHeight;
    public final Placeable bottomPlaceable;
    public final FabPlacement fabPlacement;
    public final Placeable fabPlaceable;
    /**
     * Required whenever fabPlacement is non-null; a null value then throws NullPointerException at
     * the getClass check.
     */
    public final Integer fabHeight;

    public ScaffoldPlacementLambda(Placeable placeable, Placeable placeable2, Placeable placeable3, int i, WindowInsets windowInsets, SubcomposeMeasureScope subcomposeMeasureScope, int i2, int i3, Placeable placeable4, FabPlacement fabPlacement, Placeable placeable5, Integer num) {
        this.topPlaceable = placeable;
        this.contentPlaceable = placeable2;
        this.centerPlaceable = placeable3;
        this.totalWidth = i;
        this.insets = windowInsets;
        this.measureScope = subcomposeMeasureScope;
        this.layoutHeight = i2;
        this.bottomBarHeight = i3;
        this.bottomPlaceable = placeable4;
        this.fabPlacement = fabPlacement;
        this.fabPlaceable = placeable5;
        this.fabHeight = num;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable.PlacementScope.OooOOO(placementScope, this.topPlaceable, 0, 0);
        placementScope.OooOO0(this.contentPlaceable, 0, 0, 0.0f);
        Placeable placeable = this.centerPlaceable;
        // Centre horizontally within the space left between the insets
        int i = (this.totalWidth - placeable.OooOOo0 + this.insets.OooO0Oo(this.measureScope, this.measureScope.getLayoutDirection()) - this.insets.OooO0O0(this.measureScope, this.measureScope.getLayoutDirection())) / 2;
        int i2 = this.layoutHeight;
        // The centre piece's top edge sits bottomBarHeight above layoutHeight, for example 2000 -
        // 160 = 1840.
        placementScope.OooOO0(placeable, i, i2 - this.bottomBarHeight, 0.0f);
        // Offset up from layoutHeight by the bottom piece's own OooOOo value, for example 2000 -
        // 140 = 1860.
        placementScope.OooOO0(this.bottomPlaceable, 0, i2 - this.bottomPlaceable.OooOOo, 0.0f);
        FabPlacement fabPlacement = this.fabPlacement;
        if (fabPlacement != null) {
            int i3 = fabPlacement.OooO00o;
            Integer num = this.fabHeight;
            num.getClass();
            placementScope.OooOO0(this.fabPlaceable, i3, i2 - num.intValue(), 0.0f);
        }
        return Unit.INSTANCE;
    }
}
