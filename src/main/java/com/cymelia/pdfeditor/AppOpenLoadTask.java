package com.cymelia.pdfeditor;

import com.cymelia.pdfeditor.revenucat.purchase.BillingActivity;
import com.revenuecat.purchases.CustomerInfo;

import java.util.Map;

import kotlin.Unit;

/**
 * Kind 3: the result of a restore, run on the UI thread. Restored entitlements show the restore
 * success dialog, which then opens the main screen as after a purchase; none found shows the
 * error dialog.
 */
public final class AppOpenLoadTask implements Runnable {
    public final Map<?, ?> purchases;
    public final BillingActivity activity;
    public final CustomerInfo customerInfo;
    public final int kind;

    public AppOpenLoadTask(Map<?, ?> purchases, BillingActivity activity, CustomerInfo customerInfo, int kind) {
        this.purchases = purchases;
        this.activity = activity;
        this.customerInfo = customerInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!purchases.isEmpty()) {
            activity.getStatusDialogs().showSuccessDialog("Restore", purchases, new BillingDismissAction(activity, 2));
        } else {
            activity.getStatusDialogs().showErrorDialog(activity.getString(R.string.no_purchase_to_restore), () -> Unit.INSTANCE);
        }
    }
}
