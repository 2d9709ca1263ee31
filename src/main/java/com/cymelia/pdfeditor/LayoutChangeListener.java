/*
 * Forwards every layout change of a view to a static method on its owner's class, passing all nine
 * callback arguments through. Variant 0 sends them to a CarouselLayoutManager and any other
 * variant to a NavigationBarItemView. The owner given to the constructor must match that variant's
 * cast, or the first callback throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int variant;
    public final Object owner;

    public LayoutChangeListener(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.variant) {
            case 0:
                CarouselLayoutManager.OooO0o0((CarouselLayoutManager) this.owner, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                NavigationBarItemView.OooO00o((NavigationBarItemView) this.owner, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
