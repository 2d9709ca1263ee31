/*
 * Click listener that passes the stored native ad and the clicked view to one of two static
 * NativeAd methods: caseIndex 0 picks OooO0O0 and any other value picks OooO00o.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.vungle.ads.NativeAd;

public final class NativeAdClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final NativeAd ad;

    public NativeAdClickListener(NativeAd nativeAd, int i) {
        this.caseIndex = i;
        this.ad = nativeAd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        NativeAd nativeAd = this.ad;
        switch (i) {
            case 0:
                NativeAd.OooO0O0(nativeAd, view);
                return;
            default:
                NativeAd.OooO00o(nativeAd, view);
                return;
        }
    }
}
