/*
 * Deferred action whose invoke does one of two jobs, chosen by the constructor that built it. Kind
 * 0 builds an array of `number` object descriptors, each named serialName plus a dot plus one
 * entry of the enum descriptor's OooO0o0 array. Kind 1 calls connection.Oooo0o.OooOoO with the
 * stream number and error code. If that throws IOException, it passes PROTOCOL_ERROR twice,
 * together with the exception, to connection.OooO0O0. target and payload are stored as Object and
 * cast back according to kind.
 */
package com.cymelia.pdfeditor;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class Http2ConnectionErrorAction implements Function0 {
    public final int kind;
    public final int number;
    public final Object target;
    public final Object payload;

    public Http2ConnectionErrorAction(Http2Connection connection, int number, ErrorCode code) {
        this.kind = 1;
        this.target = connection;
        this.number = number;
        this.payload = code;
    }

    public Http2ConnectionErrorAction(int number, String serialName,
                                      EnumDescriptor descriptor) {
        this.kind = 0;
        this.number = number;
        this.target = serialName;
        this.payload = descriptor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        int number = this.number;
        Object target = this.target;
        switch (kind) {
            case 0: {
                String serialName = (String) target;
                // OooO0o0 needs at least `number` entries, or the loop throws
                // ArrayIndexOutOfBoundsException.
                PluginGeneratedSerialDescriptor descriptor = (EnumDescriptor) payload;
                SerialDescriptor[] descriptors = new SerialDescriptor[number];
                for (int i = 0; i < number; i++) {
                    // For serialName "Color" and entry "RED", this builds an object descriptor
                    // named "Color.RED" with no child descriptors.
                    descriptors[i] = SerialDescriptorsKt.OooO0Oo(new StringBuilder(serialName)
                            .append('.')
                            .append(descriptor.OooO0o0[i]).toString(), StructureKind.OBJECT.INSTANCE,
                            new SerialDescriptor[0]);
                }
                return descriptors;
            }
            default: {
                Http2Connection connection = (Http2Connection) target;
                ErrorCode code = (ErrorCode) payload;
                Settings settings = Http2Connection.Oooo;
                try {
                    // Lets the IOException catch compile when the call declares no checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.Oooo0o.OooOoO(number, code);
                } catch (IOException e) {
                    ErrorCode code2 = ErrorCode.PROTOCOL_ERROR;
                    // A failed write is turned into a connection-level PROTOCOL_ERROR carrying the
                    // original exception.
                    connection.OooO0O0(code2, code2, e);
                }
                // Returns Unit in both the success and the failure path, so callers cannot tell
                // from the result which one happened.
                return Unit.INSTANCE;
            }
        }
    }
}
