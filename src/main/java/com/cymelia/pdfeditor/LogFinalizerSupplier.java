/*
 * Supplier that calls one of two ca.a overloads on its owner when invoked. Kind 0 uses the
 * single-argument form, and any other kind also passes the fixed label "IncompleteLogFinalizer".
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.ca;

import kotlin.jvm.functions.Function0;

public final class LogFinalizerSupplier implements Function0 {
    public final int kind;
    public final ca owner;

    public LogFinalizerSupplier(ca owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ca.a(this.owner);
        }
        return ca.a(this.owner, "IncompleteLogFinalizer");
    }
}
