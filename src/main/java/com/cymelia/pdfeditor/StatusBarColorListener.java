/*
 * Listener attached to a color ValueAnimator; on each frame it reads the current value and writes
 * it to the window of the activity held by the image adapter.
 */
package com.cymelia.pdfeditor;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer;

// Applies the animated color value to the activity's status bar.
public final class StatusBarColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int caseId;
    public final ViewImagesApdfer adapter;

    public StatusBarColorListener(ViewImagesApdfer adapter, int caseId) {
        this.caseId = caseId;
        this.adapter = adapter;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both values of caseId lead to the same steps.
        switch (this.caseId) {
            case 0: {
                // These getClass() calls only force an early NullPointerException when
                // valueAnimator or act is null.
                valueAnimator.getClass();
                Activity act = this.adapter.act;
                act.getClass();
                // The animated value must be a boxed Integer, such as one from
                // ValueAnimator.ofArgb, or the cast throws ClassCastException.
                act.getWindow().setStatusBarColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            default: {
                valueAnimator.getClass();
                Activity act = this.adapter.act;
                act.getClass();
                act.getWindow().setStatusBarColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            }
        }
    }
}
