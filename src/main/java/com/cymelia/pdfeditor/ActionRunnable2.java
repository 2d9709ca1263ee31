package com.cymelia.pdfeditor;

import android.app.Activity;
import android.app.job.JobParameters;

import com.google.android.gms.ads.AdRequest;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaStoreJobService;

/** Runs one of several deferred actions, chosen by {@code actionId}, on two captured values. */
public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). An id with no case does nothing.
     */
    public final int actionId;
    /**
     * Each branch casts target and argument to its own types. A pair that does not match the id
     * fails with ClassCastException only when run() executes.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.actionId) {
            case 1:
                Google_inter_ads.loadInterstitial((Activity) this.target, (AdRequest) this.argument);
                return;
            case 22:
                PdfMediaStoreJobService.runJob((PdfMediaStoreJobService) this.target, (JobParameters) this.argument);
                return;
        }
    }

    /**
     * Nothing is validated here; a wrong id or argument type only shows up when run() is called.
     */
    public ActionRunnable2(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.target = obj;
        this.argument = obj2;
    }
}
