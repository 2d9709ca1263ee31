// Stand-in for Google Play Billing's BillingClient: setup finishes with BILLING_UNAVAILABLE, queries answer
// empty lists, nothing can be bought (unpaid). Callbacks are posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class BillingClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
    }

    public @interface ProductType {
        String SUBS = "subs";
        String INAPP = "inapp";
    }

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult unavailable() {
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    /**
     * This is always false here, even after startConnection; Play Billing returns true once setup
     * succeeds.
     */
    public boolean isReady() {
        return false;
    }

    public void startConnection(BillingClientStateListener listener) {
        MAIN.post(() -> listener.onBillingSetupFinished(unavailable()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        MAIN.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        MAIN.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        MAIN.post(() -> listener.onConsumeResponse(unavailable(), params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(unavailable()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return unavailable();
    }

    public static final class Builder {
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * The listener is dropped, so no purchase update ever reaches it, unlike Play Billing,
         * which reports purchase results to it.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
