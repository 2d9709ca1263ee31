/*
 * Implements a Firebase ValueEncoder that writes one value into a ValueEncoderContext: kind 0
 * handles String values and any other kind handles Boolean values. Because encode() casts the
 * value to the type its kind expects, each instance accepts only that one type, and a mismatch
 * throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public final int kind;

    public JsonValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0: {
                // A non-String reaching this branch fails at this cast.
                String text = (String) value;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
                UnsupportedTypeEncoder unsupportedTypeEncoder = JsonDataEncoderBuilder.OooO0o0;
                valueEncoderContext.add(text);
                break;
            }
            default: {
                // The Boolean is unboxed for the boolean add overload, so a null value throws
                // NullPointerException.
                Boolean flag = (Boolean) value;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) context;
                UnsupportedTypeEncoder unsupportedTypeEncoder = JsonDataEncoderBuilder.OooO0o0;
                valueEncoderContext.add(flag);
                break;
            }
        }
    }
}
