/*
 * Function over a SQLiteConnection that writes one timestamp column of a workspec row. Kind 0 sets
 * schedule_requested_at and returns the changed-row count as an Integer; any other kind sets
 * last_enqueue_time and returns Unit. Both branches run a prepared UPDATE and close the statement
 * in a finally block.
 */
package com.cymelia.pdfeditor;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecTimestampUpdater implements Function1 {
    public final int kind;
    public final long timestamp;
    public final String workSpecId;

    public WorkSpecTimestampUpdater(long j, String str, int i) {
        this.kind = i;
        this.timestamp = j;
        this.workSpecId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.workSpecId;
        long j = this.timestamp;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0: {
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                int changedRows;
                try {
                    // Parameters are 1-based: 1 is the timestamp and 2 is the workspec id.
                    statement.bindLong(1, j);
                    statement.bindText(2, str);
                    statement.step();
                    // Read on the same connection after step and before close; an id that matches
                    // no row still returns normally.
                    changedRows = SQLiteConnectionUtil.getTotalChangedRows(connection);
                } finally {
                    // Closes the statement even when binding or stepping throws, and the exception
                    // still propagates.
                    statement.close();
                }
                return Integer.valueOf(changedRows);
            }
            default: {
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                try {
                    statement.bindLong(1, j);
                    statement.bindText(2, str);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
