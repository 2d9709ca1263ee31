/*
 * Runnable that passes the stored load listener, placement id and Throwable, in that order, to a
 * static UnityAds method: OooO0O0 for kind 0 and OooO0OO for any other kind.
 */
package com.cymelia.pdfeditor;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadErrorRunnable implements Runnable {

    public final IUnityAdsLoadListener listener;

    public final String placementId;

    public final Throwable error;

    public final int kind;

    public UnityLoadErrorRunnable(IUnityAdsLoadListener iUnityAdsLoadListener, String str, Throwable th, int i) {
        this.kind = i;
        this.listener = iUnityAdsLoadListener;
        this.placementId = str;
        this.error = th;
    }

    /**
     * Nothing is checked here, so null fields reach UnityAds unchanged.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UnityAds.OooO0O0(this.listener, this.placementId, this.error);
                return;
            default:
                UnityAds.OooO0OO(this.listener, this.placementId, this.error);
                return;
        }
    }
}
