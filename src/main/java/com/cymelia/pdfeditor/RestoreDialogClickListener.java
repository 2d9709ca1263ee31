/*
 * Handles a click on a subscription status dialog by the stored id: 0 records a cancel event and
 * any other id a close event. Either branch writes the event name to logcat, logs it through the
 * application's event logger with an empty Bundle, reports it to the analytics library, and then
 * dismisses the dialog.
 */
package com.cymelia.pdfeditor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionStatusDialogs;

import io.appmetrica.analytics.AppMetrica;

public final class RestoreDialogClickListener implements View.OnClickListener {
    public final int id;
    public final SubscriptionStatusDialogs restoreDialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        SubscriptionStatusDialogs subscriptionStatusDialogs = this.restoreDialog;
        switch (i) {
            case 0:
                Log.e("Google_log_tab_tt--->", "dlg_restore_cancel_click");
                // This static field read is unused; logging goes through the companion's event
                // logger.
                FirebaseAnalytics firebaseAnalytics = MyApplication.firebaseAnalytics;
                MyApplication.Companion.getEventLogger().logEvent(new Bundle(), "dlg_restore_cancel_click");
                AppMetrica.reportEvent("dlg_restore_cancel_click");
                // Dismissal comes last, after all three logging calls.
                subscriptionStatusDialogs.dismissSafely();
                return;
            default:
                Log.e("Google_log_tab_tt--->", "dlg_restore_close_click");
                FirebaseAnalytics firebaseAnalytics2 = MyApplication.firebaseAnalytics;
                MyApplication.Companion.getEventLogger().logEvent(new Bundle(), "dlg_restore_close_click");
                AppMetrica.reportEvent("dlg_restore_close_click");
                subscriptionStatusDialogs.dismissSafely();
                return;
        }
    }

    /**
     * Takes the dialog first, then the id.
     */
    public RestoreDialogClickListener(SubscriptionStatusDialogs subscriptionStatusDialogs, int i) {
        this.id = i;
        this.restoreDialog = subscriptionStatusDialogs;
    }
}
