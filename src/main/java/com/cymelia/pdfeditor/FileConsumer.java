/*
 * Passes each consumed object, cast to File, to a static method; a non-File argument fails with a
 * ClassCastException before that call.
 */
package com.cymelia.pdfeditor;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;
import io.appmetrica.analytics.impl.og;

import java.io.File;

public final class FileConsumer implements Consumer {
    @Override // io.appmetrica.analytics.coreapi.internal.backport.Consumer
    public final void consume(Object obj) {
        og.a((File) obj);
    }
}
