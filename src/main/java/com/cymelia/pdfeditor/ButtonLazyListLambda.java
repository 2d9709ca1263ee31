/*
 * One class replays either a material3 button call or a lazy list call, depending on which
 * constructor ran. Each constructor records kind and places its arguments into shared Object
 * fields whose meaning depends on kind. invoke casts them back in the matching order and takes the
 * Composer from its first argument; the second is ignored. Both branches return Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLazyListLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds the onClick Function0 when kind is 0 and the LazyListState when kind is 1. The other
     * Object fields pair up the same way, as their names list: shape or fling behavior, colors or
     * overscroll effect, elevation or horizontal alignment, and stroke or vertical arrangement.
     */
    public final Object contentOrState;
    public final Object shapeOrBehavior;
    public final Object colorsOrEffect;
    public final Object elevationOrAlignment;
    public final Object strokeOrArrangement;
    public final PaddingValues contentPadding;
    public final Function contentBlock;
    public final int changedFlags;
    /**
     * The button branch passes this second flag word on unchanged, while the list branch also
     * routes it through RecomposeScopeImplKt. Only the first word gets bit 0 set.
     */
    public final int changedFlags2;
    // 0 = button, 1 = lazy list
    public final int kind;

    /**
     * Button form: records kind 0 and stores shape, colors, elevation and stroke in the shared
     * fields that invoke casts back to those types.
     */
    public ButtonLazyListLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke stroke, PaddingValues contentPadding, Function3 content, int i, int i2) {
        this.kind = 0;
        this.contentOrState = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shapeOrBehavior = shape;
        this.colorsOrEffect = colors;
        this.elevationOrAlignment = elevation;
        this.strokeOrArrangement = stroke;
        this.contentPadding = contentPadding;
        this.contentBlock = content;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    /**
     * List form: records kind 1. Here the enabled field carries the list's boolean parameter,
     * which invoke passes in the same position.
     */
    public ButtonLazyListLambda(Modifier modifier, LazyListState state, PaddingValues value, FlingBehavior fling, boolean flag, OverscrollEffect overscrollEffect, Alignment.Horizontal horizontal, Arrangement.Vertical vertical, Function1 content, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.contentOrState = state;
        this.contentPadding = value;
        this.shapeOrBehavior = fling;
        this.enabled = flag;
        this.colorsOrEffect = overscrollEffect;
        this.elevationOrAlignment = horizontal;
        this.strokeOrArrangement = vertical;
        this.contentBlock = content;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and set only by the two constructors, to 0 or 1, so the default branch
        // always means the lazy list.
        switch (this.kind){
            case 0: {
                Composer composer = (Composer) obj;
                int i = RecomposeScopeImplKt.OooO00o(changedFlags | 1);
                // Each cast must match where the constructor placed the value. Moving a value on
                // one side only causes a ClassCastException, or a wrong argument where the types
                // happen to agree.
                ButtonKt.OooO00o((Function0) this.contentOrState, this.modifier, this.enabled, (Shape) this.shapeOrBehavior, (ButtonColors) this.colorsOrEffect, (ButtonElevation) this.elevationOrAlignment, (BorderStroke) this.strokeOrArrangement, this.contentPadding, (Function3) this.contentBlock, composer, i, this.changedFlags2);
                return Unit.INSTANCE;
            }
            default:{
                Composer composer = (Composer) obj;
                int i = RecomposeScopeImplKt.OooO00o(changedFlags | 1);
                int i2 = RecomposeScopeImplKt.OooO00o(this.changedFlags2);
                LazyListKt.OooO00o(this.modifier, (LazyListState) this.contentOrState, this.contentPadding, (FlingBehavior) this.shapeOrBehavior, this.enabled, (OverscrollEffect) this.colorsOrEffect, (Alignment.Horizontal) this.elevationOrAlignment, (Arrangement.Vertical) this.strokeOrArrangement, (Function1) this.contentBlock, composer, i, i2);
                return Unit.INSTANCE;
            }
        }
    }

}
