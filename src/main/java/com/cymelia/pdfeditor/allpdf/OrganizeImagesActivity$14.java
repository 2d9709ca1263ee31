/*
 * Listener for the AdMob banner built by loadBannerAd. When the ad loads, it replaces the shimmer
 * placeholder with the ad. When loading fails, it may fall back to the more-apps banner. When the
 * ad is clicked, it records the click and requests a fresh banner.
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

class OrganizeImagesActivity$14 extends AdListener {

    final OrganizeImagesActivity context;
    final LinearLayout bannerLayout;
    final OrganizeImagesActivity activity;

    OrganizeImagesActivity$14(OrganizeImagesActivity activity, LinearLayout linearLayout, OrganizeImagesActivity context) {

        this.activity = activity;
        this.bannerLayout = linearLayout;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded");
        activity.shimmerLayout.setVisibility(View.GONE);
        bannerLayout.removeAllViews();
        // Clearing first leaves one child in the slot, whether it held a more-apps card or an
        // earlier ad.
        bannerLayout.addView(activity.adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad" + adError);

        activity.shimmerLayout.stopShimmer();
        // The fallback runs only when the remote flag is "yes" and the app list has an entry,
        // since loadMoreAppBanner indexes into that list.
        if (Glob.show_more_app_banner.equals("yes")) {
            if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                activity.loadMoreAppBanner();
            }
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdsBlocker.recordClick();
        Log.e(Glob.Pdf_LOG, "Banner_onAdClicked");
        // This builds a new AdView with a new listener of this class, which puts the new ad in the
        // same layout once it loads.
        activity.loadBannerAd(context, Glob.gl_banner_org_pdf_img, bannerLayout);
    }
}
