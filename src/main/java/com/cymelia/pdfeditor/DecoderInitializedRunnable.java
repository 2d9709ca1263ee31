/*
 * Carries one decoder-initialized event to whichever thread runs it. run reads the listener from
 * the stored event dispatcher and reports the decoder name, the initialization timestamp and the
 * initialization duration. classId selects the audio or the video listener interface.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderInitializedRunnable implements Runnable {
    public final int classId;
    public final Object eventDispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    /**
     * Parameters come in a different order from the fields: timestamp, name, classId, duration,
     * then dispatcher. Both longs have the same type, so swapping them compiles and silently swaps
     * the reported times.
     */
    public DecoderInitializedRunnable(long initializedTimestampMs, String decoderName, int i, long initializationDurationMs, Object obj) {
        this.classId = i;
        this.eventDispatcher = obj;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0: {
                // classId 0 needs an AudioRendererEventListener.EventDispatcher. A mismatched
                // dispatcher is accepted at construction and throws ClassCastException only when
                // run executes.
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.eventDispatcher;
                AudioRendererEventListener listener = eventDispatcher.OooO0O0;
                int utilValue = Util.OooO00o;
                String str = this.decoderName;
                listener.onAudioDecoderInitialized(str, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            }
            default: {
                // Any classId other than 0 treats the dispatcher as a video EventDispatcher, so a
                // mismatch here also fails late, when run executes.
                VideoRendererEventListener.EventDispatcher eventDispatcher2 = (VideoRendererEventListener.EventDispatcher) this.eventDispatcher;
                VideoRendererEventListener listener2 = eventDispatcher2.OooO0O0;
                int utilValue = Util.OooO00o;
                String str2 = this.decoderName;
                listener2.onVideoDecoderInitialized(str2, this.initializedTimestampMs, this.initializationDurationMs);
                return;
            }
        }
    }
}
