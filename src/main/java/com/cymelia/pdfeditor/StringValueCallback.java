/*
 * Passes each received value to a static WeiCpt method; a non-String value makes the cast throw.
 */
package com.cymelia.pdfeditor;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;

public final class StringValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        WeiCpt.OooO0O0((String) value);
    }
}
