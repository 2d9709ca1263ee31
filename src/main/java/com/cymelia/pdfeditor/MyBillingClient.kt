/*
 * Sets up Google Play Billing when the app starts and keeps subscription state in memory. onCreate
 * calls initBillingClient, which builds a BillingClient with pending one-time purchases enabled
 * and a purchase listener. Once setup succeeds, it queries owned subscriptions and passes the
 * two-plan product query and the callback to SubscriptionQueryListener. updatePurchaseState reads
 * the shared purchases and productDetailsList to mark each product and store a purchase flag, and
 * isPurchased answers from purchases or a stored preference. logEvent sends a shortened event name
 * to logcat and to two analytics services.
 */
package com.cymelia.pdfeditor

import android.os.Bundle
import android.util.Log

import androidx.multidex.MultiDexApplication

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.cymelia.pdfeditor.allpdf.MyApplication
import com.cymelia.pdfeditor.My_Ads.Glob
import com.yandex.metrica.YandexMetrica

open class MyBillingClient : MultiDexApplication() {  // Application class
    companion object {
        const val NO_STATE_CODE = 0

        fun logEvent(msg: String) {
            Log.d("Sample_Billing--", truncateForLog(msg))
            // Each analytics call has its own try, so a failure in one still lets the other run,
            // and exceptions are silently dropped.
            try {
                MyApplication.analytics
                    ?.logEvent(truncateForLog(msg), Bundle())
            } catch (e: Exception) {

            }
            try {
                YandexMetrica.reportEvent(truncateForLog(msg))
            } catch (e: Exception) {

            }
        }

        // Event names are cut to at most 29 characters
        fun truncateForLog(text: String): String {
            // A 35-character message keeps its first 29 characters, while a 12-character one
            // passes through unchanged.
            return if (text.length >= 29) text.substring(0, 29) else text
        }
    }

    /**
     * Set to -1 when purchases match products, or to the last product index otherwise. It stays at
     * its previous value when productDetailsList is empty.
     */
    var lastProductIndex: Int = 0
    /**
     * Assigned only in initBillingClient, so any call such as consumeAndAcknowledge made before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Each entry holds a product ID, a number and a string. initBillingClient reads only entries 0
     * and 1 by index, so the list must keep at least two.
     */
    val subscriptionPlans = arrayListOf<Triple<String, Int, String>>(
        Triple("remove_ad_m", 10, "7"),
        Triple("remove_ad_y", 20, "30"),
    )

    /**
     * The middle string holds the status written by updatePurchaseState, either "Purchased" or
     * "null".
     */
    val productDetailsList = ArrayList<Triple<ProductDetails, String, Int>>()
    val purchases = ArrayList<Purchase>()

    override fun onCreate() {
        super.onCreate()
        // The callback here only logs how many product details and purchases are held.
        initBillingClient({
            Log.e(
                "HS_INAPP",
                "initBillingClient:MyBillingClient: $it :mProductDetails: ${productDetailsList.size} :mPurchasedList: ${purchases.size}"
            )
        })

    }

    fun initBillingClient(callback: (String) -> Unit) {
        val pendingPurchasesParams =
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        val purchaseUpdateListener =PurchaseUpdateListener(this)

        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .setListener(purchaseUpdateListener)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any other response code ends setup silently, with no retry.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productList = listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(subscriptionPlans.get(0).first).setProductType(BillingClient.ProductType.SUBS).build(), QueryProductDetailsParams.Product.newBuilder().setProductId(subscriptionPlans.get(1).first).setProductType(
                        BillingClient.ProductType.SUBS).build())
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

                    // Owned subscriptions are queried first, and the product-details params are
                    // handed to the listener together with the callback.
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        SubscriptionQueryListener(this@MyBillingClient, productList, queryProductDetailsParams, callback))
                }
            }

            // A disconnect is only logged. Nothing here reconnects.
            override fun onBillingServiceDisconnected() {
                logEvent("BillingServiceDisconnected")
            }
        })
    }

    fun consumeAndAcknowledge(purchase: Purchase, from: String?) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(
                purchase.purchaseToken
            )
            .build()
        // The consume request is sent whatever the purchase state is.
        billingClient.consumeAsync(consumeParams, PurchaseResultListener(from))
        // Acknowledgement is skipped for pending or already acknowledged purchases.
        if (purchase.purchaseState != Purchase.PurchaseState.PENDING && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams, PurchaseResultListener(from)
            )
        }
    }






    fun updatePurchaseState() {
        // If either list is empty, the else branch resets every status and stores false.
        if (purchases.isNotEmpty() && productDetailsList.isNotEmpty()) {
            when {
                else -> {
                    val productDetailsList = productDetailsList
                    for (i in productDetailsList.indices) {
                        val productDetails = productDetailsList[i].first
                        var found = false
                        for (purchase in purchases) {
                            val productIds = purchase.products
                            // Only the first product ID of each purchase is compared. For example,
                            // a purchase of "remove_ad_y" marks just the product with that ID.
                            if (productIds[0] == productDetails.productId) {
                                found = true
                                break
                            }
                        }
                        if (found) {
                            // Triple is immutable, so a new one replaces the entry, keeping the
                            // details and the number.
                            productDetailsList[i] =
                                Triple(productDetailsList[i].first, "Purchased", productDetailsList[i].third)
                        }

                    }
                    this.lastProductIndex = -1
                    try {
                        // Any failure while storing the flag is ignored.
                        Glob.getInstance().SetBoolean(this, "myIspurchase", true)

                    } catch (e: Exception) {

                    }
                }
            }
        } else {
            // With two products, both become "null" and lastProductIndex ends at 1.
            for (i in this.productDetailsList.indices) {
                productDetailsList[i] =
                    Triple(productDetailsList[i].first, "null", productDetailsList[i].third)
                if (i == productDetailsList.size - 1) {
                    this.lastProductIndex = i
                }
            }


            try {
                Glob.getInstance().SetBoolean(this, "myIspurchase", false)

            } catch (e: Exception) {

            }
        }
    }



    fun isPurchased(): Boolean {
        return try {
            // Returns true if any purchase is held in memory or the stored "setmIsPur" flag is
            // set. Any exception gives false.
            if (purchases.isNotEmpty() || Glob.getInstance().getPrefBool(this,"setmIsPur") ) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }
}
