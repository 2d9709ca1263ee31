/*
 * Runnable that, when run, hands its stored je and fe pair to a static method of re or of se$a,
 * chosen by the kind code.
 */
package com.cymelia.pdfeditor;

import com.ironsource.fe;
import com.ironsource.je;
import com.ironsource.re;
import com.ironsource.se$a;

public final class DeferredCallbackRunner implements Runnable {
    public final int kind;
    public final je primary;
    public final fe secondary;

    public DeferredCallbackRunner(je primary, fe secondary, int i) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // java.lang.Runnable
    public final void run() {
        je primary = this.primary;
        fe secondary = this.secondary;
        switch (this.kind) {
            case 0:
                re.OooO0o0(primary, secondary);
                return;
            // Any kind other than 0 routes to se$a.OooO0O0. Both branches receive the same pair in
            // the same order.
            default:
                se$a.OooO0O0(primary, secondary);
                return;
        }
    }
}
