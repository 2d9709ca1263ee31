/*
 * A one-argument function that forwards pointer input to a stored text drag observer. Variant 0
 * passes an offset with a fixed selection adjustment; the other variants pass a value computed
 * from a pointer change and then call OooO00o on that change.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextDragHandler implements Function1 {
    public final int variant;
    public final TextDragObserver observer;

    public TextDragHandler(TextDragObserver textDragObserver, int i) {
        this.variant = i;
        this.observer = textDragObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TextDragObserver textDragObserver = this.observer;
        switch (this.variant) {
            case 0:
                // Unwraps the packed value held in the Offset before calling OooO0O0.
                textDragObserver.OooO0O0(((Offset) obj).OooO00o, SelectionAdjustment.Companion.OooO00o);
                return unit;
            case 1:
                PointerInputChange change = (PointerInputChange) obj;
                textDragObserver.OooO0Oo(PointerEventKt.OooO0o(change, false));
                // OooO00o on the change runs only after the observer has been notified; variants 1
                // and 2 share this path.
                change.OooO00o();
                return unit;
            default:
                PointerInputChange change2 = (PointerInputChange) obj;
                textDragObserver.OooO0Oo(PointerEventKt.OooO0o(change2, false));
                change2.OooO00o();
                return unit;
        }
    }
}
