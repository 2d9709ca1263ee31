package com.cymelia.pdfeditor.newUtils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The load callback of AppOpenManager.fetchAd (the load runs as TaskRunnable2 kind 3): hands the ad back to the manager. */
public final class AppOpenManager$fetchAd$requestStarted$1$1 extends AppOpenAd.AppOpenAdLoadCallback {
    private final AppOpenManager manager;

    public AppOpenManager$fetchAd$requestStarted$1$1(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        manager.isLoadingAd = false;
        manager.appOpenAd = ad;
        manager.loadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.isLoadingAd = false;
        Log.e("appopenads", "failed_load_open_" + loadAdError.getMessage());
    }
}
