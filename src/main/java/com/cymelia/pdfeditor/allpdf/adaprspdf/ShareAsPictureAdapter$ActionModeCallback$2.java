/*
 * Applies each frame of the colour animation started when the action mode closes, setting the
 * activity window's status bar to the current interpolated colour, white fading back to dark
 * primary.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ValueAnimator;
import android.app.Activity;

class ShareAsPictureAdapter$ActionModeCallback$2 implements ValueAnimator.AnimatorUpdateListener {
    private final ShareAsPictureAdapter.ActionModeCallback callback;

    ShareAsPictureAdapter$ActionModeCallback$2(ShareAsPictureAdapter.ActionModeCallback actionModeCallback) {
        this.callback = actionModeCallback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ((Activity)this.callback.adapter.context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
    }
}
