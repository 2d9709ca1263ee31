/*
 * Runs when Google_inter_ads reports an ad closed over a NormalFilePickActivity. It records one
 * event name three times, in the error log, through the app's own logEvent with an empty Bundle,
 * and through AppMetrica. It then shows ProReaderDialog's pro dialog on that activity.
 */
package com.cymelia.pdfeditor;

import android.os.Bundle;
import android.util.Log;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.allpdf.folderpierpdf.NormalFilePickActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

public final class ProDialogCloseListener implements Google_inter_ads.OnAdCloseListener {
    public final NormalFilePickActivity activity;

    public ProDialogCloseListener(NormalFilePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.e(Glob.Pdf_LOG, "NormalFilPikAct_show_pro_dialog");
        MyApplication.Companion.getInstance().logEvent(new Bundle(), "NormalFilPikAct_show_pro_dialog");
        // All three reports are made before the dialog is created, so they are recorded even if
        // showing it fails.
        AppMetrica.reportEvent("NormalFilPikAct_show_pro_dialog");
        (new ProReaderDialog()).showProDialog(this.activity);
    }
}
