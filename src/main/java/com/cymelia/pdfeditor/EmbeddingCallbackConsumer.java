/*
 * Bridges the window extension's embedding callback to the library's callback. Each list that
 * arrives is converted by an object held in the EmbeddingCompat, and the converted result goes
 * straight to the EmbeddingCallbackImpl.
 */
package com.cymelia.pdfeditor;

import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.reflection.Consumer2;

import java.util.List;

public final class EmbeddingCallbackConsumer implements Consumer2 {
    public final ExtensionEmbeddingBackend.EmbeddingCallbackImpl callbackImpl;
    public final EmbeddingCompat compat;

    public EmbeddingCallbackConsumer(ExtensionEmbeddingBackend.EmbeddingCallbackImpl embeddingCallbackImpl, EmbeddingCompat embeddingCompat) {
        this.callbackImpl = embeddingCallbackImpl;
        this.compat = embeddingCompat;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        ExtensionEmbeddingBackend.EmbeddingCallbackImpl embeddingCallbackImpl = this.callbackImpl;
        EmbeddingCompat embeddingCompat = this.compat;
        List list = (List) obj;
        // Throws NullPointerException on a null list before any conversion or callback runs.
        list.getClass();
        embeddingCallbackImpl.OooO00o(embeddingCompat.OooO0O0.OooO0OO(list));
    }
}
