/*
 * Wraps an Ee instance as a one-argument Kotlin function that unboxes its argument to a boolean
 * and passes it, with the instance, to Ee.a for kind 0 or to Ee.b for any other kind.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Ee;

import kotlin.jvm.functions.Function1;

public final class EeBooleanFunction implements Function1 {
    public final int kind;
    public final Ee source;

    public EeBooleanFunction(Ee ee, int i) {
        this.kind = i;
        this.source = ee;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Ee ee = this.source;
        // Unboxing happens before the switch, so in either kind a non-Boolean argument throws
        // ClassCastException and null throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return Ee.a(ee, booleanValue);
            default:
                return Ee.b(ee, booleanValue);
        }
    }
}
