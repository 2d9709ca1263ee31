/*
 * Function0 that calls either doWork or getForegroundInfo on the stored Worker, chosen by kind,
 * and returns that call's result.
 */
package com.cymelia.pdfeditor;

import androidx.work.Worker;

import kotlin.jvm.functions.Function0;

public final class WorkerCallable implements Function0 {
    public final int kind;
    public final Worker worker;

    public WorkerCallable(Worker worker, int i) {
        this.kind = i;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        Worker worker = this.worker;
        switch (this.kind) {
            case 0:
                return worker.doWork();
            // Every kind other than 0, including negatives, calls getForegroundInfo.
            default:
                return worker.getForegroundInfo();
        }
    }
}
