/*
 * Function that maps a DynamicScheme to the result of one of thirty MaterialDynamicColors
 * accessors, chosen by a kind code. One class can therefore stand in for many separate
 * scheme-to-color lookups. The kind is fixed at construction, and apply only casts its argument
 * and dispatches on that code.
 */
package com.cymelia.pdfeditor;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector2 implements Function {
    /**
     * Values 0 to 28 pick an explicit case. Every other value, including negatives, uses the
     * default branch.
     */
    public final int kind;

    public DynamicColorSelector2(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Each case casts obj to DynamicScheme, so an argument of any other type throws
        // ClassCastException. A null argument passes the cast unchanged and reaches the chosen
        // accessor.
        switch (this.kind) {
            case 0:
                // Example: new DynamicColorSelector2(0).apply(scheme) returns whatever o000OOo0
                // yields for that scheme. The result is handed back as Object with no further
                // cast.
                return MaterialDynamicColors.o000OOo0((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o000O0Oo((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.o0000oo((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.o000000O((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o0000o((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.OooOOOo((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.OooOoO0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.o000Oo0o((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.o000((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.o0000oOo((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.o00000oO((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.o0000oO0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.o0000oOO((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.OooOoO((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.o00000OO((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.o00000oo((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.o0000O0O((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.OoooO((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.o000o00((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.OoooOOO((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.OooOOo0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.o000O0oo((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.OooooOO((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.ooOO((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.o0ooOOo((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Oooo0oO((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.o0Oo0oo((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.oo000o((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.o0000Oo0((DynamicScheme) obj);
            // Kinds 29 and above, and all negative kinds, resolve to o00000Oo. An out-of-range
            // kind therefore still returns a result instead of throwing.
            default:
                return MaterialDynamicColors.o00000Oo((DynamicScheme) obj);
        }
    }
}
