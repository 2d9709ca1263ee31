/*
 * Receives the ads SDK's initialization-complete callback and passes the reported
 * InitializationStatus unchanged to GoogleAdsRuntime.onInitializationStatus; it keeps no state of
 * its own.
 */
package com.cymelia.pdfeditor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cymelia.pdfeditor.My_Ads.GoogleAdsRuntime;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        GoogleAdsRuntime.onInitializationStatus(initializationStatus);
    }
}
