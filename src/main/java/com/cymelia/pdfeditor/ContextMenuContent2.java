/*
 * Delays one call to the provider's OooO0O0 method until Compose invokes this Function2. It then
 * passes the callback stored at construction and the Composer it was given.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuContent2 implements Function2 {
    public final int classId;
    public final BasicTextContextMenuProvider provider;
    public final Function0 callback;

    /**
     * The last int becomes classId, but both branches make the same call with the same fixed flag
     * input of 7, so classId does not change what happens.
     */
    public ContextMenuContent2(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.provider = basicTextContextMenuProvider;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.callback;
        BasicTextContextMenuProvider basicTextContextMenuProvider = this.provider;
        // obj must be a Composer. obj2 is unboxed on the next line and discarded, so a null or
        // non-Number second argument throws before the provider is called.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                basicTextContextMenuProvider.OooO0O0(function0, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            default:
                basicTextContextMenuProvider.OooO0O0(function0, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
        }
    }
}
