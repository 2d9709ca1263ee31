/*
 * Lazy supplier that, when invoked, returns ci.c(owner) for kind 0 and ci.b(owner) for any other
 * kind, so one class covers both lookups on the same owner.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.ci;

import kotlin.jvm.functions.Function0;

public final class CiSupplier implements Function0 {
    public final int kind;
    public final ci owner;

    public CiSupplier(int kind, ci owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ci.c(this.owner);
        }
        return ci.b(this.owner);
    }
}
