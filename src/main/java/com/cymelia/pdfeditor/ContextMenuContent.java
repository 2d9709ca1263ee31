/*
 * Composable body taking eight arguments that passes a label, enabled flag, colors, modifier,
 * leading icon and click action to ContextMenuUiKt.OooO0OO, after working out which of them
 * changed so the composer can skip the call when nothing did.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ContextMenuContent implements Function8 {
    @Override // kotlin.jvm.functions.Function8
    public final Object invoke(Object modifierArg, Object obj, Object enabledArg, Object obj3, Object obj4, Object obj5, Object composerArg, Object num) {
        String label = (String) obj;
        boolean enabled = (Boolean) enabledArg;
        ContextMenuColors colors = (ContextMenuColors) obj3;
        Function3 leadingIcon = (Function3) obj4;
        Function0 onClick = (Function0) obj5;
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = (Integer) num;
        Modifier modifier = (Modifier) modifierArg;
        // Compose change-tracking bits, one group per parameter
        int dirty;
        // A group whose caller bits are 0 is unknown, so the composer compares the value itself: 4
        // means changed and 2 means same, and later parameters use the next 3-bit groups, e.g.
        // label gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.OooO0o(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.OooO0o(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.OooO0oO(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.OooO0o(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.OooO0oo(leadingIcon) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.OooO0oo(onClick) ? 131072 : 65536;
        }
        // Masking with 0x92493 keeps bit 0 plus the middle bit of each group; the call runs unless
        // the composer decides, from these two arguments, that it may skip.
        if (composer.Oooo0oo(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The last argument reorders the groups to the callee's parameter order: label,
            // enabled and colors shift down 3 bits into bits 1 to 9, modifier moves up 9 bits to
            // bits 10 to 12, and leadingIcon and onClick stay put.
            ContextMenuUiKt.OooO0OO(label, enabled, colors, modifier, leadingIcon, onClick, composer,
                    dirty & 0x70000 | (dirty >> 3 & 0x3fe | dirty << 9 & 0x1c00 | 0xe000 & dirty));
        } else {
            // In the skip branch the composer's OoooO0 is called instead of emitting the item.
            composer.OoooO0();
        }
        return Unit.INSTANCE;
    }
}
