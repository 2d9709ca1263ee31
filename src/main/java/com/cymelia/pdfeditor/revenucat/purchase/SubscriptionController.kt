/*
 * Decides when to fetch RevenueCat data and when to open BillingActivity. checkPurchaseStatus asks
 * for customer info and feeds it to the purchase tracker, but calls openPaywall at once without
 * waiting for that answer. openPaywall uses the offering cached in the companion, which every
 * controller shares. If none is cached and Purchases is configured, it fetches offerings and
 * leaves the result to OfferingsHandler, which gets this controller and the same openIfReady flag.
 */
package com.cymelia.pdfeditor.revenucat.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.cymelia.pdfeditor.AdsLogger
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.OfferingsHandler
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import io.appmetrica.analytics.AppMetrica

class SubscriptionController(@JvmField val activity: Activity) {

    companion object {

        /**
         * Volatile so a write from another thread is seen by later readers.
         */
        @Volatile
        @JvmField
        var offering: Offering? = null

        @Volatile
        @JvmField
        var fallbackOffering: Offering? = null
    }

    // The splash's status check: the entitlements RevenueCat reports are written to the purchase
    // flags, and the offerings are fetched ahead of the paywall.
    fun checkPurchaseStatus(openIfReady: Boolean) {
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) =
                    MyApplication.getPurchaseTracker().syncCustomerInfo(customerInfo)

                override fun onError(error: PurchasesError) =
                    AdsLogger.logError("getCustomerInfo error: ", error.message, "SubscriptionController")
            })
        }
        openPaywall(openIfReady)
    }

    fun showSubscription(openIfReady: Boolean) = openPaywall(openIfReady)

    /**
     * With an offering cached and openIfReady false, nothing happens, and with no offering cached
     * and Purchases not configured, nothing happens either.
     */
    fun openPaywall(openIfReady: Boolean) {
        if (offering != null) {
            if (openIfReady) {
                offering?.let {
                    activity.startActivity(
                        Intent(
                            activity,
                            BillingActivity::class.java
                        ).putExtra("offering_id", it.identifier)
                    )
                }
            }
        } else {
            if (Purchases.isConfigured) {

                // The inner template is a literal, so the event is
                // "sub_control_fetching_RevenueCat".
                val event = "${"sub_control"}_fetching_RevenueCat"
                Log.e("Google_log_tab_tt--->", event)
                MyApplication.firebaseAnalytics.logEvent(event, Bundle())


                AppMetrica.reportEvent("Paywall_fetching_RevenueCat")



                // Both callbacks use the same handler type, told apart by 1 for success and 0 for
                // error.
                Purchases.sharedInstance.getOfferingsWith(
                    onError = OfferingsHandler(
                        this, openIfReady, 0
                    ),
                    onSuccess = OfferingsHandler(
                        this, openIfReady, 1
                    )
                )
            }
        }
    }
}
