/*
 * Runnable that, depending on kind, either tells the stored listener that initialization completed
 * or passes the listener to UnityAdsImplementation.OooO0OO.
 */
package com.cymelia.pdfeditor;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class InitializationNotifier implements Runnable {
    public final int kind;
    public final IUnityAdsInitializationListener listener;

    public InitializationNotifier(IUnityAdsInitializationListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.onInitializationComplete();
                return;
            // Any kind other than 0 takes this branch, so the listener is not called directly
            // here.
            default:
                UnityAdsImplementation.OooO0OO(this.listener);
        }
    }
}
