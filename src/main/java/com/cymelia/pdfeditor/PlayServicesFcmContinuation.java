/*
 * Continuation on a task that yields an Integer. On API 26 or higher, a result of 402 starts
 * FcmBroadcastProcessor.OooO00o with the stored context, intent and flag, then chains continueWith
 * using ArchExecutor(2) and WindowInsetsListener(29). In every other case the original task is
 * returned unchanged.
 */
package com.cymelia.pdfeditor;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class PlayServicesFcmContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean flag;

    public PlayServicesFcmContinuation(Context context, Intent intent, boolean flag) {
        this.context = context;
        this.intent = intent;
        this.flag = flag;
    }

    @Override
    public final Object then(Task task) {
        // getResult throws if the task failed, and a null result fails when unboxed, so this must
        // only run on a task that succeeded with a value.
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            Task fcmServiceTask = FcmBroadcastProcessor.OooO00o(this.context, this.intent, this.flag);
            return fcmServiceTask.continueWith(new ArchExecutor(2), new
                            WindowInsetsListener(29));
        } else {
            return task;
        }
    }
}
