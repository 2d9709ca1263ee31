/*
 * Reacts to two asynchronous results. A successful consent-info update starts the consent form
 * flow, and a loaded native ad is either discarded or stored in Glob and shown in one of
 * LanguageActivity's static frames. Which activity hosts the ad depends on whether this activity
 * and the current LanguageActivity are still alive.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.util.Log;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.GDPRManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.LanguageActivity;

public final class SplashAdListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    public SplashAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        GDPRManager.loadConsentFormIfAvailable(this.activity);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(final NativeAd unifiedNativeAds) {
        ShimmerFrameLayout shimmerLayout = LanguageActivity.smallShimmerLayout;
        Log.e("lange_spl", "loaded");
        Log.e("splash_act", "loaded");
        // True only when a LanguageActivity instance is recorded and is neither finishing nor
        // destroyed.
        final boolean languageScreenActive = (LanguageActivity.current == null || LanguageActivity.current.isFinishing() || LanguageActivity.current.isDestroyed()) ? false : true;
        Activity activity = this.activity;
        // With no live screen to show it, the ad is destroyed and both Glob flags are cleared.
        if ((activity.isFinishing() || activity.isDestroyed()) && !languageScreenActive) {
            unifiedNativeAds.destroy();
            Glob.isloaded = false;
            Glob.ads_progress = false;
        } else {
            Glob.isloaded = true;
            Glob.unifiedNativeAds = unifiedNativeAds;
            // The ad stays stored in Glob even when the frames are not set yet, so it is kept but
            // not shown.
            if (LanguageActivity.bigNativeFrame == null || LanguageActivity.smallNativeFrame == null) {
                return;
            }
            // If this activity is going away, show the ad on the language screen instead
            if (activity.isFinishing() && LanguageActivity.current != null && !LanguageActivity.current.isFinishing()) {
                // "yes" selects the big frame, and any other value selects the small one.
                if (Glob.language_native_bignative_show.equals("yes")) {
                    Log.e("lange_spl", "load_one");
                    LanguageActivity.populateNativeAd(LanguageActivity.current, LanguageActivity.bigNativeFrame);
                    return;
                }
                LanguageActivity.populateNativeAd(LanguageActivity.current, LanguageActivity.smallNativeFrame);
                return;
            }
            if (Glob.language_native_bignative_show.equals("yes")) {
                Log.e("lange_spl", "load_two");
                // Here this listener's own activity is passed as the host.
                LanguageActivity.populateNativeAd(activity, LanguageActivity.bigNativeFrame);
            } else {
                LanguageActivity.populateNativeAd(activity, LanguageActivity.smallNativeFrame);
            }
        }
    }
}
