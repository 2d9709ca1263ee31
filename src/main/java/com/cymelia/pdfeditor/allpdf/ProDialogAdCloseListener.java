/*
 * Runs when an interstitial ad closes. It records the event in the app log, the app's analytics
 * and AppMetrica, then shows the pro upgrade dialog on the viewer activity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.util.Log;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

class ProDialogAdCloseListener implements Google_inter_ads.OnAdCloseListener {
    private final PDFViewerAct activity;
    ProDialogAdCloseListener(PDFViewerAct activity) { this.activity = activity; }
    @Override
    public void onAdClosed() {
        Log.e(Glob.Pdf_LOG, "PDFViewerAct_show_pro_dialog");
        MyApplication.analytics.logEvent("PDFViewerAct_show_pro_dialog", new Bundle());
        AppMetrica.reportEvent("PDFViewerAct_show_pro_dialog");
        // The back handler finishes this activity before requesting the ad, so by now the activity
        // may already be finishing.
        new ProReaderDialog().showProDialog(activity);
    }
}
