/*
 * Lets one listener class serve four animator update handlers. The kind fixed at construction
 * picks the handler, and receiver and argument are cast to that handler's types on every update. A
 * mismatched pairing therefore throws ClassCastException when the animator first ticks, not when
 * the dispatcher is built.
 */
package com.cymelia.pdfeditor;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

/* Animator update listener that forwards updates to one of several handlers, chosen by kind. */
public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Kind 0 feeds an AppBarLayout and a MaterialShapeDrawable, 1 a DeterminateDrawable and a
     * BaseProgressIndicatorSpec, and 2 an ExpandCollapseAnimationHelper and a Rect; any other
     * value uses the receiver alone.
     */
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public AnimationUpdateDispatcher(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                // Kind 0 breaks rather than returns, so it reaches the AppBarLayout call after the
                // switch.
                break;
            case 1:
                DeterminateDrawable.OooO00o((DeterminateDrawable) receiver, (BaseProgressIndicatorSpec) argument, valueAnimator);
                return;
            case 2:
                ExpandCollapseAnimationHelper.OooO00o((ExpandCollapseAnimationHelper) receiver, (Rect) argument, valueAnimator);
                return;
            default:
                ((ViewPropertyAnimatorUpdateListener) receiver).OooO00o();
                return;
        }
        AppBarLayout.OooO00o((AppBarLayout) receiver, (MaterialShapeDrawable) argument, valueAnimator);
    }
}
