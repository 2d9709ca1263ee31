/*
 * Maps a DynamicScheme to one color role from MaterialDynamicColors, with the role fixed by the
 * variant given at construction. apply casts its argument and dispatches through a switch.
 * Variants 0 to 12 each call a different static accessor, and every other value falls back to
 * highestSurface. Keeping one instance per role lets the mapper be passed anywhere a
 * java.util.function.Function is expected.
 */
package com.cymelia.pdfeditor;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeColorMapper implements Function {
    /**
     * Picks the color role. Values outside 0 to 12 all reach highestSurface, so 13 and -1 give the
     * same result.
     */
    public final int variant;
    public final MaterialDynamicColors colors;

    public DynamicSchemeColorMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.variant = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        MaterialDynamicColors materialDynamicColors = this.colors;
        // Throws ClassCastException if the argument is not a DynamicScheme, before any color is
        // computed.
        DynamicScheme scheme = (DynamicScheme) dynamicScheme;
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.o0000o0(materialDynamicColors, scheme);
            case 1:
                return MaterialDynamicColors.Oooo0(materialDynamicColors, scheme);
            case 2:
                return MaterialDynamicColors.o000OoO(materialDynamicColors, scheme);
            case 3:
                return MaterialDynamicColors.o000O00(materialDynamicColors, scheme);
            case 4:
                return MaterialDynamicColors.OooO0oo(materialDynamicColors, scheme);
            case 5:
                return MaterialDynamicColors.o000OOoO(materialDynamicColors, scheme);
            case 6:
                return MaterialDynamicColors.o0O0O00(materialDynamicColors, scheme);
            case 7:
                return MaterialDynamicColors.o0000o0O(materialDynamicColors, scheme);
            case 8:
                return MaterialDynamicColors.o00oO0O(materialDynamicColors, scheme);
            case 9:
                return MaterialDynamicColors.OooO00o(materialDynamicColors, scheme);
            case 10:
                return MaterialDynamicColors.OooO0o(materialDynamicColors, scheme);
            case 11:
                return MaterialDynamicColors.OoooO00(materialDynamicColors, scheme);
            case 12:
                return MaterialDynamicColors.o0OO00O(materialDynamicColors, scheme);
            default:
                return materialDynamicColors.highestSurface(scheme);
        }
    }
}
