/*
 * Re-runs one composable call with arguments captured when it was built, as the block Compose
 * calls back with a composer and a changed value. Each of the three constructors fixes the kind
 * and fills the same shared slots, and invoke then rebuilds a changed mask and dispatches on kind.
 * Every call returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for composable content, invoked as (Composer, changed).
//
//  kind=0: calls the captured composable lambda with five arguments.
//  kind=1: same, with a Boolean as the second argument.
//  kind=2: calls the scaffold layout with its slot lambdas and window insets.
public final class ComposeSlotLambda implements Function2 {

    public final int kind;
    public final ComposableLambdaImpl content;
    /**
     * The five generic slots change meaning with kind: kind 2 puts four Function2 lambdas and the
     * WindowInsets in them, and the casts in invoke rely on that.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;
    public final Object last;
    /**
     * For kinds 0 and 1 this is a changed mask run through updateChangedFlags; kind 2 passes it
     * unchanged as the scaffold call's first argument.
     */
    public final int changedFlags;

    public ComposeSlotLambda(ComposableLambdaImpl content, Object primary,
                             Object secondary, Object tertiary, Object extra,
                             Object last, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.last = last;
        this.changedFlags = changedFlags;
    }

    // The `last` slot holds the Boolean argument.
    public ComposeSlotLambda(ComposableLambdaImpl content, Object primary,
                             Boolean last, Object secondary, Object tertiary,
                             Object extra, int changedFlags) {
        this.kind = 1;
        this.content = content;
        this.primary = primary;
        this.last = last;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * The trailing int is not stored; kind 2 always rebuilds its mask from the constant 1.
     */
    public ComposeSlotLambda(int changedFlags, Function2 primary, ComposableLambdaImpl content,
                             Function2 secondary, Function2 tertiary, WindowInsets extra,
                             Function2 last, int ignored) {
        this.kind = 2;
        this.changedFlags = changedFlags;
        this.primary = primary;
        this.content = content;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.last = last;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value passed in is unboxed but never used. The mask comes from the stored
        // flags with bit 0 forced on, so stored flags of 0 give 1.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
        switch (kind) {
            case 0:
                content.OooOO0(primary, secondary, tertiary, extra, last, composer, updated);
                break;
            case 1:
                content.OooO0OO(primary, (Boolean) last, secondary, tertiary, extra, composer, updated);
                break;
            // Any kind other than 0 or 1 ends up here, and only the third constructor sets such a
            // kind.
            default:
                ScaffoldKt.OooO0O0(changedFlags, (Function2) primary, content, (Function2) secondary,
                        (Function2) tertiary, (WindowInsets) extra, (Function2) last, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
