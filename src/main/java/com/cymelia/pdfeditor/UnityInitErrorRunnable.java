/*
 * Runnable that hands the stored initialization listener and Throwable to a static UnityAds
 * method, OooO0o for kind 0 and OooO0o0 otherwise, so the pair is delivered on whichever thread
 * runs it.
 */
package com.cymelia.pdfeditor;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitErrorRunnable implements Runnable {

    public final IUnityAdsInitializationListener listener;

    public final Throwable error;

    /**
     * Any nonzero value, negatives included, selects OooO0o0.
     */
    public final int kind;

    public UnityInitErrorRunnable(IUnityAdsInitializationListener iUnityAdsInitializationListener, Throwable th, int i) {
        this.kind = i;
        this.listener = iUnityAdsInitializationListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UnityAds.OooO0o(this.listener, this.error);
                return;
            default:
                UnityAds.OooO0o0(this.listener, this.error);
                return;
        }
    }
}
