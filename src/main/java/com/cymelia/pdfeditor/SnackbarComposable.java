/*
 * Compose callback that, each time it runs with a Composer, calls SnackbarKt.OooO0OO with the
 * snackbar data, modifier, shape, five colors and two flag masks captured at construction.
 */
package com.cymelia.pdfeditor;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarComposable implements Function2 {
    public final SnackbarData data;
    public final Modifier modifier;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final long actionColor;
    public final long dismissActionColor;
    public final long extraColor;
    /**
     * Changed flags captured at construction; only the updated form computed in invoke reaches the
     * composable.
     */
    public final int changedMask;
    public final int defaultMask;

    public SnackbarComposable(SnackbarData data, Modifier modifier, Shape shape, long containerColor, long contentColor, long actionColor, long dismissActionColor, long extraColor, int changedMask, int defaultMask) {
        this.data = data;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionColor = actionColor;
        this.dismissActionColor = dismissActionColor;
        this.extraColor = extraColor;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object one, Object two) {
        final Composer composer = (Composer) one;
        ((Integer) two).getClass();
        // OR-ing in 1 before updateChangedFlags sets the lowest bit, so a mask of 0b0110 becomes
        // 0b0111 before the update.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        // defaultMask is passed through unchanged, unlike changedMask.
        SnackbarKt.OooO0OO(data, modifier, shape, containerColor, contentColor, actionColor, dismissActionColor, extraColor, composer, changed, defaultMask);
        return Unit.INSTANCE;
    }
}
