/*
 * Runs the splash screen's next step. Mode 0 decides between showing an update dialog, showing an
 * app-open ad, or launching the next screen, based on connectivity and static flags in Glob and
 * SplashOpenAds. Any other mode finishes the activity.
 */
package com.cymelia.pdfeditor;

import android.util.Log;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.SplashOpenAds;
import com.cymelia.pdfeditor.allpdf.SplashActivity;

public final class SplashNavigationRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashNavigationRunnable(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                boolean paused = SplashActivity.wasPaused;
                // When offline, every ad and update check is skipped and the next screen launches,
                // unless the activity is already finishing.
                if (Glob.isConnected(splashActivity)) {
                    // The update flag must equal "yes" exactly; this path marks an ad as showing,
                    // opens the dialog and does not navigate.
                    if (Glob.updatenow.equals("yes")) {
                        SplashOpenAds.isShowingAd = true;
                        RemoteConfigManager.openAppUpdateDialog();
                        return;
                    } else if (SplashOpenAds.isFailedtoLoad) {
                        splashActivity.launchNextScreen();
                        return;
                    } else if (SplashOpenAds.isAdAvailable()) {
                        // matches with a plain literal needs the whole string to be "yes", the
                        // same as equals here.
                        if (Glob.Splash_appopn_show.matches("yes")) {
                            // The ad is shown only if the splash open ad has not already
                            // succeeded; the listener of mode 5 then handles what comes after the
                            // ad.
                            if (!Glob.issplash_opensucess) {
                                SplashOpenAds.showAdIfAvailable1(splashActivity, new MultiTargetListener(splashActivity, 5));
                                return;
                            } else {
                                Log.d(Glob.Pdf_LOG, "run: 222");
                                splashActivity.launchNextScreen();
                                return;
                            }
                        } else {
                            splashActivity.launchNextScreen();
                            return;
                        }
                    } else {
                        splashActivity.launchNextScreen();
                        return;
                    }
                } else if (!splashActivity.isFinishing()) {
                    splashActivity.launchNextScreen();
                    return;
                } else {
                    return;
                }
            default:
                // Every mode other than 0 just finishes the activity.
                splashActivity.finish();
                return;
        }
    }
}
