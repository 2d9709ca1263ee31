/*
 * Shows PDF page thumbnails in a RecyclerView grid and lets the user pick pages by tapping, then
 * delete them through a contextual action mode. The selection lives in a SparseBooleanArray keyed
 * by adapter position, which the bind step, the click listener and the action mode callback all
 * read and change. The first tap starts the action mode, and each tap toggles one position,
 * redraws that item and retitles the mode. Delete removes the chosen pages from the list the
 * activity passed in, working from the highest position down, then finishes the mode. Finishing
 * the mode clears the selection and restores the status bar color and flags.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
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
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.OrganizePagesAct;
import com.cymelia.pdfeditor.allpdf.modpdfls.PDFPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class OrganizePagesAdpdfr extends RecyclerView.Adapter<OrganizePagesAdpdfr.OrganizePagesViewHolder> {


    public final Context context;
    /**
     * Null while no selection mode is active; it is set on the first tap and reset to null in
     * onDestroyActionMode.
     */
    public ActionMode actionMode;
    public final ActionModeCallback actionModeCallback;
    /**
     * Keys are adapter positions. Deselecting deletes the key instead of storing false, so size()
     * is the selection count.
     */
    public final SparseBooleanArray selectedItems;
    /**
     * The same list object the activity passed in, so deletions here change the activity's list in
     * place.
     */
    public final List pages;
    public final String tag;


    public class OrganizePagesViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout wrapper;
        public AppCompatImageView thumbnail;
        public LinearLayout imageSelect;
        public TextView pageNumber;
        public OrganizePagesViewHolder(View view) {
            super(view);
        }

    }


    public OrganizePagesAdpdfr(OrganizePagesAct activity, ArrayList pdfPages) {
        this.tag = "OrganizePagesAdpdfr";
        selectedItems = new SparseBooleanArray();
        this.pages = pdfPages;
        context = activity;
        // Built eagerly because its constructor reads the window and colors, which needs the
        // context to be an Activity.
        actionModeCallback = new ActionModeCallback();
        Log.d(tag,"number of thumbs "+pdfPages.size() );

    }


    /**
     * Returns a new list of selected positions in ascending key order, since SparseBooleanArray
     * keeps its keys sorted. For example, tapping 4 and then 1 gives [1, 4]. It is rebuilt on
     * every bind.
     */
    public final ArrayList getSelectedPositions() {
        int size = selectedItems.size();
        ArrayList positions = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            positions.add(selectedItems.keyAt(i));
        }
        return positions;
    }

    @Override
    public OrganizePagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = HelperUtils.inflateLayout(parent, R.layout.list_iize_pages_grid, parent, false);

        OrganizePagesViewHolder viewHolder = new OrganizePagesViewHolder(view);
        viewHolder.wrapper = (RelativeLayout) view.findViewById(R.id.pdf_wrapper);
        viewHolder.pageNumber = (TextView) view.findViewById(R.id.page_number);
        viewHolder.thumbnail = (AppCompatImageView) view.findViewById(R.id.pdf_thumbnail);
        viewHolder.imageSelect = (LinearLayout) view.findViewById(R.id.image_select);


        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public void onBindViewHolder(final OrganizePagesViewHolder holder, final int position) {
        final OrganizePagesViewHolder viewHolder = holder;
        PDFPage pdfPage = (PDFPage) pages.get(position);
        // Each item shows its thumbnail and its own page number, which can differ from its grid
        // position after deletions.
        Glide.with(context).load(String.valueOf(pdfPage.getThumbnailUri())).centerCrop()
        .into(viewHolder.thumbnail);
        viewHolder.pageNumber.setText(String.valueOf(pdfPage.getPageNumber()));
        // Visibility is set in both branches because holders are recycled, and a reused view would
        // otherwise keep another item's check overlay.
        if (getSelectedPositions().contains(position)) {
            viewHolder.imageSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageSelect.setVisibility(View.GONE);
        }
        viewHolder.wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not taken from the bind argument, because
                // earlier removals may have shifted this holder.
                int adapterPosition = viewHolder.getAdapterPosition();
                Context context = OrganizePagesAdpdfr.this.context;

                // Start the selection action mode on the first tap
                if (actionMode == null) {
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
                }
                if (selectedItems.get(adapterPosition, false)) {
                    selectedItems.delete(adapterPosition);
                } else {
                    selectedItems.put(adapterPosition, true);
                }
                // Rebinding the item makes onBindViewHolder show or hide its overlay from the
                // updated selection.
                notifyItemChanged(adapterPosition);
                int selectedItemCount = selectedItems.size();
                // An emptied selection finishes the mode. Otherwise the title is rebuilt from the
                // selection count and the selected string.
                if (selectedItemCount == 0) {
                    // Finishing runs onDestroyActionMode, which nulls actionMode so the next tap
                    // starts a new mode.
                    actionMode.finish();
                } else {
                    actionMode.setTitle(CommonHelpers.newBuilderWithInt(selectedItemCount, " ").append(context.getString(R.string.selected)).toString());

                    // Invalidate calls onPrepareActionMode, which returns false, so the menu
                    // itself stays unchanged.
                    actionMode.invalidate();
                }
                HelperUtils.logDebugInt(adapterPosition, "Clicked position ", tag);


            }
        });
    }


    /**
     * Holds the window's decor view, its UI flags as read when the adapter was built, and the two
     * status bar colors used by both animations.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        public final View decorView;
        public int originalSystemUiVisibility;
        public final int primaryDarkColor;
        public final int whiteColor;

        public ActionModeCallback() {
            Context context = OrganizePagesAdpdfr.this.context;
            decorView = ((Activity) context).getWindow().getDecorView();
            originalSystemUiVisibility = decorView.getSystemUiVisibility();
            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            whiteColor = context.getResources().getColor(R.color.white);

        }

        // Inflates the selection menu and fades the status bar to white
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.activity_organizction_mode, menu);
            // Animates the status bar from the dark primary color to white over 300 ms. The light
            // status bar flag set below switches the bar to dark icons so they stay readable on
            // white.
            ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), primaryDarkColor, whiteColor);
            colorAnimator.setDuration(300);

            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    ((Activity) context).getWindow().setStatusBarColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            colorAnimator.start();
            decorView.setSystemUiVisibility(originalSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // False tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            List pdfPages = pages;
            // Only the delete item does anything, but every item click is reported as handled.
            if (menuItem.getItemId() == R.id.action_delete) {
                ArrayList selectedPositions = getSelectedPositions();
                // Highest position first, so removals don't shift the ones still pending
                Collections.sort(selectedPositions, new Comparator() {
                    @Override
                    public int compare(Object obj, Object obj2) {
                        // Sorts in descending order. Subtracting cannot overflow because positions
                        // are non-negative.
                        return ((Integer) obj2).intValue() - ((Integer) obj).intValue();
                    }
                });
                // Positions are removed either singly or in runs of consecutive positions. For
                // example, [7, 6, 5, 2] removes 5 to 7 as one range of 3 and then removes 2 alone.
                while (!selectedPositions.isEmpty()) {
                    if (selectedPositions.size() == 1) {
                        int position = ((Integer) selectedPositions.get(0)).intValue();
                        pdfPages.remove(position);
                        notifyItemRemoved(position);
                        selectedPositions.remove(0);
                    } else {
                        // Count the run of consecutive positions to remove as one range
                        int i = 1;
                        // Compares the next position with the previous one minus 1, so the scan
                        // stops at the first gap.
                        while (selectedPositions.size() > i && ((Integer) selectedPositions.get(i)).equals(((Integer) selectedPositions.get(i - 1)).intValue() - 1)) {
                            i++;
                        }
                        if (i == 1) {
                            int position = ((Integer) selectedPositions.get(0)).intValue();
                            pdfPages.remove(position);
                            notifyItemRemoved(position);
                        } else {
                            // The last entry of a descending run is its lowest position. Removing
                            // at that index i times deletes the whole block, because each removal
                            // shifts the next item down into it.
                            int lowestPosition = ((Integer) selectedPositions.get(i - 1)).intValue();
                            for (int j = 0; j < i; j++) {
                                pdfPages.remove(lowestPosition);
                            }
                            notifyItemRangeRemoved(lowestPosition, i);
                        }
                        for (int k = 0; k < i; k++) {
                            // Drops the handled positions from the front, so the loop always works
                            // on the highest position still pending.
                            selectedPositions.remove(0);
                        }
                    }
                }
                // The selection is cleared before finishing, so onDestroyActionMode finds nothing
                // to rebind and does not touch positions that were just removed.
                selectedItems.clear();
                actionMode.finish();
                Context context = OrganizePagesAdpdfr.this.context;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.delete_toast), 0).show();
                // A static layout on the activity shows the empty state once no pages remain.
                if (pdfPages.size() == 0) {
                    OrganizePagesAct.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    OrganizePagesAct.emptyLayout.setVisibility(View.GONE);
                }
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // The positions are copied before clearing so that exactly those items can be rebound
            // without their overlay.
            List selectedPositions = getSelectedPositions();
            selectedItems.clear();
            for (Iterator it = selectedPositions.iterator(); it.hasNext(); ) {
                notifyItemChanged(((Integer) it.next()).intValue());
            }
            // The window's original UI flags are restored as read when the adapter was built,
            // less the light status bar flag, since the bar returns to the dark color.
            int systemUiVisibility = originalSystemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
            // Reverses the status bar animation, going from white back to the dark primary color
            // over 300 ms.
            ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, primaryDarkColor);
            colorAnimator.setDuration(300);

            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                }
            });
            colorAnimator.start();
            // Lets the next tap in the grid start a new action mode.
            OrganizePagesAdpdfr.this.actionMode = null;
        }
    }


}
