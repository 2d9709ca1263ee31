/*
 * Adapts a captured Function0 into a one-argument block whose argument type depends on variant.
 * Variant 0 feeds the supplier's float to a graphics layer scope and variant 1 draws with the
 * supplier's Color. Higher variants check the argument and return the supplier's result unchanged.
 * The supplier is invoked exactly once per call in every branch.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerBlock implements Function1 {

    public final int variant;
    public final Function0 supplier;

    public GraphicsLayerBlock(int variant, Function0 supplier) {
        this.variant = variant;
        this.supplier = supplier;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.supplier;
        switch (variant) {
            case 0: {
                // The scope is cast to ReusableGraphicsLayerScope below, so any other
                // GraphicsLayerScope implementation throws ClassCastException.
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AppBarKt.OooO00o;
                // The supplier must return a Number, and Float, Double or Integer all work through
                // floatValue.
                float floatValue = ((Number) function0.invoke()).floatValue();
                ((ReusableGraphicsLayerScope) graphicsLayer).OooO0OO(floatValue);
                return unit;
            }
            case 1:
                // The Color's OooO00o value is passed to DrawScope.OooOOo0 along with 0L and 126.
                DrawScope.OooOOo0((DrawScope) obj, ((Color) function0.invoke()).OooO00o, 0L, 126);
                return unit;
            // The argument must be a SQLiteConnection, and a null one throws NullPointerException,
            // before the supplier's result is returned as is.
            case 2:
                ((SQLiteConnection) obj).getClass();
                return function0.invoke();
            case 3:
                // Only a null check: any non-null argument is accepted.
                obj.getClass();
                return function0.invoke();
            default: {
                Density layout = (Density) obj;
                // The argument must be a Density, and the supplier must return an Offset or this
                // cast throws ClassCastException.
                return (Offset) function0.invoke();
            }
        }
    }
}
