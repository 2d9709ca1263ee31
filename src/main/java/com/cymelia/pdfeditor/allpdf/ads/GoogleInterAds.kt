/*
 * Keeps one interstitial ad and decides, on each request, whether to show it. loadInterstitial
 * fetches an ad and attaches the full-screen callbacks. Each successful show starts a preload of
 * the next ad through showActivity. showInterstitial shows a loaded ad at once on the first
 * request. After that, it needs more than two requests since the last show, no 40-second cooldown
 * running since the last dismissal, and fewer than two shows in total. Both paths set the
 * AppOpenManagerNew companion flags, so the app-open ad stays back while an interstitial is up.
 */
package com.cymelia.pdfeditor.allpdf.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.cymelia.pdfeditor.AdDelayRunnable
import com.cymelia.pdfeditor.AppUtils
import com.cymelia.pdfeditor.allpdf.MyApplication
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob

object GoogleInterAds {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set after a failed load or show. showInterstitial starts a load only when this is true, so
     * the very first load has to come from a direct loadInterstitial call.
     */
    private var loadFailed = false


    private var hasFailedOnce = false
    /**
     * Once shownCount equals this cap, both loadInterstitial and showInterstitial return early for
     * the life of the process.
     */
    private val maxShowCount = 2          // Max showings
    private var shownCount = 0            // Showing counter

    /**
     * Counts calls in the gated branch of showInterstitial. It is reset only when
     * shouldShowInterstitial returns true.
     */
    private var requestCount = 0
    private val requestThreshold = 2      // Requests must exceed this before an ad shows


    /**
     * Example after the first show, with no cooldown running: calls 1 and 2 leave requestCount at
     * 1 and 2, which gives false. Call 3 makes it 3 > 2, which gives true and resets the count to
     * 0. Because the counter is reset here, a true result in the no-ad branch also starts the
     * count over, even though nothing is shown.
     */
    private fun shouldShowInterstitial(): Boolean {
        // Agar max show count reach hua to kabhi nahi dikhana
        // Cooldown ke time par bhi show allow nahi
        val canShow = !isCoolingDown &&
                requestCount > requestThreshold &&

                shownCount != maxShowCount

        if (canShow) {
            requestCount = 0

            Log.e("inter_ads----", "inter_true_showornot")
            AppUtils.logEvent(MyApplication.analytics, "inter_true_ads_showornot")

        } else {
            Log.e("inter_ads----", "inter_false_showornot")

            AppUtils.logEvent(MyApplication.analytics, "inter_false_showornot")
        }

        return canShow
    }

    // 🔹 Cooldown Timer Settings
    private const val cooldownMillis = 40000 // 40 seconds
    private var isCoolingDown = false
    /**
     * The request does not check for a cached ad; a successful load simply replaces
     * interstitialAd. activity!! throws if the activity is null.
     */
    fun loadInterstitial(activity: Activity?) {
        Glob.issplash_intercall = true

        Log.e("inter_ads----", "inter_request_load")
        AppUtils.logEvent(MyApplication.analytics, "inter_request_load")

        if (shownCount == maxShowCount) {
            Log.d("inter_ads----", "inter_return")
            return
        }


        Log.d("inter_ads----", "inter_init")

        val extras = Bundle()
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating)
        val request = AdRequest.Builder().addNetworkExtrasBundle(
            AdMobAdapter::class.java,
            extras
        ).build()

