/*
 * Loads one app-open ad, keeps it in the companion for up to four hours, and shows it when the
 * whole app comes back to the foreground. The init block registers the instance for per-activity
 * callbacks, which track the activity the ad will be shown on. It also registers for process
 * lifecycle events, whose ON_START either shows the cached ad or requests a new one. The companion
 * flags are also written by GoogleInterAds, so an interstitial on screen keeps this ad from
 * showing. Callers construct the manager once and then call loadAd with the ad unit id.
 */
package com.cymelia.pdfeditor.allpdf.ads

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.cymelia.pdfeditor.AppUtils
import com.cymelia.pdfeditor.allpdf.MyApplication
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob

import java.util.Date

class AppOpenManagerNew(private val app: MyApplication) : LifecycleObserver,
    ActivityLifecycleCallbacks {
    /**
     * Replaced with a new callback object on every loadAd call that gets past the availability
     * check.
     */
    private var fetchCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity // to reference the current activity
            : Activity? = null
    /**
     * Epoch millis of the last successful load. It stays 0 until then, but appOpenAd is null
     * meanwhile, so isAdAvailable is false anyway.
     */
    private var loadTime: Long = 0

    // call this method to load ads
    fun loadAd(add_open: String?) {
        // A cached ad under four hours old is kept and no request is sent. An older ad counts as
        // unavailable, so a new load replaces it.
        if (isAdAvailable) {
            return
        } else if (MyApplication.analytics != null) {
            Log.e("appopenads", "fetch_open_ad")
            AppUtils.logEvent(MyApplication.analytics, "fetch_open_ad")
        }
        fetchCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdLoaded(ad: AppOpenAd) {
                // appOpenAd is shared through the companion. A new load replaces any cached ad,
                // and loadTime starts the 4-hour window for the new ad.
                appOpenAd = ad
                loadTime = Date().time
                if (MyApplication.analytics != null) {
                    Log.e("appopenads", "ad_loaded_open_")
                    AppUtils.logEvent(MyApplication.analytics, "ad_loaded_open_")
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (MyApplication.analytics != null) {
                    Log.e("appopenads", "failed_load_open_" + loadAdError.message)
                    AppUtils.logEvent(MyApplication.analytics, "failed_load_open_")
                }
            }
        }
        val extras = Bundle()
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating)
        val request_open = AdRequest.Builder().addNetworkExtrasBundle(
            AdMobAdapter::class.java,
            extras
        ).build()
        // add_open!! throws before any request is made if the id is null. The ad is always
        // requested in portrait orientation.
        AppOpenAd.load(
            app, add_open!!, request_open,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, fetchCallback!!
        )
    }

    private val isAdAvailable: Boolean
        get() {
            // The limit is 4 * 3600 * 1000 = 14,400,000 ms. An ad loaded 3 h 59 min ago
            // (14,340,000 ms) is still available; at exactly 4 h it is not.
            return appOpenAd != null && dateDifference < 4 * 3600 * 1000
        }
    private val dateDifference: Long
        get() {
            val dateNow = Date()
            val dateAd = Date(loadTime)
            return dateNow.time - dateAd.time
        }

    override fun onActivityPaused(activity: Activity) {
        // wasAdShown is cleared only when no ad is active. The pause caused by a full-screen ad
        // opening keeps it, while a later ordinary pause resets it.
        if (wasAdShown && !isAdActive) {
            wasAdShown = false
        }
        if (MyApplication.analytics != null) {
            Log.e("appopenads", "appopen_onPaused")
            AppUtils.logEvent(MyApplication.analytics, "appopen_onPaused")
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (MyApplication.analytics != null) {
            Log.e("appopenads", "appopen_onResumed")
            AppUtils.logEvent(MyApplication.analytics, "appopen_onResumed")
        }
    }

    /**
     * While no ad is active, isShowingAd is reset from wasAdShown on every activity start. While
     * an ad is active, the flag is left as it is.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        if (!isAdActive) {
            isShowingAd = wasAdShown
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole enters the foreground, not on
     * each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // If an ad is flagged as showing or nothing fresh is cached, a load is requested instead.
        // That load returns at once when a fresh ad is already cached.
        if (!isShowingAd && isAdAvailable) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("appopenads", "onAdDismissedFullScreenContent: ")
                        // Dropping the ad makes isAdAvailable false, so the loadAd call below
                        // really fetches a replacement.
                        appOpenAd = null
                        isShowingAd = false
                        isAdActive = false
                        loadAd(Glob.appopenads)
                        if (MyApplication.analytics != null) {
                            Log.e("appopenads", "open_ad_dismiss")
                            AppUtils.logEvent(MyApplication.analytics, "open_ad_dismiss")
                        }
                    }

                    // On a show failure, the cached ad and all flags are left unchanged.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        if (MyApplication.analytics != null) {
                            Log.e("appopenads", "failed_to_open_show")
                            AppUtils.logEvent(MyApplication.analytics, "failed_to_open_show")
                        }
                        Log.e(
                            "appopenads", "failed_to_open_show--------- " + adError
                                .message
                        )
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        isAdActive = true
                        if (MyApplication.analytics != null) {
                            Log.e("appopenads", "show_open_full")
                            AppUtils.logEvent(MyApplication.analytics, "show_open_full")
                        }
                    }
                }
            // The show runs 50 ms later on the main thread, using whatever activity is current at
            // that moment. If none is current, nothing is shown. The callback assigned just below
            // is already attached by then.
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable { currentActivity?.let { appOpenAd?.show(it) } },
                50
            )
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
        } else {
            Log.d("appopenads", "not_show_ads")
            loadAd(Glob.appopenads)
            if (MyApplication.analytics != null) {
                Log.e("appopenads", "reload_open_ad")
                AppUtils.logEvent(MyApplication.analytics, "reload_open_ad")
            }
        }
        Log.d("appopenads", "onStart")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * The reference is cleared when any activity is destroyed. The next started or resumed
     * activity sets it again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * These flags are static so the interstitial code can read and set them too.
     */
    companion object {
        private var appOpenAd: AppOpenAd? = null
        @JvmField
        var isShowingAd = false
        @JvmField
        var wasAdShown = false
        @JvmField
        public var isAdActive = false
    }

    init {
        Log.d("appopenads", "appopen_callll")
        // Both registrations happen in the constructor, so building the manager is enough to start
        // receiving events.
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (MyApplication.analytics != null) {
            Log.e("appopenads", "appopen_init")
            AppUtils.logEvent(MyApplication.analytics, "appopen_init")
        }
    }
}
