/*
 * Adapts the static jh.a overloads to a Kotlin Function1 bound to one owner. invoke casts its
 * argument to Wg when kind is 0 and to eh otherwise, then returns what jh.a gives back.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Wg;
import com.inmobi.media.eh;
import com.inmobi.media.jh;

import kotlin.jvm.functions.Function1;

public final class JhDelegateFunction implements Function1 {
    public final jh owner;
    public final int kind;

    public JhDelegateFunction(jh owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                return jh.a(this.owner, (Wg) value);
            }
        }
        // An argument of the wrong type for the chosen kind throws ClassCastException at the cast.
        return jh.a(this.owner, (eh) value);
    }
}
