/*
 * Runnable that passes its stored fe source to one of two static OooO00o methods: the one on re
 * for kind 0, and the one on re$b for any other kind.
 */
package com.cymelia.pdfeditor;

import com.ironsource.fe;
import com.ironsource.re;
import com.ironsource.re$b;

public final class ReleaseTask implements Runnable {
    public final int kind;
    public final fe source;

    public ReleaseTask(fe source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                re.OooO00o(this.source);
                return;
            default:
                re$b.OooO00o(this.source);
        }
    }
}
