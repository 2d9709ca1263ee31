/*
 * Runs when the interstitial ad on the file browser closes. It logs the event to both analytics
 * services and then offers the pro version in a dialog built on this activity.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.util.Log;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

class FileBrowseAct$5 implements Google_inter_ads.OnAdCloseListener {
    public final FileBrowseAct activity;
    public FileBrowseAct$5(FileBrowseAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        Log.e(Glob.Pdf_LOG, "FileBrowseAct_show_pro_dialog");
        MyApplication.analytics.logEvent("FileBrowseAct_show_pro_dialog", new Bundle());
        AppMetrica.reportEvent("FileBrowseAct_show_pro_dialog");

        // The interstitial ad has been closed; offer the pro version
        new ProReaderDialog().showProDialog(activity);
    }
}
