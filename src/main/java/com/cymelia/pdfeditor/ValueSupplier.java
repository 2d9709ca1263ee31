/*
 * Function0 that returns a value chosen by index. Index 0 gives the current wall-clock time in
 * milliseconds. Indices 1 to 11 each call a fixed static method, and any other index, including
 * negative ones, goes to the final method.
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.vh;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    private final int index;

    public ValueSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // This is wall-clock time, so it can jump when the device clock changes, and each
                // call boxes a new Long.
                return Long.valueOf(System.currentTimeMillis());
            case 1:
                return com.inmobi.media.v9.b();
            case 2:
                return vh.a();
            case 3:
                return com.inmobi.media.w3.b();
            case 4:
                return com.inmobi.media.x5.c();
            case 5:
                return com.inmobi.media.x5.a();
            case 6:
                return com.inmobi.media.x5.A();
            case 7:
                return com.inmobi.media.x5.b();
            case 8:
                return com.inmobi.media.x5.B();
            case 9:
                return com.inmobi.media.yb.a();
            case 10:
                return com.inmobi.media.za.a();
            case 11:
                return com.inmobi.media.zc.d();
            default:
                return com.inmobi.media.zc.b();
        }
    }
}
