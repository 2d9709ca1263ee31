/*
 * Lazy factory for WorkManager data access objects: each invoke builds a new DAO bound to the
 * stored WorkDatabase_Impl, and daoIndex picks which one. Nothing is cached here, so a caller that
 * needs a single instance must keep the first result.
 */
package com.cymelia.pdfeditor;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.RawWorkInfoDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import kotlin.jvm.functions.Function0;

public final class WorkDaoFactory implements Function0 {
    public final int daoIndex;
    public final WorkDatabase_Impl database;

    public WorkDaoFactory(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.daoIndex = i;
        this.database = workDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        WorkDatabase_Impl workDatabase_Impl = this.database;
        // Indices 0 to 6 map to the WorkSpec, Dependency, WorkTag, SystemIdInfo, WorkName,
        // WorkProgress and Preference DAOs; 7 and any other value, negatives included, give
        // RawWorkInfoDao_Impl.
        switch (this.daoIndex) {
            case 0:
                return new WorkSpecDao_Impl(workDatabase_Impl);
            case 1:
                return new DependencyDao_Impl(workDatabase_Impl);
            case 2:
                return new WorkTagDao_Impl(workDatabase_Impl);
            case 3:
                return new SystemIdInfoDao_Impl(workDatabase_Impl);
            case 4:
                return new WorkNameDao_Impl(workDatabase_Impl);
            case 5:
                return new WorkProgressDao_Impl(workDatabase_Impl);
            case 6:
                return new PreferenceDao_Impl(workDatabase_Impl);
            default:
                return new RawWorkInfoDao_Impl(workDatabase_Impl);
        }
    }
}
