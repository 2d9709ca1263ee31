/*
 * Reacts to the load, failure and click events of PDFViewerAct's adaptive banner. A load puts the
 * shared static PDFViewerAct.adView into the given layout and hides the shimmer placeholder. A
 * failure stops the shimmer and shows a more-apps banner instead, when the more-app banner setting
 * is "yes" and the remote list has entries. A click suppresses the next app-open ad through
 * AdsBlocker and requests a fresh banner for the same layout and key.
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

class ViewerBannerAdListener extends AdListener {
    private final PDFViewerAct activity;
    private final LinearLayout layout;
    private final PDFViewerAct hostActivity;
    private final String adKey;
    /**
     * activity supplies the shimmer, isFinishing and the load methods; hostActivity is only passed
     * back to loadAdaptiveBanner.
     */
    ViewerBannerAdListener(PDFViewerAct activity, LinearLayout layout, PDFViewerAct hostActivity, String adKey) {
        this.activity = activity;
        this.layout = layout;
        this.hostActivity = hostActivity;
        this.adKey = adKey;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdsBlocker.onAdClick();
        activity.loadAdaptiveBanner(hostActivity, adKey, layout);
        Log.e("Preloaded_Banner", "PDFViewerAct banner_ads " + " onAdClicked");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Preloaded_Banner", "PDFViewerAct banner_ads " + " onAdFailedToLoad" + loadAdError.getCode());
        if (activity.shimmerLayout != null) {
            activity.shimmerLayout.stopShimmer();
        }

        // A finishing screen gets no fallback banner.
        if (!activity.isFinishing() && "yes".equals(Glob.show_more_app_banner)) {
            if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                Log.e("Preloaded_Banner", "PDFViewerAct banner_ads " + "onAdFailedToLoad__ & moreapp ads load ");
                activity.loadMoreAppBanner();
            }
        }
    }

    @Override
    public void onAdLoaded() {
        layout.removeAllViews();
        layout.addView(PDFViewerAct.adView);
        if (activity.shimmerLayout != null) {
            activity.shimmerLayout.setVisibility(View.GONE);
        }

        Log.e("Preloaded_Banner", "PDFViewerAct banner_ads " + " onAdLoaded");
    }
}
