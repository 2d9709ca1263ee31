/*
 * Packs a remote-config rollouts subscriber and a rollouts state into a Runnable, so the delivery
 * can be posted as a task; run passes the stored state to the subscriber.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsRunnable implements Runnable {
    public final int caseId;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsRunnable(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int i) {
        this.caseId = i;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    @Override
    public final void run() {
        // Whatever caseId holds, run casts subscriber to CrashlyticsRemoteConfigListener and
        // passes state to OooO00o. subscriber must therefore be that type, or a ClassCastException
        // is thrown.
        switch (this.caseId) {
            case 0:
                ((com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener) this.subscriber).OooO00o(this.state);
                return;
            default:
                ((com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener) this.subscriber).OooO00o(this.state);
                return;
        }
    }
}
