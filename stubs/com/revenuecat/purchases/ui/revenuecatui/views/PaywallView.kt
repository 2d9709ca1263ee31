// Stand-in for RevenueCat UI's PaywallView: lists the packages of the offering it is given (the current one
// when none), as Purchases answers them. Choosing one starts the purchase, which then reports that it did not
// complete, as a store that takes no payment here would (unpaid). Its Close button calls the dismiss handler;
// its Restore purchases button reports the customer info Purchases holds.
package com.revenuecat.purchases.ui.revenuecatui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

class PaywallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var offeringId: String? = null
    private var listener: PaywallListener? = null
    private var dismissHandler: (() -> Unit)? = null
    private val packages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(packages, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(Button(context).apply {
            text = "Close"
            setOnClickListener { dismissHandler?.invoke() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(Button(context).apply {
            text = "Restore purchases"
            setOnClickListener {
                Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                    // Reports the held customer info without a store restore, where RevenueCat
                    // first restores purchases from Google Play.
                    override fun onReceived(customerInfo: CustomerInfo) { listener?.onRestoreCompleted(customerInfo) }
                    override fun onError(error: PurchasesError) { listener?.onRestoreError(error) }
                })
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        showPackages()
    }

    private fun showPackages() {
        if (!Purchases.isConfigured) return
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                packages.removeAllViews()
                val offering = offeringId?.let { offerings.getOffering(it) } ?: offerings.current
                if (offering == null || offering.availablePackages.isEmpty()) {
                    packages.addView(TextView(context).apply { text = "No subscription is available." })
                }
                offering?.availablePackages?.forEach { rcPackage ->
                    packages.addView(Button(context).apply {
                        // The button shows only the product ID, where RevenueCat's paywall shows a
                        // designed layout with prices.
                        text = rcPackage.product.id
                        setOnClickListener {
                            listener?.onPurchaseStarted(rcPackage)
                            // Reports StoreProblemError without opening Google Play billing, which
                            // RevenueCat's paywall launches for a purchase.
                            post { listener?.onPurchaseError(PurchasesError(PurchasesErrorCode.StoreProblemError)) }
                        }
                    })
                }
            }

            override fun onError(error: PurchasesError) {
                packages.removeAllViews()
                packages.addView(TextView(context).apply { text = error.message })
            }
        })
    }

    fun setOfferingId(offeringId: String?) {
        this.offeringId = offeringId
        showPackages()
    }

    fun setPaywallListener(listener: PaywallListener?) {
        this.listener = listener
    }

    fun setDismissHandler(dismissHandler: (() -> Unit)?) {
        this.dismissHandler = dismissHandler
    }
}
