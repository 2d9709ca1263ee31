/*
 * Acts as the refresh, splash-ad-complete and interstitial-close callback for different screens,
 * holding one target object and an int kind. Each callback casts target to the type it expects, so
 * an instance must be registered only for the callback that matches its target, or the cast throws
 * ClassCastException. Only onAdClosed reads kind.
 */
package com.cymelia.pdfeditor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.My_Ads.SplashOpenAds;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.SplashActivity;
import com.cymelia.pdfeditor.allpdf.ViewFullImgAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;

import io.appmetrica.analytics.AppMetrica;

// Shared callback; kind selects which target type the callbacks act on
public final class MultiTargetListener implements SwipeRefreshLayout.OnRefreshListener, SplashOpenAds.OnShowAdCompleteListener, Google_inter_ads.OnAdCloseListener {
    public final int kind;
    public final Object target;

    public MultiTargetListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        final RecentPdfFragment recentPdfFragment = (RecentPdfFragment)this.target;
        final MaterialSeaVew searchView = Document_frpdft.searchView;
        if (searchView != null && searchView.isSearchOpen()) {
            MainAct.drawerLayout.setDrawerLockMode(0);
            Document_frpdft.searchView.closeSearch();
        }
        recentPdfFragment.new UpdateHistoryPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 13: {
                final ViewFullImgAct viewFullImgAct = (ViewFullImgAct)this.target;
                Log.e(Glob.Pdf_LOG, "ViewFullImgAct_show_pro_dialog");
                MyApplication.Companion.getInstance().logEvent(new Bundle(), "ViewFullImgAct_show_pro_dialog");
                AppMetrica.reportEvent("ViewFullImgAct_show_pro_dialog");
                new ProReaderDialog().showProDialog(viewFullImgAct);
                return;
            }
            default: {
                final ViewImagesAct viewImagesAct = (ViewImagesAct)this.target;
                Log.e(Glob.Pdf_LOG, "ViewImgAct_show_pro_dialog");
                MyApplication.Companion.getInstance().logEvent(new Bundle(), "ViewImgAct_show_pro_dialog");
                AppMetrica.reportEvent("ViewImgAct_show_pro_dialog");
                new ProReaderDialog().showProDialog(viewImagesAct);
                return;
            }
        }
    }

    @Override
    public void onShowAdComplete() {
        final SplashActivity splashActivity = (SplashActivity)this.target;
        // A forced update wins here too, as in SplashNavigationRunnable: the dialog stays and no
        // screen follows.
        if (Glob.updatenow.equals("yes")) {
            RemoteConfigManager.openAppUpdateDialog();
            return;
        }
        // Reached only when no forced update is pending.
        splashActivity.launchNextScreen();
    }
}
