/*
 * Sends each touch on a view to one of four static handlers on Q5, chosen by kind, and returns the
 * handler's boolean as the consumed flag. The mapping is not in order: 0 goes to Q5.d, 1 to Q5.a,
 * 2 to Q5.b and any other value to Q5.c.
 */
package com.cymelia.pdfeditor;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q5;

public final class TouchHandlerListener implements View.OnTouchListener {
    public final Q5 touchHandler;
    public final int kind;

    public TouchHandlerListener(Q5 touchHandler, int kind) {
        this.kind = kind;
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                return Q5.d(this.touchHandler, view, event);
            }
            case 1: {
                return Q5.a(this.touchHandler, view, event);
            }
            case 2: {
                return Q5.b(this.touchHandler, view, event);
            }
            default: {
                return Q5.c(this.touchHandler, view, event);
            }
        }
    }
}
