/*
 * Serves as the RevenueCat callback for SubscriptionController. On an error, it logs the message
 * and posts a kind-3 MultiTaskRunnable to the UI thread. On offerings, it takes the current
 * offering as the default. It takes the one named by the stored OFFER_NEW preference, or
 * Glob.appNewOffers, as the discount. It stores usable ones in SubscriptionController's static
 * fields and reports their ids to Firebase Analytics and AppMetrica. It then posts a kind-2
 * MultiTaskRunnable, or a DeferredActionRunnable when no usable default exists.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;

import io.appmetrica.analytics.AppMetrica;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback whose behaviour depends on mode: 0 handles a PurchasesError, 1 handles loaded
 * Offerings, and any other value does nothing.
 */
public final class OfferingsHandler implements Function1<Object, Unit> {
    public final int mode;
    /**
     * Typed Object, but the only constructor stores a SubscriptionController, which both modes
     * cast it back to.
     */
    public final Object target;
    /**
     * Passed unchanged to whichever runnable is posted to the UI thread.
     */
    public final boolean flag;

    public OfferingsHandler(SubscriptionController controller, boolean z, int i) {
        this.mode = i;
        this.target = controller;
        this.flag = z;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SubscriptionController controller = (SubscriptionController) this.target;
                boolean z = this.flag;
                PurchasesError error = (PurchasesError) obj;
                // getClass() serves as a null check: a null error throws NullPointerException
                // here, before anything is logged.
                error.getClass();
                AdsLogger.logError("getOfferingsWith error: ", error.getMessage(), "SubscriptionController");
                controller.activity.runOnUiThread(new MultiTaskRunnable(z, controller, error, 3));
                return Unit.INSTANCE;
            case 1:
                SubscriptionController controller2 = (SubscriptionController) this.target;
                boolean z2 = this.flag;
                Offerings passedOfferings = (Offerings) obj;
                Activity activity = controller2.activity;
                activity.getClass();
                SharedPreferenceHelper.Companion companion = SharedPreferenceHelper.Companion;
                Object value = companion.getInstance(activity).getPreferences();
                value.getClass();
                // The OFFER_NEW preference is read here only for the log; it is read again below
                // to pick the discount offering.
                String str = "preparePaywall:::------newOffers----" + ((SharedPreferences) value).getString("OFFER_NEW", Glob.appNewOffers) + " ";
                Log.e("SubscriptionController", str);
                // Null offerings leave both candidates null, which sends control to the
                // DeferredActionRunnable branch.
                Offering defaultOffering = passedOfferings != null ? passedOfferings.getCurrent() : null;
                Offering discountOffering;
                if (passedOfferings != null) {
                    Activity activity2 = controller2.activity;
                    activity2.getClass();
                    Object value2 = companion.getInstance(activity2).getPreferences();
                    value2.getClass();
                    // String.valueOf turns a null preference result into the text "null", which is
                    // then looked up as an offering id.
                    discountOffering = passedOfferings.getOffering(String.valueOf(((SharedPreferences) value2).getString("OFFER_NEW", Glob.appNewOffers)));
                } else {
                    discountOffering = null;
                }
                // The current offering counts only if it is non-null and has at least one package;
                // otherwise the discount offering is ignored too.
                if (defaultOffering != null && !((Collection) defaultOffering.getAvailablePackages()).isEmpty()) {
                    // This is a static field shared by all SubscriptionController code; the
                    // logging below reads it back rather than the local.
                    SubscriptionController.offering = defaultOffering;
                    Offering offering = SubscriptionController.offering;
                    AdsLogger.logError("offerID_", offering != null ? offering.getIdentifier() : null, "Google_log_tab_tt--->");
                    FirebaseAnalytics firebaseAnalytics = MyApplication.firebaseAnalytics;
                    FirebaseAnalytics analytics = MyApplication.Companion.getFirebaseAnalytics();
                    Bundle bundle = new Bundle();
                    Offering offering2 = SubscriptionController.offering;
                    // Event names join a prefix and the offering id: for example, id "monthly"
                    // gives "offerID_monthly" in both Firebase and AppMetrica.
                    String offerEvent = CommonHelpers.concat("offerID_", offering2 != null ? offering2.getIdentifier() : null);
                    analytics.logEvent(offerEvent, bundle);
                    Offering offering3 = SubscriptionController.offering;
                    AppMetrica.reportEvent("offerID_" + (offering3 != null ? offering3.getIdentifier() : null));
                    // A discount offering with no packages is skipped, and fallbackOffering keeps
                    // whatever it held before.
                    if (discountOffering != null && !((Collection) discountOffering.getAvailablePackages()).isEmpty()) {
                        SubscriptionController.fallbackOffering = discountOffering;
                        Log.e("Google_log_tab_tt--->", "discountID_" + discountOffering.getIdentifier());
                        FirebaseAnalytics discountAnalytics = MyApplication.Companion.getFirebaseAnalytics();
                        Bundle bundle2 = new Bundle();
                        String discountEvent = CommonHelpers.concat("discountID_", discountOffering.getIdentifier());
                        discountAnalytics.logEvent(discountEvent, bundle2);
                        AppMetrica.reportEvent("discountID_" + discountOffering.getIdentifier());
                    }
                    // The kind-2 runnable receives the default offering, whereas mode 0 posts kind
                    // 3 with the error.
                    controller2.activity.runOnUiThread(new MultiTaskRunnable(z2, controller2, defaultOffering, 2));
                } else {
                    controller2.activity.runOnUiThread(new DeferredActionRunnable(z2, controller2, 2));
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
