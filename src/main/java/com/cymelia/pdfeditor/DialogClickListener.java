/*
 * Handles the two buttons of a subscription status dialog. Each click writes a named event to the
 * log, to Firebase through the application instance and to AppMetrica, then dismisses the dialog
 * and runs the caller's action. caseId decides which event name is reported.
 */
package com.cymelia.pdfeditor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionStatusDialogs;

import io.appmetrica.analytics.AppMetrica;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final SubscriptionStatusDialogs dialogs;
    public final Function0 function;

    public DialogClickListener(
            SubscriptionStatusDialogs subscriptionStatusDialogs, Function0 action, int i) {
        this.caseId = i;
        this.dialogs = subscriptionStatusDialogs;
        this.function = action;
    }

    @Override
    public final void onClick(View view) {
        // caseId 0 is the restart button; here the action is invoked without a null check, so this
        // case needs a non-null function.
        if (this.caseId == 0) {
            Log.e("Google_log_tab_tt--->", "dlg_restart_click");
            FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
            MyApplication.Companion.getInstance().logEvent(new Bundle(), "dlg_restart_click");
            AppMetrica.reportEvent("dlg_restart_click");
            // The dialog is dismissed first, so the action runs after the dialog is gone.
            this.dialogs.dismissSafely();
            this.function.invoke();
            return;
        }
        Log.e("Google_log_tab_tt--->", "dlg_Error_cancel_click");
        FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
        MyApplication.Companion.getInstance().logEvent(new Bundle(), "dlg_Error_cancel_click");
        AppMetrica.reportEvent("dlg_Error_cancel_click");
        this.dialogs.dismissSafely();
        // Any other caseId treats function as optional and skips it when it is null.
        Function0 action = this.function;
        if (action != null) {
            action.invoke();
        }
    }
}
