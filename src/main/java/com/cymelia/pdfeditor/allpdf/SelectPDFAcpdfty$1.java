/*
 * Receives ad callbacks for the inline banner that SelectPDFAcpdfty builds in onCreate, and swaps
 * the placeholder views on that activity. Every callback logs the same event name three times: to
 * Logcat, to MyApplication.analytics and to YandexMetrica. On load, the shimmer placeholder is
 * hidden and the banner text is cleared. On failure, a spacer is shown in place of the shimmer. A
 * click sets the wasAdShown flag half a second later on the main thread.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.metrica.YandexMetrica;

class SelectPDFAcpdfty$1 extends AdListener{
    /**
     * Activity whose package-visible banner fields are changed here; onCreate assigns those fields
     * before it creates this listener.
     */
    private final SelectPDFAcpdfty activity;

    public SelectPDFAcpdfty$1(SelectPDFAcpdfty activity) {
        this.activity = activity;
    }

    public final void onAdLoaded() {
        Log.e("banner", "inline_banner_load");
        MyApplication.analytics.logEvent(new Bundle(), "inline_banner_load");
        YandexMetrica.reportEvent("inline_banner_load");
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.bannerText.setText("");
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("banner", "inline_banner_failed");
        MyApplication.analytics.logEvent(new Bundle(), "inline_banner_failed");
        YandexMetrica.reportEvent("inline_banner_failed");
        activity.spaceLayout.setVisibility(View.VISIBLE);
        activity.shimmerLayout.setVisibility(View.GONE);
    }

    public final void onAdClicked() {
        super.onAdClicked();
        (new Handler(Looper.getMainLooper())).postDelayed(new SelectPDFAcpdfty$1$1(), (long) 500);
        Log.e("banner", "inline_banner_click");
        MyApplication.analytics.logEvent(new Bundle(), "inline_banner_click");
        YandexMetrica.reportEvent("inline_banner_click");
    }
}
