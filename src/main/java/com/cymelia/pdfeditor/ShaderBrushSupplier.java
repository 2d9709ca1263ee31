/*
 * Produces a shader on demand: each invoke casts the stored Brush to ShaderBrush and asks it for a
 * shader of the stored size.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;

public final class ShaderBrushSupplier implements Function0 {

    public final Brush brush;
    public final long size;

    @Override
    public final Object invoke() {
        Brush brush = this.brush;
        int i = AndroidTextPaint.OooOO0;
        // A brush that is not a ShaderBrush makes this cast throw ClassCastException.
        return ((ShaderBrush) brush).createShader_uvyYCjk(this.size);
    }

    public ShaderBrushSupplier(Brush brush, long j) {

        this.brush = brush;
        this.size = j;
    }
}
