/*
 * Deferred task, run as a Function0, that passes a stream id and a window increment to a method on
 * the Http2Connection's Oooo0o field. If that call throws IOException, the connection is failed
 * with PROTOCOL_ERROR.
 */
package com.cymelia.pdfeditor;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class Http2WindowUpdateTask implements Function0 {
    private final Http2Connection connection;
    private final int streamId;
    private final long windowIncrement;

    public Http2WindowUpdateTask(Http2Connection http2Connection, int i, long j) {
        this.connection = http2Connection;
        this.streamId = i;
        this.windowIncrement = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        long j = this.windowIncrement;
        Settings settings = Http2Connection.Oooo;
        try {
            // The stream id and increment are passed on unchanged; the task keeps no other state.
            http2Connection.Oooo0o.OooOoOO(i, j);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            // Passes PROTOCOL_ERROR for both error codes, with the IOException as the cause. The
            // exception is absorbed here and the task still returns Unit.
            http2Connection.OooO0O0(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
