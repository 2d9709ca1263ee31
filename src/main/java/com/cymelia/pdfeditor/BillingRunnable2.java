/*
 * Runnable that calls one of two static BillingWrapper methods on the wrapper it holds: kind 0
 * runs OooO0O0, and any other kind runs OooO00o.
 */
package com.cymelia.pdfeditor;

import com.revenuecat.purchases.google.BillingWrapper;

public final class BillingRunnable2 implements Runnable {
    public final int kind;
    public final BillingWrapper wrapper;

    public BillingRunnable2(BillingWrapper billingWrapper, int n) {
        this.kind = n;
        this.wrapper = billingWrapper;
    }

    @Override
    public final void run() {
        // Case 0 is empty, so it breaks out of the switch to the call below it.
        switch (this.kind) {
            default: {
                BillingWrapper billingWrapper = this.wrapper;
                BillingWrapper.OooO00o(billingWrapper);
                return;
            }
            case 0: 
        }
        BillingWrapper billingWrapper = this.wrapper;
        BillingWrapper.OooO0O0(billingWrapper);
    }
}
