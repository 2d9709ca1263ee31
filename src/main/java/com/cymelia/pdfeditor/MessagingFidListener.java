/*
 * Holds a FirebaseMessaging instance as a FidListener, but onFidChanged has an empty body, so a
 * changed id triggers no action here.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingFidListener implements FidListener {
    public final FirebaseMessaging messaging;

    public MessagingFidListener(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }

    @Override
    public void onFidChanged(String fid) {
    }
}
