package com.cymelia.pdfeditor;

import android.content.Context;

import com.cymelia.pdfeditor.My_Ads.GoogleAdsRuntime;

/**
 * Kind 1 starts Google Mobile Ads for the application context (run through
 * GoogleAdsRuntime.runSafely).
 */
public final class DelayedScanTask implements Runnable {
    public final Context context;
    public final int kind;

    public DelayedScanTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            GoogleAdsRuntime.initMobileAds(context);
        }
    }
}
