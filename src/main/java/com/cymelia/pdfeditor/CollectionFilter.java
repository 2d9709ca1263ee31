/*
 * Kotlin one-argument function whose behavior is picked by kind. Kinds 0 and 1 answer whether the
 * stored collection contains the argument, and any other kind calls retainAll on the argument.
 */
package com.cymelia.pdfeditor;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionFilter(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Collection collection = this.collection;
        switch (i) {
            case 0:
                return Boolean.valueOf(collection.contains(obj));
            case 1:
                int ignored = PersistentVectorBuilder.OooOoO0;
                return Boolean.valueOf(collection.contains(obj));
            default:
                // The argument must be a List and is modified in place, e.g. [1, 2, 3] retaining
                // {2} becomes [2] and returns true.
                return Boolean.valueOf(((List) obj).retainAll(collection));
        }
    }
}
