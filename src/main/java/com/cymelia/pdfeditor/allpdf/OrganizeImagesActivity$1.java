/*
 * Handles the system back action for the image-ordering screen: it leaves the screen only while
 * the save progress overlay is hidden, and logs each back press to the log and analytics either
 * way.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.AnalyticsLogger;

class OrganizeImagesActivity$1 extends OnBackPressedCallback {

    final OrganizeImagesActivity activity;

    OrganizeImagesActivity$1(OrganizeImagesActivity activity) {
        // Passing true enables the callback at once, so it takes every back press from the start.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.progressView.getVisibility() != View.VISIBLE) activity.finish();
        Log.e(Glob.Pdf_LOG, "OrganizeImagesAct_onBackPressed");
        AnalyticsLogger.logEvent(MyApplication.analytics, "OrganizeImagesAct_onBackPressed", "OrganizeImagesAct_onBackPressed");
    }
}
