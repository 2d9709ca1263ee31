/*
 * Function2 that stores every argument of one PagerKt.OooO00o call and, when invoked with a
 * Composer, calls that function again with the same values so the pager can be built anew. The
 * only values altered on the way are the two change-flag ints, each passed through
 * RecomposeScopeImplKt.OooO00o before the call.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recomposes the pager with the captured arguments. */
public final class PagerContentComposable implements Function2 {

    public final PagerState state;
    public final Modifier modifier;
    public final PaddingValuesImpl contentPadding;
    public final PageSize pageSize;
    public final int beyondViewportPageCount;
    public final float pageSpacing;
    public final Alignment.Vertical verticalAlignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final ComposableLambdaImpl pageContent;
    /**
     * Change bits of the first call; invoke ORs in 1 before handing it to
     * RecomposeScopeImplKt.OooO00o, so a stored 6 goes in as 7.
     */
    public final int changed;
    /**
     * Passed through RecomposeScopeImplKt.OooO00o without the OR.
     */
    public final int changedDefaults;

    public PagerContentComposable(PagerState state, Modifier modifier, PaddingValuesImpl contentPadding, PageSize pageSize, int beyondViewportPageCount, float pageSpacing, Alignment.Vertical verticalAlignment, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, ComposableLambdaImpl pageContent, int changed, int changedDefaults) {
        this.state = state;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.beyondViewportPageCount = beyondViewportPageCount;
        this.pageSpacing = pageSpacing;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.pageContent = pageContent;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast assumes the first argument is a Composer; changedArg is never read, because
        // both flag ints come from fields.
        Composer composer = (Composer) composerArg;
        int updatedChanged = RecomposeScopeImplKt.OooO00o(this.changed | 1);
        int updatedDefaults = RecomposeScopeImplKt.OooO00o(this.changedDefaults);
        // Arguments must line up with the PagerKt.OooO00o parameters position by position;
        // composer and the two flag ints go after pageContent.
        PagerKt.OooO00o(this.state, this.modifier, this.contentPadding, this.pageSize, this.beyondViewportPageCount, this.pageSpacing, this.verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.nestedScrollConnection, this.snapPosition,
                this.overscrollEffect, this.pageContent, composer, updatedChanged, updatedDefaults);
        // Function2 must return an object, and the call has no result to pass on.
        return Unit.INSTANCE;
    }
}
