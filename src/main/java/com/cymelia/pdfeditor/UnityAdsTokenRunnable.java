package com.cymelia.pdfeditor;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

/**
 * Runs one of three token calls on listener. kind 0 and 1 select UnityAds calls, and any other
 * value takes the UnityAdsImplementation path.
 */
public final class UnityAdsTokenRunnable implements Runnable {
    public final int kind;
    public final IUnityAdsTokenListener listener;

    public UnityAdsTokenRunnable(IUnityAdsTokenListener iUnityAdsTokenListener, int i) {
        this.kind = i;
        this.listener = iUnityAdsTokenListener;
    }

    @Override
    public final void run() {
        int i = this.kind;
        IUnityAdsTokenListener iUnityAdsTokenListener = this.listener;
        switch (i) {
            case 0:
                UnityAds.OooO0oO(iUnityAdsTokenListener);
                return;
            case 1:
                UnityAds.OooO0Oo(iUnityAdsTokenListener);
                return;
            default:
                UnityAdsImplementation.OooO0O0(iUnityAdsTokenListener);
                return;
        }
    }
}
