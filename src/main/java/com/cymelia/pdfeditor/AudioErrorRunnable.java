/*
 * Wraps the delivery of an audio renderer exception as a Runnable, so the call to the dispatcher's
 * listener happens on whichever thread runs it. The kind fixed at construction selects which of
 * two listener methods receives the exception.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {

    public final int kind;

    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public final Exception exception;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Exception exception = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        AudioRendererEventListener audioRendererEventListener;
        int sdkInt;
        // Kind 0 goes to OooOOOo and every other value goes to OooO0oO; the listener is read from
        // the dispatcher at run time, not at construction.
        switch (kind) {
            case 0:
                audioRendererEventListener = eventDispatcher.listener;
                sdkInt = Util.SDK_INT;
                audioRendererEventListener.OooOOOo(exception);
                return;
            default:
                audioRendererEventListener = eventDispatcher.listener;
                sdkInt = Util.SDK_INT;
                audioRendererEventListener.OooO0oO(exception);
                return;
        }
    }
}
