/*
 * Restart callback that calls the outlined text field layout composable again with the fourteen
 * captured slot, style and padding arguments. The Composer comes from the caller. On each call it
 * rebuilds two changed-flag masks from the captured ints, so every restart passes the same
 * parameters as the first call.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldContent2 implements Function2 {
    public final Function2 leadingIcon;
    public final Function3 innerTextField;
    public final Function2 placeholder;
    public final Function2 label;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean enabled;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final FloatProducer animationProgress;
    public final Function1 colorsProvider;
    public final ComposableLambdaImpl supportingText;
    public final Function2 container;
    public final PaddingValues contentPadding;
    /**
     * These two masks come from the original call and are converted again each time invoke runs.
     */
    public final int changed;
    public final int changedTwo;

    public OutlinedTextFieldContent2(Function2 leadingIcon, Function3 innerTextField, Function2 placeholder, Function2 label, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean z, TextFieldLabelPosition.Attached attached, FloatProducer floatProducer, Function1 function1, ComposableLambdaImpl composableLambdaImpl, Function2 container, PaddingValues paddingValues, int i, int i2) {
        this.leadingIcon = leadingIcon;
        this.innerTextField = innerTextField;
        this.placeholder = placeholder;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = z;
        this.labelPosition = attached;
        this.animationProgress = floatProducer;
        this.colorsProvider = function1;
        this.supportingText = composableLambdaImpl;
        this.container = container;
        this.contentPadding = paddingValues;
        this.changed = i;
        this.changedTwo = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read and discarded, so the flags come only from the captured masks.
        // Bit 0 is set on the first mask before conversion, so a captured 6 becomes 7. The second
        // mask is converted as captured.
        int changedFlags = RecomposeScopeImplKt.OooO00o(this.changed | 1);
        int changedFlags2 = RecomposeScopeImplKt.OooO00o(this.changedTwo);
        // The argument order must match the callee's parameter list exactly. Many slots share the
        // Function2 type, so a swap would still compile.
        OutlinedTextFieldKt.OooO0O0(this.leadingIcon, this.innerTextField, this.placeholder, this.label, this.trailingIcon, this.prefix, this.suffix, this.enabled, this.labelPosition, this.animationProgress, this.colorsProvider, this.supportingText, this.container, this.contentPadding, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
