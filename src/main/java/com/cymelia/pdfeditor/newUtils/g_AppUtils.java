package com.cymelia.pdfeditor.newUtils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;

/**
 * Ad helpers the screens call between user actions.
 */
public class g_AppUtils {

    // Loads the interstitial for the next screen change, unless one is held or the user paid.
    public static void preloadAds(Activity activity) {
        if (activity == null || Glob.getInstance().getPrefBool(activity, "myIspurchase")) return;
        if (Google_inter_ads.admobINter == null && Glob.isConnected(activity)) {
            Google_inter_ads.GoogleIntrestial(activity);
        }
    }

    public static void refreshAds(Activity activity) {
        preloadAds(activity);
    }

    public static void runWhenConnected(Activity activity) {
        preloadAds(activity);
    }

    // A menu action counts as a screen change: the interstitial may show.
    public static void afterMenuAction(Activity activity) {
        if (activity == null || Glob.getInstance().getPrefBool(activity, "myIspurchase")) return;
        Google_inter_ads.googleinter_show(activity, "menu_action");
    }

    // The user goes to the system settings on purpose: no app-open ad on return.
    public static void onStorageAllowClicked(Activity activity) {
        AdsBlocker.block();
    }

    public static void populateNativeAdView4(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        adView.setNativeAd(nativeAd);
    }
}
