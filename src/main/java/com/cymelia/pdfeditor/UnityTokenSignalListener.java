/*
 * Passes a token from the Unity Ads token listener to a mediation SignalCallbacks as a success.
 * The two kind branches run identical code, so kind does not change the outcome.
 */
package com.cymelia.pdfeditor;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityTokenSignalListener implements IUnityAdsTokenListener {
    public final SignalCallbacks callbacks;
    public final int kind;

    public UnityTokenSignalListener(SignalCallbacks callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final void onUnityAdsTokenReady(String token) {
        switch (this.kind) {
            case 0: {
                SignalCallbacks signalCallbacks = this.callbacks;
                // A null token becomes the empty string, so onSuccess always receives a non-null
                // token. Neither branch calls any other callback method.
                if (token == null) {
                    token = "";
                }

                signalCallbacks.onSuccess(token);
                return;
            }
            default: {
                SignalCallbacks signalCallbacks = this.callbacks;
                if (token == null) {
                    token = "";
                }

                // This branch repeats the null-to-empty replacement before reporting success.
                signalCallbacks.onSuccess(token);
            }
        }
    }
}
