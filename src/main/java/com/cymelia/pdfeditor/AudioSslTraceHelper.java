/*
 * Static helpers that each make one framework call: audio builder settings, TLS session tickets on
 * a socket, and five named system-trace counters for upload and asset byte counts. Nothing is
 * stored between calls, and the helpers can be called in any order.
 */
package com.cymelia.pdfeditor;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.net.ssl.SSLSockets;
import android.os.Trace;

import javax.net.ssl.SSLSocket;

public abstract class AudioSslTraceHelper {
    public static void disableOffloadedPlayback(AudioTrack.Builder builder) {
        builder.setOffloadedPlayback(false);
    }

    public static void enableSessionTickets(SSLSocket sslSocket) {
        // Turns on session tickets for this socket only; a socket not of the platform's own SSL
        // implementation may be rejected by SSLSockets.
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static void muteHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    /**
     * Trace.setCounter overwrites the named counter with j rather than adding to it, so pass
     * running totals when a sum is wanted; the value is recorded only while system tracing is
     * active.
     */
    public static void recordCheckAssetBytes(long j) {
        Trace.setCounter("Clarity_CheckAssetBytes", j);
    }

    public static void recordTagBytes(long j) {
        Trace.setCounter("Clarity_TagBytes", j);
    }

    public static void recordUploadAssetBytes(long j) {
        Trace.setCounter("Clarity_UploadAssetBytes", j);
    }

    public static void recordUploadSessionSegmentBytes(long j) {
        Trace.setCounter("Clarity_UploadSessionSegmentBytes", j);
    }

    public static void recordUploadWebAssetBytes(long j) {
        Trace.setCounter("Clarity_UploadWebAssetBytes", j);
    }

    public static void setAllowedCapturePolicyAll(AudioAttributes.Builder builder) {
        // Policy value 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL, which lets other apps capture
        // audio played with these attributes.
        builder.setAllowedCapturePolicy(1);
    }
}
