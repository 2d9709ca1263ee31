/*
 * Backs a RecyclerView list or grid of Pdf entries that the user picks from, either one at a time
 * or several at once. The constructor reads the grid-view preference once and requires the Context
 * to be an Activity that implements both listener interfaces. In single mode a tap passes the Pdf
 * to clickListener. In multi mode the first tap starts an ActionMode and each tap toggles its
 * position in selectedItems. The mode's select action then sends the absolute paths of the
 * selected entries to multiSelectListener. The static actionMode is shared by every instance and
 * goes back to null when the mode is destroyed.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectPDFApdfer extends RecyclerView.Adapter<SelectPDFApdfer.SelectPDFViewHolder> {

    /**
     * Raw list whose elements are read as Pdf everywhere; the positions stored in selectedItems
     * index into it.
     */
    public List pdfList;
    public final Context context;
    public final OnSelectedPdfClickListener clickListener;
    public final OnMultiSelectedPDFListener multiSelectListener;
    /**
     * Static, so all adapters see one mode; null means no mode is running, which the click handler
     * checks before starting one.
     */
    public static ActionMode actionMode;
    public final ActionModeCallback actionModeCallback;
    public final Boolean multiSelectMode;
    /**
     * Holds only selected positions, each mapped to true; deselecting deletes the key instead of
     * storing false, so size() is the selection count.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Read once in the constructor, so both the layout choice and the binding logic for this
     * adapter stay fixed for its lifetime.
     */
    public final boolean gridView;

    public class SelectPDFViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnailView;
        public TextView headerView;
        public TextView lastModifiedView;
        public TextView fileSizeView;
        public RelativeLayout wrapperView;
        public LinearLayout containerView;
        public LinearLayout selectView;

        public SelectPDFViewHolder(View v) {
            super(v);
        }
    }

    public SelectPDFApdfer(ArrayList<Pdf> pdfList, Context context, Boolean multiSelectMode) {
        this.pdfList = pdfList;
        this.context = context;
        this.multiSelectMode = multiSelectMode;
        // The callback's constructor casts context to Activity, so a non-Activity context fails
        // here, before the listener checks below run.
        actionModeCallback = new ActionModeCallback();
        SharedPreferences spPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        gridView = spPrefs.getBoolean("prefs_grid_view_enabled", false);
        if (context instanceof OnSelectedPdfClickListener) {
            clickListener = (OnSelectedPdfClickListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnSelectedPdfClickListener");
        }
        if (context instanceof OnMultiSelectedPDFListener) {
            multiSelectListener = (OnMultiSelectedPDFListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnMultiSelectedPDFListener");
        }
    }

    @Override
    public SelectPDFViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The grid and list layouts share the header, size, date, wrapper, container and select
        // ids; only the grid one is looked up for a thumbnail.
        if (gridView)
            v = HelperUtils.inflateLayout(parent, R.layout.list_idf_select_grid, parent, false);
        else
            v = HelperUtils.inflateLayout(parent, R.layout.list_item_pdfdfect, parent, false);
        SelectPDFViewHolder selectPDFViewHolder = new SelectPDFViewHolder(v);
        // In list mode thumbnailView stays null, which is why the Glide load in onBindViewHolder
        // is guarded by the same flag.
        if (gridView) {
            selectPDFViewHolder.thumbnailView = v.findViewById(R.id.pdf_thumbnail);
        }
        selectPDFViewHolder.headerView = v.findViewById(R.id.pdf_header);
        selectPDFViewHolder.lastModifiedView = v.findViewById(R.id.pdf_last_modified);
        selectPDFViewHolder.fileSizeView = v.findViewById(R.id.pdf_file_size);
        selectPDFViewHolder.wrapperView = v.findViewById(R.id.pdf_wrapper);
        selectPDFViewHolder.containerView = v.findViewById(R.id.pdf_container);
        selectPDFViewHolder.selectView = v.findViewById(R.id.image_select);
        return selectPDFViewHolder;
    }

    @Override
    public void onBindViewHolder(final SelectPDFViewHolder holder, int position) {
        final Pdf pdf = (Pdf) pdfList.get(position);
        final String pdfName = pdf.getName();
        final Long pdfLength = pdf.getLength();
        TextView headerView = holder.headerView;
        final TextView fileSizeView = holder.fileSizeView;
        final TextView lastModifiedView = holder.lastModifiedView;
        final LinearLayout containerView = holder.containerView;
        final LinearLayout selectView = holder.selectView;
        headerView.setText(pdfName);
        fileSizeView.setText(Formatter.formatShortFileSize(context, pdfLength));
        lastModifiedView.setText(Utils.formatDateToHumanReadable(pdf.getLastModified()));
        // contains() boxes position to Integer and compares it by equals against the selected
        // keys. Selected rows show the select overlay in grid mode or a gray background in list
        // mode.
        if (getSelectedItems().contains(position)) {
            if (gridView)
                selectView.setVisibility(View.VISIBLE);
            else
                containerView.setBackgroundColor(context.getColor(R.color.gray_text));
        } else {
            if (gridView)
                selectView.setVisibility(View.GONE);
            else {
                // Holders are recycled, so the unselected look is reapplied here; otherwise a row
                // that was once gray could keep that color.
                TypedValue outValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                TextView titleTextView = holder.headerView;
                containerView.setBackgroundResource(outValue.resourceId);
                SharedPreferences spPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The night-mode preference is read on every bind and picks black or white for the
                // background and the title.
                boolean nightModeEnabled = spPrefs.getBoolean("prefs_night_mode_enabled", false);
                if (!nightModeEnabled) {
                    containerView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    titleTextView.setTextColor(context.getResources().getColor(R.color.black));
                    fileSizeView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                    lastModifiedView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                } else {
                    containerView.setBackgroundColor(context.getResources().getColor(R.color.black));
                    titleTextView.setTextColor(context.getResources().getColor(R.color.white));
                    fileSizeView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                    lastModifiedView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                }
            }
        }
        if (gridView) {
            // The thumbnail URI is passed to Glide as its string form and center-cropped into the
            // image view.
            String pdfPath = String.valueOf(pdf.getThumbUri());
            Glide.with(context).load(pdfPath).centerCrop().into(holder.thumbnailView);
        }
        holder.wrapperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer fields are copied into locals; position is the value captured when
                // this row was bound.
                Boolean multiSelectMode = SelectPDFApdfer.this.multiSelectMode;
                Context context = SelectPDFApdfer.this.context;
                List pdfList = SelectPDFApdfer.this.pdfList;
                int pdfPosition = position;
                // For an encrypted file only a toast is shown; the selection toggle or
                // onPdfClicked below still runs.
                if (((Pdf) pdfList.get(pdfPosition)).getencypted()) {
                    Toast.makeText(context, R.string.this_file_is_protected_not_show_content, Toast.LENGTH_SHORT).show();
                }
                // Only the first tap in multi mode starts the mode, and this needs context to be
                // an AppCompatActivity.
                if (actionMode == null && multiSelectMode) {
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
                }
                if (multiSelectMode) {
                    // Toggles the position: a second tap on the same row removes it again.
                    if (selectedItems.get(pdfPosition, false)) {
                        selectedItems.delete(pdfPosition);
                    } else {
                        selectedItems.put(pdfPosition, true);
                    }
                    notifyItemChanged(pdfPosition);
                    int count = selectedItems.size();
                    Log.e("FFF===", "getSelectedItemCount: selectedPDFs.size() ==  " + count);
                    // When the last selection is removed, the mode is finished. Otherwise
                    // the title shows the count, e.g. 3 selected items give "3 selected".
                    if (count == 0) {
                        actionMode.finish();
                    } else {
                        actionMode.setTitle(new StringBuilder().append(count).append(" ").append(context.getString(R.string.selected)).toString());
                        // invalidate() leads to onPrepareActionMode, which leaves the menu as it
                        // is.
                        actionMode.invalidate();
                    }
                    // Rebinds every row, on top of the single-row update above.
                    SelectPDFApdfer.this.notifyDataSetChanged();
                } else if (SelectPDFApdfer.this.clickListener != null) {
                    SelectPDFApdfer.this.clickListener.onPdfClicked((Pdf) SelectPDFApdfer.this.pdfList.get(pdfPosition));
                }
            }
        });
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so positions come back ascending; selecting 4 and
     * then 1 returns [1, 4].
     */
    public ArrayList getSelectedItems() {
        int length = selectedItems.size();
        ArrayList<Integer> items = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    public interface OnSelectedPdfClickListener {
        void onPdfClicked(Pdf pdf);
    }

    public interface OnMultiSelectedPDFListener {
        void onMultiPdfsSelected(ArrayList<String> pdfPaths);
    }

    /**
     * Switches the status bar to white with dark icons while the mode runs, and restores the dark
     * primary color when it ends.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        public final int primaryDarkColor;
        public final int whiteColor;
        public int systemUiVisibility;
        public final View decorView;

        /**
         * The visibility flags are captured once here. onCreateActionMode sets the
         * light-status-bar flag for the white bar, and onDestroyActionMode clears it from this
         * stored value.
         */
        public ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            // The visibility flags are taken from the decor view at construction, not when the
            // mode starts.
            systemUiVisibility = decorView.getSystemUiVisibility();
            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            whiteColor = context.getResources().getColor(R.color.white);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.selected_pdfs, menu);
            // Animates the status bar color from primary dark to white over 300 ms, setting the
            // window color on each frame.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), primaryDarkColor, whiteColor);
            colorAnimation.setDuration(300);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
            // The light-status-bar flag makes the status bar icons dark so they stay visible on
            // the white bar.
            decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            final MenuItem selectAllItem = menu.findItem(R.id.action_select);
            Drawable icon = selectAllItem.getIcon();
            if (icon != null) {
                // mutate() gives this menu its own drawable state, so the black filter does not
                // reach other users of the same icon.
                icon.mutate();
                icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Collects the absolute paths in ascending position order; positions 1 and 4 give the
            // paths of pdfList items 1 and 4. The mode is not finished here.
            if (item.getItemId() == R.id.action_select) {
                ArrayList<Integer> selectedPosition = getSelectedItems();
                ArrayList<String> selectedPdfs = new ArrayList<>();
                for (int i : selectedPosition) {
                    selectedPdfs.add(((Pdf) pdfList.get(i)).getAbsolutePath());
                }
                if (multiSelectListener != null) {
                    multiSelectListener.onMultiPdfsSelected(selectedPdfs);
                }
            }
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The keys are copied before clear() so the rows that were selected can be rebound
            // without their highlight.
            ArrayList<Integer> selectedPosition = getSelectedItems();
            selectedItems.clear();
            for (int i : selectedPosition) {
                notifyItemChanged(i);
            }
            // Removes the flag from the stored value and applies the result, bringing back the
            // light icons on the dark bar.
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
            // The reverse animation runs from white back to primary dark over the same 300 ms.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, primaryDarkColor);
            colorAnimation.setDuration(300);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
            // Reset so that the next multi-select tap starts a new mode instead of reusing the
            // finished one.
            SelectPDFApdfer.actionMode = null;
        }
    }

}
