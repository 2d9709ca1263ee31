/*
 * Bridges window-visibility changes from a view tree into a coroutine ProducerScope. Each new
 * visibility value is passed, together with the scope, to Eo.a.
 */
package com.cymelia.pdfeditor;

import android.view.ViewTreeObserver;

import com.inmobi.media.Eo;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowVisibilityForwarder implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    private final ProducerScope scope;

    public WindowVisibilityForwarder(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override // android.view.ViewTreeObserver.OnWindowVisibilityChangeListener
    public final void onWindowVisibilityChanged(int i) {
        Eo.a(this.scope, i);
    }
}
