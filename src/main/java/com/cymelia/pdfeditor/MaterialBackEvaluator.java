/*
 * Animator TypeEvaluator that hands every interpolation step to MaterialMainContainerBackHelper,
 * passing the fraction and both endpoint values through unchanged.
 */
package com.cymelia.pdfeditor;

import android.animation.TypeEvaluator;

import com.google.android.material.motion.MaterialMainContainerBackHelper;

public final class MaterialBackEvaluator implements TypeEvaluator {

    public MaterialBackEvaluator() {
    }

    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        return MaterialMainContainerBackHelper.OooO00o(f, startValue, endValue);
    }
}
