/*
 * Adapts the platform MediaCodec frame-rendered callback to a MediaCodecAdapter listener, so the
 * listener given at construction hears about each rendered output frame.
 */
package com.cymelia.pdfeditor;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public FrameRenderedForwarder(SynchronousMediaCodecAdapter synchronousMediaCodecAdapter, MediaCodecAdapter.OnFrameRenderedListener onFrameRenderedListener) {
        this.listener = onFrameRenderedListener;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        // Only the presentation time in microseconds is forwarded; the codec and the system render
        // time in nanoseconds are dropped.
        this.listener.OooO00o(j);
    }
}
