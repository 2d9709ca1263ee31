/*
 * Bundles what a Compose enter/exit animation uses for its graphics-layer block: the deferred
 * enter, exit and size animations, the parent Transition, and the EnterTransition and
 * ExitTransition specs. The class declares no method of its own. Any behaviour comes from the
 * GraphicsLayerBlockForEnterExit interface or from code that reads these fields.
 */
package com.cymelia.pdfeditor;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.GraphicsLayerBlockForEnterExit;
import androidx.compose.animation.core.Transition;

public final class EnterExitGraphicsLayerBlock implements GraphicsLayerBlockForEnterExit {
    public final Transition.DeferredAnimation enterAnimation;
    public final Transition.DeferredAnimation exitAnimation;
    public final Transition transition;
    public final EnterTransition enterTransition;
    public final ExitTransition exitTransition;
    public final Transition.DeferredAnimation sizeAnimation;

    /**
     * No argument is checked for null; each one is kept exactly as passed.
     */
    public EnterExitGraphicsLayerBlock(Transition.DeferredAnimation enterAnimation, Transition.DeferredAnimation exitAnimation,
            Transition transition, EnterTransition enterTransition, ExitTransition exitTransition,
            Transition.DeferredAnimation sizeAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.transition = transition;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.sizeAnimation = sizeAnimation;
    }
}
