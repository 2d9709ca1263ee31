/*
 * Shows a CAS app open ad each time the whole app returns to the foreground, and logs analytics
 * events along the way. The constructor hooks the instance into both the process lifecycle and the
 * per-activity callbacks. The activity callbacks keep currentActivity pointing at the latest
 * started or resumed screen, which the process ON_START handler uses as the display target.
 * onStart either loads a fresh ad into the static appOpenAd or shows the loaded one, and closing a
 * shown ad loads the next one.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdStatusHandler;
import com.cleversolutions.ads.LoadAdCallback;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.android.CASAppOpen;
import com.cymelia.pdfeditor.allpdf.MyApplication;
import com.cymelia.pdfeditor.allpdf.utipdfls.Constant;

public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares one ad; it is null until the first fetchAd, and each
     * fetchAd replaces it with a new object.
     */
    public static CASAppOpen appOpenAd;
    public Activity currentActivity;
    public MyApplication application;

    /**
     * Registering here means lifecycle events flow in as soon as the manager exists; analytics
     * logging is skipped while MyApplication.analytics is still null.
     */
    public AppOpenManagerNew(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        if (MyApplication.analytics != null) {
            Log.e("appopenads---", "appopen_init");
            Bundle bundle = new Bundle();
            MyApplication.analytics.logEvent("appopen_init", bundle);
        }
    }

    public final void fetchAd() {
        if (MyApplication.analytics != null) {
            Log.e("appopenads---", "appopen_fetch_ad");
            Bundle bundle = new Bundle();
            MyApplication.analytics.logEvent("appopen_fetch_ad", bundle);
        }
        // Without an initialized CAS manager the ad falls back to the "demo" id
        MediationManager config = CAS.manager;
        if (config == null) {
            appOpenAd = CASAppOpen.create("demo");
        } else {
            appOpenAd = CASAppOpen.create(config);
        }

        Log.e("appopenads---", "======= open ads load =====");

        // Passes true only when the application's current configuration is landscape; orientation
        // is sampled once per load.
        appOpenAd.loadAd(this.application, this.application.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE, new LoadAdCallback() {
            public final void onAdLoaded() {
                Log.d("appopenads---", "App Open Ad loaded");
            }

            public final void onAdFailedToLoad(AdError adError) {
                Log.e("appopenads---", "App Open Ad failed to load: " + adError);
            }
        });
    }

    /**
     * Invoked through the generated lifecycle adapter when the process-wide lifecycle reaches
     * ON_START, that is, when the app comes back to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A fetch happens instead of a show when Constant.openAds is set or no ad has ever been
        // created; in that case nothing is shown on this start.
        if (Constant.openAds || appOpenAd == null) {
            fetchAd();

            if (MyApplication.analytics != null) {
                Log.e("appopenads---", "appopen_reload_ad");
                Bundle bundle = new Bundle();
                MyApplication.analytics.logEvent("appopen_reload_ad", bundle);
            }

        } else {

            if (MyApplication.analytics != null) {
                Log.e("appopenads---", "appopen_show_ad_if");
                Bundle bundle = new Bundle();
                MyApplication.analytics.logEvent("appopen_show_ad_if", bundle);
            }

            Log.e("appopenads---", "===========appopen_show_ad_if 1111===========" + currentActivity);
            // The 50 ms delay posts the show to this thread's looper, so it runs after
            // setContentCallback below has been attached and after activity callbacks may have
            // updated currentActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A blocked MyApplication.appOpenBlocker skips only the show; the content
                    // callback is still attached.
                    if (!MyApplication.appOpenBlocker.isBlocked()) {
                        appOpenAd.show(currentActivity);
                    }
                }
            }, 50);

            appOpenAd.setContentCallback(new AdCallback() {
                public final void onShown(AdStatusHandler adStatusHandler) {
                    Log.e("appopenads---", "=========App Open Ad shown 111=========");
                }

                public final void onShowFailed(String str) {
                    Log.e("appopenads---", "=========App Open onShowFailed 1111=========" + str);
                }

                public final void onComplete() {
                }

                // Closing reloads by calling fetchAd, which swaps appOpenAd for a new object, so
                // the next foreground start shows that new ad.
                public final void onClosed() {
                    Log.e("appopenads---", "=========App Open Ad closed 1111=========");
                    fetchAd();
                }

                public final void onClicked() {
                }
            });
        }
    }

    @Override

    public void onActivityStarted(@NonNull Activity activity) {
        // Tracked here as well as on resume so the delayed show in onStart targets the activity
        // that just started.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;

        if (MyApplication.analytics != null) {
            Log.e("appopenads---", "appopen_onActivityResumed");
            Bundle bundle = new Bundle();
            MyApplication.analytics.logEvent("appopen_onActivityResumed", bundle);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (MyApplication.analytics != null) {
            Log.e("appopenads---", "appopen_onActivityPaused");
            Bundle bundle = new Bundle();
            MyApplication.analytics.logEvent("appopen_onActivityPaused", bundle);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, not only the tracked one, until the next start
        // or resume sets it again.
        currentActivity = null;
    }
}
