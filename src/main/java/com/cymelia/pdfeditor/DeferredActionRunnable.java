/*
 * Runs one deferred action, chosen by variant, on a captured target and boolean. Variant 1
 * delivers the boolean to a RemoteConfigManager callback. Variant 2 writes a log line, records an
 * analytics event for a missing subscription offering and, when the boolean is true, shows an
 * error dialog on the controller's activity. Any other variant returns without doing anything.
 */
package com.cymelia.pdfeditor;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionStatusDialogs;

public final class DeferredActionRunnable implements Runnable {

    public final int variant;
    public final Object target;
    public final boolean enabled;

    /**
     * Both constructors store the same three fields; they differ only in whether the boolean or
     * the target comes first.
     */
    public DeferredActionRunnable(boolean enabled, Object target, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.target = target;
    }

    public DeferredActionRunnable(Object target, boolean enabled, int variant) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean z = this.enabled;
        Object obj = this.target;
        switch (variant) {
            case 1:
                // target must be a MoreAppDataCallback here, and enabled is passed on as its
                // result.
                RemoteConfigManager.invokeResult((RemoteConfigManager.MoreAppDataCallback) obj, z);
                return;
            case 2: {
                SubscriptionController subscriptionController = (SubscriptionController) obj;
                Log.e("Google_log_tab_tt--->", "sub_control_offering_not_found");
                FirebaseAnalytics firebaseAnalytics = MyApplication.firebaseAnalytics;
                // The same string is passed as both the second and third arguments to
                // AnalyticsLogger.logEvent, together with the instance from
                // MyApplication.Companion.
                AnalyticsLogger.logEvent(MyApplication.Companion.getFirebaseAnalytics(), "sub_control_offering_not_found",
                        "sub_control_offering_not_found");
                // The log line and the analytics event happen whatever enabled is; only the dialog
                // depends on it, and its action is a MainActLauncher built from the controller
                // with variant 1.
                if (z) {
                    new SubscriptionStatusDialogs(subscriptionController.activity)
                            .showErrorDialog("No paywall available.", new MainActLauncher(subscriptionController, 1));
                }
                return;
            }
        }
    }
}
