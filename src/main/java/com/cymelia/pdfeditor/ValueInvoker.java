/*
 * Function0 that returns the result of one of nineteen static gj methods applied to the stored
 * source, with caseId picking the method.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.gj;

import kotlin.jvm.functions.Function0;

public final class ValueInvoker implements Function0 {
    public final int caseId;
    public final gj source;

    public ValueInvoker(gj source, int caseId) {
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        gj source = this.source;
        // The methods do not follow caseId in alphabetical order: 0 and 1 map to a and b, 2 to 9
        // map to l through s, 10 to 17 map to c through j, and any other value maps to k. For
        // example, caseId 12 returns gj.e(source), and both 18 and -1 return gj.k(source).
        switch (i) {
            case 0:
                return gj.a(source);
            case 1:
                return gj.b(source);
            case 2:
                return gj.l(source);
            case 3:
                return gj.m(source);
            case 4:
                return gj.n(source);
            case 5:
                return gj.o(source);
            case 6:
                return gj.p(source);
            case 7:
                return gj.q(source);
            case 8:
                return gj.r(source);
            case 9:
                return gj.s(source);
            case 10:
                return gj.c(source);
            case 11:
                return gj.d(source);
            case 12:
                return gj.e(source);
            case 13:
                return gj.f(source);
            case 14:
                return gj.g(source);
            case 15:
                return gj.h(source);
            case 16:
                return gj.i(source);
            case 17:
                return gj.j(source);
            default:
                return gj.k(source);
        }
    }
}
