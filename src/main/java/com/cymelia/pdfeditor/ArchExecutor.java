package com.cymelia.pdfeditor;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/* Executor whose mode selects the arch task executor, dropping the command, or running it directly. */
public final class ArchExecutor implements Executor {

    /**
     * 0 posts to the arch task executor, 1 discards the command without running it, and any other
     * value runs it on the calling thread.
     */
    public final int mode;

    public ArchExecutor(int mode) {
        this.mode = mode;
    }

    private final void drop(Runnable command) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ArchTaskExecutor.getInstance().OooO00o.OooO0O0.execute(command);
                return;
            case 1:
                return;
            default:
                command.run();
                return;
        }
    }
}
