/*
 * Drag-to-reorder callback that LoadPageThumbnails attaches to the thumbnail grid. Each move that
 * ItemTouchHelper reports is applied to the activity's shared pages list and mirrored to the
 * adapter. That list order is exactly what the save button later hands to SaveOrganizedPages. When
 * a drag ends, clearView logs the new order and toggles the static empty-state layout.
 */
package com.cymelia.pdfeditor.allpdf;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

class OrganizePagesAct$LoadPageThumbnails$1 extends ItemTouchHelper.SimpleCallback {
    public final OrganizePagesAct.LoadPageThumbnails task;

    public OrganizePagesAct$LoadPageThumbnails$1(OrganizePagesAct.LoadPageThumbnails task) {
        // Only up and down drags are enabled, and the swipe flags are 0, so onSwiped has nothing
        // to handle.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.task = task;
    }

    @Override  public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        OrganizePagesAct activity = task.getActivity();

        // Print the page order
        Log.d(activity.TAG, "Page order after swap " + activity.getPageNumbers(activity.pages).toString() );
        // An empty pages list shows the empty-state layout; any other size hides it.
        if (activity.pages.size() == 0){
            OrganizePagesAct.emptyLayout.setVisibility(View.VISIBLE);
        }else {
            OrganizePagesAct.emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the item at fromPosition and inserts it at toPosition, and the adapter is notified
     * of the same move. Example: [1, 2, 3] with from 0 and to 2 becomes [2, 3, 1].
     */
    void moveItem(RecyclerView.ViewHolder orig, RecyclerView.ViewHolder target) {
        int fromPosition = orig.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        OrganizePagesAct activity = task.getActivity();

        // Swap adapter position
        activity.pages.add(toPosition, activity.pages.remove(fromPosition));

        // Notify adapter
        activity.adapter.notifyItemMoved(fromPosition, toPosition);

        Log.d(activity.TAG, "moved from " + fromPosition + " to position " + toPosition);
    }

    /**
     * Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the drag
     * from the new position.
     */
    @Override  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        moveItem(viewHolder, target);
        return true;
    }

    @Override  public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    }
}
