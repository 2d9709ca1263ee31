/*
 * Back-press handler for the PDF viewer. It clears the swipe preferences, returns to the main
 * screen when the viewer is the task root, and finishes the viewer. For users without the purchase
 * flag, it then shows an interstitial whose close opens the pro dialog.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.AnalyticsLogger;

class BackPressedCallback extends OnBackPressedCallback {
    private final PDFViewerAct activity;
    BackPressedCallback(PDFViewerAct activity) {
        // Passing true registers the callback as enabled, so it intercepts back presses until it
        // is disabled.
        super(true);
        this.activity = activity;
    }
    @Override
    public void handleOnBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putString("onclick", "PDF_VIEW_activit");
        activity.getSharedPreferences("swip_pref", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
        // Finishing a root activity would otherwise leave no screen behind it; CLEAR_TOP with
        // SINGLE_TOP reuses an existing main activity rather than stacking a new one.
        if (activity.isTaskRoot()) {
            Intent intent = new Intent(activity, MainAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
        // The close listener is assigned before the ad is requested, so it is already in place
        // when the ad closes.
        Google_inter_ads.adCloseListener = new ProDialogAdCloseListener(activity);
        if (!Glob.getInstance().getPrefBool(activity, "myIspurchase")) {
            Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        }
        Log.e(Glob.Pdf_LOG, "PDFViewerAct_onBackPressed");
        AnalyticsLogger.logEvent(MyApplication.analytics, "PDFViewerAct_onBackPressed", "PDFViewerAct_onBackPressed");
    }
}
