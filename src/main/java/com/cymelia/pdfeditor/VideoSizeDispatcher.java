/*
 * A single MediaPlayer video-size listener that serves two classes. mode decides whether target is
 * cast to Ud or hc, and the player with its new width and height is forwarded to that class's
 * static handler.
 */
package com.cymelia.pdfeditor;

import android.media.MediaPlayer;

import com.inmobi.media.Ud;
import com.inmobi.media.hc;

public final class VideoSizeDispatcher implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    /**
     * Must be a Ud when mode is 0 and an hc otherwise, or the cast throws ClassCastException on
     * the first size change.
     */
    public final Object target;

    public VideoSizeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Ud.a((Ud) target, mediaPlayer, width, height);
                return;
            default:
                hc.a((hc) target, mediaPlayer, width, height);
                return;
        }
    }
}
