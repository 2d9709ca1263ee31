/*
 * Supplies two callbacks for a preferences DataStore, chosen by the variant given at construction.
 * Variant 0 handles a corruption exception, and any other variant builds the list of
 * SharedPreferences migrations. Both read the store name from the same JavaDataStorage instance.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.migrations.SharedPreferencesMigration;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.MutablePreferences;

import com.google.firebase.datastorage.JavaDataStorage;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DataStorageHandler implements Function1 {
    /**
     * 0 selects the corruption handler; any other value, such as 1 or -1, selects the migration
     * factory.
     */
    public final int variant;
    public final JavaDataStorage storage;

    public DataStorageHandler(JavaDataStorage javaDataStorage, int i) {
        this.variant = i;
        this.storage = javaDataStorage;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Corruption handler: log and start over with empty preferences.
                CorruptionException corruptionException = (CorruptionException) obj;
                JavaDataStorage javaDataStorage = this.storage;
                KProperty[] properties = JavaDataStorage.OooO0Oo;
                // The log tag is the JavaDataStorage class name taken from Kotlin reflection. The
                // message names the store and the current process id, so the log shows which store
                // and which process hit the corruption.
                Log.w(Reflection.OooO00o.OooO0O0(JavaDataStorage.class).OooO0oO(), "CorruptionException in " + javaDataStorage.OooO00o + " DataStore running in process " + android.os.Process.myPid(), corruptionException);
                // Returning fresh preferences replaces the corrupted contents, so the stored
                // values are lost instead of the read failing.
                return new MutablePreferences(true);
            }
            default: {
                // Produces the SharedPreferences migration for this store.
                Context context = (Context) obj;
                JavaDataStorage javaDataStorage = this.storage;
                KProperty[] properties = JavaDataStorage.OooO0Oo;
                // This getClass call acts only as a null check: it throws NullPointerException if
                // no context was passed.
                context.getClass();
                String str = javaDataStorage.OooO00o;
                LinkedHashSet linkedHashSet = SharedPreferencesMigrationKt.OooO00o;
                linkedHashSet.getClass();
                // The migration is built for the context and named after the store, using the key
                // set derived from SharedPreferencesMigrationKt.
                SharedPreferencesMigration migration = new SharedPreferencesMigration<>(context, str, SharedPreferencesMigrationKt.OooO0O0(linkedHashSet), SharedPreferencesMigrationKt.OooO00o());
                return CollectionsKt.Oooo(migration);
            }
        }
    }
}
