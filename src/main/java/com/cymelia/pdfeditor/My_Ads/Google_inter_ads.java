/*
 * Loads and shows one AdMob interstitial at a time, keeping all state in statics shared across
 * screens. GoogleIntrestial requests an ad. The load callback stores it in admobINter, and once
 * the ad is shown it counts the show, sets firsttime and requests the next ad. googleinter_show
 * decides whether to show. Before the first show it shows any loaded ad. After that it needs more
 * than ginter_gapbetweentwointer counted calls and no running cool-down, which starttimner begins
 * on each dismissal. Everything stops once Origional_ads_show equals ginter_max_inter_ads_show.
 */
package com.cymelia.pdfeditor.My_Ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cymelia.pdfeditor.ActionRunnable2;
import com.cymelia.pdfeditor.AdsLogger;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

public class Google_inter_ads {

    public static String LOG_TAG = "googleinterads---";
    public static int Origional_ads_show = 0;
    public static boolean aderror;
    /**
     * Cool-down length in milliseconds for starttimner. 10000 gives 10 seconds, with a tick each
     * second.
     */
    public static int ginter_CountDownTimer = 10000;
    public static boolean AdsShowIntervaltime;
    /**
     * Counts gated show requests. It is reset to 0 only when AdsShowornot passes.
     */
    public static int adsclick = 0;
    /**
     * A show needs adsclick above this value. With 2, the third counted request after a reset is
     * the first that can pass.
     */
    public static int ginter_gapbetweentwointer = 2;
    /**
     * Cap on shows per process. When Origional_ads_show reaches it, both loading and showing stop.
     */
    public static int ginter_max_inter_ads_show = 10;
    /**
     * Set once the first interstitial has been shown, which switches googleinter_show to the gated
     * path.
     */
    public static boolean firsttime;
    public static InterstitialAd admobINter;
    /**
     * Single shared listener. It is called on dismissal, on a show failure and when a load cannot
     * be started, so the caller can continue. A failed load does not call it.
     */
    public static OnAdCloseListener adCloseListener;
    /**
     * Fails while the cool-down runs, while adsclick is at or below the gap, or at the cap. On
     * success it resets adsclick to 0. Example: starting from 0, counted calls 1 and 2 fail and
     * call 3 passes.
     */
    private static boolean AdsShowornot() {
        if (AdsShowIntervaltime || adsclick <= ginter_gapbetweentwointer || Origional_ads_show == ginter_max_inter_ads_show) {
            Log.e(LOG_TAG, "GInter_AdsShowornot_false");
            return false;
        }
        adsclick = 0;
        Log.e(LOG_TAG, "GInter_AdsShowornot_true");
        return true;
    }

