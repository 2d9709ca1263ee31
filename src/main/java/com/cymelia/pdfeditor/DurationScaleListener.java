/*
 * Forwards each animator duration-scale change reported by the platform to the AnimationHandler
 * that encloses the wrapped listener, storing the new scale in one of its fields.
 */
package com.cymelia.pdfeditor;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleListener(AnimationHandler.DurationScaleChangeListener33 listener) {
        this.listener = listener;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float scale) {
        // The scale is stored as given, with no range check, so a scale of 0 is kept as 0.
        this.listener.this$0.OooO0oO = scale;
    }
}
