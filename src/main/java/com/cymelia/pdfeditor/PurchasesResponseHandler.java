/*
 * Receives a Play Billing purchases-query result and forwards it to a static method on jh,
 * together with the captured owner and callback: jh.b for kind 0 and jh.a for any other kind. The
 * BillingResult and purchase list are passed on as received.
 */
package com.cymelia.pdfeditor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.jh;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public final Function1 callback;
    public final jh owner;
    public final int kind;

    public PurchasesResponseHandler(int kind, jh owner, Function1 callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        // The callback is never invoked here; it only travels on as an argument to jh.b or jh.a.
        switch (this.kind) {
            case 0: {
                jh.b(this.owner, this.callback, result, purchases);
                return;
            }
            default: {
                jh.a(this.owner, this.callback, result, purchases);
            }
        }
    }
}
