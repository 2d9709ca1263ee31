/*
 * Function0 over a list: mode 0 returns the list itself, and every other mode casts the first
 * element to KType and returns that type's OooO0O0() result.
 */
package com.cymelia.pdfeditor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class SerializerTypeProvider implements Function0 {
    public final int mode;
    public final List types;

    public SerializerTypeProvider(List list, int i) {
        this.mode = i;
        this.types = list;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.types;
            case 1:
                SerializerCache serializerCache = SerializersCacheKt.OooO00o;
                // For these modes the list must hold at least one element, and it must be a KType;
                // an empty list fails at get(0).
                return ((KType) this.types.get(0)).OooO0O0();
            default:
                SerializerCache serializerCache2 = SerializersCacheKt.OooO00o;
                return ((KType) this.types.get(0)).OooO0O0();
        }
    }
}
