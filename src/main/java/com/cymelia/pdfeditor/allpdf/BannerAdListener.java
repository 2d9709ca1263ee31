/*
 * Reacts to events of the main-screen banner. On load it hides the shimmer and places act.bannerAd
 * into the given layout. On failure it stops the shimmer and may fall back to a cross-promotion
 * banner. On click it blocks ads and requests a fresh banner into the same layout.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

class BannerAdListener extends AdListener {
    private final MainAct act;
    private final LinearLayout layout;
    /**
     * outerAct is passed as the first argument of loadAdaptiveBanner on click, while act owns the
     * shimmer and banner fields.
     */
    private final MainAct outerAct;

    BannerAdListener(MainAct act, LinearLayout layout, MainAct outerAct) {
        this.act = act;
        this.layout = layout;
        this.outerAct = outerAct;
    }

    @Override public void onAdClicked() {
        super.onAdClicked();
        Log.e("Main_ads_act", "Banner_onAdClicked");
        AdsBlocker.block();
        String bannerId = Glob.gl_banner_main_act;
        act.loadAdaptiveBanner(outerAct, bannerId, layout);
    }

    @Override public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("Main_ads_act", "Banner_onAdFailedToLoad" + adError.getCode());
        act.shimmerLayout.stopShimmer();
        if (Glob.show_more_app_banner.equals("yes")) {
            Log.e("Main_ads_act", "Banner_onAdFailedToLoad show_more_app_banner 0000    ");
            // The fallback runs only when the remote switch is "yes" and the promotion list is
            // loaded and non-empty; otherwise the area keeps the stopped shimmer.
            if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list.isEmpty()) {
                Log.e("Main_ads_act", "Banner_onAdFailedToLoad show_more_app_banner   1111  ");
                act.loadMoreAppBanner();
            }
        }
    }

    @Override public void onAdLoaded() {
        Log.e("Main_ads_act", "Banner_onAdLoaded");
        act.shimmerLayout.setVisibility(View.GONE);
        // Existing children are removed first, so a reload after a click does not stack a second
        // banner in the layout.
        layout.removeAllViews();
        layout.addView(act.bannerAd);
    }
}
