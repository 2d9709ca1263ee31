/*
 * Replays a DefaultTextContextMenuDropdownProvider_androidKt.OooO0O0 call with a captured index, a
 * long value and a changed bitmask that gets bit 0 set before
 * RecomposeScopeImplKt.updateChangedFlags. Every variant value leads to the same call with the
 * same arguments.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuComposable implements Function2 {

    public final int variant;
    public final long packedValue;
    public final int changedFlags;
    public final int index;

    /**
     * Parameter order differs from the field order: index, flags, variant, then the long value.
     */
    public ContextMenuComposable(int index, int changedFlags, int variant, long packedValue) {
        this.variant = variant;
        this.packedValue = packedValue;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selectedVariant = this.variant;
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        long value = this.packedValue;
        int itemIndex = this.index;
        // The cast throws if the first argument is not a Composer, and the unboxing after it
        // throws if the flags argument is null.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (selectedVariant) {
            case 0:
                // A captured flags value of 2 reaches the update as 3.
                DefaultTextContextMenuDropdownProvider_androidKt.OooO0O0(itemIndex, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                DefaultTextContextMenuDropdownProvider_androidKt.OooO0O0(itemIndex, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
