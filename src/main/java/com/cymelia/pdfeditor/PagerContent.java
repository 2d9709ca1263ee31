/*
 * Restarts a pager composition. It captures every argument of one LazyLayoutPagerKt.OooO00o call
 * together with two changed-flag words, and when Compose invokes it with a Composer it repeats
 * that call with the same values. The changed argument given to invoke is ignored; only the
 * captured flags reach the call, after passing through updateChangedFlags. Because the fields are
 * final, each restart reuses the arguments of the composition that built the instance.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final Modifier modifier;
    public final Orientation orientation;
    public final boolean reverseLayout;
    public final int beyondBoundsPageCount;
    public final float pageSpacing;
    public final PageSize pageSize;
    public final NestedScrollConnection nestedScrollConnection;
    public final Alignment.Vertical verticalAlignment;
    public final SnapPosition snapPosition;
    public final ComposableLambdaImpl content;
    /**
     * First changed-flag word as captured; invoke sets its lowest bit before using it.
     */
    public final int changedFlags;
    /**
     * Second changed-flag word, passed on without the extra bit.
     */
    public final int changedFlags2;
    public final PaddingValuesImpl contentPadding;
    public final TargetedFlingBehavior flingBehavior;
    public final OverscrollEffect overscrollEffect;
    public final PagerState pagerState;

    public PagerContent(final Modifier modifier, final PagerState pagerState, final PaddingValuesImpl contentPadding, final Orientation orientation, final TargetedFlingBehavior flingBehavior, final boolean reverseLayout, final OverscrollEffect overscrollEffect, final int beyondBoundsPageCount, final float pageSpacing, final PageSize pageSize, final NestedScrollConnection nestedScrollConnection, final Alignment.Vertical verticalAlignment, final SnapPosition snapPosition, final ComposableLambdaImpl content, final int changedFlags, final int changedFlags2) {
        this.modifier = modifier;
        this.pagerState = pagerState;
        this.contentPadding = contentPadding;
        this.orientation = orientation;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.overscrollEffect = overscrollEffect;
        this.beyondBoundsPageCount = beyondBoundsPageCount;
        this.pageSpacing = pageSpacing;
        this.pageSize = pageSize;
        this.nestedScrollConnection = nestedScrollConnection;
        this.verticalAlignment = verticalAlignment;
        this.snapPosition = snapPosition;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final Composer composer = (Composer)composerArg;
        // Example: a captured 0x6 here becomes 0x7 before updateChangedFlags, while a captured 0x6
        // in changedFlags2 stays 0x6.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        final int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The call keeps the constructor's argument order, with the composer inserted between
        // content and the two flag words.
        LazyLayoutPagerKt.OooO00o(this.modifier, this.pagerState, this.contentPadding, this.orientation, this.flingBehavior, this.reverseLayout, this.overscrollEffect, this.beyondBoundsPageCount, this.pageSpacing, this.pageSize, this.nestedScrollConnection, this.verticalAlignment, this.snapPosition, this.content, composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
