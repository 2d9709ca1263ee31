/*
 * Gives the platform back-invocation API a single callback type for several receivers. The integer
 * fixed at construction decides whether the target is a Kotlin function, a ControllerActivity or
 * InMobiAdActivity handed to a static helper, a MaterialBackHandler, or, for any other kind, a
 * plain Runnable.
 */
package com.cymelia.pdfeditor;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;
import com.inmobi.ads.rendering.InMobiAdActivity;
import com.ironsource.sdk.controller.ControllerActivity;

import kotlin.jvm.functions.Function0;

/* Back callback that forwards the back event to its target; kind selects how the target is handled. */
public final class BackCallbackDispatcher implements OnBackInvokedCallback {

    public final int kind;

    public final Object target;

    public BackCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) target;
                // Only kind 0 tolerates a null target, and then ignores the back event; kind 3 and
                // the default case call a method on the target directly, so a null target there
                // throws NullPointerException.
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                ControllerActivity.OooO00o((ControllerActivity) target);
                return;
            case 2:
                InMobiAdActivity.a((InMobiAdActivity) target);
                return;
            case 3:
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
