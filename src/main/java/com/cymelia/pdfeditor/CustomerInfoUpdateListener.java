/*
 * Connects RevenueCat's customer-info callback to the application object it holds, so each update
 * reaches that object's handler.
 */
package com.cymelia.pdfeditor;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;

// RevenueCat callback that forwards every CustomerInfo update to
// MyApplication#handleCustomerInfo.
public final class CustomerInfoUpdateListener implements UpdatedCustomerInfoListener {

    public final MyApplication application;

    public CustomerInfoUpdateListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        // The update is not filtered or deferred here.
        application.handleCustomerInfo(customerInfo);
    }
}
