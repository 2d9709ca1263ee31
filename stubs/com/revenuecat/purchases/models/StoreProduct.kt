// Stand-in for RevenueCat's StoreProduct and StoreTransaction.
package com.revenuecat.purchases.models

interface StoreProduct {
    val id: String
}

class StoreTransaction(val productIds: List<String>)
