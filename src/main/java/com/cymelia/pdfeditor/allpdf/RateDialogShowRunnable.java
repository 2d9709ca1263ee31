/*
 * Runnable that decides whether to show the activity's rateDialog from three stored preference
 * booleans plus Glob's rate fields. The secondFullStatus_pdf preference toggles on each qualifying
 * run, so the dialog is offered only on alternate runs. Showing is deferred by 50 ms and also sets
 * the app-open ad flags.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.MyApplication;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.My_Ads.Glob;

class RateDialogShowRunnable implements Runnable {
    public final PDFViewerAct activity;

    public RateDialogShowRunnable(PDFViewerAct activity) {
        this.activity = activity;
    }

    // Decides from the stored rating flags whether the rate dialog is shown now
    @Override
    public final void run() {
        SharedPreferences.Editor edit;
        // When rateOnetPdf is set, Glob.rate_flag1 is not consulted; otherwise the else-if branch
        // needs rate_flag1 to be false, and the cancel and close listeners set it to true.
        if ( PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).getBoolean("rateOnetPdf", false)) {
            // A true pdfExitFStatus suppresses the dialog and leaves secondFullStatus_pdf
            // unchanged.
            if (!PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).getBoolean("pdfExitFStatus", false)) {
                if (! PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).getBoolean("secondFullStatus_pdf", false)) {
                    // Any nonzero Glob.rate_value ends the run without showing the dialog or
                    // changing the toggle.
                    if (Glob.rate_value == 0) {
                        // Storing true first makes the next qualifying run take the reset path
                        // below instead of showing; for example, three runs starting from false
                        // give show, reset, show.
                        edit =  PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).edit();
                        edit.putBoolean("secondFullStatus_pdf", true);
                        edit.commit();
                        Glob.rate_dialog = true;
                        // The no-argument Handler posts to the calling thread's Looper, so run
                        // must execute on a Looper thread such as the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // Re-checked after the 50 ms delay, so setting rate_dialog_pass
                                // within that window cancels the show.
                                if (!Glob.rate_dialog_pass) {
                                    AppOpenManagerNew.isAdActive = true;
                                    AppOpenManagerNew.isShowingAd = true;
                                    new Handler(Looper.getMainLooper()).postDelayed(new AppOpenDelayRunnable(), 500);
                                    RateDialogShowRunnable.this.activity.rateDialog.show();
                                }
                            }
                        }, 50);
                        return;
                    }
                    return;
                }
                // This is the second run of a pair: it clears the toggle without showing, so the
                // following run can show again.
                edit =  PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).edit();
                edit.putBoolean("secondFullStatus_pdf", false);
                edit.commit();
            }
        } else if (!Glob.rate_flag1) {
            if (! PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).getBoolean("pdfExitFStatus", false)) {
                if (! PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).getBoolean("secondFullStatus_pdf", false)) {
                    if (Glob.rate_value == 0) {
                        edit =  PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).edit();
                        edit.putBoolean("secondFullStatus_pdf", true);
                        edit.apply();
                        Glob.rate_dialog = true;
                       new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!Glob.rate_dialog_pass) {
                                    AppOpenManagerNew.isAdActive = true;
                                    AppOpenManagerNew.isShowingAd = true;
                                    new Handler(Looper.getMainLooper()).postDelayed(new AppOpenDelayRunnable(), 500);
                                    RateDialogShowRunnable.this.activity.rateDialog.show();
                                }
                            }
                        }, 50);
                        return;
                    }
                    return;
                }
                edit =  PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance().getApplicationContext()).edit();
                edit.putBoolean("secondFullStatus_pdf", false);
                edit.commit();
            }
        }
    }
}
