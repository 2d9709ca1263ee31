/*
 * Binds a fixed View into a Function1 that takes a ki value: kind 0 calls Gn.b(view, value), any
 * other kind calls Gn.a(view, value), and the result of that call is returned.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.inmobi.media.Gn;
import com.inmobi.media.ki;

import kotlin.jvm.functions.Function1;

public final class ViewBinderFunction implements Function1 {
    public final int kind;
    public final View view;

    public ViewBinderFunction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // An argument that is not a ki throws ClassCastException here.
                ki state = (ki) p1;
                return Gn.b(this.view, state);
            }
            default: {
                // Same cast as kind 0; only the Gn method called differs.
                ki state = (ki) p1;
                return Gn.a(this.view, state);
            }
        }
    }
}
