/*
 * Implements the controller callback interface by passing each callbackData to a static Qb method
 * together with the stored owner and target, with kind choosing both the method and the cast
 * applied to target.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;

import com.ironsource.D8;
import com.ironsource.Qb;

import org.json.JSONException;

public final class ControllerCallbackAdapter implements com.ironsource.sdk.controller.l.a {
    public final int kind;
    public final Qb owner;
    public final Object target;

    public ControllerCallbackAdapter(Qb owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f.a callbackData) throws JSONException {
        switch (kind) {
            case 0:
                Qb.OooO00o(owner, (Activity) target, callbackData);
                break;
            // Any kind other than 0 casts target to D8, so a target of another class fails with
            // ClassCastException only when a is called.
            default:
                Qb.OooO0OO(owner, (D8) target, callbackData);
                break;
        }
    }
}
