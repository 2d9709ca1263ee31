/*
 * Adapts one of two ending callbacks of a TextDragObserver to a no-argument Function0: kind 0
 * reports that the drag stopped and any other kind reports that it was canceled. Both branches
 * return Unit.
 */
package com.cymelia.pdfeditor;

import androidx.compose.foundation.text.TextDragObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextDragEndAction implements Function0 {
    public final int kind;
    public final TextDragObserver observer;

    public TextDragEndAction(TextDragObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.observer.onStop();
                return Unit.INSTANCE;
            default:
                this.observer.onCancel();
                return Unit.INSTANCE;
        }
    }
}
