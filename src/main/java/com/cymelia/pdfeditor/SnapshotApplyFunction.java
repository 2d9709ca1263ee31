/*
 * Wraps a Function1 for Compose snapshot code, with kind choosing between two behaviors. Kind 0
 * passes a SnapshotIdSet to the wrapped function to get a Snapshot and, under a lock, updates a
 * shared SnapshotKt field from it before returning that snapshot. Other kinds check that the
 * argument is a non-null Long and forward it.
 */
package com.cymelia.pdfeditor;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

import kotlin.jvm.functions.Function1;

public final class SnapshotApplyFunction implements Function1 {
    public final int kind;
    public final Function1 function;

    public SnapshotApplyFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                SnapshotIdSet snapshotIdSet = (SnapshotIdSet) p1;
                GlobalSnapshotHolder globalSnapshotHolder = SnapshotKt.OooO00o;
                Snapshot snapshot = (Snapshot) this.function.invoke(snapshotIdSet);
                // The read and the write of SnapshotKt.OooO0Oo happen under one lock, so
                // concurrent callers cannot overwrite each other's update.
                synchronized (SnapshotKt.OooO0OO) {
                    SnapshotKt.OooO0Oo = SnapshotKt.OooO0Oo.OooO0oO(snapshot.OooO0oO());
                }
                return snapshot;
            default:
                ((Long) p1).getClass();
                return this.function.invoke(p1);
        }
    }
}
