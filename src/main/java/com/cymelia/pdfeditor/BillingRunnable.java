/*
 * Runnable that passes its stored callback to one of three static billing entry points when run.
 * Kind 0 goes to AmazonBilling, while kind 1 and every other kind go to two different
 * BillingWrapper methods.
 */
package com.cymelia.pdfeditor;

import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.google.BillingWrapper;

import kotlin.jvm.functions.Function1;

public final class BillingRunnable implements Runnable {
    // Selects which billing call this runnable makes.
    public final int kind;
    /**
     * Handed unchanged to whichever billing method kind selects.
     */
    public final Function1 callback;

    public BillingRunnable(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AmazonBilling.OooO0O0(this.callback);
                return;
            case 1:
                BillingWrapper.OooO0Oo(this.callback);
                return;
            default:
                BillingWrapper.OooO0o(this.callback);
                return;
        }
    }
}
