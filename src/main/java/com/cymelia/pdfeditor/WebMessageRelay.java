package com.cymelia.pdfeditor;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

public final class WebMessageRelay implements WebViewCompat.WebMessageListener {
    public final int msgType; // 0: invocation messages, otherwise callback messages
    public final WebViewBridgeInterface bridge;

    public WebMessageRelay(WebViewBridgeInterface bridge, int type) {
        this.msgType = type;
        this.bridge = bridge;
    }

    @Override
    public void onPostMessage(WebView webView, WebMessageCompat message, Uri sourceOrigin,
                              boolean isMainFrame, JavaScriptReplyProxy replyProxy) {

        // Any nonzero msgType goes to onHandleCallback, not only 1. Exceptions thrown by the
        // bridge propagate to the caller, checked ones wrapped in a RuntimeException.
        try {
            if (msgType == 0) {
                bridge.onHandleInvocation(webView, message, sourceOrigin, isMainFrame, replyProxy);
            } else {
                bridge.onHandleCallback(webView, message, sourceOrigin, isMainFrame, replyProxy);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
