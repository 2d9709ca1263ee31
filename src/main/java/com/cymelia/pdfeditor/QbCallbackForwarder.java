/*
 * Forwards a controller callback to one of three static handlers, casting the stored target to Qb
 * for kinds 0 and 1 and to the controller class e for any other kind.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Qb;

import org.json.JSONException;

public final class QbCallbackForwarder implements com.ironsource.sdk.controller.l.a {
    /**
     * Typed as Object, so a target of the wrong class for the chosen kind throws
     * ClassCastException when a is called, not at construction.
     */
    public final Object target;
    public final int kind;

    public QbCallbackForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f.a adInfo) throws JSONException {
        switch (kind) {
            case 0:
                Qb.OooO0Oo((Qb) target, adInfo);
                break;
            case 1:
                Qb.OooO0O0((Qb) target, adInfo);
                break;
            default:
                com.ironsource.sdk.controller.e.OooO00o((com.ironsource.sdk.controller.e) target, adInfo);
                break;
        }
    }
}
