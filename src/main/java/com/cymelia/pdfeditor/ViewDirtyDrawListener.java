/*
 * Draw listener that checks on each draw pass whether the stored view is dirty. If it is, it sets
 * OooO0O0 on the entry that the tracker's OooO map holds for the view node's render node id.
 */
package com.cymelia.pdfeditor;

import android.view.View;
import android.view.ViewTreeObserver;

import com.microsoft.clarity.models.viewhierarchy.ViewNode;

public final class ViewDirtyDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final com.microsoft.clarity.e.c tracker;
    public final ViewNode viewNode;

    public ViewDirtyDrawListener(View view, com.microsoft.clarity.e.c tracker, ViewNode viewNode) {
        this.view = view;
        this.tracker = tracker;
        this.viewNode = viewNode;
    }

    @Override
    public final void onDraw() {
        View root = this.view;
        // getClass() serves only as a null check and throws NullPointerException if view is null.
        root.getClass();
        if (root.isDirty()) {
            // Flag the entry for this render node as changed
            com.microsoft.clarity.e.c.a entry = (com.microsoft.clarity.e.c.a) this.tracker.OooO.get(this.viewNode.getRenderNodeId());
            // Render node ids with no entry in the map are skipped, and nothing is added.
            if (entry != null) {
                entry.OooO0O0 = true;
            }
        }
    }
}
