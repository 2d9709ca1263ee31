/*
 * Runs one of two subscription-fetch outcomes, selected by the mode given at construction. Both
 * outcomes log to Logcat and send an analytics event through AnalyticsLogger. When flag is set,
 * success opens BillingActivity for the fetched offering, and failure shows an error dialog that
 * is given a MainActLauncher. The two constructors differ only in parameter order.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.revenucat.purchase.BillingActivity;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionStatusDialogs;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.PurchasesError;

public final class MultiTaskRunnable implements Runnable{

    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;

    public MultiTaskRunnable(Object arg2 , Object arg3 , boolean bolArg4,int mentOp){
        firstArg = arg2;
        secondArg = arg3;
        flag = bolArg4;
        mode = mentOp;
    }
    public MultiTaskRunnable(boolean value , Object o1,Object o2,int op) {
        mode = op;
        flag = value;
        firstArg = o1;
        secondArg = o2;
    }

    @Override
    public final void run() {
        // Only modes 2 and 3 are handled; any other mode makes run do nothing. Both branches cast
        // firstArg to SubscriptionController, so each constructor needs the controller in its
        // object slot that feeds firstArg.
        switch (mode){
            case 2:{
                SubscriptionController subscriptionController = (SubscriptionController) firstArg;
                Offering offering = (Offering) secondArg;
                Log.e("Google_log_tab_tt--->", "sub_control_fetching_onSuccess");
                FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
                AnalyticsLogger.logEvent(MyApplication.Companion.getInstance(), "sub_control_fetching_onSuccess", "sub_control_fetching_onSuccess");
                if (flag) {
                    Activity activity = subscriptionController.activity;
                    // The offering's identifier reaches BillingActivity under the extra key
                    // offering_id. The controller's activity is both the Intent's context and the
                    // caller of startActivity.
                    activity.startActivity(new Intent(activity, BillingActivity.class).putExtra("offering_id", offering.getIdentifier()));
                }
                break;
            }
            case 3:{
                SubscriptionController subscriptionController = (SubscriptionController) firstArg;
                // In this mode secondArg is a PurchasesError rather than an Offering, so the type
                // of the same slot depends on mode.
                PurchasesError purchasesError = (PurchasesError) secondArg;
                Log.e("Google_log_tab_tt--->", "sub_control_fetching_onError");
                FirebaseAnalytics analytics2 = MyApplication.firebaseAnalytics;
                AnalyticsLogger.logEvent(MyApplication.Companion.getInstance(), "sub_control_fetching_onError", "sub_control_fetching_onError");
                if (flag) {
                    // When flag is false, no dialog appears; only the log line and the analytics
                    // event are produced.
                    new SubscriptionStatusDialogs(subscriptionController.activity).showErrorDialog(purchasesError.getMessage(), new MainActLauncher(subscriptionController, 0));
                    break;
                }
                break;
            }
        }
    }
}
