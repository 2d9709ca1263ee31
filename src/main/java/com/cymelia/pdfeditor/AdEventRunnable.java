/*
 * Packages one deferred callback as a Runnable so it can be run later on whatever thread executes
 * it. The constructor used decides the branch: one stores a video event dispatcher, an output
 * object and a time, and the other stores a Za object, a time and a LevelPlayAdError. run() reads
 * the four final fields and passes them to the matching target.
 */
package com.cymelia.pdfeditor;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.ironsource.Za;
import com.unity3d.mediation.LevelPlayAdError;

public final class AdEventRunnable implements Runnable {
    /**
     * Set only by the constructors, 0 for the video dispatcher and 1 for the Za path; run() sends
     * any nonzero value down the Za path.
     */
    public final int kind;
    public final long time;
    public final Object target;
    public final Object payload;

    /**
     * The output is kept as an untyped payload and is handed to the listener without any cast.
     */
    public AdEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, Object output, long time) {
        this.kind = 0;
        this.target = eventDispatcher;
        this.payload = output;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        long time = this.time;
        Object target = this.target;
        switch (kind) {
            case 0:
                // target must be an EventDispatcher here or the cast throws ClassCastException;
                // the listener is read when run() executes, not when the runnable is built.
                VideoRendererEventListener videoRendererEventListener = ((VideoRendererEventListener.EventDispatcher) target).OooO0O0;
                int sdkInt = Util.SDK_INT;
                videoRendererEventListener.OooOO0O(time, payload);
                break;
            default:
                // Passes the stored target, time and error to the static method unchanged.
                Za.OooO0OO((Za) target, time, (LevelPlayAdError) payload);
                break;
        }
    }

    public AdEventRunnable(Za adHost, long time, LevelPlayAdError levelPlayAdError) {
        this.kind = 1;
        this.target = adHost;
        this.time = time;
        this.payload = levelPlayAdError;
    }
}
