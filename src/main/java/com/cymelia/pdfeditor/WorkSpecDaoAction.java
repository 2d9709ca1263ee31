/*
 * Kotlin Function1 that passes an ArrayMap to one of two WorkSpecDao_Impl methods along with a
 * captured SQLiteConnection, choosing OooO00o for kind 0 and OooO0O0 otherwise, and returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoAction implements Function1 {
    public final int kind;
    public final WorkSpecDao_Impl dao;
    public final SQLiteConnection connection;

    public WorkSpecDaoAction(WorkSpecDao_Impl dao, SQLiteConnection connection, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object result) {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The argument must be an ArrayMap or null, because any other type throws
                // ClassCastException before the DAO is called; the DAO method's own return value
                // is discarded.
                dao.OooO00o(connection, (ArrayMap) result);
                break;
            default:
                dao.OooO0O0(connection, (ArrayMap) result);
                break;
        }
        return unit;
    }
}
