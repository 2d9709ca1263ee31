// Stand-in for CleverAdsSolutions' CASAppOpen: loadAd posts onAdFailedToLoad (no fill) on the main looper;
// show reports onShowFailed.
package com.cleversolutions.ads.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.LoadAdCallback;
import com.cleversolutions.ads.MediationManager;

public final class CASAppOpen {
    private final String managerId;
    private AdCallback contentCallback;

    private CASAppOpen(String managerId) {
        this.managerId = managerId;
    }

    public static CASAppOpen create(String managerId) {
        return new CASAppOpen(managerId);
    }

    public static CASAppOpen create(MediationManager manager) {
        return new CASAppOpen(manager.getManagerId());
    }

    public void setContentCallback(AdCallback callback) {
        contentCallback = callback;
    }

    /**
     * Ignores its arguments and always answers no fill, posted to the main looper, whereas CAS
     * would request an ad.
     */
    public void loadAd(Context context, boolean isLandscape, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdError(AdError.NO_FILL)));
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onShowFailed("Ad not ready");
        }
    }
}
