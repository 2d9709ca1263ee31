/*
 * Static one-call wrappers over platform APIs: showing an activity, including an InMobi ad
 * activity, over the lock screen, building a class loader for a dex path, turning off a WebView's
 * text classifier and showing the safe-browsing interstitial.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebView;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityWindowHelper {
    public static void setShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /**
     * The platform constructor takes the dex path first and the parent second, the reverse of this
     * method's parameter order.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void noOp() {
    }

    public static void disableTextClassifier(WebView webView) {
        webView.setTextClassifier(TextClassifier.NO_OP);
    }

    public static void showSafeBrowsingInterstitial(SafeBrowsingResponse safeBrowsingResponse) {
        safeBrowsingResponse.showInterstitial(true);
    }

    public static void setAdActivityShowWhenLocked(InMobiAdActivity inMobiAdActivity) {
        inMobiAdActivity.setShowWhenLocked(true);
    }
}
