/*
 * Adapts one held controller to two callback interfaces, forwarding each callback's argument,
 * together with the controller, to a matching static method on the controller's class.
 */
package com.cymelia.pdfeditor;

import com.ironsource.Y6;
import com.ironsource.sdk.controller.v;

public final class ControllerCallback implements com.ironsource.h4.d, com.ironsource.c7 {
    public final v controller;

    public ControllerCallback(v vVar) {
        this.controller = vVar;
    }

    @Override // com.ironsource.c7
    public void a(com.ironsource.b7 b7Var) {
        v.OooO0OO(this.controller, b7Var);
    }

    @Override // com.ironsource.h4.d
    public void a(Y6 y6) {
        v.OooO00o(this.controller, y6);
    }
}
