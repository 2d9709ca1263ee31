/*
 * Exit button of MainAct's exit dialog. It clears the static app-open ad, dismisses the dialog,
 * finishes the activity, logs an exit-click event, and resets the Glob cached ad views and both
 * added flags.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.SplashOpenAds;

class MainAct$27 implements View.OnClickListener {
    public final  MainAct activity;

    public MainAct$27(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final   void onClick(View view) {
        SplashOpenAds.appOpenAd = null;
        this.activity.exitDialog.dismiss();
        this.activity.finish();
        MainAct.trackEvent("_ExitDialog_ExitClick");
        Glob.cachedAdsView = null;
        Glob.cachedAdsViewMyFiles = null;
        Glob.isAddedMyFiles = false;
        Glob.isAdded = false;
    }
}
