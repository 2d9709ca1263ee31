/*
 * Fills two unrelated roles, both keyed by one stored string. As a Tasks Continuation it checks
 * that a task's string result ends with the stored FID and then passes the FID on. As a Gson
 * ObjectConstructor it throws JsonIOException with the stored string as its message, whatever the
 * variant.
 */
package com.cymelia.pdfeditor;

import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ExecutionException;

public final class FidMatchChecker implements ObjectConstructor, Continuation {
    private final int variant;
    private final String fid;

    public FidMatchChecker(String str, int i) {
        this.variant = i;
        this.fid = str;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws ExecutionException {
        String str = this.fid;
        // A failed task is rethrown wrapped in ExecutionException, so the chained task fails with
        // the original cause.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        String str2 = (String) task.getResult();
        // Example: a result of "abc-XYZ" with fid "XYZ" passes and the method returns "XYZ", not
        // the full result. A null or empty result, or one with any other suffix, fails.
        if (TextUtils.isEmpty(str2) || !str2.endsWith(str)) {
            throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
        }
        return str;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        int i = this.variant;
        Object obj = this.fid;
        // All five branches throw the same exception with the same message, so the variant makes
        // no difference here.
        switch (i) {
            case 0:
                throw new JsonIOException((String) obj);
            case 1:
                throw new JsonIOException((String) obj);
            case 2:
                throw new JsonIOException((String) obj);
            case 3:
                throw new JsonIOException((String) obj);
            default:
                throw new JsonIOException((String) obj);
        }
    }
}
