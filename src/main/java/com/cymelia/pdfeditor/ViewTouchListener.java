/*
 * Sends each touch to one of three static handlers chosen by type and returns that handler's
 * result as whether the event was consumed. Types 0 and 1 each have their own handler, and every
 * other value goes to com.inmobi.media.wc.a.
 */
package com.cymelia.pdfeditor;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.inmobi.media.Nh;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int type;

    public ViewTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                return Nh.a(view, motionEvent);
            }
            case 1: {
                return SearchView.OooO(view, motionEvent);
            }
            default: {
                return com.inmobi.media.wc.a(view, motionEvent);
            }
        }
    }
}
