/*
 * Supplier of a scroll check for a text field scroller position. Kind 0 reports whether the value
 * from OooO00o is below the maximum held in OooO0O0, and any other kind reports whether that value
 * is above zero.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollCanScrollCheck implements Function0 {
    public final int kind;
    public final TextFieldScrollerPosition position;

    public ScrollCanScrollCheck(TextFieldScrollerPosition position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                boolean canScrollForward = false;
                // The comparison is strict, so at exactly the maximum (for example 120 of 120) the
                // result is false.
                if (this.position.OooO00o() < ((SnapshotMutableFloatStateImpl)this.position.OooO0O0).OooO()) {
                    canScrollForward = true;
                }
                return canScrollForward;
            }
        }
        // At 0 this is false, and any positive value such as 0.5 gives true.
        boolean canScrollBackward = this.position.OooO00o() > 0.0f;
        return canScrollBackward;
    }
}
