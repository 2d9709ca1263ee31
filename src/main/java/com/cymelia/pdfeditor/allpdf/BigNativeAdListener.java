/*
 * Listens to the exit native ad. After a click it loads the ad again. On a failed load it either
 * requests cross-promotion data through act.moreAppCallback or hides the exit placeholder views.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

class BigNativeAdListener extends AdListener {
    private final MainAct act;

    BigNativeAdListener(MainAct act) {
        this.act = act;
    }

    @Override
    public void onAdClicked() {
        AdsBlocker.block();
        Log.e(Glob.Pdf_LOG, "Big_Native_onAdClicked");
        String adUnitId = Glob.gl_exit_ads;
        act.loadExitNativeAd(adUnitId);
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e(Glob.Pdf_LOG, "Big_Native_onAdFailedToLoad" + error);

        if (Glob.show_more_app_native.equals("yes")) {
            // The activity check keeps the data request from running for a finishing or destroyed
            // screen, and in that case nothing is hidden either.
            if (!act.isFinishing() &&
                    !act.isDestroyed()) {
                RemoteConfigManager.ensureMoreAppDataLoaded(act.moreAppCallback);
            }
        } else {
            // Each view is null-checked on its own, so one may be absent without stopping the
            // other from being hidden.
            if (act.exitShimmer != null) {
                act.exitShimmer.stopShimmer();
                act.exitShimmer.setVisibility(View.GONE);
            }
            if (act.exitSpaceText != null) {
                act.exitSpaceText.setVisibility(View.GONE);
            }
        }
    }
}
