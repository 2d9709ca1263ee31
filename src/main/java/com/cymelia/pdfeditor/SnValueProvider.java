/*
 * Wraps two static getters on Sn as a Kotlin Function0, so the value is fetched only when invoke
 * is called. Kind 0 returns Sn.a(provider), and any other kind returns Sn.b(provider).
 */
package com.cymelia.pdfeditor;

import com.inmobi.media.Sn;

import kotlin.jvm.functions.Function0;

public final class SnValueProvider implements Function0 {
    public final Sn provider;
    public final int kind;

    public SnValueProvider(Sn provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Sn.a(this.provider);
            }
            default: {
                return Sn.b(this.provider);
            }
        }
    }
}
