/*
 * Forwards each touch event, with its view, to a static handler chosen by kind. Kind 0 goes to
 * AndroidWebViewContainer.OooO00o, kind 1 to MRAIDAdWidget.OooO00o, and any other value to
 * SearchView.OooO0OO. The handler's boolean becomes onTouch's result, which tells Android whether
 * the event was consumed.
 */
package com.cymelia.pdfeditor;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class ViewTouchDispatcher implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    /**
     * The target must be of the class the kind expects, otherwise onTouch throws
     * ClassCastException.
     */
    public ViewTouchDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.kind) {

            case 0: {
                return AndroidWebViewContainer.OooO00o((AndroidWebViewContainer) this.target, view, motionEvent);
            }
            case 1: {
                return MRAIDAdWidget.OooO00o((MRAIDAdWidget) this.target, view, motionEvent);
            }
            default: {
                return SearchView.OooO0OO((SearchView) this.target, view, motionEvent);
            }
        }
    }
}
