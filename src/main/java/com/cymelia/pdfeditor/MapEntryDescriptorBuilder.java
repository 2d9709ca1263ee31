/*
 * Fills a kotlinx.serialization ClassSerialDescriptorBuilder with two elements built from two
 * captured serializers, so a two-part value can be described as a class. Kind 0 names the elements
 * "key" and "value"; any other kind names them "first" and "second".
 */
package com.cymelia.pdfeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class MapEntryDescriptorBuilder implements Function1 {
    public final KSerializer firstSerializer;
    public final KSerializer secondSerializer;
    public final int kind;

    public MapEntryDescriptorBuilder(KSerializer firstSerializer, KSerializer secondSerializer, int kind) {
        this.kind = kind;
        this.firstSerializer = firstSerializer;
        this.secondSerializer = secondSerializer;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        KSerializer second = this.secondSerializer;
        KSerializer first = this.firstSerializer;
        // The argument must be a ClassSerialDescriptorBuilder. The first serializer's descriptor
        // is always added first and the second's second, so swapping the constructor arguments
        // swaps the element order.
        ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) value;
        switch (this.kind) {
            case 0: {
                builder.OooO00o("key", first.getDescriptor());
                builder.OooO00o("value", second.getDescriptor());
                // Unit.INSTANCE fills Function1's Object return, since the builder lambda produces
                // nothing.
                return unit;
            }
            default: {
                builder.OooO00o("first", first.getDescriptor());
                builder.OooO00o("second", second.getDescriptor());
                return unit;
            }
        }
    }
}
