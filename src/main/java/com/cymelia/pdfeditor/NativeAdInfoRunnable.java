/*
 * Runnable that calls one of two static LevelPlayNativeAd methods with the native ad and AdInfo
 * captured at construction, on whichever thread executes it.
 */
package com.cymelia.pdfeditor;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdInfoRunnable implements Runnable {
    public final AdInfo adInfo;
    public final LevelPlayNativeAd nativeAd;
    public final int kind;

    public NativeAdInfoRunnable(LevelPlayNativeAd nativeAd, AdInfo adInfo, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        // Kind 0 runs OooO0OO; every other value, negatives included, runs OooO0o0.
        switch (kind) {
            case 0:
                LevelPlayNativeAd.OooO0OO(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.OooO0o0(nativeAd, adInfo);
                break;
        }
    }
}
