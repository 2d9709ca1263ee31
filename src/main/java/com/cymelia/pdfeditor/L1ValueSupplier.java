/*
 * A no-argument function that returns the result of one of three static l1 methods, applied to the
 * stored target and chosen by the variant.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.l1;

import kotlin.jvm.functions.Function0;

public final class L1ValueSupplier implements Function0 {
    public final int variant;
    public final l1 target;

    public L1ValueSupplier(l1 l, int i) {
        this.variant = i;
        this.target = l;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        l1 l = this.target;
        switch (this.variant) {
            case 0:
                return l1.d(l);
            case 1:
                return l1.e(l);
            default:
                // Any variant other than 0 or 1 lands here.
                return l1.a(l);
        }
    }
}
