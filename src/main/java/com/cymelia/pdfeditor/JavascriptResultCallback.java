/*
 * ValueCallback that ignores the value it receives and evaluates the stored script in the stored
 * WebView, passing no callback so the script's own result is dropped.
 */
package com.cymelia.pdfeditor;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class JavascriptResultCallback implements ValueCallback {
    public final WebView webView;
    public final String script;

    public JavascriptResultCallback(WebView webView, String str) {
        this.webView = webView;
        this.script = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        this.webView.evaluateJavascript(this.script, null);
    }
}
