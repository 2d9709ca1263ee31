// Stand-in for Google Mobile Ads' AdLoadCallback; fail(..) posts a no-fill error on the main looper
// (a test may ask for another error code).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The error every load answers: no fill. Only a test may put another code here. */
    public static int failureCode = AdRequest.ERROR_CODE_NO_FILL;

    public static void fail(AdLoadCallback<?> callback) {
        LoadAdError error = failureCode == AdRequest.ERROR_CODE_NO_FILL ? LoadAdError.noFill()
                : new LoadAdError(failureCode, "Error " + failureCode + ".", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }
}
