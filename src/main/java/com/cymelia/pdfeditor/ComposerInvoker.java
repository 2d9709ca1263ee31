/*
 * Wraps a ComposerImpl as a Kotlin Function0, where kind decides whether invoke calls OooOoo(null,
 * null) or returns the composer's OooOOO0() result.
 */
package com.cymelia.pdfeditor;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;

import kotlin.jvm.functions.Function0;

public final class ComposerInvoker implements Function0 {
    // Selects which action invoke performs on the composer.
    public final int kind;
    public final ComposerImpl composer;

    public ComposerInvoker(ComposerImpl composerImpl, int i) {
        this.kind = i;
        this.composer = composerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.composer.OooOoo(null, null);
                throw null;
            case 1:
                return this.composer.OooOOO0();
            // Kind 1 and every other non-zero kind give the same result.
            default:
                return this.composer.OooOOO0();
        }
    }

    /**
     * Always builds a kind-0 invoker.
     */
    public ComposerInvoker(ComposerImpl composerImpl, MovableContentStateReference movableContentStateReference) {
        this.kind = 0;
        this.composer = composerImpl;
    }
}
