/*
 * Back-press handler registered in OrganizePagesAct.onCreate. It is enabled from construction, so
 * every back press, and the toolbar's up arrow routed through the dispatcher, closes the activity
 * and logs an analytics event.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;

class OrganizePagesAct$1 extends OnBackPressedCallback {
    public final OrganizePagesAct activity;

    public OrganizePagesAct$1(OrganizePagesAct activity) {
        super(true);
        this.activity = activity;
    }

    @Override  public final void handleOnBackPressed() {
        activity.finish();
        Log.e(Glob.Pdf_LOG, "Org_Page_Act_onBackPressed");
        AnalyticsLogger.logEvent(MyApplication.analytics, "Org_Page_Act_onBackPressed", "Org_Page_Act_onBackPressed");
    }
}
