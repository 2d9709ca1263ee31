/*
 * Replays one of three captured composable calls, chosen by variant: 0 forwards a dismiss
 * callback, a Modifier, DialogProperties and a content lambda to AlertDialogKt.OooO0Oo; 1 calls
 * the stored ComposableLambdaImpl with three arguments; any other value forwards a Painter,
 * Modifier, Alignment and ContentScale to ImageKt.OooO00o. The four Object fields change meaning
 * per variant, and invoke casts them to the types that variant expects. A constructor call with
 * mismatched values therefore fails only when invoke runs, not when the object is built.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegateFunction implements Function2 {

    /**
     * Selects the branch in invoke; 0 and 1 have their own cases and every other value, including
     * negatives, takes the default branch.
     */
    public final int variant;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For variant 0 and the default branch bit 0 is set before the update; for variant 1 the
     * update runs first and bit 0 is set afterwards.
     */
    public final int changedFlags;

    /**
     * The caller picks the variant; second is typed Modifier here, which matches what both variant
     * 0 and the default branch cast it to. If variant 1 is chosen through this constructor, fourth
     * must be a ComposableLambdaImpl.
     */
    public ComposeDelegateFunction(Object first, Modifier modifier, Object third, Object fourth, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = modifier;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Always selects variant 1 and stores the lambda in fourth, where that branch reads it; first
     * to third reach the lambda in order and may be of any type.
     */
    public ComposeDelegateFunction(ComposableLambdaImpl composableLambdaImpl, Object first, Object second, Object third, int changedFlags) {
        this.variant = 1;
        this.fourth = composableLambdaImpl;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Function0<Unit> onDismissRequest = (Function0) first;
                Modifier modifier = (Modifier) second;
                DialogProperties properties = (DialogProperties) third;
                ComposableLambdaImpl content = (ComposableLambdaImpl) fourth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Bit 0 is set and the result then goes through updateChangedFlags, so a captured
                // 4 enters the update as 5.
                AlertDialogKt.OooO0Oo(onDismissRequest, modifier, properties, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            case 1: {
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) fourth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Here the OR comes after updateChangedFlags, so bit 0 of the value handed to the
                // lambda is set whatever the update returns.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
                composableLambda.OooO0oO(first, second, third, composer, flags);
                return unit;
            }
            default: {
                // Reached for any variant other than 0 and 1; each cast throws ClassCastException
                // if the constructor was given a value of another type.
                Painter painter = (Painter) first;
                Modifier modifier = (Modifier) second;
                Alignment alignment = (Alignment) third;
                ContentScale contentScale = (ContentScale) fourth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ImageKt.OooO00o(painter, modifier, alignment, contentScale, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
        }
    }
}
