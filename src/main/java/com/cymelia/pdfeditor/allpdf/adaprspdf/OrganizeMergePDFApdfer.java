/*
 * Shows a grid of PDF files for merging, each with its file name and a cached JPEG thumbnail, and
 * lets the user tap cells to select them for deletion. The first tap starts a support action mode
 * that fades the status bar to white. Each tap toggles one position and updates the count in the
 * title, and the mode ends when the count reaches zero. Deleting removes the selected files from
 * the shared list in descending order, sending one range notice for each run of adjacent
 * positions, then toggles the activity's static empty view. Ending the mode clears the selection
 * and restores the status bar.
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
import com.cymelia.pdfeditor.allpdf.OrganizeMergePdfAct;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrganizeMergePDFApdfer extends RecyclerView.Adapter<OrganizeMergePDFApdfer.OrganizePagesViewHolder> {
    public final String TAG = "OrganizeMergePDFApdfer";

    /**
     * Static and reassigned by every new adapter, so it holds the cache thumbnail folder set by
     * the most recently built one. Binding uses it to build every thumbnail path.
     */
    public static String folderPath;

    /**
     * Holds the caller's list by reference, so deletions made here also change the list that was
     * passed in.
     */
    public final List<File> files;
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public ActionMode actionMode;

    public final Context context;
    public final OrganizeMergePDFApdfer.ActionModeCallback callback;


    public OrganizeMergePDFApdfer(Context context, ArrayList files) {
        this.files = files;
        this.context = context;
        callback = new OrganizeMergePDFApdfer.ActionModeCallback();
        folderPath = context.getCacheDir() + "/Thumbnails/";

        // Logs how many files the grid starts with.
        Log.d(TAG, "number of thumbs " + files.size());
    }

    /**
     * Returns the keys in ascending order, because SparseBooleanArray keeps its keys sorted, in a
     * new list that callers may sort or shrink.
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
        return files.size();
    }

    @Override
    public void onBindViewHolder(final OrganizePagesViewHolder holder, final int position) {
        final OrganizePagesViewHolder pageHolder = holder;
        File file = (File) files.get(position);
        // The path is the thumbnail folder plus the file name passed through
        // Utils.removeExtension, with a .jpg suffix. The image must already exist there under that
        // name, because this code only loads it.
        String imagePath = folderPath + Utils.removeExtension(file.getName()) + ".jpg";

        /**
         * Set image through glide
         * */

        Glide.with(context)
                .load(imagePath)
                .centerCrop()
                .into(pageHolder.thumbnail);

        // Shows the full file name, extension included, unlike the thumbnail path.
        pageHolder.fileName.setText(file.getName());

        // The checkmark overlay shows the selection as it stands at bind time; toggling calls
        // notifyItemChanged so this runs again.
        if (getSelectedPositions().contains(position)) {
            pageHolder.imageSelect.setVisibility(View.VISIBLE);
        } else {
            pageHolder.imageSelect.setVisibility(View.GONE);
        }

        pageHolder.pdfWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position, since the bind-time position can be stale
                // after range removals.
                int position = pageHolder.getAdapterPosition();
                if (actionMode == null) {
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(callback); // triggers onCreateActionMode of callback
                }
                // Toggles the cell: a selected position is deleted from the array, any other
                // position is added.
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
                    // invalidate calls onPrepareActionMode, which returns false, so the menu is
                    // left unchanged.
                    actionMode.invalidate();
                }

                HelperUtils.logDebugInt(position, "Clicked position ", TAG);
            }
        });
    }

    @Override
    public OrganizePagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the merge grid cell and looks up its four child views once per holder.
        OrganizeMergePDFApdfer.OrganizePagesViewHolder holder = new OrganizeMergePDFApdfer.OrganizePagesViewHolder(HelperUtils.inflateLayout(parent, R.layout.list_itedfs_merge_grid, parent, false));

        holder.pdfWrapper = holder.itemView.findViewById(R.id.pdf_wrapper);
        holder.fileName = holder.itemView.findViewById(R.id.file_name);
        holder.thumbnail = holder.itemView.findViewById(R.id.pdf_thumbnail);
        holder.imageSelect = holder.itemView.findViewById(R.id.image_select);
        return holder;
    }

    public class OrganizePagesViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout pdfWrapper;
        public TextView fileName;
        public AppCompatImageView thumbnail;
        public LinearLayout imageSelect;

        public OrganizePagesViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Controls the selection mode's status bar look and its delete action; one instance serves
     * every mode this adapter starts.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        public final View decorView;
        public int originalSystemUiVisibility;
        public final int primaryDarkColor;
        public final int whiteColor;

        public ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            // Captured once when the adapter is built; onDestroyActionMode clears the light status
            // bar flag from it.
            originalSystemUiVisibility = decorView.getSystemUiVisibility();
            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            whiteColor = context.getResources().getColor(R.color.white);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.activity_organizction_mode, menu);
            // Fades the status bar from the dark primary color to white over 300 ms, and the light
            // flag set below turns its icons dark.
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
            // The same list object as files, so every removal below also changes the caller's
            // list.
            List fileList = files;

            if (item.getItemId() == R.id.action_delete) {
                ArrayList selectedPagePositions = getSelectedPositions();

                // Sorts descending so a removal never shifts a position still waiting to be
                // removed; e.g. [2, 5, 6, 7] becomes [7, 6, 5, 2].
                Collections.sort(selectedPagePositions, new Comparator<Integer>() {
                    public int compare(Integer o1, Integer o2) {
                        return o2 - o1;
                    }
                });

                while (!selectedPagePositions.isEmpty()) {
                    // A single remaining position is removed on its own.
                    if (selectedPagePositions.size() == 1) {
                        int position = (int) selectedPagePositions.get(0);
                        fileList.remove(position);
                        notifyItemRemoved(position);
                        selectedPagePositions.remove(0);
                    } else {
                        // count the run of consecutive positions to remove them as one range
                        int i = 1;
                        // Counts while each next position is exactly one less than the one before.
                        // For [7, 6, 5, 2], i grows to 3 and then stops, because 2 is not 5 - 1.
                        while (selectedPagePositions.size() > i && selectedPagePositions.get(i).equals((int) selectedPagePositions.get(i - 1) - 1)) {
                            i++;
                        }

                        // i == 1 means the head position has no adjacent neighbour, so it gets a
                        // plain single removal.
                        if (i == 1) {
                            int position = (int) selectedPagePositions.get(0);
                            fileList.remove(position);
                            notifyItemRemoved(position);
                        } else {
                            // This is the run's lowest position. Removing at it i times clears the
                            // whole run, because each removal shifts the next one down; e.g. three
                            // removals at 5 drop the old items 5, 6 and 7, reported as range (5,
                            // 3).
                            int position = (int) selectedPagePositions.get(i - 1);
                            for (int j = 0; j < i; j++) {
                                fileList.remove(position);
                            }
                            notifyItemRangeRemoved(position, i);
                        }

                        // Drops the i positions just handled from the front, leaving e.g. [2] for
                        // the next pass.
                        for (int j = 0; j < i; j++) {
                            selectedPagePositions.remove(0);
                        }
                    }
                }

                // The removed positions are dropped from the selection before the mode ends, so
                // onDestroyActionMode rebinds none of them.
                selectedPositions.clear();
                mode.finish();
                Toast.makeText(context, context.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();

                // The empty view is shown once the last file is deleted and hidden otherwise.
                if (fileList.size() == 0) {
                    if (OrganizeMergePdfAct.lin_empty != null) {
                        OrganizeMergePdfAct.lin_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    OrganizeMergePdfAct.lin_empty.setVisibility(View.GONE);
                }
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Positions are read before clearing and rebound afterwards, so each rebind hides its
            // checkmark. After a delete the selection is already empty, so nothing is rebound
            // here.
            ArrayList<Integer> changedSelections = getSelectedPositions();
            selectedPositions.clear();
            for (int selectedPosition : changedSelections) {
                notifyItemChanged(selectedPosition);
            }
            // Strips the light flag from the stored value, so the next mode start ORs it back onto
            // a clean base.
            originalSystemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(originalSystemUiVisibility);

            // Reverses the opening fade, from white back to the dark primary color, over 300 ms.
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
