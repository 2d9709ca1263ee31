/*
 * Adapts a Kotlin function to java.util.function.Consumer: each accepted value is passed, together
 * with the stored function, to NonEmptyMapKt.OooO00o.
 */
package com.cymelia.pdfeditor;

import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyMapKt;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class NonEmptyMapConsumer implements Consumer {
    public final Function1 action;

    public NonEmptyMapConsumer(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        NonEmptyMapKt.OooO00o(obj, this.action);
    }
}
