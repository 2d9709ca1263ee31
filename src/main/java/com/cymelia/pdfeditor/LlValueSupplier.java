/*
 * Supplies a value from an Ll instance as a Kotlin Function0, reading nothing until invoke runs.
 * invoke caches nothing, so each call runs the chosen accessor again.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Ll;

import kotlin.jvm.functions.Function0;

// Selects one of the Ll accessors by the variant passed at construction.
public final class LlValueSupplier implements Function0 {
    /**
     * Values 0 to 12 map to the accessors in no alphabetical order; for example, 0 calls d and 8
     * calls a. Any other value calls Ll.b.
     */
    public final int variant;

    public final Ll source;

    public LlValueSupplier(Ll ll, int i) {
        this.variant = i;
        this.source = ll;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Ll.d(this.source);
            case 1:
                return Ll.i(this.source);
            case 2:
                return Ll.m(this.source);
            case 3:
                return Ll.j(this.source);
            case 4:
                return Ll.n(this.source);
            case 5:
                return Ll.k(this.source);
            case 6:
                return Ll.l(this.source);
            case 7:
                return Ll.h(this.source);
            case 8:
                return Ll.a(this.source);
            case 9:
                return Ll.e(this.source);
            case 10:
                return Ll.c(this.source);
            case 11:
                return Ll.f(this.source);
            case 12:
                return Ll.g(this.source);
            default:
                return Ll.b(this.source);
        }
    }
}
