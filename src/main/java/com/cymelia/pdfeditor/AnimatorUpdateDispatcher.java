/*
 * Forwards each ValueAnimator frame to one of four update paths chosen by variant, casting target
 * to the type that path expects: a Material determinate drawable, a DrawerLayout, a LottieDrawable
 * or a ClippableRoundedCornerLayout. Both fields are fixed in the constructor, so one instance
 * takes the same path on every frame. A target whose type does not match its variant fails with
 * ClassCastException on the first update.
 */
package com.cymelia.pdfeditor;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;

import java.util.List;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int variant;

    public AnimatorUpdateDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.variant;
        Object obj = this.target;
        // Any variant other than 0, 1 or 2, such as 3 or -1, reaches the default branch.
        switch (i) {
            case 0:
                DeterminateDrawable.OooO0O0((DeterminateDrawable) obj, valueAnimator);
                return;
            case 1:
                DrawerLayoutUtils.OooO00o((DrawerLayout) obj, valueAnimator);
                return;
            case 2:
                LottieDrawable lottieDrawable = (LottieDrawable) obj;
                List list = LottieDrawable.Oooooo0;
                AsyncUpdates asyncUpdates = lottieDrawable.Ooooo0o;
                // A null per-drawable setting falls back to L.OooO00o before the comparison below.
                if (asyncUpdates == null) {
                    asyncUpdates = L.OooO00o;
                }
                // With ENABLED, the frame only invalidates the drawable and skips the
                // composition-layer update below.
                if (asyncUpdates == AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf();
                    return;
                }
                CompositionLayer compositionLayer = lottieDrawable.Oooo000;
                // Before a composition layer exists, the frame does nothing.
                if (compositionLayer != null) {
                    compositionLayer.OooOOo0(lottieDrawable.OooOOo.OooO0OO());
                    return;
                }
                return;
            default:
                MaterialMainContainerBackHelper.OooO0O0((ClippableRoundedCornerLayout) obj, valueAnimator);
                return;
        }
    }
}
