/*
 * Receives content for a view and returns the same ContentInfoCompat untouched, so none of the
 * content is consumed and the caller's default handling applies to all of it.
 */
package com.cymelia.pdfeditor;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {
    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        WeakHashMap weakHashMap = ViewCompat.OooO00o;
        return contentInfoCompat;
    }
}
