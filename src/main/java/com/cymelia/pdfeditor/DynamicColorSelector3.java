/*
 * Function that maps a DynamicScheme to one of thirty MaterialDynamicColors values, chosen by an
 * index fixed at construction, so one class can stand in for many scheme-to-color lookups. Indices
 * 0 to 28 each select their own accessor, and every other index falls to the default branch. The
 * argument is cast to DynamicScheme, so passing anything else throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector3 implements Function {
    /**
     * Picks the branch in apply. Because it is final, each instance returns the same accessor's
     * result for every scheme it is given.
     */
    public final int index;

    public DynamicColorSelector3(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object argument) {
        DynamicScheme scheme = (DynamicScheme)argument;
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.OooOooO(scheme);
            case 1:
                return MaterialDynamicColors.o000O0(scheme);
            case 2:
                return MaterialDynamicColors.o000o0oo(scheme);
            case 3:
                return MaterialDynamicColors.o000OoOO(scheme);
            case 4:
                return MaterialDynamicColors.o0000Oo(scheme);
            case 5:
                return MaterialDynamicColors.o00000O0(scheme);
            case 6:
                return MaterialDynamicColors.OooOO0(scheme);
            case 7:
                return MaterialDynamicColors.o000Ooo(scheme);
            case 8:
                return MaterialDynamicColors.o000o0o0(scheme);
            case 9:
                return MaterialDynamicColors.OooOo0(scheme);
            case 10:
                return MaterialDynamicColors.OoooOoO(scheme);
            case 11:
                return MaterialDynamicColors.o00Oo0(scheme);
            case 12:
                return MaterialDynamicColors.o0OoO0o(scheme);
            case 13:
                return MaterialDynamicColors.o000O0o(scheme);
            case 14:
                return MaterialDynamicColors.o000o00O(scheme);
            case 15:
                return MaterialDynamicColors.OooOOoo(scheme);
            case 16:
                return MaterialDynamicColors.o000O0o0(scheme);
            case 17:
                return MaterialDynamicColors.Ooooo00(scheme);
            case 18:
                return MaterialDynamicColors.o000o0o(scheme);
            case 19:
                return MaterialDynamicColors.o0000OoO(scheme);
            case 20:
                return MaterialDynamicColors.o0OOO0o(scheme);
            case 21:
                return MaterialDynamicColors.o000OO00(scheme);
            case 22:
                return MaterialDynamicColors.OooO0oO(scheme);
            case 23:
                return MaterialDynamicColors.o000Oo0(scheme);
            case 24:
                return MaterialDynamicColors.Oooo0o0(scheme);
            case 25:
                return MaterialDynamicColors.OooooO0(scheme);
            case 26:
                return MaterialDynamicColors.o00000o0(scheme);
            case 27:
                return MaterialDynamicColors.o0000Ooo(scheme);
            case 28:
                return MaterialDynamicColors.OoooOO0(scheme);
            // Index 29 lands here, and so does any value outside 0..28, such as -1 or 100. An
            // out-of-range index therefore yields this color instead of an error.
            default:
                return MaterialDynamicColors.o0000OOo(scheme);
        }
    }
}
