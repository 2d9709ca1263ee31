/*
 * Interstitial ad close listener that OrganizePagesAct.onCreate installs as the static
 * Google_inter_ads listener. When the ad closes, it logs the event to the log, to
 * MyApplication.analytics and to AppMetrica. It then shows the pro dialog from ProReaderDialog on
 * top of the activity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.util.Log;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

class OrganizePagesAct$5 implements Google_inter_ads.OnAdCloseListener {
    public final OrganizePagesAct activity;

    public OrganizePagesAct$5(OrganizePagesAct activity) {
        this.activity = activity;
    }

    @Override  public final void onAdClosed() {
        Log.e(Glob.Pdf_LOG, "OrganizePagesAct_show_pro_dialog");
        MyApplication.analytics.logEvent("OrganizePagesAct_show_pro_dialog", new Bundle());

        AppMetrica.reportEvent("OrganizePagesAct_show_pro_dialog");
        new ProReaderDialog().showProDialog(activity);
    }
}
