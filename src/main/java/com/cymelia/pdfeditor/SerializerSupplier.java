/*
 * Produces parts of a plugin-generated serial descriptor on demand, with invoke choosing the part
 * by caseId. Case 0 yields the child serializers and case 1 the type parameter descriptors. Any
 * other value gives a result built from the descriptor and the value of its OooOO0. All three
 * branches read the descriptor passed in, and its OooO0O0 may be null when no generated serializer
 * is attached.
 */
package com.cymelia.pdfeditor;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerializerSupplier implements Function0 {
    public final int caseId;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerializerSupplier(PluginGeneratedSerialDescriptor PluginGeneratedSerialDescriptor, int i) {
        this.caseId = i;
        this.descriptor = PluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // Child serializers, or an empty array when there is no generated serializer
                GeneratedSerializer generatedSerializer = this.descriptor.OooO0O0;
                if (generatedSerializer != null) {
                    KSerializer[] childSerializers = generatedSerializer.childSerializers();
                    if (childSerializers != null) {
                        return childSerializers;
                    }
                }
                // This fallback is also reached when childSerializers() returns null, not only
                // when no generated serializer is attached.
                return PluginHelperInterfacesKt.OooO00o;
            }
            case 1: {
                // Descriptors of the type parameter serializers
                GeneratedSerializer generatedSerializer = this.descriptor.OooO0O0;
                // This is null when either the generated serializer or its type parameter array is
                // missing.
                KSerializer[] typeParametersSerializers = (generatedSerializer == null || (typeParametersSerializers = generatedSerializer.typeParametersSerializers()) == null) ? null : typeParametersSerializers;
                ArrayList descriptors;
                if (typeParametersSerializers != null) {
                    // The list holds one descriptor per serializer, in order: two type parameters
                    // give a list of two descriptors.
                    descriptors = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer serializer : typeParametersSerializers) {
                        descriptors.add(serializer.getDescriptor());
                    }
                } else {
                    descriptors = null;
                }
                // descriptors may be null here, and OooO0O0 receives it unchanged.
                return Platform_commonKt.OooO0O0(descriptors);
            }
            default:
                // The value of OooOO0 is cast to SerialDescriptor[], so it must hold that array
                // type.
                return PluginGeneratedSerialDescriptorKt.OooO00o(this.descriptor, (SerialDescriptor[]) this.descriptor.OooOO0.getValue());

        }
    }
}
