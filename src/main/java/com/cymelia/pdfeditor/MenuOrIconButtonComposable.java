/*
 * Function2 that re-invokes one of two composables with the arguments it captured: the first
 * constructor (variant 0) replays ContextMenuUiKt.OooO0OO with a label, enabled flag, context-menu
 * colors, modifier, content and click handler, and the second (variant 1) replays
 * IconButtonKt.OooO0OO with modifier, click handler, enabled flag, shape, icon-button colors and
 * content. Fields are shared between the two cases, so labelOrShape, colors and content hold
 * different types depending on which constructor ran. invoke takes the Composer as its first
 * argument and returns Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuOrIconButtonComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    /**
     * Holds a String in variant 0 and a Shape in variant 1; invoke casts it by variant, so its
     * type must match the constructor that set it.
     */
    public final Object labelOrShape;
    public final Object colors;
    public final Function3 content;
    /**
     * Raw flags captured at construction; invoke sets bit 0 before passing them through
     * RecomposeScopeImplKt.OooO00o.
     */
    public final int changedFlags;

    public MenuOrIconButtonComposable(String str, boolean z, ContextMenuColors contextMenuColors, Modifier modifier, Function3 function3, Function0 function0, int i) {
        this.variant = 0;
        this.labelOrShape = str;
        this.enabled = z;
        this.colors = contextMenuColors;
        this.modifier = modifier;
        this.content = function3;
        this.onClick = function0;
        this.changedFlags = i;
    }

    public MenuOrIconButtonComposable(Modifier modifier, Function0 function0, boolean z, Shape shape, IconButtonColors iconButtonColors, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = z;
        this.labelOrShape = shape;
        this.colors = iconButtonColors;
        this.content = composableLambdaImpl;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        Object colorsValue = this.colors;
        Object labelOrShapeValue = this.labelOrShape;
        switch (i) {
            case 0: {
                String str = (String) labelOrShapeValue;
                ContextMenuColors contextMenuColors = (ContextMenuColors) colorsValue;
                Composer composer = (Composer) obj;
                // Example: stored flags 6 become 7 (6 | 1) going into the helper, while odd flags
                // such as 5 stay 5.
                int updatedFlags = RecomposeScopeImplKt.OooO00o(flags | 1);
                ContextMenuUiKt.OooO0OO(str, this.enabled, contextMenuColors, this.modifier, this.content, this.onClick, composer, updatedFlags);
                return unit;
            }
            default: {
                Shape shape = (Shape) labelOrShapeValue;
                IconButtonColors iconButtonColors = (IconButtonColors) colorsValue;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.OooO00o(flags | 1);
                IconButtonKt.OooO0OO(this.modifier, this.onClick, this.enabled, shape, iconButtonColors, composableLambdaImpl, composer, updatedFlags);
                return unit;
            }
        }
    }
}
