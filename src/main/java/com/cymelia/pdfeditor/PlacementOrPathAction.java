/*
 * Function1 with four modes chosen by kind. Kinds 0 and 2 place the payload placeable at the
 * stored offsets. Kind 1 centers it in a box whose width and height are offsetX and offsetY. Any
 * other kind treats the payload as a target path and adds to it the selection path of a text range
 * in one paragraph. In that last mode, offsetX and offsetY are the range bounds, converted by
 * info.OooO0Oo before use, and the argument is a ParagraphInfo instead of a placement scope. The
 * argument type therefore depends on kind, and a mismatch throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.internal.InlineClassHelperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlacementOrPathAction implements Function1 {
    public final int kind;
    public final Object payload;
    public final int offsetX;
    public final int offsetY;

    /**
     * General constructor. Kind decides both how payload is cast and what offsetX and offsetY
     * mean.
     */
    public PlacementOrPathAction(int offsetX, int offsetY, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Centering shortcut: kind is fixed to 1, so offsetX and offsetY act as the box width and
     * height.
     */
    public PlacementOrPathAction(int offsetX, Placeable placeable, int offsetY) {
        this.kind = 1;
        this.offsetX = offsetX;
        this.payload = placeable;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Placeable placeable = (Placeable)this.payload;
                Placeable.PlacementScope.OooOOO((Placeable.PlacementScope)argument, placeable, this.offsetX, this.offsetY);
                return unit;
            }
            case 1: {
                // Centers the placeable inside the given width and height
                Placeable placeable = (Placeable)this.payload;
                // Uses half of the free space. A box 100 wide holding a placeable 40 wide gives
                // (100 - 40) / 2 = 30, and a placeable 120 wide gives -10, which places it partly
                // outside the box.
                int x = MathKt.OooO0O0((float)(this.offsetX - placeable.OooOOo0) / 2.0f);
                int y = MathKt.OooO0O0((float)(this.offsetY - placeable.OooOOo) / 2.0f);
                Placeable.PlacementScope.OooOOO((Placeable.PlacementScope)argument, placeable, x, y);
                return unit;
            }
            case 2: {
                Placeable placeable = (Placeable)this.payload;
                Placeable.PlacementScope.OooOOO((Placeable.PlacementScope)argument, placeable, this.offsetX, this.offsetY);
                return unit;
            }
        }
        // Adds the selection path of the range to the target path
        AndroidPath targetPath = (AndroidPath)this.payload;
        ParagraphInfo info = (ParagraphInfo)argument;
        AndroidParagraph paragraph = info.OooO00o;
        // Both bounds are converted through the ParagraphInfo before they are checked against this
        // paragraph's text.
        int start = info.OooO0Oo(this.offsetX);
        int end = info.OooO0Oo(this.offsetY);
        CharSequence text = paragraph.OooO0o0;
        // Start must not exceed end, and both must lie within 0..text length. For example, start 5
        // with end 3 fails, and so does end 12 on a text of length 10. The failure is reported
        // through InlineClassHelperKt.OooO00o with a message naming both bounds and the length.
        if (start < 0 || start > end || end > text.length()) {
            InlineClassHelperKt.OooO00o(AnalyticsLogger.buildRangeMessage(start, end, "start(", ") or end(", ") is out of range [0..").append(text.length()).append("], or start > end!").toString());
        }
        Path path = new Path();
        TextLayout textLayout = paragraph.OooO0Oo;
        textLayout.OooO0o.getSelectionPath(start, end, path);
        int topOffset = textLayout.OooO0oo;
        // The shift by the layout's top offset is skipped when that offset is 0 or the path is
        // empty, because in those cases it would have no effect.
        if (topOffset != 0 && !path.isEmpty()) {
            path.offset(0.0f, (float)topOffset);
        }
        AndroidPath androidPath = new AndroidPath(path);
        // Packs x = 0 into the high 32 bits and y = info.OooO0o_2 into the low 32 bits of one
        // long. The mask keeps the y bits from spilling into x, so the path moves only vertically.
        androidPath.OooO((long)Float.floatToRawIntBits(0.0f) << 32 | (long)Float.floatToRawIntBits(info.OooO0o_2) & 0xFFFFFFFFL);
        androidx.compose.ui.graphics.Path.OooO0O0(targetPath, androidPath);
        return unit;
    }
}
