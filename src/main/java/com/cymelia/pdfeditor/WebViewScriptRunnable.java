/*
 * Runs a stored script in a WebView later. run passes the payload's OooOooO string to
 * evaluateJavascript with no result callback, and both mode values make the same call.
 */
package com.cymelia.pdfeditor;

import android.webkit.WebView;

import com.microsoft.clarity.g.k;

public final class WebViewScriptRunnable implements Runnable {
    public final int mode;
    public final WebView webView;
    public final k payload;

    public WebViewScriptRunnable(WebView view, k obj, int i) {
        this.mode = i;
        this.webView = view;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int mi = this.mode;
        k obj = this.payload;
        WebView webView = this.webView;
        switch (mi) {
            case 0:
                // WebView requires evaluateJavascript to be called on the UI thread, so this
                // runnable must be posted there.
                webView.evaluateJavascript(obj.OooOooO, null);
                break;
            default:
                webView.evaluateJavascript(obj.OooOooO, null);
                break;
        }
    }
}
