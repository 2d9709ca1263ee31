/*
 * Inflates activity_paywall_view with a FrameLayout root and no parent. It keeps the root and its
 * RevenueCat PaywallView for the activity to use as content.
 */
package com.cymelia.pdfeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cymelia.pdfeditor.R;
import com.revenuecat.purchases.ui.revenuecatui.views.PaywallView;

// View binding of res/layout/activity_paywall_view.xml.
public final class ActivityPaywallViewBinding {
    private final FrameLayout rootView;
    public final PaywallView paywallView;

    private ActivityPaywallViewBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Null if the layout has no view with the id paywall_view.
        paywallView = rootView.findViewById(R.id.paywall_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityPaywallViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; the caller attaches it,
        // for example with setContentView.
        return new ActivityPaywallViewBinding((FrameLayout) inflater.inflate(R.layout.activity_paywall_view, null, false));
    }
}
