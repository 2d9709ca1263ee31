/*
 * Adapts either a media3 HandlerWrapper or an Android Choreographer to the Executor interface, so
 * callers can submit Runnables without knowing which loop runs them.
 */
package com.cymelia.pdfeditor;

import android.view.Choreographer;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class PostingExecutor implements Executor {
    // 0 posts to a HandlerWrapper, anything else posts as a Choreographer frame callback.
    public final int kind;
    public final Object target;

    public PostingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((HandlerWrapper) this.target).post(runnable);
                return;
            default:
                ((Choreographer) this.target).postFrameCallback(new FrameCallbackTask(runnable, 2));
                return;
        }
    }
}
