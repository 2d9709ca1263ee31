/*
 * Reads a number from a Compose ScrollNode's OooOOo0 field and returns it as a boxed Float for
 * Function0. Kind 0 calls OooO0o() on it, and other kinds read OooO() from its OooO0o0 state.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollValueProvider implements Function0 {
    public final ScrollNode scrollNode;

    public ScrollValueProvider(ScrollNode scrollNode, int kind) {
        this.kind = kind;
        this.scrollNode = scrollNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return (float) this.scrollNode.OooOOo0.OooO0o();
            }
            default: {
                // OooO0o0 must hold a SnapshotMutableIntStateImpl, or this cast throws
                // ClassCastException.
                return (float) ((SnapshotMutableIntStateImpl) this.scrollNode.OooOOo0.OooO0o0).OooO();
            }
        }
    }

    /**
     * kind is declared after the methods but is still set first in the constructor.
     */
    public final int kind;
}
