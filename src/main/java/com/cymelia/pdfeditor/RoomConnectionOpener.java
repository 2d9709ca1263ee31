package com.cymelia.pdfeditor;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function0;

/**
 * Opens a connection to fileName. Variant 0 makes it read-only; other variants return it as
 * opened.
 */
public final class RoomConnectionOpener implements Function0 {
    public final int variant;
    public final BaseRoomConnectionManager.DriverWrapper driverWrapper;
    public final String fileName;

    public RoomConnectionOpener(BaseRoomConnectionManager.DriverWrapper driverWrapper, String str, int i) {
        this.variant = i;
        this.driverWrapper = driverWrapper;
        this.fileName = str;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        String str = this.fileName;
        BaseRoomConnectionManager.DriverWrapper driverWrapper = this.driverWrapper;
        switch (i) {
            case 0:
                SQLiteConnection open = driverWrapper.open(str);
                // query_only = 1 makes SQLite refuse changes on this connection, so it must only
                // serve reads.
                SQLite.OooO00o(open, "PRAGMA query_only = 1");
                return open;
            default:
                return driverWrapper.open(str);
        }
    }
}
