/*
 * Function that casts its input to a DynamicScheme and returns the result of one static
 * MaterialDynamicColors method, picked by the kind fixed at construction. One instance can be
 * reused across schemes, since its only state is that int.
 */
package com.cymelia.pdfeditor;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/* Picks one of the dynamic colors for a scheme by index. */
public final class DynamicColorSelector implements Function {

    /**
     * Selects the branch in apply; values 0 to 28 each map to their own method, and any other
     * value, negative or above 28, uses o000OoOo.
     */
    public final int kind;

    public DynamicColorSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        // The cast throws ClassCastException for input that is not a DynamicScheme, before any
        // branch runs; a null input passes the cast and is handed to the chosen method as is.
        DynamicScheme scheme = (DynamicScheme) input;

        // For example, kind 7 returns MaterialDynamicColors.OooO0O0(scheme) and kind 29 returns
        // o000OoOo(scheme); what each call yields is decided by that library method, not here.
        switch (kind) {
            case 0:
                return MaterialDynamicColors.o000Oo(scheme);
            case 1:
                return MaterialDynamicColors.o000O000(scheme);
            case 2:
                return MaterialDynamicColors.OooO0OO(scheme);
            case 3:
                return MaterialDynamicColors.o0000(scheme);
            case 4:
                return MaterialDynamicColors.o0OoOo0(scheme);
            case 5:
                return MaterialDynamicColors.o000OOO(scheme);
            case 6:
                return MaterialDynamicColors.o000OooO(scheme);
            case 7:
                return MaterialDynamicColors.OooO0O0(scheme);
            case 8:
                return MaterialDynamicColors.o00O0O(scheme);
            case 9:
                return MaterialDynamicColors.o0000OO(scheme);
            case 10:
                return MaterialDynamicColors.OooOooo(scheme);
            case 11:
                return MaterialDynamicColors.o0000O0(scheme);
            case 12:
                return MaterialDynamicColors.o000O00O(scheme);
            case 13:
                return MaterialDynamicColors.o0000O00(scheme);
            case 14:
                return MaterialDynamicColors.OoooOOo(scheme);
            case 15:
                return MaterialDynamicColors.o000O0oO(scheme);
            case 16:
                return MaterialDynamicColors.OoooO0(scheme);
            case 17:
                return MaterialDynamicColors.o0ooOO0(scheme);
            case 18:
                return MaterialDynamicColors.o0ooOoO(scheme);
            case 19:
                return MaterialDynamicColors.Oooo0OO(scheme);
            case 20:
                return MaterialDynamicColors.o000o0O0(scheme);
            case 21:
                return MaterialDynamicColors.Oooo0oo(scheme);
            case 22:
                return MaterialDynamicColors.OooO0Oo(scheme);
            case 23:
                return MaterialDynamicColors.Oooo0O0(scheme);
            case 24:
                return MaterialDynamicColors.o0000oO(scheme);
            case 25:
                return MaterialDynamicColors.o0000OO0(scheme);
            case 26:
                return MaterialDynamicColors.o00ooo(scheme);
            case 27:
                return MaterialDynamicColors.OoooooO(scheme);
            case 28:
                return MaterialDynamicColors.o000o00o(scheme);
            // Covers kind 29 and every value outside 0 to 28, so an unexpected kind still calls a
            // method instead of throwing.
            default:
                return MaterialDynamicColors.o000OoOo(scheme);
        }
    }
}
