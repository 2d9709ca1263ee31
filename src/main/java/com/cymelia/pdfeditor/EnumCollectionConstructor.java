/*
 * Gson object constructor that builds an empty EnumMap for variant 0 or an empty EnumSet for any
 * other variant, taking the enum class from the first type argument of the stored generic type.
 * Each construct call creates a new collection. When the type has no usable Class argument, the
 * type and a message go to com.google.firebase.messaging.OooOO0.OooOOo0, and construct returns
 * null if that call returns.
 */
package com.cymelia.pdfeditor;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    public final int variant;
    public final Type type;

    public EnumCollectionConstructor(int i, Type type) {
        this.variant = i;
        this.type = type;
    }

    @Override
    public final Object construct() {
        int i = this.variant;
        Type type = this.type;
        Object obj = null;
        switch (i) {
            case 0:
                // Example: for a type written EnumMap<Day, String>, argument 0 is Day.class,
                // giving new EnumMap(Day.class); a raw EnumMap.class is not a ParameterizedType
                // and takes the else branch.
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        obj = new EnumMap((Class) keyType);
                    } else {
                        com.google.firebase.messaging.OooOO0.OooOOo0(type, "Invalid EnumMap type: ");
                    }
                } else {
                    com.google.firebase.messaging.OooOO0.OooOOo0(type, "Invalid EnumMap type: ");
                }
                return obj;
            default:
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        obj = EnumSet.noneOf((Class) elementType);
                    } else {
                        com.google.firebase.messaging.OooOO0.OooOOo0(type, "Invalid EnumSet type: ");
                    }
                } else {
                    com.google.firebase.messaging.OooOO0.OooOOo0(type, "Invalid EnumSet type: ");
                }
                return obj;
        }
    }
}
