/*
 * Fills a Compose InspectorInfo with a padding entry: it sets the entry name and appends the four
 * stored edge values, each wrapped as Dp, under start, top, end and bottom.
 */
package com.cymelia.pdfeditor;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingInspector implements Function1 {

    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingInspector(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object one) {
        InspectorInfo info = (InspectorInfo) one;
        info.OooO00o = "padding";
        final ValueElementSequence sequence = info.OooO0OO;
        // Raw floats are wrapped as Dp, so a start of 8f is recorded as Dp(8f) under "start"; the
        // order of these four calls sets the order of the entries.
        sequence.OooO0OO(new Dp(start), "start");
        sequence.OooO0OO(new Dp(top), "top");
        sequence.OooO0OO(new Dp(end), "end");
        sequence.OooO0OO(new Dp(bottom), "bottom");
        return Unit.INSTANCE;
    }
}
