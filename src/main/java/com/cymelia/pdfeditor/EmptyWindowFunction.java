/*
 * Takes a WindowMetrics, calls its toString() and drops the text, so every call returns null; a
 * non-WindowMetrics argument throws ClassCastException.
 */
package com.cymelia.pdfeditor;

import android.view.WindowMetrics;

import androidx.window.extensions.core.util.function.Function;

public final class EmptyWindowFunction implements Function {
    @Override // androidx.window.extensions.core.util.function.Function
    public final Object apply(Object obj) {
        ((WindowMetrics) obj).toString();
        return null;
    }
}
