/*
 * Shows a grid of PDF page thumbnails and lets the user select pages in a contextual action mode
 * and delete them. The page list passed in is kept and shrunk in place on delete, and selection
 * lives in selectedItems, keyed by adapter position. Cell clicks toggle selection and start or
 * finish the mode. ActionModeCallback animates the status bar on open and close, removes selected
 * pages on delete, and resets selection and actionMode when the mode ends.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.ShareAsPictureActivity;
import com.cymelia.pdfeditor.allpdf.modpdfls.PDFPage;
import com.cymelia.pdfeditor.HelperUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAsPictureAdapter extends RecyclerView.Adapter<ShareAsPictureAdapter.OrganizePagesViewHolder> {
    public final String TAG = "ShareAsPictureAdapter";
    public final Context context;
    /**
     * Raw list of PDFPage objects; it is the same list given to the constructor, so deleting here
     * shrinks the caller's list too.
     */
    public final List pages;
    public ActionMode actionMode;
    /**
     * Keys are adapter positions of selected pages; unselecting deletes the key rather than
     * storing false, so the key count equals the selection count.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    public final ActionModeCallback actionModeCallback;

    public ShareAsPictureAdapter(ShareAsPictureActivity context, ArrayList pageList) {
        this.pages = pageList;
        this.context = context;
        // Must follow the context assignment, because the callback's constructor reads context to
        // get the window and colours.
        actionModeCallback = new ActionModeCallback();
        Log.d(TAG, "number of thumbs " + pageList.size());
    }

    // get selected items positions
    public final ArrayList getSelectedPositions() {
        SparseBooleanArray items = selectedItems;
        int selectedItemCount = items.size();
        ArrayList positions = new ArrayList();

        // SparseBooleanArray keeps keys sorted, so positions come out ascending, e.g. selections
        // of 5, 2 and 7 give [2, 5, 7].
        for (int i = 0; i < selectedItemCount; i++) {
            positions.add(items.keyAt(i));
        }
        return positions;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public void onBindViewHolder(OrganizePagesViewHolder organizePagesViewHolder, int position) {
        PDFPage pdfPage = (PDFPage) pages.get(position);
        String thumbUrl = String.valueOf(pdfPage.getThumbnailUri());
        Glide.with(this.context).load(thumbUrl).centerCrop().into(organizePagesViewHolder.thumbnail);
        organizePagesViewHolder.pageNumber.setText(String.valueOf(pdfPage.getPageNumber()));
        // The marker reflects selectedItems at bind time, and this runs again whenever a click or
        // the end of the mode calls notifyItemChanged.
        if (getSelectedPositions().contains(position)) {
            organizePagesViewHolder.imageSelect.setVisibility(View.VISIBLE);
        } else {
            organizePagesViewHolder.imageSelect.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind; it reads the holder's position at click time
        // rather than this position argument.
        organizePagesViewHolder.pdfWrapper.setOnClickListener(new ShareAsPictureAdapter$1(this, organizePagesViewHolder));
    }

    @Override
    public OrganizePagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = HelperUtils.inflateLayout(parent,R.layout.list_iize_pages_grid, parent, false);
        OrganizePagesViewHolder organizePagesViewHolder = new OrganizePagesViewHolder(convertView);
        organizePagesViewHolder.pdfWrapper = convertView.findViewById(R.id.pdf_wrapper);
        organizePagesViewHolder.pageNumber = convertView.findViewById(R.id.page_number);
        organizePagesViewHolder.thumbnail = convertView.findViewById(R.id.pdf_thumbnail);
        organizePagesViewHolder.imageSelect = convertView.findViewById(R.id.image_select);
        return organizePagesViewHolder;
    }


    public class OrganizePagesViewHolder extends RecyclerView.ViewHolder {
        public TextView pageNumber;
        public AppCompatImageView thumbnail;
        public LinearLayout imageSelect;
        public RelativeLayout pdfWrapper;

        public OrganizePagesViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Created once per adapter; it records the window's system UI flags and the two status bar
     * colours then, and reuses them each time the mode opens or closes.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        // enclosing adapter, read by the status bar animation listeners
        public final ShareAsPictureAdapter adapter = ShareAsPictureAdapter.this;
        public final int primaryDarkColor;
        public final int whiteColor;
        public final View decorView;
        public int originalSystemUiVisibility;

        public ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            // Captured at construction, not per mode, so flag changes made to the window later are
            // overwritten when the mode opens or closes.
            originalSystemUiVisibility = decorView.getSystemUiVisibility();

            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            whiteColor = context.getResources().getColor(R.color.white);
        }


        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.activity_organizction_mode, menu);

            // change status bar color
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), primaryDarkColor, whiteColor);
            colorAnimation.setDuration(300);
            colorAnimation.addUpdateListener(new ShareAsPictureAdapter$ActionModeCallback$1(this));
            colorAnimation.start();
            // The light status bar flag makes the status bar icons dark so they stay visible over
            // white.
            decorView.setSystemUiVisibility(originalSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed, including on the invalidate
            // issued after each click.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            List deletePages = pages;

            if (item.getItemId() == R.id.action_delete) {
                ArrayList selectedItemPositions = getSelectedPositions();

                // Descending order means removing a page never shifts the index of a page still
                // waiting to be removed.
                Collections.sort(selectedItemPositions, new ShareAsPictureAdapter$2());
                while (!selectedItemPositions.isEmpty()) {
                    if (selectedItemPositions.size() == 1) {
                        int position = (int) selectedItemPositions.get(0);
                        deletePages.remove(position);
                        notifyItemRemoved(position);
                        selectedItemPositions.remove(0);
                    } else {
                        int count = 1;
                        // Counts how many leading entries form a run of consecutive positions. For
                        // [7, 6, 5, 2]: 6 is 7-1 and 5 is 6-1, but 2 is not 4, so count is 3.
                        while (selectedItemPositions.size() > count && (int) selectedItemPositions.get(count) == (int) selectedItemPositions.get(count - 1) - 1) {
                            count++;
                        }

                        if (count == 1) {
                            int position = (int) selectedItemPositions.get(0);
                            deletePages.remove(position);
                            notifyItemRemoved(position);
                        } else {
                            // The run's lowest position; removing there count times drops the
                            // whole run as later pages shift down. In the example, index 5 is
                            // removed three times, taking pages 5, 6 and 7, and one range
                            // notification covers them.
                            int startPosition = (int) selectedItemPositions.get(count - 1);
                            for (int i = 0; i < count; i++) {
                                deletePages.remove(startPosition);
                            }
                            notifyItemRangeRemoved(startPosition, count);
                        }

                        // Drops the handled run from the front, leaving [2] in the example for the
                        // next pass.
                        for (int i = 0; i < count; i++) {
                            selectedItemPositions.remove(0);
                        }
                    }
                }
                // Clearing before finishing leaves onDestroyActionMode no positions to rebind,
                // since the deleted rows are already gone.
                selectedItems.clear();
                mode.finish();

                Toast.makeText(context, context.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();

                // emptyView is a static view on the activity; it is shown once no pages remain.
                if (deletePages != null && deletePages.size() == 0) {
                    ShareAsPictureActivity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    ShareAsPictureActivity.emptyView.setVisibility(View.GONE);
                }
            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Positions are read before clearing so each formerly selected row can be rebound
            // without its marker.
            ArrayList selectedItemPositions = getSelectedPositions();
            selectedItems.clear();
            for (int positions : (ArrayList<Integer>) selectedItemPositions) {
                notifyItemChanged(positions);
            }

            // The stored value is restored less the light status bar flag, so that flag is only
            // set during the mode.
            decorView.setSystemUiVisibility(originalSystemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // change status bar color
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, primaryDarkColor);
            colorAnimation.setDuration(300);
            colorAnimation.addUpdateListener(new ShareAsPictureAdapter$ActionModeCallback$2(this));
            colorAnimation.start();
            // Nulling the field makes the next cell click start a new action mode.
            actionMode = null;
        }
    }

}
