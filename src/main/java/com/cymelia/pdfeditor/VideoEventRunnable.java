/*
 * Defers a call on a media3 video renderer listener, capturing the dispatcher, an int count and a
 * long time so run() can deliver them later. The two constructors take the same types in swapped
 * order, and that order alone sets kind: (dispatcher, time, count) gives 1 and (dispatcher, count,
 * time) gives 0. Kind 0 reports dropped frames and kind 1 calls the listener's OooOOO0 with the
 * same pair.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;
    public final int count;
    public final long time;

    /**
     * Swapping the int and long arguments at a call site selects the other constructor and so the
     * other event, with no compile error.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long time, int count) {
        this.kind = 1;
        this.eventDispatcher = eventDispatcher;
        this.time = time;
        this.count = count;
    }

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long time) {
        this.kind = 0;
        this.eventDispatcher = eventDispatcher;
        this.count = count;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        int count = this.count;
        long time = this.time;
        switch (this.kind) {
            case 0: {
                // The listener is read from the dispatcher when run() executes, not when the
                // runnable is built.
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.OooO0O0;
                int sdkInt = Util.SDK_INT;
                // The count goes first and the time second, matching the onDroppedFrames
                // signature.
                videoRendererEventListener.onDroppedFrames(count, time);
                break;
            }
            default: {
                VideoRendererEventListener videoRendererEventListener = eventDispatcher.OooO0O0;
                int sdkInt = Util.SDK_INT;
                // Receives the same count and time pair, in the same order as the kind 0 call.
                videoRendererEventListener.OooOOO0(count, time);
                break;
            }
        }
    }
}
