/*
 * Runs one of two fixed sequences, chosen by classId, against the WorkManagerImpl it holds. Both
 * sequences end with the same Schedulers.OooO0O0 call over the manager's OooO0O0, its WorkDatabase
 * and its OooO0o0. They differ only in the steps that come before that call.
 */
package com.cymelia.pdfeditor;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.room.util.DBUtil;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkSchedulerTask implements Function0 {
    public final int classId;
    public final WorkManagerImpl workManager;

    public WorkSchedulerTask(WorkManagerImpl workManagerImpl, int i) {
        this.classId = i;
        this.workManager = workManagerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        WorkManagerImpl workManagerImpl = this.workManager;
        switch (i) {
            case 0:
                WorkDatabase workDatabase = workManagerImpl.OooO0OO;
                // Passes the database's OooOOO method a PermissionPreferencesProvider built from
                // 26, wrapping a TaskRunnable2 built from 14, the database and the manager. This
                // step finishes before the Schedulers call below.
                workDatabase.OooOOO(new PermissionPreferencesProvider(new TaskRunnable2(14, workDatabase, workManagerImpl), 26));
                Schedulers.OooO0O0(workManagerImpl.OooO0O0, workDatabase, workManagerImpl.OooO0o0);
                return unit;
            default:
                WorkManagerImpl workManagerImpl2 = WorkManagerImpl.OooOO0O;
                WorkDatabase workDatabase2 = workManagerImpl.OooO0OO;
                Context context = workManagerImpl.OooO00o;
                String str = SystemJobScheduler.OooOo0;
                // On API level 34 and above, cancelAll is called first on the JobScheduler
                // returned by JobSchedulerExtKt.OooO00o. On older levels this step is skipped.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.OooO00o(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                // The returned list may be null or empty, and in that case the loop does nothing.
                // Otherwise the id of each JobInfo is passed, with the scheduler, to
                // SystemJobScheduler.OooO0OO.
                ArrayList jobs = SystemJobScheduler.OooO0o0(context, jobScheduler);
                if (jobs != null && !jobs.isEmpty()) {
                    Iterator it = jobs.iterator();
                    while (it.hasNext()) {
                        JobInfo jobInfo = (JobInfo) it.next();
                        SystemJobScheduler.OooO0OO(jobScheduler, jobInfo.getId());
                    }
                }
                ((Number) DBUtil.OooO0O0(((WorkSpecDao_Impl) workDatabase2.OooOo0o()).OooO00o, false, true, new DatabaseQueryLambda(21))).intValue();
                // The DBUtil.OooO0O0 call on the previous line, run on the dao's OooO00o with
                // DatabaseQueryLambda(21), must return a Number, because its result is cast and
                // unboxed even though the value is thrown away. Only after that call does the
                // shared Schedulers call run.
                Schedulers.OooO0O0(workManagerImpl.OooO0O0, workDatabase2, workManagerImpl.OooO0o0);
                return unit;
        }
    }
}
