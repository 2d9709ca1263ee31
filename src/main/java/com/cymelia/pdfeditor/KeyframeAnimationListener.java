/*
 * Routes a keyframe animation's value-change callback to one target chosen by the stored id. Ids 0
 * to 2 mark a transform animation by setting one of its flags. Any other id recomputes a layer's
 * visibility flag and invalidates the layer only when that flag changes.
 */
package com.cymelia.pdfeditor;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class KeyframeAnimationListener implements BaseKeyframeAnimation.AnimationListener {
    public final int id;
    public final Object target;

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void onValueChanged() {
        boolean z = true;
        switch (this.id) {
            // The first three branches do the same thing, and only the id tells them apart.
            case 0:
                ((TransformKeyframeAnimation) this.target).OooOO0O = true;
                return;

            case 1:
                ((TransformKeyframeAnimation) this.target).OooOO0O = true;
                return;

            case 2:
                ((TransformKeyframeAnimation) this.target).OooOO0O = true;
                return;

            default:
                BaseLayer baseLayer = (BaseLayer) this.target;
                // The layer is visible only while its in/out animation is fully on
                if (baseLayer.OooOOo.OooOOO0() != 1.0f) {
                    z = false;
                }
                // Comparing before writing skips the invalidate when visibility is unchanged; for
                // example, a value of 0.5 when the flag is already false leaves it false and
                // redraws nothing.
                if (z != baseLayer.OooOo) {
                    baseLayer.OooOo = z;
                    baseLayer.OooOOOO.invalidateSelf();
                    return;
                }
                return;
        }
    }

    /**
     * Takes the target first, then the id.
     */
    public KeyframeAnimationListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }
}
