/*
 * Firebase component factory whose variant picks what create builds from the container. Variant 0
 * assembles a DefaultHeartBeatController from the container's Context, a string read from the
 * FirebaseApp, the dependency keyed by HeartBeatConsumer, the UserAgentPublisher dependency and
 * the Executor found under the stored Qualified key. Variants 1, 2 and any other value hand the
 * Qualified key and the container to the messaging, performance or remote-config registrar.
 */
package com.cymelia.pdfeditor;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public final Qualified qualified;
    public final int variant;

    public ComponentRegistrarFactory(Qualified qualified, int i) {
        this.variant = i;
        this.qualified = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.variant;
        Qualified qualified = this.qualified;
        switch (i) {
            case 0:
                Context context = (Context) componentContainer.OooO00o(Context.class);
                String appKey = ((FirebaseApp) componentContainer.OooO00o(FirebaseApp.class)).OooO0Oo();
                Qualified consumerKey = Qualified.OooO00o(HeartBeatConsumer.class);
                // The executor is looked up by the stored Qualified key rather than by the
                // Executor class, so each factory instance can be bound to a different executor.
                return new DefaultHeartBeatController(context, appKey, componentContainer.OooO0OO(consumerKey), componentContainer.OooO0o(UserAgentPublisher.class), (Executor) componentContainer.OooO0o0(qualified));
            case 1:
                return FirebaseMessagingRegistrar.OooO00o(qualified, componentContainer);
            case 2:
                return FirebasePerfRegistrar.OooO0O0(qualified, componentContainer);
            default:
                return RemoteConfigRegistrar.OooO00o(qualified, componentContainer);
        }
    }
}
