/*
 * String mapper chosen by mode: 1 upper-cases, 0 delegates to an external helper, and any other
 * mode lower-cases.
 */
package com.cymelia.pdfeditor;

import java.util.function.Function;

public final class StringMapper implements Function {
    private final int mode;

    public StringMapper(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a.OooO0O0(str);
            case 1:
                // With no argument, the default locale is used, so results can differ by device. A
                // null input throws NullPointerException in modes 1 and 2.
                return str.toUpperCase();
            default:
                return str.toLowerCase();
        }
    }
}
