/*
 * Critical section that calls one of two static Uploader helpers with its uploader and transport
 * context and returns that helper's result. Kind 0 selects OooO0Oo, and any other kind selects
 * OooO00o.
 */
package com.cymelia.pdfeditor;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final TransportContext context;
    public final Uploader uploader;

    /**
     * Kind comes last in the constructor, but it is what picks the helper when execute runs.
     */
    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                return Uploader.OooO0Oo(this.uploader, this.context);
        }
        return Uploader.OooO00o(this.uploader, this.context);
    }
}
