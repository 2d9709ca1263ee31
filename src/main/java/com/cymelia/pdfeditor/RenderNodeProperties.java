/*
 * Static wrappers around android.graphics.RenderNode setters, each forwarding its arguments
 * unchanged to the matching node method. Boolean setters are split into enable and disable pairs,
 * so callers pass no flag. RenderNode exists only from API 29, so every caller must already be on
 * API 29 or newer.
 */
package com.cymelia.pdfeditor;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class RenderNodeProperties {
    /**
     * Alpha is expected in the range 0 to 1; the node's boolean result, which reports whether the
     * value changed, is dropped here and in the other setters.
     */
    public static void setAlpha(final RenderNode renderNode, final float f) {
        renderNode.setAlpha(f);
    }

    public static void enableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setScaleX(final RenderNode renderNode, final float n) {
        renderNode.setScaleX(n);
    }

    /**
     * Forces the node to render into an offscreen layer, which is then drawn back using the given
     * paint.
     */
    public static void enableCompositingLayer(final RenderNode renderNode, final Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void setRotationX(final RenderNode renderNode, final float n) {
        renderNode.setRotationX(n);
    }

    /**
     * Bounds are edges in pixels, not a size: for example, 10, 20, 110, 70 gives a node 100 wide
     * and 50 tall.
     */
    public static void setPosition(
            RenderNode renderNode,
            int left,
            int top,
            int right,
            int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setPivotY(final RenderNode renderNode, final float n) {
        renderNode.setPivotY(n);
    }

    public static void disableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setRotationY(final RenderNode renderNode, final float n) {
        renderNode.setRotationY(n);
    }

    public static void setRotationZ(final RenderNode renderNode, final float n) {
        renderNode.setRotationZ(n);
    }

    public static void setTranslationX(final RenderNode renderNode, final float n) {
        renderNode.setTranslationX(n);
    }

    /**
     * Clears any pivot set through setPivotX or setPivotY, so the node returns to its default
     * pivot.
     */
    public static void resetPivot(final RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void setPivotX(final RenderNode renderNode, final float n) {
        renderNode.setPivotX(n);
    }

    /**
     * Affects only the rotations about X and Y; a larger distance lessens the perspective
     * distortion.
     */
    public static void setCameraDistance(final RenderNode renderNode, final float n) {
        renderNode.setCameraDistance(n);
    }

    /**
     * Both shadow colors are packed ARGB ints, the same encoding used by android.graphics.Color.
     */
    public static void setAmbientShadowColor(final RenderNode renderNode, final int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void disableCompositingLayer(final RenderNode renderNode, final Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void setSpotShadowColor(final RenderNode renderNode, final int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }

    /**
     * Elevation is added to the Z position and sets how large the node's shadow is.
     */
    public static void setElevation(final RenderNode renderNode, final float n) {
        renderNode.setElevation(n);
    }

    /**
     * The outline gives the shape used to cast the node's shadow.
     */
    public static void setOutline(final RenderNode renderNode, final Outline outline) {
        renderNode.setOutline(outline);
    }
}
