/*
 * Positions children that are already measured, inside a layout's placement phase. Each
 * constructor picks a kind and fills four shared fields whose meaning depends on it. Nothing is
 * measured here: sizes, offsets and row positions all come from the pass that built the block, and
 * invoke only turns them into placement calls before returning Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Placement blocks run inside a layout's placement scope.
//  kind=0: places each captured row of placeables side by side with an
//          8 dp gap, arranged within the captured size, at that row's
//          captured y position.
//  kind=1: places row placeables at the captured x offsets, aligning each
//          vertically by its RowColumnParentData cross-axis alignment, or
//          by the policy's vertical alignment when it has none.
public final class RowColumnPlacementBlock implements Function1 {
    public final int kind;
    public final Object items;
    public final Object scope;
    public final Object policy;
    /**
     * Kind 0 stores its third argument here and uses it as the total size given to the
     * arrangement; kind 1 uses it as the cross size each child is aligned within.
     */
    public final int crossSize;

    public RowColumnPlacementBlock(Placeable[] placeables,
                                   RowMeasurePolicy policy,
                                   int crossAxisSize,
                                   int[] offsets) {
        this.kind = 1;
        this.items = placeables;
        this.policy = policy;
        this.crossSize = crossAxisSize;
        // In kind 1 this field holds the int offsets, not a MeasureScope.
        this.scope = offsets;
    }

    public RowColumnPlacementBlock(ArrayList itemRows,
                                   MeasureScope scope,
                                   int spacingPx,
                                   ArrayList verticalSizes) {
        this.kind = 0;
        this.items = itemRows;
        this.scope = scope;
        this.crossSize = spacingPx;
        // In kind 0 this field holds the per-row y positions, one Integer per row.
        this.policy = verticalSizes;
    }

    @Override
    public Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        if (kind == 0) {
            ArrayList<List<Placeable>> rowsList = (ArrayList<List<Placeable>>) items;
            MeasureScope measureScope = (MeasureScope) scope;
            ArrayList<Integer> verticalSizes = (ArrayList<Integer>) policy;
            int rowsCount = rowsList.size();
            for (int i = 0; i < rowsCount; i++) {
                List<Placeable> row = rowsList.get(i);
                int rowSize = row.size();
                int[] sizes = new int[rowSize];
                for (int j = 0; j < rowSize; j++) {
                    // Every child except the last adds the 8 dp gap in pixels from the measure
                    // scope, so a row with sizes 40 and 60 and a gap g becomes {40+g, 60}.
                    boolean isLast = j >= row.size() - 1;
                    sizes[j] = row.get(j).OooOOo0
                            + (isLast ? 0 : measureScope.Oooo0O0(8.0f));
                }
                int[] offsets = new int[sizes.length];
                LayoutDirection direction = measureScope.getLayoutDirection();
                int totalSize = crossSize;
                // Fills offsets in place from the sizes, the total size and the layout direction.
                Arrangement.OooO0O0.OooO0OO(measureScope, totalSize, sizes, direction, offsets);
                int innerCount = row.size();
                for (int k = 0; k < innerCount; k++) {
                    Placeable placeable = row.get(k);
                    // Every child in row i goes to the same y, verticalSizes[i], so that list
                    // needs at least as many entries as there are rows.
                    int h = verticalSizes.get(i).intValue();
                    Placeable.PlacementScope.OooOOO(placementScope, placeable, offsets[k], h);
                }
            }
        } else {
            Placeable[] placeables = (Placeable[]) items;
            RowMeasurePolicy rowPolicy = (RowMeasurePolicy) policy;
            int length = placeables.length;
            int index = 0;
            for (int i = 0; i < length; i++) {
                Placeable placeable = placeables[i];
                Object parentData = placeable.OooO0O0();
                // A child without RowColumnParentData falls back to the policy's alignment, which
                // the cast assumes is a BiasAlignment.Vertical.
                RowColumnParentData rowParentData = (RowColumnParentData) (parentData instanceof RowColumnParentData ? parentData : null);
                CrossAxisAlignment alignment = rowParentData != null ? rowParentData.OooO0OO : null;
                int height = alignment != null
                        ? alignment.OooO00o(crossSize, placeable.OooOOo, LayoutDirection.Ltr)
                        : ((BiasAlignment.Vertical) rowPolicy.OooO0O0).OooO00o(placeable.OooOOo, crossSize);
                // index advances in step with i, so the offsets array needs at least as many
                // entries as there are placeables.
                int position = index + 1;
                Placeable.PlacementScope.OooOOO(placementScope, placeable, ((int[]) scope)[index], height);
                index = position;
            }
        }
        return Unit.INSTANCE;
    }
}
