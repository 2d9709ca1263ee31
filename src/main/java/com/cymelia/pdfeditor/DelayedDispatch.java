/*
 * Runnable that forwards its stored arguments to one of two static L0 overloads when it runs. Kind
 * 0 casts the stored callback to an Activity, and any other kind casts it to a View. The receiver,
 * time value, flag and listener are passed unchanged.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.L0;
import com.inmobi.media.Qh;

public final class DelayedDispatch implements Runnable {
    private final int kind;
    public final L0 receiver;
    public final KeyEvent.Callback view;
    public final long timeMillis;
    public final boolean flag;
    public final Qh listener;

    public DelayedDispatch(L0 l0, KeyEvent.Callback callback, long j, boolean z, Qh qh, int i) {
        this.kind = i;
        this.receiver = l0;
        this.view = callback;
        this.timeMillis = j;
        this.flag = z;
        this.listener = qh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        KeyEvent.Callback callback = this.view;
        // If the kind does not match the stored object's real type, the cast throws
        // ClassCastException when run executes, not at construction.
        switch (i) {
            case 0:
                L0.a(this.receiver, (Activity) callback, this.timeMillis, this.flag, this.listener);
                return;
            default:
                L0.a(this.receiver, (View) callback, this.timeMillis, this.flag, this.listener);
                return;
        }
    }
}
