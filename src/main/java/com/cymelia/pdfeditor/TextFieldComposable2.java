/*
 * Compose callback that, each time it runs with a Composer, calls TextFieldKt.OooO00o with the
 * thirteen non-mask values captured at construction (slot lambdas, the enabled flag, label
 * position, a float producer, a composable lambda and padding), plus both masks after
 * updateChangedFlags.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable2 implements Function2 {

    public final Function2 content;
    public final Function2 label;
    public final Function3 decoration;
    public final Function2 trailingSlot;
    public final Function2 leadingSlot;
    public final Function2 prefixSlot;
    public final Function2 suffixSlot;
    public final boolean enabled;
    public final FloatProducer floatProducer;
    public final Function2 placeholder;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final ComposableLambdaImpl composableImpl;
    public final PaddingValues contentPadding;
    public final int changedMask;
    public final int defaultMask;

    /**
     * Parameters come in the same order that TextFieldKt.OooO00o receives them in invoke, with
     * leadingSlot before trailingSlot and labelPosition before floatProducer, which differs from
     * the order the fields are declared in.
     */
    public TextFieldComposable2(Function2 content, Function2 label, Function3 decoration, Function2 leadingSlot, Function2 trailingSlot, Function2 prefixSlot, Function2 suffixSlot, boolean enabled, TextFieldLabelPosition.Attached attached, FloatProducer floatProducer, ComposableLambdaImpl composableImpl, Function2 placeholder, PaddingValues paddingValues, int changedMask, int defaultMask) {
        this.content = content;
        this.label = label;
        this.decoration = decoration;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.prefixSlot = prefixSlot;
        this.suffixSlot = suffixSlot;
        this.enabled = enabled;
        this.labelPosition = attached;
        this.floatProducer = floatProducer;
        this.composableImpl = composableImpl;
        this.placeholder = placeholder;
        this.contentPadding = paddingValues;
        this.changedMask = changedMask;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object one, Object two) {
        Composer composer = (Composer) one;
        ((Integer) two).getClass();
        // Unlike defaultMask, changedMask gets bit 1 set first; for example, changedMask 4 becomes
        // 5 while defaultMask 4 stays 4 before each goes through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedMask | 1);
        int changedDefault = RecomposeScopeImplKt.updateChangedFlags(defaultMask);
        // Argument order must match the callee's parameters exactly, because several adjacent
        // parameters share the type Function2 and a swap would still compile.
        TextFieldKt.OooO00o(content, label, decoration, leadingSlot, trailingSlot, prefixSlot, suffixSlot, enabled, labelPosition, floatProducer, composableImpl, placeholder, contentPadding, composer, changed, changedDefault);
        return Unit.INSTANCE;
    }
}
