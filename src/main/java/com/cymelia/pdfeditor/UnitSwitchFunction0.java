/*
 * Function0 returning what one of two static U methods gives for the stored U: caseIndex 0 calls
 * U.c, and any other value, including negatives, calls U.b.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.U;

import kotlin.jvm.functions.Function0;

public final class UnitSwitchFunction0 implements Function0 {
    public final int caseIndex;
    public final U source;

    public UnitSwitchFunction0(U u, int i) {
        this.caseIndex = i;
        this.source = u;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        U u = this.source;
        switch (i) {
            case 0:
                return U.c(u);
            default:
                return U.b(u);
        }
    }
}
