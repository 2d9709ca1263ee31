/*
 * Runnable that forwards four stored objects to one of two static entry points when run, chosen by
 * kind. Kind 0 casts them for Uploader.OooO, and every other kind casts them for z.OooO00o.
 */
package com.cymelia.pdfeditor;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object argument;
    public final int value;
    public final Object target;
    public final Object task;

    /**
     * The argument order differs from the call order: target, argument, value and task come first,
     * and kind comes last.
     */
    public DispatchTask(Object target, Object argument, int value, Object task, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException at run time if the stored objects do not fit
                // the chosen kind, so callers must pair kind with matching types.
                Uploader.OooO((Uploader)this.target, (TransportContext)this.argument, this.value, (Runnable)this.task);
                return;
            default:
                com.ironsource.z.OooO00o((com.ironsource.z)this.target, (AdapterErrorType)this.argument, this.value, (String)this.task);
        }
    }
}
