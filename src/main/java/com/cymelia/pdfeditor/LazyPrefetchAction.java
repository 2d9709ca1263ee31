/*
 * Asks the given NestedPrefetchScope to prefetch a run of consecutive indices that starts at
 * startIndex, after a Snapshot.Companion call made with the current snapshot.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyPrefetchAction implements Function1 {
    public final int startIndex;

    public LazyPrefetchAction(LazyListState lazyListState, int i) {
        this.startIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        NestedPrefetchScope nestedPrefetchScope = (NestedPrefetchScope) obj;
        Snapshot snapshot = Snapshot.Companion.OooO00o();
        // A null snapshot yields a null observer, so no method is called on null.
        Function1 readObserver = snapshot != null ? snapshot.OooO0o0() : null;
        Snapshot.Companion.OooO0o0(snapshot, Snapshot.Companion.OooO0O0(snapshot), readObserver);
        // -1 means no nested item count was given; prefetch two items by default
        if (nestedPrefetchScope.OooO0O0() == -1) {
            i = 2;
        } else {
            i = nestedPrefetchScope.OooO0O0();
        }
        // Example: with startIndex 5, the -1 default requests 5 and 6, and a count of 3 requests
        // 5, 6 and 7; zero or any other negative requests nothing.
        for (int i2 = 0; i2 < i; i2++) {
            nestedPrefetchScope.OooO00o(this.startIndex + i2);
        }
        return Unit.INSTANCE;
    }
}
