/*
 * Lists stored bookmarks in a RecyclerView, returns a tapped bookmark's page number as the
 * activity result, and supports selecting several rows for deletion through a contextual action
 * bar. A long press starts the action mode through the inner callback and toggles that row; while
 * the mode is open, further taps add or remove rows, and the selection lives in selectedPositions
 * keyed by adapter position. The callback recolors the status bar when the mode opens and closes.
 * Its delete item removes the selected rows from the list in descending runs, then deletes the
 * matching rows from the bookmarks table in one transaction. The context must be an Activity that
 * implements the listener interface, and later casts also require it to be an AppCompatActivity
 * and a ContentsAct.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.ContentsAct;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Bookmpdfrk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BookmarksApdfer extends RecyclerView.Adapter<BookmarksApdfer
        .BookmarksViewHolder> {

    /**
     * Static, so one action mode is shared by every instance of this adapter; null means no
     * selection is in progress, and onDestroyActionMode sets it back to null.
     */
    public static ActionMode activeActionMode = null;
    /**
     * Holds only true values, because toggleSelection deletes an entry instead of storing false,
     * so the key set alone is the current selection.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    public final Context context;
    public final OnBookmarkClickedListener listener;
    /**
     * Raw list of Bookmpdfrk objects; deletion removes from this same list object, so the list the
     * caller passed in shrinks too.
     */
    public final ArrayList bookmarks;
    /**
     * Made visible when a deletion leaves the list empty, and hidden after any deletion that
     * leaves rows behind.
     */
    public final LinearLayout emptyView;
    public final BookmarksApdfer.ActionModeCallback actionModeCallback;
    /**
     * Shared by the listeners of every row, so a long press on one row blocks taps on all rows
     * until the delayed reset runs.
     */
    public boolean selectionMode = false;

    public BookmarksApdfer(Context context, ArrayList bookmarks, LinearLayout emptyView) {
        super();
        this.bookmarks = bookmarks;
        this.context = context;
        this.emptyView = emptyView;
        // The callback's constructor runs here and captures the window's system UI flags as they
        // are when the adapter is built, so the context must also be an Activity at this point.
        actionModeCallback = new ActionModeCallback();

        if (context instanceof BookmarksApdfer.OnBookmarkClickedListener) {
            listener = (BookmarksApdfer.OnBookmarkClickedListener) context;
        } else {
            // If the context does not implement the listener, construction never completes.
            throw new RuntimeException(context + " must implement OnBookmarkClickedListener");
        }
    }

    /**
     * Copies the keys before clearing, so each row that was selected can still be rebound
     * afterward without its highlight.
     */
    public final void clearSelection() {
        SparseBooleanArray selectedItems = selectedPositions;
        int size = selectedItems.size();
        ArrayList<Integer> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            selected.add(selectedItems.keyAt(i));
        }
        selectedItems.clear();
        for (Integer index : selected) {
            notifyItemChanged(index);
        }
    }

    /**
     * Precondition: activeActionMode must be non-null, as it is on both call paths in
     * onBindViewHolder. Example: selecting rows 1 and 4 gives a count of 2 and a title built from
     * 2 and the selected string; toggling both off again drops the count to 0 and finishes the
     * mode, which clears the selection and nulls the field.
     */
    public final void toggleSelection(int pos) {
        SparseBooleanArray selectedItems = selectedPositions;
        boolean containsIndex = selectedItems.get(pos, false);
        if (containsIndex) {
            selectedItems.delete(pos);
        } else {
            selectedItems.put(pos, true);
        }

        notifyItemChanged(pos);

        int selectedItemCount = selectedItems.size();
        if (selectedItemCount == 0) {
            activeActionMode.finish();
        } else {
            activeActionMode.setTitle(CommonHelpers
                    .newBuilderWithInt(selectedItemCount, " ")
                    .append(context.getString(R.string.selected))
                    .toString());
            // Invalidating re-runs onPrepareActionMode, which returns false, so the menu stays as
            // it was inflated.
            activeActionMode.invalidate();
        }
    }

    @Override
    public final BookmarksApdfer.BookmarksViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View v = HelperUtils.inflateLayout(parent, R.layout.list_bkmark, parent, false);
        BookmarksApdfer.BookmarksViewHolder holder = new BookmarksApdfer.BookmarksViewHolder(v);
        holder.titleView = v.findViewById(R.id.bookmark_title);
        holder.pageView = v.findViewById(R.id.bookmark_page);
        holder.wrapperLayout = v.findViewById(R.id.bookmark_wrapper);
        holder.highlightView = v.findViewById(R.id.highlight_selected_item);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BookmarksViewHolder holder, int position) {
        BookmarksViewHolder holder2 = holder;

        // The cast is needed because the list is raw; an entry of another type would throw
        // ClassCastException here.
        Bookmpdfrk bookmark = (Bookmpdfrk) bookmarks.get(position);
        holder2.titleView.setText(bookmark.getTitle());

        String generalPageString = context.getString(R.string.page);
        int pageNumber = bookmark.getPageNumber();
        // The stored page number is shown as it is, without the plus one that the contents adapter
        // applies to its zero-based index.
        holder2.pageView.setText(generalPageString + " " + pageNumber);

        SparseBooleanArray selectedItems = selectedPositions;
        int size = selectedItems.size();
        ArrayList<Integer> selected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            selected.add(selectedItems.keyAt(i));
        }
        // Membership in the key list means the row is selected, because only true values are ever
        // kept.
        boolean contains = selected.contains(position);
        if (contains) {
            holder2.highlightView.setBackgroundColor(context.getColor(R.color.colorSelectedPDFs));
        } else {
            // A recycled holder may still carry the selected color, so the unselected branch
            // resets the background to the theme's selectable item drawable.
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            holder2.highlightView.setBackgroundResource(outValue.resourceId);
        }

        holder2.wrapperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With action mode open a tap grows or shrinks the selection; otherwise it returns
                // the page number to the calling activity and closes it.
                if (activeActionMode != null) {
                    if (!selectionMode) {
                        // Reads the position at click time rather than the bound position, because
                        // deletions shift rows without rebinding every holder.
                        toggleSelection(holder2.getAdapterPosition());
                    }
                } else {
                    // The listener is the context itself, cast to ContentsAct; a listener of any
                    // other type throws ClassCastException here.
                    Activity activity = (ContentsAct) listener;
                    Intent intent = new Intent();
                    intent.putExtra("com.cymelia.pdfeditor.allpdf.PAGE_NUMBER", bookmark.getPageNumber());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });

        holder2.wrapperLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the first long press starts the mode, and later ones just toggle their row;
                // the context must be an AppCompatActivity.
                if (activeActionMode == null) {
                    activeActionMode =
                            ((AppCompatActivity) context).startSupportActionMode
                                    (actionModeCallback);
                }
                selectionMode = true;
                toggleSelection(holder2.getAdapterPosition());

                // Clicks are ignored for two seconds after a long press
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        selectionMode = false;
                    }
                };
                // The no-argument Handler uses the current thread's looper, the UI thread in a
                // listener, so the reset runs there after 2000 ms.
                handler.postDelayed(r, 2000);

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public final int getItemCount() {
        return bookmarks.size();
    }

    public interface OnBookmarkClickedListener {
    }

    /**
     * The view fields are filled in onCreateViewHolder, not in this constructor.
     */
    public class BookmarksViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView pageView;
        public RelativeLayout wrapperLayout;
        public LinearLayout highlightView;

        public BookmarksViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Runs the contextual action bar. Creating it inflates the delete menu and animates the status
     * bar from primary dark to white with dark icons; destroying it clears the selection and
     * reverses both changes.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        public final View decorView;
        public final int primaryDarkColor;
        public final int whiteColor;
        public int savedSystemUiVisibility;

        public ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            // Captured once, when the adapter is built, and both create and destroy derive their
            // flags from this saved value.
            savedSystemUiVisibility = decorView.getSystemUiVisibility();
            primaryDarkColor = context.getResources().getColor(R.color.colorPrimaryDark);
            whiteColor = context.getResources().getColor(R.color.white);
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu needed no update.
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
            clearSelection();
            // The light-status-bar flag is cleared from the saved value, since the bar returns to
            // the dark color.
            savedSystemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(savedSystemUiVisibility);
            ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, primaryDarkColor);
            colorAnim.setDuration(300);
            colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                }

            });
            colorAnim.start();
            // Resetting the static field lets the next long press start a fresh mode.
            activeActionMode = null;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.fragmenkmarks, menu);
            ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), primaryDarkColor, whiteColor);
            colorAnim.setDuration(300);
            colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                }
            });
            colorAnim.start();
            // The light-status-bar flag makes the status bar icons dark so they stay visible on
            // the white bar.
            decorView.setSystemUiVisibility(savedSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return true;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                DbHelper dbHelper = DbHelper.getInstance(context);
                SparseBooleanArray selectedItems = selectedPositions;
                int size = selectedItems.size();
                // The keys of a SparseBooleanArray come out in ascending order, so pos starts
                // ascending and matches the keys index for index.
                ArrayList<Integer> pos = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    pos.add(selectedItems.keyAt(i));
                }
                int size2 = selectedItems.size();
                // The bookmark objects are captured before any removal, because the positions stop
                // matching list indexes once rows are removed.
                ArrayList<Bookmpdfrk> deleteBookmarks = new ArrayList<>();
                for (int i = 0; i < size2; i++) {
                    deleteBookmarks.add((Bookmpdfrk) bookmarks.get(pos.get(i)));
                }
                // Descending order removes higher indexes first, so the lower ones stay valid
                // while the list shrinks.
                Collections.sort(pos, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        Integer int1 = (Integer) o1;
                        Integer int2 = (Integer) o2;
                        return int2 - int1;
                    }
                });
                // Positions are sorted descending; runs of consecutive positions are removed as one range
                while (!pos.isEmpty()) {
                    if (pos.size() == 1) {
                        int pos0 = pos.get(0);
                        bookmarks.remove(pos0);
                        if (bookmarks.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        notifyItemRemoved(pos0);
                        pos.remove(0);
                    } else {
                        int count = 1;
                        // Counts how many following entries are each one less than the entry
                        // before them. Example: a selection of {2,3,4,7} sorts to [7,4,3,2]. Since
                        // 4 is not 6, 7 is removed alone. The next pass on [4,3,2] counts 3 and
                        // sets startPos to 2, so index 2 is removed three times and
                        // notifyItemRangeRemoved(2, 3) is sent.
                        while (pos.size() > count && pos.get(count).equals(pos.get(count - 1) - 1)) {
                            count++;
                        }

                        if (count == 1) {
                            int pos0 = pos.get(0);
                            bookmarks.remove(pos0);
                            if (bookmarks.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            notifyItemRemoved(pos0);
                        } else {
                            // The last entry of a run is its lowest index; removing at that index
                            // count times takes out the whole run, because each removal shifts the
                            // remaining rows down.
                            int startPos = pos.get(count - 1);
                            for (int i = 0; i < count; i++) {
                                bookmarks.remove(startPos);
                            }
                            if (bookmarks.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            notifyItemRangeRemoved(startPos, count);
                        }

                        // Drops the handled run from the front of pos, so the next pass starts at
                        // the next lower run.
                        for (int i = 0; i < count; i++) {
                            pos.remove(0);
                        }
                    }
                }
                // Finishing the mode runs onDestroyActionMode, which clears the selection and
                // restores the status bar before the database work starts.
                mode.finish();

                // Rows are matched on path and page number together, with the page number passed
                // as a string argument. All deletes share one transaction, and an exception is
                // only printed while the toast below still shows.
                try {
                    SQLiteDatabase db = dbHelper.openDatabase();
                    int deleteBookmarksSize = deleteBookmarks.size();
                    db.beginTransaction();
                    for (int i = 0; i < deleteBookmarksSize; i++) {
                        String path = deleteBookmarks.get(i).getPath();
                        String pageNumber = String.valueOf(deleteBookmarks.get(i).getPageNumber());
                        db.delete("bookmarks", "path = ? AND page_number = ? ",
                                new String[]{path, pageNumber});
                    }
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    dbHelper.closeDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, context.getString(R.string.delete_toast),
                        Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    }
}
