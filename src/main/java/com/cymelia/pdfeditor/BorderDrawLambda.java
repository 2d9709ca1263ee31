/*
 * Draws a brush into a layout node's content, either as a fill or as a border. When not filling,
 * the upper float of the long stored in color is compared with threshold. Below the threshold it
 * is drawn as a fill clipped to an inset rectangle; otherwise it is stroked at the stored top-left
 * and size. The draw context's size is read before clipping and handed back to DrawContextRestorer
 * in a finally block.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.node.LayoutNodeDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawLambda implements Function1 {
    public final boolean fill;
    public final Brush brush;
    public final long color;
    public final float threshold;
    public final float inset;

    public final long topLeft;
    public final long size;
    public final Stroke stroke;

    public BorderDrawLambda(boolean z, Brush brush, long j, float f, float f2, long topLeft, long size, Stroke stroke) {
        this.fill = z;
        this.brush = brush;
        this.color = j;
        this.threshold = f;
        this.inset = f2;
        this.topLeft = topLeft;
        this.size = size;
        this.stroke = stroke;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) (ContentDrawScope) obj;
        drawScope.OooO0O0();
        CanvasDrawScope canvasScope = drawScope.OooOOo0;
        // Filling ignores threshold, inset, topLeft, size and stroke; only the brush and the color
        // field are passed on.
        if (this.fill) {
            DrawScope.Oooo0oo(drawScope, this.brush, 0L, 0L, this.color, null, 246);
        } else {
            // upper half of the packed value
            float colorX = Float.intBitsToFloat((int) (this.color >> 32));
            float f = this.threshold;
            if (colorX < f) {
                // Canvas size is packed as two floats in one long, with width in the upper 32 bits
                // and height in the lower 32 bits. Right and bottom are each reduced by the inset,
                // so a 100x60 canvas with inset 4 gives the rectangle 4,4 to 96,56.
                float width = Float.intBitsToFloat((int) (canvasScope.OooO0Oo() >> 32));
                float right = width - this.inset;
                float bottom = Float.intBitsToFloat((int) (canvasScope.OooO0Oo() & 0xffffffffL)) - this.inset;
                CanvasDrawScope$drawContext$1 drawContext = canvasScope.OooOOo;
                // This value is passed to DrawContextRestorer in the finally block, which runs
                // even when clipping or drawing throws.
                long savedSize = drawContext.OooO0O0();
                drawContext.OooO00o().OooOOOo();
                try {
                    // clip by the inset rectangle before drawing
                    drawContext.OooO00o.OooO00o.OooO00o().OooO0o(this.inset, this.inset, right, bottom, 0);
                    DrawScope.Oooo0oo(drawScope, this.brush, 0L, 0L, this.color, null, 246);
                } finally {
                    DrawContextRestorer.restore(drawContext, savedSize);
                }
            } else {
                long shrunk = BorderKt.OooO0O0(f, this.color);
                DrawScope.Oooo0oo(drawScope, this.brush, this.topLeft, this.size, shrunk, this.stroke, 208);
            }
        }

        return Unit.INSTANCE;
    }
}
