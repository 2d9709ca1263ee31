/*
 * Callback for a loaded native ad that logs a show event and keeps the ad in the shared
 * Glob.unifiedNativeAds field. It hides the activity's shimmer placeholder and fallback text
 * layout. It then fills a small_native_60 layout with the ad's headline, body, icon and
 * call-to-action. The filled NativeAdView replaces whatever the activity's nativeAdFrame held.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;

class Main_BrowsePDFActipdfty$35 implements NativeAd.OnNativeAdLoadedListener {
    public final Main_BrowsePDFActipdfty activity;

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAds) {
        Log.e("nativebannerads----", "nativebanner_show");
        AppUtils.logAnalyticsEvent(MyApplication.analytics, "nativebanner_show", "nativebanner_show");

        Glob.unifiedNativeAds = unifiedNativeAds;
        activity.shimmerLayout.setVisibility(View.GONE);

        ViewGroup native_ad = activity.nativeAdFrame;

        activity.adTextLayout.setVisibility(View.GONE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native_60, null);
        // Read back from the shared field that was just assigned, so this is the same ad that was
        // passed in.
        NativeAd unifiedNativeAd = Glob.unifiedNativeAds;
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        // A missing body is hidden with INVISIBLE and keeps its space, whereas a missing icon
        // below uses GONE and collapses its space.
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        // setNativeAd follows the assignment and filling of the asset views, as the Mobile Ads SDK
        // expects.
        adView.setNativeAd(unifiedNativeAd);
        // Clearing the frame first leaves exactly one ad view in it even if this callback runs
        // again.
        native_ad.removeAllViews();

        native_ad.addView(adView);
    }

    public Main_BrowsePDFActipdfty$35(Main_BrowsePDFActipdfty main_BrowsePDFActipdfty) {
        this.activity = main_BrowsePDFActipdfty;
    }
}
