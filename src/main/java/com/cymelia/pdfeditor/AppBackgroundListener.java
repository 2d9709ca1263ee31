/*
 * Listener that Firebase can notify when the app moves between background and foreground; it keeps
 * the FirebaseApp it was created for.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.FirebaseApp;

public final class AppBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {
    private final FirebaseApp app;

    public AppBackgroundListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
    }
}
