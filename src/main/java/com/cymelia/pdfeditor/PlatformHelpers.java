/*
 * Static single-call wrappers for platform APIs. They cover an inspector property mapping, a video
 * performance point, setting and clearing the notification delegate, render node sizing,
 * navigation-bar contrast and the WebView render-process client. They keep no state and return
 * whatever the framework call returns.
 */
package com.cymelia.pdfeditor;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.view.Window;
import android.view.inspector.PropertyMapper;
import android.webkit.WebView;

public abstract class PlatformHelpers {

    public static int mapIconPadding(PropertyMapper mapper, int value) {
        // Registers an int property named "iconPadding" with the inspector mapper and returns the
        // id the mapper assigns.
        return mapper.mapInt("iconPadding", value);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width,
                                                                                           int height, int fps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps);
    }

    public static void doNothing() {
    }

    public static void enableGmsNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setRenderNodeSize(RenderNode node, int width, int height) {
        // Places the node at the origin, so its bounds run from (0, 0) to (width, height).
        node.setPosition(0, 0, width, height);
    }

    public static void disableNavigationBarContrastEnforced(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void ensureNavigationBarContrastDisabled(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void clearRenderProcessClient(WebView webView) {
        // Passing null removes any render-process client set earlier.
        webView.setWebViewRenderProcessClient(null);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
