/*
 * Wraps a call to OooO00o on a FirebaseInstallations instance as a Runnable, so that call can be
 * handed to a thread or executor. The kind field selects a switch branch, but both branches make
 * the same call, so running it gives the same effect for every kind.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;

    public InstallationsRunnable(FirebaseInstallations firebaseInstallations, int i) {
        this.kind = i;
        this.installations = firebaseInstallations;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FirebaseInstallations firebaseInstallations = this.installations;
        switch (i) {
            case 0: {
                Object ignored = FirebaseInstallations.OooOO0o;
                firebaseInstallations.OooO00o();
                break;
            }
            default: {
                Object ignored = FirebaseInstallations.OooOO0o;
                firebaseInstallations.OooO00o();
                break;
            }
        }
    }
}
