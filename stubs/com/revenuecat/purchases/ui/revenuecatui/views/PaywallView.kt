// Stand-in for RevenueCat UI's PaywallView: a plain view saying no subscription is offered, whose Close
// button calls the dismiss handler; its Restore purchases button reports the customer info Purchases holds.
package com.revenuecat.purchases.ui.revenuecatui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

class PaywallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var offeringId: String? = null
    private var listener: PaywallListener? = null
    private var dismissHandler: (() -> Unit)? = null

    init {
        addView(TextView(context).apply { text = "No subscription is available." },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(Button(context).apply {
            text = "Close"
            setOnClickListener { dismissHandler?.invoke() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(Button(context).apply {
            text = "Restore purchases"
            setOnClickListener {
                Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                    override fun onReceived(customerInfo: CustomerInfo) { listener?.onRestoreCompleted(customerInfo) }
                    override fun onError(error: PurchasesError) { listener?.onRestoreError(error) }
                })
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setOfferingId(offeringId: String?) {
        this.offeringId = offeringId
    }

    fun setPaywallListener(listener: PaywallListener?) {
        this.listener = listener
    }

    fun setDismissHandler(dismissHandler: (() -> Unit)?) {
        this.dismissHandler = dismissHandler
    }
}
