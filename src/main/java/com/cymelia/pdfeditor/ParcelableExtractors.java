/*
 * Reads typed parcelable values by fixed keys, passing the expected class to the typed platform
 * overloads; each returns null when the key is absent.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;
import android.os.Bundle;

import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.helpers.SdkConfigurationState;

public abstract class ParcelableExtractors {
    public static Object getPaywallResult(Intent intent) {
        return intent.getParcelableExtra("paywall_result", PaywallResult.class);
    }

    public static Object getSdkConfigState(Bundle bundle) {
        return bundle.getParcelable("sdk_config_args", SdkConfigurationState.class);
    }
}
