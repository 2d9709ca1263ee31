/*
 * Runnable that delivers a DecoderCounters report to the video listener held in the dispatcher's
 * OooO0O0 field. It calls OooO0o for mode 0 and OooOOOO for any other mode.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventTask implements Runnable {

    public VideoEventTask(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int mode) {

        this.mode = mode;

        this.dispatcher = dispatcher;

        this.counters = counters;

    }

    private final int mode;

    private final VideoRendererEventListener.EventDispatcher dispatcher;

    private final DecoderCounters counters;

    public final void run() {

        switch (mode) {

            case 0:

                VideoRendererEventListener.EventDispatcher eventDispatcher = dispatcher;

                DecoderCounters decoderCounters = counters;

                // The listener is read when the task runs, not when it is created.
                VideoRendererEventListener listener = eventDispatcher.OooO0O0;

                int i = Util.OooO00o;

                listener.OooO0o(decoderCounters);

                return;

            default:

                VideoRendererEventListener.EventDispatcher eventDispatcher2 = dispatcher;

                DecoderCounters decoderCounters2 = counters;

                // Entering and leaving the counters' monitor orders this thread after any writer
                // that updated them under the same lock, so the listener sees their latest values.
                synchronized (decoderCounters2) {

                }

                VideoRendererEventListener listener2 = eventDispatcher2.OooO0O0;

                int i2 = Util.OooO00o;

                // Reached for every mode other than 0, negative included, after the counters have
                // been synchronized.
                listener2.OooOOOO(decoderCounters2);

        }

    }
}
