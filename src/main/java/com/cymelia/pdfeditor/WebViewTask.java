/*
 * Defers one of seven static calls on a web client class to a later run; the id chosen at
 * construction selects the call, and each call gets the same stored client and web view.
 */
package com.cymelia.pdfeditor;

import android.webkit.WebView;

import com.vungle.ads.internal.ui.VungleWebClient;

public final class WebViewTask implements Runnable {
    public final int id;
    public final WebView view;
    public final VungleWebClient client;

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0 to 5 map to specific calls, and any other id, negatives included, runs the default
        // one.
        int i = this.id;
        WebView webView = this.view;
        VungleWebClient vungleWebClient = this.client;

        switch (i) {
            case 0:
                VungleWebClient.OooO00o(vungleWebClient, webView);
                return;
            case 1:
                VungleWebClient.OooO0o(vungleWebClient, webView);
                return;
            case 2:
                VungleWebClient.OooO0Oo(vungleWebClient, webView);
                return;
            case 3:
                VungleWebClient.OooOO0(vungleWebClient, webView);
                return;
            case 4:
                VungleWebClient.OooO(vungleWebClient, webView);
                return;
            case 5:
                VungleWebClient.OooO0oo(vungleWebClient, webView);
                return;
            default:
                VungleWebClient.OooO0oO(vungleWebClient, webView);
                return;
        }
    }

    /**
     * The id is final, so each instance makes the same call every time it runs.
     */
    public WebViewTask(VungleWebClient vungleWebClient, WebView webView, int i) {
        this.id = i;
        this.client = vungleWebClient;
        this.view = webView;
    }
}
