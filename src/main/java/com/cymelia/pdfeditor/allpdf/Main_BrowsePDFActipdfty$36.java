/*
 * Ad listener for the native banner that logs load, click and failure events to analytics. A click
 * also reports to Yandex Metrica, schedules wasAdShown to be set 500 ms later on the main thread,
 * and drops the shared Glob.unifiedNativeAds reference. A failure also drops that reference, hides
 * the shimmer placeholder and shows the activity's text layout in place of the ad.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;

class Main_BrowsePDFActipdfty$36 extends AdListener {
    public final Main_BrowsePDFActipdfty activity;


    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Log.e("nativebannerads----", "nativebanner_click");

        Bundle bundle_up = new Bundle();
        MyApplication.analytics.logEvent(bundle_up, "nativebanner_click");
        YandexMetrica.reportEvent("nativebanner_click");

        new Handler(Looper.getMainLooper()).postDelayed(new Main_BrowsePDFActipdfty$36$1(), 500);
        // After a click, Glob no longer holds the clicked ad.
        Glob.unifiedNativeAds = null;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError i) {
        super.onAdFailedToLoad(i);
        Log.e("nativebannerads----", "nativebanner_failed");
        AppUtils.logAnalyticsEvent(MyApplication.analytics, "nativebanner_failed", "nativebanner_failed");
        Glob.unifiedNativeAds = null;
        // The text layout shows only on failure; the loaded-ad callback hides it again.
        activity.adTextLayout.setVisibility(View.VISIBLE);
        activity.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        // A successful load is only logged here; the native-ad loaded callback fills in the views.
        super.onAdLoaded();
        Log.e("nativebannerads----", "nativebanner_load");
        AppUtils.logAnalyticsEvent(MyApplication.analytics, "nativebanner_load", "nativebanner_load");
    }

    public Main_BrowsePDFActipdfty$36(Main_BrowsePDFActipdfty main_BrowsePDFActipdfty) {
        this.activity = main_BrowsePDFActipdfty;
    }
}
