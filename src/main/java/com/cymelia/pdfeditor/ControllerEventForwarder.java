/*
 * Forwards each Kb passed to a(Kb) to one of two static handlers, chosen by kind, along with the
 * stored target.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Kb;
import com.ironsource.Qb;

public final class ControllerEventForwarder implements com.ironsource.sdk.controller.l.b {
    public final int kind;
    public final Object target;

    public ControllerEventForwarder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(Kb kb) {
        switch (this.kind) {
            case 0:
                Qb.OooO0o0((Qb) this.target, kb);
                return;
            // Every non-zero kind casts target to com.ironsource.sdk.controller.e, so a target of
            // another type throws ClassCastException.
            default:
                com.ironsource.sdk.controller.e.OooO0OO((com.ironsource.sdk.controller.e) this.target, kb);
                return;
        }
    }
}
