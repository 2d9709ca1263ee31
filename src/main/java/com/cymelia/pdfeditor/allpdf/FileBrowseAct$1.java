package com.cymelia.pdfeditor.allpdf;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.AnalyticsLogger;

/**
 * Enabled from construction. On back it steps back one folder page when there is one; at the
 * root page it finishes the activity, then logs the event to analytics.
 */
class FileBrowseAct$1 extends OnBackPressedCallback {
    public final FileBrowseAct activity;
    public FileBrowseAct$1(FileBrowseAct activity) {
        // Set 'enabled' to true to ensure the callback processes back navigation by default.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        MaterialSeaVew searchView = FileBrowseAct.searchView;
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
            return;
        }
        activity.finish();
        Log.e(Glob.Pdf_LOG, "FileBrowseAct_onBackPressed");
        AnalyticsLogger.logEvent(MyApplication.analytics, "FileBrowseAct_onBackPressed", "FileBrowseAct_onBackPressed");
    }
}
