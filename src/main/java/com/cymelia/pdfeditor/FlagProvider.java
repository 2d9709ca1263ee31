/*
 * Implements the AppMetrica Z8 interface by forwarding b to the static le.b and returning its
 * boolean unchanged.
 */
package com.cymelia.pdfeditor;

import io.appmetrica.analytics.impl.Z8;
import io.appmetrica.analytics.impl.le;

public final class FlagProvider implements Z8 {
    @Override // io.appmetrica.analytics.impl.Z8
    public final boolean b() {
        return le.b();
    }
}
