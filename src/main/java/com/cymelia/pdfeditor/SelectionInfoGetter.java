/*
 * Function0 that looks up the stored offset through the selectable info's nested object on every
 * call. Nothing is cached, so later changes to that object show in the result.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.selection.SelectableInfo;

import kotlin.jvm.functions.Function0;

public final class SelectionInfoGetter implements Function0 {
    public final SelectableInfo info;
    public final int offset;

    public SelectionInfoGetter(SelectableInfo selectableInfo, int i) {
        this.info = selectableInfo;
        this.offset = i;
    }

    @Override
    public final Object invoke() {
        return this.info.OooO0Oo.OooO0O0.OooO0Oo(this.offset);
    }
}