    public static void GoogleIntrestial(Activity activity) {
        // When ads are disabled, the listener is still told the ad closed, so the caller's flow is
        // not left waiting.
        if (!GoogleAdsRuntime.isAvailable()) {
            admobINter = null;
            aderror = true;
            if (adCloseListener != null) {
                adCloseListener.onAdClosed();
            }
            return;
        }
        Log.e("googleinterads", "-------------------------sss");
        Glob.issplash_intercall = true;
        Log.e(LOG_TAG, "request_to_gInter_load");
        // At the cap no request is made, and the listener is not called.
        if (Origional_ads_show != ginter_max_inter_ads_show) {
            Log.d(LOG_TAG, "init");
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // The load goes through runSafely. A false result means it threw or ads were already
            // disabled, and that is handled like a closed ad.
            if (!GoogleAdsRuntime.runSafely("interstitial_load", new ActionRunnable2(1, activity, adRequest))) {
                admobINter = null;
                aderror = true;
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed();
                }
            }
        } else {
            Log.d(LOG_TAG, "return init");
        }
    }

    /**
     * Callbacks arrive asynchronously, so admobINter keeps its old value until one of them runs.
     */
    private static void doLoadInterstitial(Activity activity, AdRequest adRequest) {
        InterstitialAd.load(activity, Glob.Gl_inter_first, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                aderror = false;
                Log.e(LOG_TAG, "GInter_loaded");
                admobINter = interstitialAd;
                admobINter.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenManager.isFullScreenAdShowing = false;
                        // Dismissal starts the cool-down, so the next gated show must wait
                        // ginter_CountDownTimer ms.
                        starttimner();
                        Log.e(LOG_TAG, "GInter_DismissedFull");
                        if (adCloseListener != null) {
                            adCloseListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing the ad and setting aderror lets the next googleinter_show
                        // request a new ad if the device is online.
                        admobINter = null;
                        aderror = true;
                        AppOpenManager.isFullScreenAdShowing = false;
                        Log.e(LOG_TAG, "GInter_FailedToShowFull" + adError.getCause());
                        if (adCloseListener != null) {
                            adCloseListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e(LOG_TAG, "GInter_AdShowedFull");
                        // Shows are counted when they are displayed, not when requested. The next
                        // ad is requested right away, and on load it replaces the one just shown.
                        Origional_ads_show++;
                        AppOpenManager.isFullScreenAdShowing = true;
                        firsttime = true;
                        GoogleIntrestial(activity);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The listener is not called here. aderror lets a later googleinter_show retry
                // while the device is online.
                admobINter = null;
                aderror = true;
                Log.e(LOG_TAG, "GInter_AdFailed" + loadAdError);
            }
        });
    }

    public static void loadInterstitial(Activity activity, AdRequest adRequest) {
        doLoadInterstitial(activity, adRequest);
    }

    /**
     * str is only a label written to the logs.
     */
    public static void googleinter_show(Activity activity, String str) {
        Log.d(LOG_TAG, "req");
        Log.d(LOG_TAG, "Origional_ads_show" + Origional_ads_show);
        Log.d(LOG_TAG, "ginter_max_inter_ads_show" + ginter_max_inter_ads_show);
        if (Origional_ads_show != ginter_max_inter_ads_show) {
            // After the first show, each call counts toward the gap before any show is allowed.
            if (firsttime || AdsShowIntervaltime) {
                adsclick++;
                Log.d(LOG_TAG, "adclick_---" + adsclick);
                if (admobINter != null) {
                  if (AdsShowornot()) {
                    AdsLogger.logError("GInter_show_else_", str, LOG_TAG);
                    admobINter.show(activity);
                    AppOpenManager.isFullScreenAdShowing = true;
                    return;
                  }
                } else {
                    // With no loaded ad this check only logs, but a pass still resets adsclick to
                    // 0.
                    if (AdsShowornot()) {
                        AdsLogger.logError("GInter_rq_ex_show_", str, LOG_TAG);
                    }
                    // A reload is requested only when the device is online and the last load or
                    // show failed.
                    if (isOnline(activity) && aderror) {
                        Log.e(LOG_TAG, "GInter_rq_second_load_" + str);
                        GoogleIntrestial(activity);
                        return;
                    }
                    return;
                }
                return;
            }
            // Before the first show there is no gap or cool-down, so any loaded ad is shown at
            // once.
            AdsLogger.logError("GInter_req_", str, LOG_TAG);
            if (admobINter != null) {
                admobINter.show(activity);
                AppOpenManager.isFullScreenAdShowing = true;
                AdsLogger.logError("GInter_show_", str, LOG_TAG);
                Log.e(LOG_TAG, "GInter_Total_show_");
                return;
            }
            Log.e(LOG_TAG, "GInter_First_ex_show_");
            if (isOnline(activity) && aderror) {
                Log.e(LOG_TAG, "GInter_show_" + str);
                GoogleIntrestial(activity);
            }
        }
    }

    /**
     * Unlike Glob.isConnected, this needs a completed connection and does not catch exceptions
     * from the lookup.
     */
    public static boolean isOnline(Activity activity) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sets the cool-down flag now and clears it in onFinish after ginter_CountDownTimer ms. Each
     * dismissal starts a fresh timer.
     */
    public static void starttimner() {
        Log.d(LOG_TAG, "timer start");
        AdsShowIntervaltime = true;
        new CountDownTimer(ginter_CountDownTimer, 1000) {
            @Override
            public void onFinish() {
                Log.d(LOG_TAG, "timer stop");
                AdsShowIntervaltime = false;
            }

            @Override
            public void onTick(long j) {
                Log.d(LOG_TAG, "timer ----" + (j / 1000));
            }
        }.start();
    }

    public interface OnAdCloseListener {
        void onAdClosed();
    }
}
