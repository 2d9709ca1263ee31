/*
 * Runnable that calls one of two static DeferredBatchExecutor methods on a stored executor. An
 * integer variant, fixed in the constructor, picks which method is called.
 */
package com.cymelia.pdfeditor;

import io.appmetrica.analytics.coreutils.internal.buffering.DeferredBatchExecutor;

public final class BatchFlushRunnable implements Runnable {
    private final int variant;
    private final DeferredBatchExecutor executor;

    public BatchFlushRunnable(DeferredBatchExecutor deferredBatchExecutor, int i) {
        this.variant = i;
        this.executor = deferredBatchExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                DeferredBatchExecutor.OooO00o(this.executor);
                break;
            // Any variant other than 0, negative values included, takes this branch.
            default:
                DeferredBatchExecutor.OooO0O0(this.executor);
                break;
        }
    }
}
