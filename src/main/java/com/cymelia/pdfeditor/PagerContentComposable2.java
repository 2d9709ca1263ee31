/*
 * Composable lambda that captures the full argument set of one pager call: state, modifier,
 * padding, page size and count, spacing, alignment, fling behavior, direction, nested scroll
 * connection, snap position and page content. When invoked with a Composer, it passes those values
 * unchanged to PagerKt.OooO0O0, together with flags from RecomposeScopeImplKt.OooO00o(1), and then
 * returns Unit. Each instance therefore reproduces one fixed pager configuration every time it is
 * invoked.
 */
package com.cymelia.pdfeditor;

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

public final class PagerContentComposable2 implements Function2 {
    public final Modifier modifier;
    public final PaddingValuesImpl contentPadding;
    public final PageSize pageSize;
    /**
     * Forwarded as given; no range check is made on it here.
     */
    public final int pageCount;
    public final float pageSpacing;
    public final Alignment.Vertical verticalAlignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean reverseLayout;
    public final NestedScrollConnection nestedScrollConnection;
    public final SnapPosition snapPosition;
    public final ComposableLambdaImpl content;
    public final PagerState pagerState;

    /**
     * All twelve pager arguments are kept in final fields, so the configuration cannot change
     * between invocations.
     */
    public PagerContentComposable2(PagerState pagerState, Modifier modifier, PaddingValuesImpl contentPadding, PageSize pageSize, int pageCount, float pageSpacing, Alignment.Vertical verticalAlignment, TargetedFlingBehavior flingBehavior, boolean reverseLayout, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, ComposableLambdaImpl content, int flags) {
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.pageSpacing = pageSpacing;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.reverseLayout = reverseLayout;
        this.nestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer)composerObject;
        // The flags are computed afresh from the constant 1 on each invocation.
        int updatedFlags = RecomposeScopeImplKt.OooO00o(1);
        PagerKt.OooO0O0(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.pageCount, this.pageSpacing, this.verticalAlignment, this.flingBehavior, this.reverseLayout, this.nestedScrollConnection, this.snapPosition, this.content, composer, updatedFlags);
        // Returns Unit.INSTANCE to satisfy the Object return type of Function2.
        return Unit.INSTANCE;
    }
}
