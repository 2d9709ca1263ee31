/*
 * Reports a boolean from a ScrollState: kind 0 tests whether OooO0o is below the int read from
 * OooO0o0, and any other kind tests whether OooO0o is above zero.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class ScrollStateCheck implements Function0 {
    public final int kind;
    public final ScrollState scrollState;

    public ScrollStateCheck(ScrollState scrollState, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        switch (kind) {
            case 0:
                final int value = ((SnapshotMutableIntStateImpl) scrollState.OooO0o0).OooO();
                // For example, 300 against 1000 returns true, while 1000 against 1000 returns
                // false.
                if (scrollState.OooO0o() < value) {
                    z = true;
                }
                break;
            default:
                if (scrollState.OooO0o() > 0) {
                    z = true;
                }
                break;
        }
        return z;
    }
}
