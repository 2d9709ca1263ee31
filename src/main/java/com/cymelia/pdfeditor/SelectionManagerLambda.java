/*
 * A no-argument function bound to a text-field selection manager. Variant 0 returns the negation
 * of its OooOoOO flag, variant 1 selects the whole text, and any other variant calls its optional
 * OooO0o callback.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionManagerLambda implements Function0 {
    public final int variant;
    public final TextFieldSelectionManager manager;

    public SelectionManagerLambda(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.variant = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(!textFieldSelectionManager.OooOoOO);
            case 1:
                // Builds a value whose range runs from 0 to the text length, so a 12-character
                // text gives 0 to 12, and passes it to OooO0OO.
                TextFieldValue newValue = TextFieldSelectionManager.OooO0O0(textFieldSelectionManager.OooOOO0().OooO00o, TextRangeKt.TextRange(0, textFieldSelectionManager.OooOOO0().OooO00o.OooOOo.length()));
                textFieldSelectionManager.OooO0OO.invoke(newValue);
                long j = newValue.OooO0O0;
                // Stores the new range in OooOo0O and applies it to OooOo00 through
                // TextFieldValue.OooO00o, with a null text argument.
                textFieldSelectionManager.OooOo0O = new TextRange(j);
                textFieldSelectionManager.OooOo00 = TextFieldValue.OooO00o(textFieldSelectionManager.OooOo00, null, j, 5);
                textFieldSelectionManager.OooO0o0(true);
                return unit;
            default:
                Function0 function0 = textFieldSelectionManager.OooO0o;
                // A null callback is skipped, so this variant then does nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
