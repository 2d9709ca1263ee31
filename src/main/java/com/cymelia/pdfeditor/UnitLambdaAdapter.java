/*
 * Wraps a one-argument Kotlin function as a two-argument one: invoke passes the first argument to
 * the callback, requires the second to be Unit, and returns Unit.INSTANCE rather than the
 * callback's result.
 */
package com.cymelia.pdfeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UnitLambdaAdapter implements Function2 {

    public final Function1 callback;
    public final int parameterCount;

    public UnitLambdaAdapter(final int parameterCount, Function1 callback) {
        this.parameterCount = parameterCount;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object one, final Object two) {
        switch (this.parameterCount) {
            case 0:
                final Unit unit = Unit.INSTANCE;
                // The cast throws ClassCastException if the second argument is anything other than
                // Unit or null.
                Unit noname1 = (Unit) two;
                this.callback.invoke(one);
                return unit;
            default:
                final Unit unit2 = Unit.INSTANCE;
                Unit noname2 = (Unit) two;
                this.callback.invoke(one);
                return unit2;
        }
    }
}
