/*
 * Reacts to the inline banner ad in the PDF viewer, logging each load, failure and click to Logcat
 * and analytics under one event name each. A load hides the shimmer and clears the banner text. A
 * failure shows the space layout and hides the shimmer. A click posts PDFViewerAcpdfity$8$1 to set
 * wasAdShown after 500 ms.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.AppUtils;

class PDFViewerAcpdfity$8 extends AdListener {
   public final PDFViewerAcpdfity activity;

   public PDFViewerAcpdfity$8(PDFViewerAcpdfity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
      (new Handler(Looper.getMainLooper())).postDelayed(new PDFViewerAcpdfity$8$1(), 500L);
      Log.e("banner", "inline_banner_click");
      AppUtils.logEvent(MyApplication.analytics, "inline_banner_click", "inline_banner_click");
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Log.e("banner", "inline_banner_failed");
      AppUtils.logEvent(MyApplication.analytics, "inline_banner_failed", "inline_banner_failed");
      // 0 is View.VISIBLE and 8 is View.GONE, so on failure the space layout takes the place of
      // the shimmer placeholder.
      this.activity.spaceLayout.setVisibility(0);
      this.activity.shimmerLayout.setVisibility(8);
   }

   @Override
   public final void onAdLoaded() {
      Log.e("banner", "inline_banner_load");
      AppUtils.logEvent(MyApplication.analytics, "inline_banner_load", "inline_banner_load");
      this.activity.shimmerLayout.setVisibility(8);
      this.activity.bannerText.setText("");
   }
}
