/*
 * Implements V1 by handing each Intent it receives to the static O1.e method, keeping no state of
 * its own.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;

import io.appmetrica.analytics.impl.O1;
import io.appmetrica.analytics.impl.V1;

public final class IntentHandler implements V1{
    @Override
    public final void a(Intent intent) {
        O1.e(intent);
    }
}
