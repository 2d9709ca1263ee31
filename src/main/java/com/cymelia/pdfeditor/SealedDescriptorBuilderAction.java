/*
 * Function1 that fills a ClassSerialDescriptorBuilder from a SealedClassSerializer. Kind 0
 * describes the sealed class as a "type" string plus a "value" element and puts the serializer's
 * OooO0O0 list in the builder's OooO0O0; any other kind adds one element per entry of the
 * serializer's OooO0o0 map.
 */
package com.cymelia.pdfeditor;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

public final class SealedDescriptorBuilderAction implements Function1 {
    public final int kind;
    public final SealedClassSerializer serializer;

    public SealedDescriptorBuilderAction(SealedClassSerializer sealedClassSerializer, int i) {
        this.kind = i;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                classSerialDescriptorBuilder.getClass();
                classSerialDescriptorBuilder.OooO00o("type", StringSerializer.OooO0O0);
                SealedClassSerializer sealedClassSerializer = this.serializer;
                // The value descriptor is named "kotlinx.serialization.Sealed<" plus OooO0oO() of
                // the serializer's OooO00o plus ">", has no type parameters, and takes a new kind
                // 1 instance over the same serializer as its builder.
                classSerialDescriptorBuilder.OooO00o("value", SerialDescriptorsKt.OooO0OO("kotlinx.serialization.Sealed<" + sealedClassSerializer.OooO00o.OooO0oO() + ">", SerialKind.CONTEXTUAL.OooO00o, new SerialDescriptor[0], new SealedDescriptorBuilderAction(sealedClassSerializer, 1)));
                List list = sealedClassSerializer.OooO0O0;
                list.getClass();
                // The builder's field now refers to the same list object as the serializer's.
                classSerialDescriptorBuilder.OooO0O0 = list;
                return Unit.INSTANCE;
            default:
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder2 = (ClassSerialDescriptorBuilder) obj;
                classSerialDescriptorBuilder2.getClass();
                // Each entry becomes an element named by its String key with that KSerializer's
                // descriptor; other key or value types fail the casts.
                for (Map.Entry entry : (Set<Map.Entry>) this.serializer.OooO0o0.entrySet()) {
                    classSerialDescriptorBuilder2.OooO00o((String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
        }
    }
}
