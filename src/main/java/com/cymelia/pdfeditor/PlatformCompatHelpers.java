/*
 * Wraps newer Android platform calls with fixed arguments: package lookups with flag objects,
 * boring-text measurement and layout, typed Intent extras, and back-callback registration. The
 * helpers share no state, and getPackageInfoFlags produces the flag object that
 * getAndroidPackageInfo takes.
 */
package com.cymelia.pdfeditor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.inmobi.media.Ya;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityArgs;

public abstract class PlatformCompatHelpers {
    public static PackageInfo getAndroidPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // Looks up the package named "android", the system framework package.
        // NameNotFoundException propagates to the caller.
        return packageManager.getPackageInfo("android", packageInfoFlags);
    }

    public static PackageManager.ComponentInfoFlags getComponentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(8L);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static BoringLayout.Metrics isBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text cannot be laid out as a single boring line. The null last
        // argument makes the platform allocate a fresh Metrics object.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2) {
        // Uses line spacing multiplier 1.0, no extra spacing and fallback line spacing.
        return new BoringLayout(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, i2, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getLpTelemetryControlInfo(Intent intent) {
        // The typed lookup returns null when the extra is missing or is not of the requested
        // class.
        return intent.getParcelableExtra("lpTelemetryControlInfo", Ya.class);
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.OooO0OO callback) {
        // Registers with a higher priority value than registerDefaultBackCallback uses, so the
        // dispatcher calls this callback before default-priority ones.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getPaywallArgs(Intent intent) {
        return intent.getParcelableExtra("paywall_args", PaywallActivityArgs.class);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
