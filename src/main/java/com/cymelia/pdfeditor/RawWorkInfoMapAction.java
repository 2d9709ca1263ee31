/*
 * Function1 that takes an ArrayMap and hands it, with a stored SQLiteConnection, to one of two
 * RawWorkInfoDao_Impl methods: OooO00o for kind 0, OooO0O0 for any other kind. It returns Unit
 * whatever the branch.
 */
package com.cymelia.pdfeditor;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RawWorkInfoMapAction implements Function1 {
    public final int kind;
    public final RawWorkInfoDao_Impl dao;
    public final SQLiteConnection connection;

    public RawWorkInfoMapAction(RawWorkInfoDao_Impl dao, SQLiteConnection connection, int i) {
        this.kind = i;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SQLiteConnection connection = this.connection;
        RawWorkInfoDao_Impl dao = this.dao;
        ArrayMap arrayMap = (ArrayMap) obj;
        switch (i) {
            case 0:
                // getClass() acts as a null check: a null map throws NullPointerException before
                // the dao is called.
                arrayMap.getClass();
                dao.OooO00o(connection, arrayMap);
                return unit;
            default:
                arrayMap.getClass();
                dao.OooO0O0(connection, arrayMap);
                return unit;
        }
    }
}
