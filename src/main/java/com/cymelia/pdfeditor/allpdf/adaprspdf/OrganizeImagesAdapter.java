/*
 * Shows a grid of ImagPe images, each numbered from 1, and lets the user tap cells to select them
 * for deletion. The first tap starts a support action mode whose callback fades the status bar to
 * white with dark icons. Each tap toggles that position in selectedPositions, rebinds the cell and
 * puts the count in the title, and the mode ends when the count drops to zero. Deleting removes
 * the selected items from the shared items list from the highest index down, then toggles the
 * activity's empty view. Ending the mode clears the selection, rebinds the affected cells and
 * fades the status bar back.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.DescendingComparator;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.TaggedCallback;
import com.cymelia.pdfeditor.allpdf.OrganizeImagesActivity;
import com.cymelia.pdfeditor.allpdf.modpdfls.ImagPe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrganizeImagesAdapter extends RecyclerView.Adapter<OrganizeImagesAdapter.OrganizePagesViewHolder> {
    public final String TAG = "OrganizeImagesAdapter";

    /**
     * Holds the caller's list by reference, so deletions made here also change the list that was
     * passed in.
     */
    public final List items;
    /**
     * Keys are the adapter positions of selected cells. A key exists only while its cell is
     * selected, so size() is the selection count.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    /**
     * Non-null from the first tap that starts the mode until onDestroyActionMode resets it;
     * onClick checks it so a second mode is never started on top.
     */
    public ActionMode actionMode;

    public final Context context;
    /**
     * Built once in the constructor, so the window state it captures is the one present when the
     * adapter is created.
     */
    public final ActionModeCallback callback;

    /**
     * Optional. When set, its target must be an OrganizeImagesActivity.LoadPageThumbnails, because
     * the delete action casts it to reach the activity's empty and list views.
     */
    public TaggedCallback emptyStateListener;

    public OrganizeImagesAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        callback = new ActionModeCallback();
    }

    /**
     * Returns the keys in ascending order, because SparseBooleanArray keeps its keys sorted; e.g.
     * selecting cells 4 then 1 yields [1, 4]. Each call builds a new list, so callers may sort or
     * shrink it freely.
     */
    public ArrayList getSelectedPositions() {
        int size = selectedPositions.size();
        ArrayList selectedItems = new ArrayList<>();

        for (int index = 0; index < size; index++)
            selectedItems.add(selectedPositions.keyAt(index));

        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final OrganizePagesViewHolder holder, final int position) {
        final OrganizePagesViewHolder pageHolder = holder;
        ImagPe item = (ImagPe) items.get(position);
        // String.valueOf turns a null URI into the text "null" rather than throwing.
        String imagePath = String.valueOf(item.getImageUri());

        /**
         * Set image through glide
         * */

        Glide.with(context)
                .load(imagePath)
                .centerCrop()
                .into(pageHolder.thumbnail);

        // The label is the 1-based adapter position, not anything stored in the item, so after a
        // delete the full rebind renumbers the cells.
        pageHolder.pageNumber.setText(String.valueOf(position + 1));

        // The checkmark overlay shows the selection as it stands at bind time; toggling calls
        // notifyItemChanged so this check runs again.
        if (getSelectedPositions().contains(position)) {
            pageHolder.imageSelect.setVisibility(View.VISIBLE);
        } else {
            pageHolder.imageSelect.setVisibility(View.GONE);
        }

        pageHolder.pdfWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position rather than the captured bind position,
                // which can be stale after earlier removals.
                int position = pageHolder.getAdapterPosition();
                if (actionMode == null) {
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(callback); // triggers onCreateActionMode of callback
                }
                // Toggles the cell; e.g. tapping cell 2 twice adds key 2 and then removes it.
                if (selectedPositions.get(position, false)) {
                    selectedPositions.delete(position);
                } else {
                    selectedPositions.put(position, true);
                }
                notifyItemChanged(position);
                int count = selectedPositions.size();

                if (count == 0) {
                    // no items are selected so finish the action mode
                    actionMode.finish();
                } else {
                    // items were selected
                    // so construct a string with the count of selected items
                    // and set it in the action mode title placeholder
                    actionMode.setTitle(CommonHelpers.newBuilderWithInt(count, " ")
                            .append(context.getString(R.string.selected))
                            .toString());
                    // invalidate asks the callback's onPrepareActionMode, which returns false, so
                    // the menu itself stays as it is.
                    actionMode.invalidate();
                }

                HelperUtils.logDebugInt(position, "Clicked position ", TAG);
            }
        });
    }

    @Override
    public OrganizePagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The child views are looked up once per holder here, so binding only fills them in.
        OrganizePagesViewHolder holder = new OrganizePagesViewHolder(HelperUtils.inflateLayout(parent, R.layout.list_iize_pages_grid, parent, false));

        holder.pdfWrapper = holder.itemView.findViewById(R.id.pdf_wrapper);
        holder.pageNumber = holder.itemView.findViewById(R.id.page_number);
        holder.thumbnail = holder.itemView.findViewById(R.id.pdf_thumbnail);
        holder.imageSelect = holder.itemView.findViewById(R.id.image_select);
        return holder;
    }

    public class OrganizePagesViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout pdfWrapper;
        public TextView pageNumber;
        public AppCompatImageView thumbnail;
        public LinearLayout imageSelect;

        public OrganizePagesViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Controls the selection mode's status bar look and its delete action; the single instance is
     * reused for every mode this adapter starts.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        public final View decorView;
        public int originalSystemUiVisibility;
        public final int primaryDarkColor;
        public final int whiteColor;

        public ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            // Captured once, so each mode start ORs the light flag onto this stored value.
            originalSystemUiVisibility = decorView.getSystemUiVisibility();
            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            whiteColor = context.getResources().getColor(R.color.white);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.activity_organizction_mode, menu);
            // Fades the status bar from the dark primary color to white over 300 ms, while the
            // light-status-bar flag turns its icons dark so they stay visible.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), primaryDarkColor, whiteColor);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((int) animator.getAnimatedValue());
                }
            });
            valueAnimator.start();
            decorView.setSystemUiVisibility(originalSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only the delete item acts; any other item is still reported as handled.
            if (item.getItemId() == R.id.action_delete) {
                ArrayList selectedPages = getSelectedPositions();
                List pages = items;
                // Descending order means each removal shifts only items above it. For selection
                // {1, 3}, removing 3 and then 1 keeps index 1 correct, whereas removing 1 first
                // would move the old item 3 to index 2.
                Collections.sort(selectedPages, new DescendingComparator(11));
                while (!selectedPages.isEmpty()) {
                    int position = (int) selectedPages.get(0);
                    pages.remove(position);
                    notifyItemRemoved(position);
                    selectedPages.remove(0);
                }
                // A full refresh after the per-item notices rebinds every remaining cell, so their
                // 1-based numbers close the gaps.
                notifyDataSetChanged();
                if (emptyStateListener != null) {
                    // The remaining item count picks which view shows, so a delete that takes out
                    // every image reveals the empty view.
                    int size = pages.size();
                    OrganizeImagesActivity.LoadPageThumbnails thumbnails = (OrganizeImagesActivity.LoadPageThumbnails) emptyStateListener.target;
                    OrganizeImagesActivity activity = thumbnails.outer;
                    // show the empty view only when no images are left
                    if (size == 0) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.recyclerContainer.setVisibility(View.GONE);
                    } else {
                        activity.emptyView.setVisibility(View.GONE);
                        activity.recyclerContainer.setVisibility(View.VISIBLE);
                    }
                }
                // The removed positions are dropped from the selection before the mode ends, so
                // onDestroyActionMode rebinds none of them.
                selectedPositions.clear();
                mode.finish();
                Toast.makeText(context, context.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Positions are read before clearing and rebound afterwards, so each rebind sees its
            // cell as unselected and hides the checkmark. After a delete the selection is already
            // empty, so nothing is rebound here.
            ArrayList<Integer> changedSelections = getSelectedPositions();
            selectedPositions.clear();
            for (int selectedPosition : changedSelections) {
                notifyItemChanged(selectedPosition);
            }
            // The light status bar flag is cleared from the stored value, since the bar returns to
            // the dark color.
            originalSystemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(originalSystemUiVisibility);

            // Reverses the opening fade, from white back to the dark primary color, over the same
            // 300 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, primaryDarkColor);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((int) animator.getAnimatedValue());
                }
            });
            valueAnimator.start();

            // Cleared so that the next tap starts a new mode.
            actionMode = null;
        }
    }
}
