/*
 * Lazily supplies a value for a stored context, chosen by kind. Kinds 0 and 1 each return a File
 * for one of two Firebase sessions data-store paths. Any other kind returns the result of
 * com.inmobi.media.q.a for the context.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent$MainModule$Companion;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0 {
    /**
     * Fixed at construction: 0 and 1 select the two data-store files, and every other value falls
     * to the default branch.
     */
    public final int kind;
    public final Context context;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                File file = DataStoreFile.OooO00o(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                // The file is passed to the sessions companion first, and that same File object is
                // then the result.
                FirebaseSessionsComponent$MainModule$Companion.OooO0O0(file);
                return file;
            }
            case 1: {
                File file = DataStoreFile.OooO00o(this.context, "firebaseSessions/sessionDataStore.data");
                FirebaseSessionsComponent$MainModule$Companion.OooO0O0(file);
                return file;
            }
            default:
                return com.inmobi.media.q.a(this.context);
        }
    }

    public ContextProvider(Context context2, int i) {
        this.kind = i;
        this.context = context2;
    }
}
