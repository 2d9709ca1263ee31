/*
 * Callback that receives a value from a WebView and hands it to e.OooO00o. The call also carries
 * three helper objects, built from the web view, the bridge and the listener, plus the constant 2.
 */
package com.cymelia.pdfeditor;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.microsoft.clarity.g.k;
import com.microsoft.clarity.g.k$b;
import com.microsoft.clarity.g.k$c;
import com.microsoft.clarity.g.k$d;
import com.microsoft.clarity.n.e;

public final class WebViewValueCallback implements ValueCallback {
    public final k.a listener;
    public final k bridge;
    public final WebView webView;

    public WebViewValueCallback(WebView webView, k.a listener, k bridge) {
        this.webView = webView;
        this.bridge = bridge;
        this.listener = listener;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The value is cast to String, so a non-string throws ClassCastException. A null passes
        // the cast and reaches k$b unchanged.
        String result = (String)value;
        // The first helper is the only one that receives the result; the other two are built from
        // the bridge with the listener or the web view.
        e.OooO00o(new k$b(this.webView, this.bridge, this.listener, result), new k$c(this.bridge, this.listener), new k$d(this.webView, this.bridge), 2);
    }
}
