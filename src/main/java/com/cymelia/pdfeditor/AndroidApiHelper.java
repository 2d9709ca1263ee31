/*
 * Static one-call wrappers around framework APIs: window-inset builder setters and constructors,
 * render-node creation and sizing, a shortcut flag, and view transition visibility. Each method
 * takes its target object as a parameter, holds no state and forwards to exactly one platform
 * call, so callers can reach these APIs through plain static methods.
 */
package com.cymelia.pdfeditor;

import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

public abstract class AndroidApiHelper {
    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * The copied builder starts with every inset type of the given WindowInsets, so only the
     * setters applied afterwards change the result.
     */
    public static WindowInsets.Builder copyInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The node is placed at the origin, so its bounds are exactly i by i2; for 200 and 50 that
     * gives left 0, top 0, right 200, bottom 50.
     */
    public static void setRenderNodeSize(RenderNode renderNode, int i, int i2) {
        renderNode.setPosition(0, 0, i, i2);
    }

    public static RenderNode createEdgeEffectRenderNode() {
        // The string is only the node's debug name; it has no effect on drawing.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setShortcutNotLongLived(ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }

    /**
     * Changes visibility for transition purposes only, without the normal visibility-change side
     * effects that setVisibility has.
     */
    public static void setViewTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }
}
