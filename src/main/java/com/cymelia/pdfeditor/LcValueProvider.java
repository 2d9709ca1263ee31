/*
 * Exposes five static getters on Lc as a no-argument Kotlin Function0, chosen by kind: 0 maps to
 * Lc.c, 1 to Lc.e, 2 to Lc.b, 3 to Lc.a and any other value to Lc.d. The captured source is passed
 * to the call on each invoke.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Lc;

import kotlin.jvm.functions.Function0;

public final class LcValueProvider implements Function0 {
    public final Lc source;
    public final int kind;

    public LcValueProvider(Lc source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Lc.c(this.source);
            }
            case 1: {
                return Lc.e(this.source);
            }
            case 2: {
                return Lc.b(this.source);
            }
            case 3: {
                return Lc.a(this.source);
            }
            default: {
                return Lc.d(this.source);
            }
        }
    }
}
