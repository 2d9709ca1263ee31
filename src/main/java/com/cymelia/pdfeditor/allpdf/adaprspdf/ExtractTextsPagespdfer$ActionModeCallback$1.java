/*
 * Animator listener that writes each interpolated color to the hosting activity's status bar while
 * the action mode opens.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;

import com.cymelia.pdfeditor.allpdf.adaprspdf.ExtractTextsPagespdfer.ActionModeCallback;

class ExtractTextsPagespdfer$ActionModeCallback$1 implements ValueAnimator.AnimatorUpdateListener {

    public final ActionModeCallback actionModeCallback;

    public ExtractTextsPagespdfer$ActionModeCallback$1(ActionModeCallback actionModeCallback) {
        this.actionModeCallback = actionModeCallback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The window is reached through the callback's adapter context, which must be an Activity
        // for the cast to succeed.
        Context context = actionModeCallback.adapter.context;
        ((Activity) context).getWindow().setStatusBarColor(((int)animation.getAnimatedValue()));
    }
}
