/*
 * Compose callback that reads the held State on every call, not once at construction: variant 0
 * draws the state's Color over the given DrawScope, and any other variant writes the state's value
 * as a float into the graphics layer scope through OooO0OO.
 */
package com.cymelia.pdfeditor;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundOrAlphaUpdater implements Function1 {
    public final State state;
    public final int variant;

    public BackgroundOrAlphaUpdater(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        State state = this.state;
        switch (i) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                long color = ((Color) state.getValue()).OooO00o;
                // Drawing is skipped when the color equals Color.OooOOO0 as compared by
                // ULong.OooO00o, so that value leaves the scope untouched.
                if (!ULong.OooO00o(color, Color.OooOOO0)) {
                    DrawScope.OooOOo0(drawScope, color, 0L, 126);
                }
                return unit;
            default:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                ((ReusableGraphicsLayerScope) graphicsLayerScope).OooO0OO(((Number) state.getValue()).floatValue());
                return unit;
        }
    }
}
