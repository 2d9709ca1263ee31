package com.cymelia.pdfeditor

import com.revenuecat.purchases.Purchases

/**
 * Kind 9: hands the Firebase app-instance id to RevenueCat once analytics reports it
 * (DeferredInitRunnable, kind 2).
 */
class SuccessHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        Purchases.sharedInstance.setFirebaseAppInstanceID(id as String?)
    }
}