        // Load new ad
        InterstitialAd.load(
            activity!!,
            Glob.google_inter,
            request,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Clearing the failure flag stops showInterstitial from sending duplicate
                    // requests while this ad is cached.
                    loadFailed = false
                    Log.d("inter_ads----", "loaded")
                    Log.e("inter_ads----", "inter_loaded")
                    AppUtils.logEvent(MyApplication.analytics, "inter_loaded")

                    interstitialAd = ad
                    interstitialAd!!.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {


                        // A click marks an ad as active and posts AdDelayRunnable(5) to the main
                        // thread after 500 ms.
                        override fun onAdClicked() {
                            super.onAdClicked()
                            AppOpenManagerNew.isAdActive = true
                            Handler(
                                Looper.getMainLooper()
                            ).postDelayed(AdDelayRunnable(5), 500)
                        }

                        // Clearing all three shared flags lets the app-open ad show again on the
                        // next foreground. interstitialAd is not cleared here; it changes only
                        // when a later load succeeds.
                        override fun onAdDismissedFullScreenContent() {
                            AppOpenManagerNew.isShowingAd = false
                            AppOpenManagerNew.isAdActive = false
                            AppOpenManagerNew.wasAdShown = false
                            Log.d("inter_ads----", "ad closed")
                            Log.d("inter_ads----", "start_time------")

                            // cooldown Timer start
                            isCoolingDown = true
                            // The timer runs for 40,000 ms and ticks every 1,000 ms. Only onFinish
                            // matters, because it ends the cooldown.
                            object : CountDownTimer(
                                cooldownMillis.toLong(),
                                1000
                            ) {
                                override fun onTick(millisUntilFinished: Long) {
                                    Log.d(
                                        "inter_ads----",
                                        "timer_start ----" + millisUntilFinished / 1000
                                    )
                                }

                                override fun onFinish() {
                                    Log.d("inter_ads----", "timer_stop____")
                                    isCoolingDown = false
                                }
                            }.start()

                            Log.e("inter_ads----", "inter_dismissed")
                            AppUtils.logEvent(MyApplication.analytics, "inter_dismissed")


                        }

                        override fun onAdShowedFullScreenContent() {

                            Log.e("inter_ads----", "inter_ad_show")


                            AppUtils.logEvent(MyApplication.analytics, "inter_ad_show")

                            // hasShownOnce moves every later showInterstitial call into the gated
                            // branch. shownCount moves toward the cap of 2.
                            AppOpenManagerNew.isAdActive = true
                            AppOpenManagerNew.wasAdShown = true
                            hasShownOnce = true
                            shownCount++
                            AppOpenManagerNew.isShowingAd = true
                            Log.d("inter_ads----", "ad show")
                            // Preloads the next ad as soon as one is shown, using the activity
                            // that is showing it. shownCount has already been raised, so
                            // loading stops once the cap is reached.
                            val current = showActivity
                            // The field is cleared before loading, so a failed show or a later
                            // show cannot reuse this activity.
                            showActivity = null
                            current?.let { loadInterstitial(it) }
                        }

                        override fun onAdFailedToShowFullScreenContent(eroorads1: AdError) {
                            Log.d(
                                "inter_ads----",
                                "ad failed to show.$eroorads1"
                            )

                            // The broken ad is dropped and loadFailed is set, so the next
                            // showInterstitial call with network access starts a reload.
                            interstitialAd = null
                            loadFailed = true
                            showActivity = null

                            Log.e("inter_ads----", "iInter_failedtoshow")
                            AppUtils.logEvent(MyApplication.analytics, "iInter_failedtoshow")

                        }
                    })
                }


                // There is no automatic retry. Loading starts again only from showInterstitial
                // once loadFailed is true, or after a successful show.
                override fun onAdFailedToLoad(loaderoorads: LoadAdError) {
                    Log.d("inter_ads----", "onAdFailedToLoad:::" + loaderoorads.message)

                    interstitialAd = null
                    loadFailed = true


                    Log.e("inter_ads----", "inter_fail_load")
                    AppUtils.logEvent(MyApplication.analytics, "inter_fail_load")
                    if (!hasFailedOnce) {
                        hasFailedOnce = true
                    }
                }
            })
    }

    private var hasShownOnce = false
    /**
     * Set just before each show so onAdShowedFullScreenContent can preload with that activity. It
     * is cleared on show or on show failure.
     */
    private var showActivity: Activity? = null
    /**
     * inter_show is used only to build the analytics event names.
     */
    fun showInterstitial(
        thiss: Activity, inter_show: String?
    ) {

        Log.d("inter_ads----", "req")

        if (shownCount == maxShowCount) return

        // First ad check (pehli baar)
        if (!hasShownOnce && !isCoolingDown) {
            Log.d("inter_ads----", "click_ad_firsttime")

            Log.e("inter_ads----", "req_inter_$inter_show")
            AppUtils.logEvent(
                MyApplication.analytics,
                "req_inter_$inter_show"
            )
            AppUtils.logEvent(
                MyApplication.analytics, "req_inter_Total_req_"
            )


            if (interstitialAd != null) {


                showActivity = thiss
                interstitialAd!!.show(thiss)


                // The flag is set right away, without waiting for onAdShowedFullScreenContent.
                AppOpenManagerNew.isShowingAd =  true

                Log.e("inter_ads----", "inter_show_$inter_show")
                MyApplication.analytics.logEvent("inter_show_$inter_show", Bundle())

                Log.e("inter_ads----", "inter_Total_show_")
                AppUtils.logEvent(
                    MyApplication.analytics, "inter_Total_show_"
                )


            } else {


                Log.e("inter_ads----", "inter_ex_first_show_")

                MyApplication.analytics.logEvent(
                    "inter_ex_first_show_", Bundle()
                )


                // Ad not ready → load karo
                Log.e(
                    "inter_ads----", "show_googleinter_111___ "
                )
                // A reload happens only with a network and after a failure. If a load is still in
                // flight, or no load was ever started, nothing is requested.
                if (isNetworkConnected(thiss)) {
                    if (loadFailed) {
                        Log.e("inter_ads----", "inter_show_$inter_show")
                        MyApplication.analytics.logEvent("inter_show_$inter_show", Bundle())

                        loadInterstitial(thiss)
                    }
                }
            }
        } else {
            // Normal flow → after the first show or during cooldown
            requestCount++
            if (interstitialAd != null) {

                if (shouldShowInterstitial()) {
                    Log.e("inter_ads----", "inter_show_else_$inter_show")

                    AppUtils.logEvent(
                        MyApplication.analytics, "inter_show_else_$inter_show"
                    )
                    showActivity = thiss
                    interstitialAd!!.show(thiss)

                    AppOpenManagerNew.isShowingAd = true
                }
            } else {
                if (shouldShowInterstitial()) {
                    Log.e("inter_ads----", "inter_show_$inter_show")

                    AppUtils.logEvent(
                        MyApplication.analytics, "intershow_$inter_show"
                    )
                }
                if (isNetworkConnected(thiss)) {
                    if (loadFailed) {
                        Log.e(
                            "inter_ads----", "inter_second_load_$inter_show"
                        )
                        MyApplication.analytics.logEvent(
                            "inter_second_load_$inter_show", Bundle()
                        )



                        loadInterstitial(thiss)
                    }
                }
            }
        }
    }

    /**
     * Returns false when there is no active network, or when the active one is not connected.
     */
    private fun isNetworkConnected(thiss: Activity): Boolean {
        val connectivityManager =
            thiss.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
