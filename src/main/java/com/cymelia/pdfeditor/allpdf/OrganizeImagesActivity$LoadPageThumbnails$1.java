/*
 * Drag-to-reorder support for the page grid. A drag in any of the four directions moves a page
 * within the activity's pages list and notifies the adapter. Swiping is turned off, and the new
 * order is logged when the drag ends.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

class OrganizeImagesActivity$LoadPageThumbnails$1 extends ItemTouchHelper.SimpleCallback {
    final OrganizeImagesActivity.LoadPageThumbnails thumbnails;

    OrganizeImagesActivity$LoadPageThumbnails$1(OrganizeImagesActivity.LoadPageThumbnails loadPageThumbnails) {
        // All four drag directions are allowed because the grid has several columns; the 0 swipe
        // flags mean onSwiped never fires.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        this.thumbnails = loadPageThumbnails;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs when the dragged item is released, so the log shows the final order, such
        // as [2, 1, 3] after the first page moves one place on.
        super.clearView(recyclerView, viewHolder);
        OrganizeImagesActivity outer = this.thumbnails.outer;
        String str = outer.logTag;
        Log.d(str, "Page order after swap " + outer.getPageOrder(outer.pages).toString());
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        swapItems(viewHolder, viewHolder2);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * Moves the page by repeated neighbour swaps rather than one swap. From 1 to 3, the list swaps
     * 1 with 2 and then 2 with 3, so the dragged page lands at 3 and the pages between shift back
     * one place, matching notifyItemMoved.
     */
    private void swapItems(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        OrganizeImagesActivity outer = this.thumbnails.outer;
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        if (adapterPosition < adapterPosition2) {
            for (int i = adapterPosition; i < adapterPosition2; i++) {
                Collections.swap(outer.pages, i, i + 1);
            }
        } else {
            for (int i2 = adapterPosition; i2 > adapterPosition2; i2--) {
                Collections.swap(outer.pages, i2, i2 - 1);
            }
        }
        outer.adapter.notifyItemMoved(adapterPosition, adapterPosition2);
        // Rebinds every position between the two ends, |from - to| + 1 items, such as three items
        // for a move from 1 to 3.
        outer.adapter.notifyItemRangeChanged(Math.min(adapterPosition, adapterPosition2), Math.abs(adapterPosition - adapterPosition2) + 1);
        Log.d(outer.logTag, "moved from " + adapterPosition + " to position " + adapterPosition2);
    }
}
