/*
 * Runs when the interstitial shown from onCreate is closed: it logs the event to the log, the
 * app's analytics object and AppMetrica, then shows the pro dialog over this screen. onCreate
 * stores it in the static Google_inter_ads.adCloseListener slot, and onDestroy clears that slot
 * only while it still holds this instance.
 */
package com.cymelia.pdfeditor.allpdf;

import android.os.Bundle;
import android.util.Log;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

class OrganizeImagesActivity$5 implements Google_inter_ads.OnAdCloseListener {

    final OrganizeImagesActivity organizeImagesActivity;

    OrganizeImagesActivity$5(OrganizeImagesActivity activity) {
        this.organizeImagesActivity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.e(Glob.Pdf_LOG, "OrganizeImagesAct_show_pro_dialog");
        MyApplication.analytics.logEvent("OrganizeImagesAct_show_pro_dialog", new Bundle());
        AppMetrica.reportEvent("OrganizeImagesAct_show_pro_dialog");
        ProReaderDialog pro_reader_dialog = new ProReaderDialog();
        pro_reader_dialog.showProDialog(this.organizeImagesActivity);
    }
}
