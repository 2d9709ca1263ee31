/*
 * On a global layout pass, detaches a stored FirstDrawDoneListener from the view's tree observer.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FirstDrawDoneListener listener;
    public final View view;

    public DrawListenerRemover(FirstDrawDoneListener firstDrawDoneListener, View view) {
        this.listener = firstDrawDoneListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // The observer is fetched from the view on each call, since a view's ViewTreeObserver can
        // be replaced when the view is attached to a window.
        this.view.getViewTreeObserver().removeOnDrawListener(this.listener);
    }
}
