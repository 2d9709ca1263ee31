/*
 * An encoder that never encodes: each call throws EncodingException naming the canonical class of
 * the object it was given.
 */
package com.cymelia.pdfeditor;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public final int variant;

    public UnsupportedTypeEncoder(int i) {
        this.variant = i;
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UnsupportedTypeEncoder defaultEncoder = JsonDataEncoderBuilder.OooO0o0;
                // A null obj throws NullPointerException at getClass instead; for an anonymous or
                // local class getCanonicalName returns null, so the message ends in "null".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
