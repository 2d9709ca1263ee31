/*
 * Wraps an Ec instance as a no-argument Kotlin function: kind 0 calls the static Ec.b on it, and
 * any other kind calls Ec.a, returning that call's result unchanged.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Ec;

import kotlin.jvm.functions.Function0;

public final class EcInvokeFunction implements Function0 {
    public final int kind;
    public final Ec source;

    public EcInvokeFunction(Ec ec, int i) {
        this.kind = i;
        this.source = ec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Ec ec = this.source;
        switch (i) {
            case 0:
                return Ec.b(ec);
            default:
                return Ec.a(ec);
        }
    }
}
