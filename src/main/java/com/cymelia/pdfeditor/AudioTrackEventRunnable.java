/*
 * Packages a report about an AudioSink.AudioTrackConfig for the audio renderer event listener
 * behind an EventDispatcher as a Runnable, to be delivered by whichever thread executes it. The
 * kind fixed at construction chooses between two listener callbacks, and the config is passed
 * through unchanged.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioTrackEventRunnable implements Runnable {

    public final int kind;

    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public final AudioSink.AudioTrackConfig config;

    public AudioTrackEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        AudioRendererEventListener audioRendererEventListener;
        int sdkInt;
        // Kind 0 calls OooO0O0 and any other value calls OooO0Oo; the listener is looked up from
        // the dispatcher only when the runnable runs.
        switch (kind) {
            case 0:
                audioRendererEventListener = eventDispatcher.listener;
                sdkInt = Util.SDK_INT;
                audioRendererEventListener.OooO0O0(audioTrackConfig);
                return;
            default:
                audioRendererEventListener = eventDispatcher.listener;
                sdkInt = Util.SDK_INT;
                audioRendererEventListener.OooO0Oo(audioTrackConfig);
                return;
        }
    }
}
