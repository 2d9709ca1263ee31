/*
 * Adapts Material color utilities to java.util.function.Function: each instance holds a
 * MaterialDynamicColors object and a selector, and apply maps a DynamicScheme to whatever one of
 * thirty static MaterialDynamicColors helpers returns for that pair and scheme.
 */
package com.cymelia.pdfeditor;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * The raw Function type means apply takes and returns Object, so callers must cast the result
 * themselves.
 */
public final class DynamicColorFunction implements Function {
    public final MaterialDynamicColors colors;
    /**
     * Selector fixed at construction; values 0 to 28 each pick their own helper, and every other
     * value, negatives included, falls through to the default branch.
     */
    public final int kind;

    public DynamicColorFunction(MaterialDynamicColors colors, int kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException if the argument is not a DynamicScheme, while a null
        // argument passes the cast and is handed on to the chosen helper as null.
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (kind) {
            case 0:
                return MaterialDynamicColors.o000o0O(colors, scheme);
            case 1:
                return MaterialDynamicColors.OooOoo0(colors, scheme);
            case 2:
                return MaterialDynamicColors.o000O0O0(colors, scheme);
            case 3:
                return MaterialDynamicColors.o000Ooo0(colors, scheme);
            case 4:
                return MaterialDynamicColors.o000Oo0O(colors, scheme);
            case 5:
                return MaterialDynamicColors.o0000o0o(colors, scheme);
            case 6:
                return MaterialDynamicColors.Ooooooo(colors, scheme);
            case 7:
                return MaterialDynamicColors.OooOO0o(colors, scheme);
            case 8:
                return MaterialDynamicColors.o000Oo00(colors, scheme);
            case 9:
                return MaterialDynamicColors.o000OOo(colors, scheme);
            case 10:
                return MaterialDynamicColors.o000OO(colors, scheme);
            case 11:
                return MaterialDynamicColors.OooOoo(colors, scheme);
            case 12:
                return MaterialDynamicColors.OooOoOO(colors, scheme);
            case 13:
                return MaterialDynamicColors.o00o0O(colors, scheme);
            case 14:
                return MaterialDynamicColors.oooo00o(colors, scheme);
            case 15:
                return MaterialDynamicColors.o0000oo0(colors, scheme);
            case 16:
                return MaterialDynamicColors.o00000O(colors, scheme);
            case 17:
                return MaterialDynamicColors.OooOo(colors, scheme);
            case 18:
                return MaterialDynamicColors.o000OO0O(colors, scheme);
            case 19:
                return MaterialDynamicColors.OoooO0O(colors, scheme);
            case 20:
                return MaterialDynamicColors.OooOOO(colors, scheme);
            case 21:
                return MaterialDynamicColors.OoooOoo(colors, scheme);
            case 22:
                return MaterialDynamicColors.o0000OOO(colors, scheme);
            case 23:
                return MaterialDynamicColors.o000O(colors, scheme);
            case 24:
                return MaterialDynamicColors.Oooo(colors, scheme);
            case 25:
                return MaterialDynamicColors.o000OO0o(colors, scheme);
            case 26:
                return MaterialDynamicColors.OooOo00(colors, scheme);
            case 27:
                return MaterialDynamicColors.o000Oooo(colors, scheme);
            case 28:
                return MaterialDynamicColors.Oooooo0(colors, scheme);
            // Reached for kind 29 and for any value outside 0 to 28; for example, kind -1 and kind
            // 40 both end up here.
            default:
                return MaterialDynamicColors.OooOo0o(colors, scheme);
        }
    }
}
