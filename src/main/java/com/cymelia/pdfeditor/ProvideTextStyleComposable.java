package com.cymelia.pdfeditor;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvideTextStyleComposable implements Function2 {
    public final int mode;
    public final long color;
    public final TextStyle textStyle;
    public final Function2 content;
    public final int changedBits;

    public ProvideTextStyleComposable(long j, TextStyle textStyle, Function2 function2, int i, int i2) {
        // mode comes from the last constructor argument and the changed flags from the one before
        // it, which is not the field order.
        this.mode = i2;
        this.color = j;
        this.textStyle = textStyle;
        this.content = function2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int changed = this.changedBits;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvideContentColorTextStyleKt.OooO00o(this.color, this.textStyle, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                TextFieldImplKt.OooO0O0(this.color, this.textStyle, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
