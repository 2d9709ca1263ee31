package com.cymelia.pdfeditor;

import com.cymelia.pdfeditor.revenucat.purchase.BillingActivity;
import com.revenuecat.purchases.PurchasesError;

import kotlin.Unit;

/**
 * Run on the UI thread when a purchase (kind 0) or a restore (kind 1) fails: the error dialog
 * shows the store's message; closing it leaves the paywall as it is.
 */
public final class PurchaseErrorAction implements Runnable {
    public final BillingActivity activity;
    public final PurchasesError error;
    public final int kind;

    public PurchaseErrorAction(BillingActivity activity, PurchasesError error, int kind) {
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getStatusDialogs().showErrorDialog(error.getMessage(), () -> Unit.INSTANCE);
    }
}
