// Stand-in for CleverAdsSolutions' LoadAdCallback.
package com.cleversolutions.ads;

public interface LoadAdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);
}
