/*
 * Holds two objects and a long, and serves three separate callback interfaces; the types held in
 * first and second depend on which interface the instance is used through. As a
 * SynchronizationGuard critical section it runs Uploader.OooO0oO with the transport context and
 * time. As a Deferred handler it passes a session string, the time and StaticSessionData to the
 * Crashlytics native component once the provider is available. As a Task Continuation it hands the
 * finished task, the time and a HashMap to ConfigFetchHandler.OooO0O0.
 */
package com.cymelia.pdfeditor;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class DeferredUploadTask implements Continuation, Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final long time;

    /**
     * Arguments come in the order first, time, second; the Uploader constructor below takes time
     * last.
     */
    public DeferredUploadTask(Object obj, long j, Object obj2) {
        this.first = obj;
        this.time = j;
        this.second = obj2;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return Uploader.OooO0oO((Uploader) this.first, (TransportContext) this.second, this.time);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void OooO0Oo(Provider provider) {
        // In this role first must be a String and second a StaticSessionData, or the casts throw.
        String str = (String) this.first;
        StaticSessionData staticSessionData = (StaticSessionData) this.second;
        ((CrashlyticsNativeComponentDeferredProxy) ((CrashlyticsNativeComponent) provider.get())).OooO0Oo(str, this.time, staticSessionData);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.first;
        HashMap hashMap = (HashMap) this.second;
        return configFetchHandler.OooO0O0(task, this.time, hashMap);
    }

    public DeferredUploadTask(Uploader uploader, TransportContext transportContext, long j) {
        this.first = uploader;
        this.second = transportContext;
        this.time = j;
    }
}
