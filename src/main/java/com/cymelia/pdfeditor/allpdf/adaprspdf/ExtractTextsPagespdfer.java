/*
 * RecyclerView adapter that shows PDF page thumbnails with their page numbers and lets the user
 * multi-select them through a support action mode. Row clicks go to ExtractTextsPagespdfer$1,
 * which toggles entries in selectedItems and starts or ends the mode. ActionModeCallback handles
 * delete, select all and deselect all, and animates the status bar color when the mode opens and
 * closes. Selection is keyed by adapter position, so it is cleared after every delete, and
 * getSelectedPages maps positions back to source page indexes.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.ExtractTextsPagesAct;
import com.cymelia.pdfeditor.allpdf.modpdfls.PDFPage;
import com.cymelia.pdfeditor.HelperUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExtractTextsPagespdfer extends RecyclerView.Adapter<ExtractTextsPagespdfer.OrganizePagesViewHolder> {
    /**
     * Log tag, also used by the row click handler.
     */
    public final String tag = "ExtractTextsPagespdfer";
    /**
     * Holds PDFPage objects. It stores the caller's list by reference, so deletes made here change
     * that same list.
     */
    public final List items;


    /**
     * One callback is built per adapter and reused each time the action mode starts, so its
     * captured UI flags carry over between modes.
     */
    public final ActionModeCallback actionCallback;
    /**
     * Non-null only while the action mode is shown: the click handler sets it and
     * onDestroyActionMode clears it.
     */
    public ActionMode actionMode;
    /**
     * When true, closing the mode clears the selection and fades the bar back to the dark primary
     * color; when false, the selection is kept and the bar fades to the accent color. It is reset
     * to true after every close.
     */
    public boolean clearOnDestroy = true;
    /**
     * Keys are adapter positions, and only true values are stored.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    public final Context context;

    public ExtractTextsPagespdfer(ExtractTextsPagesAct extractTextsPagesAct, ArrayList<PDFPage> pdfPages) {
        items = pdfPages;
        context = extractTextsPagesAct;
        // Building the callback here reads the window's decor view, its current system UI flags
        // and two colors once, at construction time.
        actionCallback = new ActionModeCallback();
        Log.d(tag, "number of thumbs " + pdfPages.size());
    }

    /**
     * Returns a new list of selected positions each call, in ascending order because
     * SparseBooleanArray keeps its keys sorted. The list is empty when nothing is selected.
     */
    public final ArrayList getSelectedPositions() {
        SparseBooleanArray sbArray = selectedItems;
        int max = sbArray.size();
        ArrayList selectedPositions = new ArrayList();
        for (int i = 0; i < max; i++)
            selectedPositions.add(sbArray.keyAt(i));
        return selectedPositions;
    }

    /**
     * Source page indexes (page number - 1) of the selected rows, in row order. Rows can be
     * deleted, so a row's position is not its page index.
     */
    public final ArrayList getSelectedPages() {
        ArrayList selectedPages = new ArrayList();
        for (Object position : getSelectedPositions())
            selectedPages.add(((PDFPage) items.get((int) position)).getPageNumber() - 1);
        return selectedPages;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrganizePagesViewHolder organizePagesViewHolder, int position) {
        @SuppressLint("RecyclerView") PDFPage pdfPage = (PDFPage) items.get(position);
        String thumbnailPath = String.valueOf(pdfPage.getThumbnailUri());
        // The thumbnail URI is loaded as a string path and center-cropped into the holder's image
        // view.
        Glide.with(context).load(thumbnailPath).centerCrop().into(organizePagesViewHolder.thumbnail);


        organizePagesViewHolder.pageNumber.setText(String.valueOf(pdfPage.getPageNumber()));
        // Both visibility states are set because holders are recycled and may still show a
        // previous row's overlay.
        if (getSelectedPositions().contains(position))
            organizePagesViewHolder.selectOverlay.setVisibility(View.VISIBLE);
        else
            organizePagesViewHolder.selectOverlay.setVisibility(View.GONE);
        // A new listener is attached on each bind; it keeps the holder rather than the position,
        // so the position is read when the click happens.
        organizePagesViewHolder.wrapper.setOnClickListener(new ExtractTextsPagespdfer$1(this, organizePagesViewHolder));
    }

    @NonNull
    @Override
    public OrganizePagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = HelperUtils.inflateLayout(parent, R.layout.list_iize_pages_grid, parent, false);
        OrganizePagesViewHolder organizePagesViewHolder = new OrganizePagesViewHolder(view);
        // The child views are looked up once per holder here, not in the holder's constructor.
        organizePagesViewHolder.wrapper = view.findViewById(R.id.pdf_wrapper);
        organizePagesViewHolder.pageNumber = view.findViewById(R.id.page_number);
        organizePagesViewHolder.thumbnail = view.findViewById(R.id.pdf_thumbnail);
        organizePagesViewHolder.selectOverlay = view.findViewById(R.id.image_select);
        return organizePagesViewHolder;
    }

    /**
     * Its view fields stay null until onCreateViewHolder fills them.
     */
    public class OrganizePagesViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnail;
        public TextView pageNumber;
        public RelativeLayout wrapper;
        public LinearLayout selectOverlay;

        public OrganizePagesViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ActionModeCallback implements ActionMode.Callback {
        /**
         * Exposes the outer adapter to the animator listeners, which use its context to reach the
         * window.
         */
        public final ExtractTextsPagespdfer adapter = ExtractTextsPagespdfer.this;
        public final View decorView;
        /**
         * Captured in the constructor; each close removes the light-status-bar bit from it before
         * applying it.
         */
        public int uiVisibility;
        public final int primaryDarkColor;
        public final int whiteColor;


        public ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            uiVisibility = decorView.getSystemUiVisibility();
            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            whiteColor = context.getResources().getColor(R.color.white);
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.activity_extraages, menu);
            // Fades the status bar from the dark primary color to white over 300 ms, with each
            // frame applied by the $1 listener.
            ValueAnimator statusBarAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), primaryDarkColor, whiteColor);
            statusBarAnimator.setDuration(300);
            statusBarAnimator.addUpdateListener(new ExtractTextsPagespdfer$ActionModeCallback$1(this));
            statusBarAnimator.start();
            // Adds the light-status-bar flag so the status bar icons draw dark against the white
            // bar.
            decorView.setSystemUiVisibility(uiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return true;
        }

        @SuppressLint("RestrictedApi")
        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false reports that the menu was not changed; the invalidate calls
            // elsewhere land here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem actionMenuItem) {

            SparseBooleanArray selectedItems = ExtractTextsPagespdfer.this.selectedItems;
            Context context = ExtractTextsPagespdfer.this.context;
            List items = ExtractTextsPagespdfer.this.items;


            int i = actionMenuItem.getItemId();
            if (i == R.id.action_delete) {
                // The selection can be empty while the mode is open, for example right after
                // deselect all. The mode then stays open and the click is reported as not handled.
                if (getSelectedPositions().isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.select_at_least_one_image), Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    Toast.makeText(context, context.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                }
                ArrayList list = getSelectedPositions();
                // Removing higher positions first keeps the lower positions still in the list
                // valid. Example: selection {1,2,3,7} sorts to [7,3,2,1]. 7 is removed alone, then
                // 3,2,1 form a run and are removed as range (1,3).
                Collections.sort(list, new ExtractTextsPagespdfer$2());
                // Positions are sorted descending; runs of consecutive positions are removed as one range
                while (!list.isEmpty()) {
                    if (list.size() == 1) {
                        int pos = (int) list.get(0);
                        items.remove(pos);
                        notifyItemRemoved(pos);
                        list.remove(0);
                    } else {
                        int count = 1;
                        // The run extends while each next value is exactly one less than the one
                        // before it.
                        while (list.size() > count && (int) list.get(count) == (int) list.get(count - 1) - 1) {
                            count++;
                        }
                        if (count == 1) {
                            int pos = (int) list.get(0);
                            items.remove(pos);
                            notifyItemRemoved(pos);
                        } else {
                            // The last element of a run is its lowest position, which is where the
                            // range starts.
                            int startPos = (int) list.get(count - 1);
                            for (int i1 = 0; i1 < count; i1++) {
                                // Each removal shifts the next item down into startPos, so
                                // removing at the same index count times clears the whole run.
                                items.remove(startPos);
                            }
                            notifyItemRangeRemoved(startPos, count);
                        }
                        for (int i1 = 0; i1 < count; i1++) {
                            list.remove(0);
                        }
                    }
                }
                // The removed positions are dropped from the selection first; finishing then runs
                // onDestroyActionMode, which restores the status bar.
                selectedItems.clear();
                // Because the selection is already empty, onDestroyActionMode finds no rows to
                // refresh.
                actionMode.finish();

                // TO SHOW OR NOT THE EMPTY MESSAGE
                if (items.isEmpty())
                    ExtractTextsPagesAct.emptyView.setVisibility(View.VISIBLE);
                else
                    ExtractTextsPagesAct.emptyView.setVisibility(View.GONE);

            } else if (i == R.id.action_deselect_all) {
                // The mode stays open with a "0" title, and every row is rebound so its overlay is
                // hidden.
                selectedItems.clear();
                ExtractTextsPagespdfer.this.actionMode.setTitle("0 " + context.getString(R.string.selected));
                ExtractTextsPagespdfer.this.actionMode.invalidate();
                notifyItemRangeChanged(0, items.size());

            } else if (i == R.id.action_select_all) {
                // Every position from 0 to size-1 is marked. An empty list gives the title "0"
                // followed by the selected string.
                int max = items.size();
                for (int i1 = 0; i1 < max; i1++)
                    selectedItems.put(i1, true);
                ExtractTextsPagespdfer.this.actionMode.setTitle(CommonHelpers.newBuilderWithInt(max, " ").append(context.getString(R.string.selected)).toString());
                ExtractTextsPagespdfer.this.actionMode.invalidate();
                notifyItemRangeChanged(0, max);
            }
            // Any other item id is also reported as handled.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            if (clearOnDestroy) {
                // The positions are saved before clearing so the rows that were selected can be
                // rebound and lose their overlays.
                ArrayList selectedPositions = getSelectedPositions();
                selectedItems.clear();
                for (Integer i : (ArrayList<Integer>) selectedPositions)
                    notifyItemChanged(i);
            }
            // The light-status-bar bit is cleared from the stored value on every close, so the
            // icons stay light on the darker bar.
            uiVisibility &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(uiVisibility);
            ValueAnimator statusBarAnimator;
            // Only the end color depends on the flag; the fade always starts from white.
            if (!clearOnDestroy)
                statusBarAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, context.getResources().getColor(R.color.colorAccent));
            else
                statusBarAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, primaryDarkColor);
            statusBarAnimator.setDuration(300);
            statusBarAnimator.addUpdateListener(new ExtractTextsPagespdfer$ActionModeCallback$2(this));
            statusBarAnimator.start();
            // Clearing the reference lets the next row click start a fresh action mode.
            ExtractTextsPagespdfer.this.actionMode = null;
            clearOnDestroy = true;
        }
    }
}
