/*
 * Execution listener that, each time a work item finishes, queues a DeferredTaskRunner of kind 10
 * on the stored executor. The runner gets the pending work list, the finished item's generational
 * id, the configuration and the database, and none of that work runs on the calling thread.
 */
package com.cymelia.pdfeditor;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkFinishedListener implements ExecutionListener {
    public final Executor executor;
    public final List pendingWork;
    public final Configuration configuration;
    public final WorkDatabase database;

    public WorkFinishedListener(SerialExecutorImpl serialExecutorImpl, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = serialExecutorImpl;
        this.pendingWork = list;
        this.configuration = configuration;
        this.database = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean needsReschedule) {
        String str = Schedulers.OooO00o;
        // The same pendingWork list object goes to every runner this listener creates.
        this.executor.execute(new DeferredTaskRunner(this.pendingWork, workGenerationalId, this.configuration, this.database, 10));
    }
}
