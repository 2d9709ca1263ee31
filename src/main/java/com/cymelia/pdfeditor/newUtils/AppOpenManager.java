/*
 * Shows an app-open ad when the whole process comes back to the foreground. The constructor
 * registers the instance for activity callbacks, which track the activity to show on, and with
 * ProcessLifecycleOwner, whose onStart drives the show. fetchAd starts a load through
 * TaskRunnable2 kind 3. Its callback fills appOpenAd, loadTime and isLoadingAd, so at most one ad
 * is held. A purchaser (myIspurchase) gets no load and no show.
 */
package com.cymelia.pdfeditor.newUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.TaskRunnable2;
import com.cymelia.pdfeditor.My_Ads.Glob;

/**
 * App-open ad shown when the app returns to the foreground. Screens that send the user out on
 * purpose (settings, share, a browser) set one of the skip flags: they are one flag under the
 * names callers use, so any of them set skips the next show, and the show clears them all.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The last manager constructed; each new construction overwrites it.
     */
    public static AppOpenManager instance;
    public static boolean skipAppOpenAd, skipNextAd, skipNextAppOpenAd, skipNextAppOpen, skipAppOpen;
    /**
     * These three also count in isSkipped and are cleared together with the skip flags.
     */
    public static boolean isInternalLaunch, isInternalNavigation, isAppOpenDisabled;
    public static boolean isShowingAd, isFullScreenAdShowing, isDrawerOpen, splashLaunched;
    public static Object pendingReference;

    public final MyApplication context;
    /**
     * Package-private, so the load callback in the same package can set these three fields.
     */
    AppOpenAd appOpenAd;
    long loadTime;
    boolean isLoadingAd;
    private Activity currentActivity;

    public AppOpenManager(MyApplication app) {
        this.context = app;
        instance = this;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static boolean isSkipped() {
        // Any single flag set is enough: the next onStart skips and clears all eight.
        return skipAppOpenAd || skipNextAd || skipNextAppOpenAd || skipNextAppOpen || skipAppOpen
                || isInternalLaunch || isInternalNavigation || isAppOpenDisabled;
    }

    public static void clearSkip() {
        skipAppOpenAd = skipNextAd = skipNextAppOpenAd = skipNextAppOpen = skipAppOpen = false;
        isInternalLaunch = isInternalNavigation = isAppOpenDisabled = false;
    }

    // A loaded ad is good for 4 hours.
    private boolean isAdAvailable() {
        // 4 * 3600 * 1000L is 14,400,000 ms, and the L makes the product a long.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600 * 1000L;
    }

    public void fetchAd() {
        // Returns while a load is in flight, while a fresh ad is held, or for a purchaser.
        // isLoadingAd is set before the load starts, and the callback clears it on success or
        // failure.
        if (isLoadingAd || isAdAvailable() || Glob.getInstance().getPrefBool(context, "myIspurchase")) return;
        isLoadingAd = true;
        new TaskRunnable2(3, this, Glob.app_openads).run();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // A skip is used up by this one return: the flags clear and no ad shows, not even one
        // already loaded.
        if (isSkipped()) {
            clearSkip();
            return;
        }
        // No show over another full-screen ad, with the drawer open, or with no started activity.
        if (isShowingAd || isFullScreenAdShowing || isDrawerOpen || currentActivity == null
                || Glob.getInstance().getPrefBool(context, "myIspurchase")) {
            return;
        }
        // A missing or expired ad starts a load instead, so that ad can show only on a later
        // return to the foreground.
        if (!isAdAvailable()) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal and failure both drop the ad, since each ad is used once, and start a
                // new load.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // isShowingAd stays true until dismissal or failure, and blocks onStart meanwhile.
                isShowingAd = true;
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed record the activity, so currentActivity is the latest one
        // brought to the front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the one held, so a newer activity recorded
        // meanwhile is kept.
        if (currentActivity == activity) currentActivity = null;
    }
}
