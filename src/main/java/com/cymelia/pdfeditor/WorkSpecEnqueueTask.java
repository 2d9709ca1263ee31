/*
 * Runnable that writes an updated work spec while carrying selected fields over from the old one:
 * state, attempt count, enqueue time, period count, override time and override counter, plus a
 * generation bumped by one. The merged spec is passed through EnqueueUtilsKt.OooO0O0 with the
 * scheduler list before the WorkSpecDao writes it. A tag callable then runs for the id and the new
 * tag set is written. When rescheduleNeeded is false, two further steps run for the id: an OooO0oO
 * call on the spec DAO and a callable on the progress DAO.
 */
package com.cymelia.pdfeditor;

import androidx.room.util.DBUtil;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao;
import androidx.work.impl.model.WorkTagDao_Impl;
import androidx.work.impl.utils.EnqueueUtilsKt;

import java.util.LinkedHashSet;
import java.util.List;

public final class WorkSpecEnqueueTask implements Runnable {
    public final WorkDatabase database;
    public final boolean rescheduleNeeded;
    public final WorkSpec spec;
    public final WorkSpec updatedSpec;
    public final List schedulers;
    public final String workSpecId;
    public final LinkedHashSet tags;

    public WorkSpecEnqueueTask(WorkDatabase workDatabase, WorkSpec workSpec, WorkSpec updatedWorkSpec, List schedulerList, String id, LinkedHashSet tagSet, boolean reschedule) {
        this.database = workDatabase;
        this.spec = workSpec;
        this.updatedSpec = updatedWorkSpec;
        this.schedulers = schedulerList;
        this.workSpecId = id;
        this.tags = tagSet;
        this.rescheduleNeeded = reschedule;
    }

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.database;
        WorkSpecDao workSpecDao = workDatabase.OooOo0o();
        WorkTagDao workTagDao = workDatabase.OooOo();
        WorkSpec oldSpec = this.spec;
        WorkInfo.State state = oldSpec.OooO0O0;
        int attemptCount = oldSpec.OooOO0O;
        long enqueueTime = oldSpec.OooOOO;
        // The generation is the old value plus one, so an old generation of 3 gives 4.
        int generation = oldSpec.OooOo00 + 1;
        int periodCount = oldSpec.OooOOoo;
        long overrideTime = oldSpec.OooOo0;
        int overrideGeneration = oldSpec.OooOo0O;
        WorkSpec workSpec = this.updatedSpec;
        // Builds the merged spec from the updated spec, supplying the values read from the old
        // spec above.
        WorkSpec mergedSpec = WorkSpec.OooO0O0(workSpec, null, state, null, attemptCount, enqueueTime, periodCount, generation, overrideTime, overrideGeneration, 29613053);
        // Carry over the override of the new spec and bump its counter
        if (workSpec.OooOo0O == 1) {
            mergedSpec.OooOo0 = workSpec.OooOo0;
            // The increment applies to the counter copied from the old spec, so an old value of 1
            // becomes 2 whenever the new spec's counter is 1.
            mergedSpec.OooOo0O++;
        }
        List list = this.schedulers;
        WorkSpec wrappedSpec = EnqueueUtilsKt.OooO0O0(list, mergedSpec);
        // The casts assume the concrete Room implementations, and any other DAO type throws
        // ClassCastException.
        WorkSpecDao_Impl workSpecDaoImpl = (WorkSpecDao_Impl)workSpecDao;
        // Writes wrappedSpec, not mergedSpec, so any change made by EnqueueUtilsKt.OooO0O0 for the
        // schedulers is what gets stored.
        DBUtil.OooO0O0(workSpecDaoImpl.OooO00o, false, true, new WorkSpecDaoTask(workSpecDaoImpl, wrappedSpec, 1));
        WorkTagDao_Impl workTagDaoImpl = (WorkTagDao_Impl)workTagDao;
        String id = this.workSpecId;
        // Runs the tag callable for this id first, and the next line then writes the new tag set
        // for the same id.
        DBUtil.OooO0O0(workTagDaoImpl.OooO00o, false, true, new WorkTagQueryCallable(id, 22));
        workTagDao.OooO00o(id, this.tags);
        // When rescheduleNeeded is true, both steps below are skipped and the progress stored for
        // this id is not touched here.
        if (!this.rescheduleNeeded) {
            ((WorkSpecDao_Impl)workSpecDao).OooO0oO(-1L, id);
            // Progress is handled by its own DAO, taken from the same database.
            WorkProgressDao_Impl workProgressDao = (WorkProgressDao_Impl)workDatabase.OooOo0O();
            DBUtil.OooO0O0(workProgressDao.OooO00o, false, true, new WorkTagQueryCallable(id, 10));
        }
    }
}
