/*
 * Loads and shows an app open ad on the splash screen, then fires a completion listener once so
 * the splash can move on. The constructor publishes the instance in splashOpenAds and registers it
 * for activity and process lifecycle events, while ad, flag and activity state live in static
 * fields that the static load and show methods share. A process start calls showAdIfAvailable2,
 * which loads through loadAd and loadAppOpenAd when no fresh ad is held, and onAdLoaded may show
 * the ad at once. Transient load failures retry within the window set by beginLaunchWindow; other
 * failures release the splash after one second. release undoes the registrations and cancels
 * pending work.
 */
package com.cymelia.pdfeditor.My_Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.allpdf.SplashActivity;

public class SplashOpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public  static MyApplication myApplication;

    public static SplashOpenAds splashOpenAds;
    private final static String LOG_TAG = "SplashOpen";
    /**
     * Compared with loadAttemptCount, which loadAd increments before each request, so with 2 the
     * first failure retries (1 < 2) and the second does not (2 < 2 is false).
     */
    private static final int MAX_TRANSIENT_LOAD_ATTEMPTS = 2;
    /**
     * A retry is scheduled only if at least this much of the launch window remains.
     */
    private static final long MIN_RETRY_WINDOW_MS = 500L;
    private static final long RETRY_DELAY_MS = 200L;
    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Held from onAdLoaded until the ad is dismissed, fails to show, or is discarded; loadTime
     * stamps it for the 4-hour check in isAdAvailable.
     */
    public static AppOpenAd appOpenAd;
    /**
     * Set just before show and cleared on dismiss or show failure; while true, showAdIfAvailable2
     * returns early and onActivityStarted keeps the current activity.
     */
    public static boolean isShowingAd = false;
    public static boolean isFailedtoLoad = false;
    /**
     * Blocks a second concurrent request in loadAd; both load callbacks clear it.
     */
    public static boolean isLoadingAd = false;
    /**
     * True while a SplashActivity is paused, and onAdLoaded will not show the ad then.
     */
    public static boolean ispaued = false;
    public static Activity currentActivity;


    public static long loadTime = 0;

    /**
     * The pending retry or delayed completion, kept so onActivityPaused and release can cancel it.
     */
    Handler mHandler = null;
    Runnable runnable;
    private OnShowAdCompleteListener launchCompletionListener;
    /**
     * Guarded by synchronizing on this instance in notifyLaunchComplete, so each instance calls
     * its listener at most once.
     */
    private boolean completionDelivered;
    /**
     * Absolute deadline on the SystemClock.elapsedRealtime clock, which wall-clock changes do not
     * move.
     */
    private static long launchDeadlineElapsedRealtime;
    private static int loadAttemptCount;

    public SplashOpenAds(MyApplication myApplication, Activity currentActivity, OnShowAdCompleteListener launchCompletionListener) {
        this.currentActivity = currentActivity;
        this.launchCompletionListener = launchCompletionListener;
        this.completionDelivered = false;
        // Published before registering, so lifecycle callbacks fired from here on find this
        // instance.
        this.splashOpenAds = this;
        this.myApplication = myApplication;
        Log.e(LOG_TAG, "SplOpen_init");
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private static void loadAppOpenAd(@NonNull Context context, String adID, AdRequest request) {
        AppOpenAd.load(context, adID, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd loadAppOpenAd) {
                Log.e(LOG_TAG, "SplOpen_onAdLoaded");
                isLoadingAd = false;
                isFailedtoLoad = false;

                // Nothing would show an ad once the splash has navigated or is no longer current,
                // so it is dropped instead of kept.
                if (SplashActivity.navigationStarted || !(currentActivity instanceof SplashActivity)) {
                    appOpenAd = null;
                    return;
                }
                appOpenAd = loadAppOpenAd;
                loadTime = HelperUtils.nowMillis();

                // When this flag is "yes" the ad is only stored and appears only if a later
                // showAdIfAvailable1 or onMoveToForeground call finds it; otherwise it is shown
                // right away once every guard below passes.
                if (Glob.online_splash_appopn.matches("yes")) {
                    return;
                } else {

                    if (!Glob.Splash_appopn_show.matches("yes")) {
                        return;
                    }
                    if(SplashActivity.navigationStarted){
                        return;
                    }
                    if (Glob.updatenow.matches("yes")) {
                        return;
                    }

                    if (currentActivity == null) {
                        return;
                    }

                    if (!isAdAvailable()) {
                        return;
                    }
                    if (ispaued) {
                        return;
                    }
                    // Read once into a local, so the listener comes from the instance that is live
                    // now.
                    SplashOpenAds instance = splashOpenAds;
                    if (instance != null) {
                        showAdIfAvailable1(currentActivity, instance.launchCompletionListener);
                    }
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(LOG_TAG, "SplOpen_onAdFailedToLoad_" + loadAdError);
                Glob.Inter_ads_main_OnCreate = true;
                Log.e("inter_ads", "Inter_Call_lange_act" + Glob.Inter_ads_main_OnCreate);
                isLoadingAd = false;
                SplashOpenAds instance = splashOpenAds;
                // Negative once the deadline has passed or if beginLaunchWindow was never called
                // (deadline 0). Example: a 3000 ms window failing at 2800 ms leaves 200 ms, below
                // 500, so there is no retry.
                long remainingLaunchWindowMs =
                        launchDeadlineElapsedRealtime - SystemClock.elapsedRealtime();
                if (instance != null
                        && isTransientLoadFailure(loadAdError)
                        && loadAttemptCount < MAX_TRANSIENT_LOAD_ATTEMPTS
                        && remainingLaunchWindowMs >= MIN_RETRY_WINDOW_MS
                        && !SplashActivity.navigationStarted
                        && currentActivity instanceof SplashActivity) {
                    // The retry keeps isFailedtoLoad false and re-enters loadAd after 200 ms on
                    // the main looper, using the application context rather than the activity.
                    isFailedtoLoad = false;
                    instance.mHandler = new Handler(Looper.getMainLooper());
                    instance.runnable = () -> loadAd(context.getApplicationContext(), adID);
                    instance.mHandler.postDelayed(instance.runnable, RETRY_DELAY_MS);
                } else {
                    // Reached for a non-transient error, spent attempts, a short window, or a
                    // splash that is gone: the load is marked failed and the completion fires
                    // after 1 s.
                    isFailedtoLoad = true;
                    if (instance != null) {
                        instance.mHandler = new Handler();
                        instance.runnable = new SplashAdRunnable(instance.launchCompletionListener);
                        instance.mHandler.postDelayed(instance.runnable, 1000);
                    }
                }
            }
        });
    }

    /**
     * Clears currentActivity only when it is the given activity, so a newer one stays; static ad
     * state and flags are left as they are.
     */
    public static void release(Activity activity) {
        SplashOpenAds instance = splashOpenAds;
        if (instance != null && myApplication != null) {
            myApplication.unregisterActivityLifecycleCallbacks(instance);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(instance);
            if (instance.mHandler != null && instance.runnable != null) {
                instance.mHandler.removeCallbacks(instance.runnable);
            }
        }
        if (currentActivity == activity) {
            currentActivity = null;
        }
        splashOpenAds = null;
    }

    /**
     * A negative length clamps to 0, ending the window at once so no retry runs. Example: 3000 at
     * elapsed 10000 gives a deadline of 13000. The attempt count is also reset.
     */
    public static void beginLaunchWindow(long deadlineMillis) {
        launchDeadlineElapsedRealtime =
                SystemClock.elapsedRealtime() + Math.max(0L, deadlineMillis);
        loadAttemptCount = 0;
    }

    /**
     * The "first_time" flag defaults to true, so a missing key picks the First ad unit.
     */
    private static String getSplashOpenAdId(@NonNull Context context) {
        SharedPreferences pref = context.getSharedPreferences("pref", 0);
        boolean flag = pref.getBoolean("first_time", true);
        if (flag) {
            return Glob.Gl_Splash_AppOpen_First;
        } else {
            return Glob.Gl_Splash_AppOpen_Second;
        }
    }

    /**
     * Only internal and network errors count as transient; other codes such as no-fill never
     * retry.
     */
    private static boolean isTransientLoadFailure(@NonNull LoadAdError loadAdError) {
        return loadAdError.getCode() == AdRequest.ERROR_CODE_INTERNAL_ERROR
                || loadAdError.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR;
    }
    /**
     * With the ads runtime unavailable, the launch completes at once; a load in progress or a
     * fresh ad already held makes the call a no-op.
     */
    private static void loadAd(Context context, String adID) {
        if (!GoogleAdsRuntime.isAvailable()) {
            isLoadingAd = false;
            isFailedtoLoad = true;
            if (splashOpenAds != null) {
                notifyLaunchComplete(splashOpenAds.launchCompletionListener);
            }
            return;
        }
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        // Counts every started request, the first one included.
        loadAttemptCount++;
        Log.e(LOG_TAG, "SplOpen_load_start");
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        // false means the load could not be started, which is handled like an unavailable runtime.
        boolean loadStarted = GoogleAdsRuntime.runSafely(
                "splash_app_open_load",
                () -> loadAppOpenAd(context, adID, request)
        );
        if (!loadStarted) {
            isLoadingAd = false;
            isFailedtoLoad = true;
            if (splashOpenAds != null) {
                notifyLaunchComplete(splashOpenAds.launchCompletionListener);
            }
        }
    }
    /**
     * A null listener returns without marking delivery, so a later call that has a listener still
     * fires; with no live instance the once-only guard is skipped. The listener runs outside the
     * lock.
     */
    private static void notifyLaunchComplete(@Nullable OnShowAdCompleteListener listener) {
        if (listener == null) {
            return;
        }
        SplashOpenAds instance = splashOpenAds;
        if (instance != null) {
            // Deliver the launch completion only once per instance
            synchronized (instance) {
                if (instance.completionDelivered) {
                    return;
                }
                instance.completionDelivered = true;
            }
        }
        listener.onShowAdComplete();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        splashOpenAds = this;
        if(SplashActivity.navigationStarted){
            return;
        }
        if (!(currentActivity instanceof SplashActivity)) {
            return;
        }
        showAdIfAvailable2(currentActivity, getSplashOpenAdId(currentActivity), launchCompletionListener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        splashOpenAds = this;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (!(activity instanceof SplashActivity)) {
            return;
        }
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (!(activity instanceof SplashActivity)) {
            return;
        }
        ispaued = true;
        currentActivity = activity;
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        Log.e(LOG_TAG, "SplOpen_onActivityPaused");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (!(activity instanceof SplashActivity)) {
            return;
        }
        currentActivity = activity;
        ispaued = false;
        Log.e(LOG_TAG, "SplOpen_onActivityResumed");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }
    /**
     * Requires a held ad that was loaded less than 4 hours ago.
     */
    public static boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    public static void showAdIfAvailable1(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        showAdIfAvailable2(activity, getSplashOpenAdId(activity), onShowAdCompleteListener);
    }

    /**
     * When offline the launch completes at once; with no fresh ad a load starts, and onAdLoaded
     * may come back here through showAdIfAvailable1.
     */
    private static void showAdIfAvailable2(@NonNull final Activity activity, String adID, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
        if (!Glob.isConnected(activity)) {
            notifyLaunchComplete(onShowAdCompleteListener);
            return;
        }
        if (isShowingAd) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd(activity, adID);
            return;
        }
        appOpenAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e(LOG_TAG, "SplOpen_onAdDismissedFull");
                        SplashActivity.wasPaused = false;
                        appOpenAd = null;
                        Glob.issplash_opensucess = true;
                        isShowingAd = false;
                        if (Glob.splash_CloseTimer.matches("yes")) {
                            Google_inter_ads.starttimner();
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new SplashAdRunnable(onShowAdCompleteListener),
                                50);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.e(LOG_TAG, "SplOpen_onAdFailedToShow_" + adError);
                        // Don't use an app open ad that failed to show.
                        appOpenAd = null;
                        isShowingAd = false;
                        notifyLaunchComplete(onShowAdCompleteListener);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e(LOG_TAG, "SplOpen_onAdShowedFull");
                        isShowingAd = true;
                        Glob.issplash_opensucess = true;
                        Glob.Inter_ads_Load_second_time_main_OnCreate = true;
                        Log.e("inter_ads", "Inter_Call_lange_act" + Glob.Inter_ads_Load_second_time_main_OnCreate);
                        BaseProgressIndicator indicator = SplashActivity.progressIndicator;
                        if (indicator != null) {
                            indicator.setIndeterminate(false);
                        }
                    }
                });
        // Set before show so calls made while the ad is opening return early.
        isShowingAd = true;
        Log.e(LOG_TAG, "SplOpen_show");
        appOpenAd.show(activity);
    }

    /**
     * Example: loaded 3 h 59 min ago gives 14,340,000 < 14,400,000, so true; exactly 4 h gives
     * false.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = HelperUtils.nowMillis() - loadTime;
        long numMilliSecondsPerHour = 3600000;

        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Delivers completion from a handler post and goes through notifyLaunchComplete, so the
     * once-only guard still applies.
     */
    private static class SplashAdRunnable implements Runnable {
        private final OnShowAdCompleteListener onShowAdCompleteListener;

        public SplashAdRunnable(OnShowAdCompleteListener onShowAdCompleteListener) {
            this.onShowAdCompleteListener = onShowAdCompleteListener;
        }

        @Override
        public void run() {
            notifyLaunchComplete(onShowAdCompleteListener);
        }
    }
}
