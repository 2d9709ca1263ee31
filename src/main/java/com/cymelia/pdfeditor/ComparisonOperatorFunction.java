/*
 * Adapts six static two-argument operations from one helper class to the BiFunction interface,
 * with the int given at construction choosing which one apply() calls. Both arguments are cast to
 * Comparable first and reach the operator in the order they were passed.
 */
package com.cymelia.pdfeditor;

import java.util.function.BiFunction;

public final class ComparisonOperatorFunction implements BiFunction {
    /**
     * Values 0 to 4 select a specific operation; any other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;

    public ComparisonOperatorFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object t, Object u) {
        // A non-Comparable argument throws ClassCastException here, before any operator runs.
        Comparable left = (Comparable) t;
        Comparable right = (Comparable) u;
        switch (this.kind) {
            case 0:
                return com.mbridge.msdk.config.component.common.express.operator.e.OooO00o(left, right);
            case 1:
                return com.mbridge.msdk.config.component.common.express.operator.e.OooO0o(left, right);
            case 2:
                return com.mbridge.msdk.config.component.common.express.operator.e.OooO0Oo(left, right);
            case 3:
                return com.mbridge.msdk.config.component.common.express.operator.e.OooO0O0(left, right);
            case 4:
                return com.mbridge.msdk.config.component.common.express.operator.e.OooO0OO(left, right);
            default:
                return com.mbridge.msdk.config.component.common.express.operator.e.OooO0o0(left, right);
        }
    }
}
