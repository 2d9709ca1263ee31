/*
 * Forwards the outcome of a remote config task to RemoteConfigManager's static handlers. Success
 * passes the Boolean result to OooO0O0, and failure passes the exception to OooO00o, both with the
 * stored manager.
 */
package com.cymelia.pdfeditor;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigResultListener implements OnSuccessListener, OnFailureListener {
    private final RemoteConfigManager manager;

    public RemoteConfigResultListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast throws ClassCastException if the task result is not a Boolean; a null result
        // passes through unchanged.
        Boolean changed = (Boolean) obj;
        RemoteConfigManager.OooO0O0(this.manager, changed);
    }

    @Override
    public void onFailure(Exception failure) {
        RemoteConfigManager.OooO00o(this.manager, failure);
    }
}
