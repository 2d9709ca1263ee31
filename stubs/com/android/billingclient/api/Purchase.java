// Stand-in for Google Play Billing's Purchase (the stand-in client never reports one).
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public abstract String getPurchaseToken();

    public abstract int getPurchaseState();

    public abstract boolean isAcknowledged();

    public abstract List<String> getProducts();
}
