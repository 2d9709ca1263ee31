/*
 * Forwards each touch on a view to one of four static handlers on InMobiAdActivity, picked by
 * kind: 0 goes to a, 1 to b, 2 to c and anything else to d. The handler's boolean is returned as
 * is, and Android reads it as whether the touch was consumed.
 */
package com.cymelia.pdfeditor;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiAdTouchListener implements View.OnTouchListener {
    public final InMobiAdActivity activity;
    public final int kind;

    public InMobiAdTouchListener(InMobiAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The captured activity is passed as the first argument, so the handler always gets the
        // instance given at construction.
        switch (this.kind) {
            case 0: {
                return InMobiAdActivity.a(this.activity, view, event);
            }
            case 1: {
                return InMobiAdActivity.b(this.activity, view, event);
            }
            case 2: {
                return InMobiAdActivity.c(this.activity, view, event);
            }
            default: {
                return InMobiAdActivity.d(this.activity, view, event);
            }
        }
    }
}
