/*
 * Builds SQLite open helpers by copying the name and callback of a requested configuration into a
 * new builder bound to this factory's stored context, forcing two builder flags to true, and
 * delegating to the framework factory. Settings of the incoming configuration other than name and
 * callback are not carried over.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class SqliteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public SqliteOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The stored context is used, not the one inside the incoming configuration.
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(this.context);
        builder.OooO0O0 = configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // Throws NullPointerException at once if the configuration has no callback.
        callback.getClass();
        builder.OooO0OO = callback;
        // Both flags are forced true whatever the incoming configuration asked for.
        builder.OooO0Oo = true;
        builder.OooO0o0 = true;
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }
}
