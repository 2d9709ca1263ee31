/*
 * Orders ProductDetails by the micros price of the first pricing phase of the first subscription
 * offer. If that chain is missing, the price is null, and compareValues sorts null before any
 * price.
 */
package com.cymelia.pdfeditor

import com.android.billingclient.api.ProductDetails

class ProductPriceComparator : Comparator<ProductDetails> {
    override fun compare(first: ProductDetails, second: ProductDetails): Int {
        val price1 = first.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
        val price2 = second.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
        return compareValues(price1, price2)
    }
}
