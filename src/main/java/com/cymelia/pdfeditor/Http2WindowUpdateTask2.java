/*
 * Packages one write on an HTTP/2 connection's Oooo0o field as a Kotlin Function0 task. When
 * invoked, it sends the two stored ints with a true flag. If that write throws IOException, the
 * connection is handed PROTOCOL_ERROR twice along with the exception.
 */
package com.cymelia.pdfeditor;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2WindowUpdateTask2 implements Function0 {
    public final Http2Connection connection;
    public final int firstArg;
    public final int secondArg;

    public Http2WindowUpdateTask2(Http2Connection http2Connection, int i, int i2) {
        this.connection = http2Connection;
        this.firstArg = i;
        this.secondArg = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        int i = this.firstArg;
        int i2 = this.secondArg;
        try {
            http2Connection.Oooo0o.OooOo(i, i2, true);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            http2Connection.OooO0O0(errorCode, errorCode, e);
        }
        // Unit is returned on both paths, so the IOException never reaches whoever runs the task.
        return Unit.INSTANCE;
    }
}
