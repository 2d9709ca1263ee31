/*
 * Runnable that hands a DecoderCounters object to the audio listener held by an EventDispatcher,
 * calling one of two listener methods picked by kind. Kind 0 calls OooO0o0 directly. Every other
 * kind first takes and drops the counters' monitor, then calls OooOO0o.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher listener;
    public final DecoderCounters obj;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int n) {
        this.kind = n;
        this.listener = eventDispatcher;
        this.obj = decoderCounters;
    }

    @Override
    public final void run() {
        // Kind 0 matches the empty case, leaves the switch and falls through to the code below it.
        // Any other value, including a negative one, takes the default branch and returns there.
        switch (this.kind) {
            default: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.listener;
                DecoderCounters decoderCounters = this.obj;
                // Empty block: only acquires and releases the counters' lock.
                synchronized (decoderCounters) {}
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.OooO0O0;
                int n = Util.OooO00o;
                audioRendererEventListener.OooOO0o(decoderCounters);
                return;
            }
            case 0: 
        }
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.listener;
        DecoderCounters decoderCounters = this.obj;
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.OooO0O0;
        int n = Util.OooO00o;
        audioRendererEventListener.OooO0o0(decoderCounters);
    }
}
