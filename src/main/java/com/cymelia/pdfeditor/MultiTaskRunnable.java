package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsController;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.Di;
import com.inmobi.media.ji;
import com.inmobi.media.ki;
import com.ironsource.Ca;
import com.ironsource.sdk.controller.v;
import com.cymelia.pdfeditor.revenucat.purchase.BillingActivity;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionStatusDialogs;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.PurchasesError;
import com.unity3d.mediation.LevelPlayAdInfo;

import io.appmetrica.analytics.impl.oc;
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

/**
 * mode selects the task. The types of firstArg and secondArg depend on mode, and a mismatch throws
 * ClassCastException in run.
 */
public final class MultiTaskRunnable implements Runnable{

    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;

    /**
     * This constructor and the one taking the boolean first store the same fields. Only the
     * argument order differs.
     */
    public MultiTaskRunnable(Object arg2 , Object arg3 , boolean bolArg4,int mentOp){
        firstArg = arg2;
        secondArg = arg3;
        flag = bolArg4;
        mode = mentOp;
    }
    /**
     * Sets mode 6, which run handles in the default branch. secondArg holds the String.
     */
    public MultiTaskRunnable(v.r arg,boolean arg2,String arg4){
        mode = 6;
        firstArg = arg;
        flag = arg2;
        secondArg = arg4;
    }

    public MultiTaskRunnable(boolean value , Object o1,Object o2,int op) {
        mode = op;
        flag = value;
        firstArg = o1;
        secondArg = o2;
    }

    /**
     * The ArrayMap argument is not stored.
     */
    public MultiTaskRunnable(SpecialEffectsController.Operation operation , SpecialEffectsController.Operation operation2 , boolean value , ArrayMap arrayMap){
        mode = 1;
        firstArg = operation;
        secondArg = operation2;
        flag = value;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:{
                Ca.OooO0o(flag,(LevelPlayAdInfo) firstArg,(Ca) secondArg);
                break;
            }
            case 1:{
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) firstArg;
                SpecialEffectsController.Operation operation2 = (SpecialEffectsController.Operation) secondArg;
                Fragment firstOut = operation.OooO0OO;
                Fragment lastIn = operation2.OooO0OO;
                FragmentTransitionImpl impl = FragmentTransition.OooO00o;
                // flag selects the incoming fragment of the second operation. Otherwise the
                // outgoing fragment of the first operation is used.
                if(flag){
                    lastIn.getEnterTransitionCallback();
                }else{
                    firstOut.getEnterTransitionCallback();
                }
                break;
            }
            case 2:{
                SubscriptionController subscriptionController = (SubscriptionController) firstArg;
                Offering offering = (Offering) secondArg;
                Log.e("Google_log_tab_tt--->", "sub_control_fetching_onSuccess");
                FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
                AnalyticsHelper.logEvent(MyApplication.Companion.getInstance(), "sub_control_fetching_onSuccess", "sub_control_fetching_onSuccess");
                // When flag is true, BillingActivity opens with the offering id under
                // "offering_id". When it is false, the event is only logged.
                if (flag) {
                    Activity activity = subscriptionController.activity;
                    activity.startActivity(new Intent(activity, BillingActivity.class).putExtra("offering_id", offering.getIdentifier()));
                }
                break;
            }
            case 3:{
                SubscriptionController subscriptionController = (SubscriptionController) firstArg;
                PurchasesError purchasesError = (PurchasesError) secondArg;
                Log.e("Google_log_tab_tt--->", "sub_control_fetching_onError");
                FirebaseAnalytics analytics2 = MyApplication.firebaseAnalytics;
                AnalyticsHelper.logEvent(MyApplication.Companion.getInstance(), "sub_control_fetching_onError", "sub_control_fetching_onError");
                // When flag is true, an error dialog shows the purchase error message with a
                // MainActLauncher in mode 0 as its action.
                if (flag) {
                    new SubscriptionStatusDialogs(subscriptionController.activity).showErrorDialog(purchasesError.getMessage(), new MainActLauncher(subscriptionController, 0));
                    break;
                }
                break;
            }
            case 4:{
                ji.a((ki) firstArg,(Di) secondArg,flag);
            }break;
            case 5:{
                oc.a((oc) firstArg,(LocationControllerObserver) secondArg,flag);
                break;
            }
            // Covers mode 6 and any higher value. It expects a v.r and a String.
            default:{
                v.r.OooO0O0((v.r) firstArg,flag, (String) secondArg);
                break;
            }
        }
    }
}
