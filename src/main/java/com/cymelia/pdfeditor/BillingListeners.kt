/*
 * Three Play Billing callbacks act on one MyBillingClient, whose purchases list and
 * productDetailsList are the state they share, and updatePurchaseState runs after each change. A
 * checkout result goes through PurchaseUpdateListener, which posts a MessageEvent on the default
 * EventBus. A purchase query goes through SubscriptionQueryListener, which chains a
 * product-details query and reports through callback. PurchaseResultListener only logs the consume
 * and acknowledge outcomes.
 */
package com.cymelia.pdfeditor

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.belsara.metaaiartgenerator.model.MessageEvent
import org.greenrobot.eventbus.EventBus

/** New purchases are consumed and acknowledged, then the purchase screen hears 0 (bought) or 1 (not bought). */
class PurchaseUpdateListener(private val app: MyBillingClient) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An OK result with a null list takes the failure branch and posts 1.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) app.consumeAndAcknowledge(purchase, "PurchaseUpdate")
            app.purchases.addAll(purchases)
            app.updatePurchaseState()
            EventBus.getDefault().post(MessageEvent(0))
        } else {
            MyBillingClient.logEvent("PurchaseFail:" + billingResult.responseCode)
            EventBus.getDefault().post(MessageEvent(1))
        }
    }
}

/** The owned subscriptions are kept, then the plans' product details are loaded into the list the purchase screen shows. */
class SubscriptionQueryListener(
    private val app: MyBillingClient,
    private val productList: List<QueryProductDetailsParams.Product>,
    private val params: QueryProductDetailsParams,
    private val callback: (String) -> Unit
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Clearing first makes the query result replace the owned purchases rather than add to
        // them.
        app.purchases.clear()
        app.purchases.addAll(purchases)
        app.billingClient.queryProductDetailsAsync(params) { result: BillingResult, details: List<ProductDetails> ->
            app.productDetailsList.clear()
            for (plan in app.subscriptionPlans) {
                // Details come out in subscriptionPlans order, and a plan whose id matches no
                // detail is left out; plan ("p1", "Monthly") adds Triple(details of p1, "null",
                // "Monthly").
                details.firstOrNull { it.productId == plan.first }?.let { app.productDetailsList.add(Triple(it, "null", plan.second)) }
            }
            app.updatePurchaseState()
            // The callback gets the response code as text, "0" for OK.
            callback("" + result.responseCode)
        }
    }
}

/** Consume and acknowledge results are only logged, with where the purchase came from. */
class PurchaseResultListener(private val from: String?) : ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        MyBillingClient.logEvent("Consume:$from:" + billingResult.responseCode)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        MyBillingClient.logEvent("Ack:$from:" + billingResult.responseCode)
    }
}
