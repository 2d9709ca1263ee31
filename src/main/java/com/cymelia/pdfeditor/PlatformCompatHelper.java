/*
 * Static one-line wrappers around Android framework calls on Window, ContentResolver, Context,
 * TextPaint, CoordinatorLayout and RenderNode, each fixing some arguments so callers pass fewer.
 * Several of the wrapped overloads exist only on newer platform releases, so a call reaching them
 * on an older device fails.
 */
package com.cymelia.pdfeditor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public abstract class PlatformCompatHelper {

    /**
     * Turns off the enforced contrast for the status bar, whereas enableNavigationBarContrast
     * turns it on for the navigation bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri,
            Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static boolean bindServiceCompat(
            Context context,
            Intent intent,
            ServiceConnection serviceConnection,
            int flags,
            Executor executor) {
        // The platform overload takes the executor before the connection, the reverse of this
        // method's parameter order.
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    /**
     * The context always starts at 0 and runs to contextEnd, and is always treated as
     * left-to-right; the result is the cursor position after offset as Paint computes it.
     */
    public static int getTextRunCursorAfter(
            TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(
                charSequence, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
    }

    /**
     * Same fixed context and direction as getTextRunCursorAfter, but it looks for the position
     * before offset.
     */
    public static int getTextRunCursorBefore(
            TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(
                charSequence, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }

    public static void saveCoordinatorStyleable(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet attrBindingsSet,
            TypedArray boundAttrs) {
        // Uses R.attr.coordinatorLayoutStyle as the default style attribute and 0 as the default
        // style resource.
        coordinatorLayout.saveAttributeDataForStyleable(
                context, attrs, attrBindingsSet, boundAttrs, R.attr.coordinatorLayoutStyle, 0);
    }

    /**
     * This and the three setters below forward their value to the RenderNode unchanged.
     */
    public static void setRenderClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void setRenderClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void setRenderScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setRenderTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }
}
