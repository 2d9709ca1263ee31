/*
 * Static pass-throughs over the platform android.media.metrics builders. Callers create a builder
 * with one of the four new methods, then set playback fields through the setters, each of which
 * changes the passed builder and drops the builder's return value. isLogSessionIdNone is the one
 * query, comparing a session id with the platform's none value.
 */
package com.cymelia.pdfeditor;

import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;

public abstract class MediaMetricsBuilders {
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        PlaybackErrorEvent.Builder builder;
        builder = new PlaybackErrorEvent.Builder();
        return builder;
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        NetworkEvent.Builder builder;
        builder = new NetworkEvent.Builder();
        return builder;
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        PlaybackMetrics.Builder builder;
        builder = new PlaybackMetrics.Builder();
        return builder;
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        PlaybackStateEvent.Builder builder;
        builder = new PlaybackStateEvent.Builder();
        return builder;
    }

    /**
     * The builder is changed in place, so the caller keeps using its own reference; the same holds
     * for every other set method here.
     */
    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    /**
     * No range check happens here; the long is passed on unchanged, so negative or sentinel
     * durations reach the builder as given.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }

    /**
     * Calls equals on the argument, so a null logSessionId throws NullPointerException instead of
     * returning false.
     */
    public static boolean isLogSessionIdNone(LogSessionId logSessionId) {
        boolean equals;
        equals = logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
        return equals;
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkBytesRead(j);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }
}
