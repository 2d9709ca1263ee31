/*
 * Backs a RecyclerView list or grid of PDF files and adds a contextual action mode for selecting,
 * deleting and sharing several files at once. onCreateViewHolder builds each row and
 * onBindViewHolder fills it from the shared items list. Row clicks either open the file through
 * OnPdfClickListener or, while the static currentActionMode is set, toggle selection in
 * selectedItems. The ActionModeCallback acts on that selection, removes deleted rows from items,
 * and clears the selection when the mode ends. The Context passed in must be an AppCompatActivity,
 * because the callback and several listeners cast it to one.
 */
package com.cymelia.pdfeditor.allpdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.datpdf.FileDiffCpdfack;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.BottomSheetDialFpdft;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter positions double as indices into items and as keys in selectedItems, so any change to
 * items has to be followed by a matching notify call.
 */
public class AllPdfPagerAdapter extends RecyclerView.Adapter<AllPdfPagerAdapter.PdfViewHolder> {

    public final String logTag = AllPdfPagerAdapter.class.getSimpleName();
    /**
     * Holds only selected positions, each mapped to true; deselecting deletes the key rather than
     * storing false, so size() is the selection count.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * Static, so one action mode is shared by every instance of this adapter; a non-null value
     * makes row clicks toggle selection instead of opening files.
     */
    public static ActionMode currentActionMode;
    public final Context context;
    /**
     * Read once in the constructor; onCreateViewHolder and onBindViewHolder both branch on it to
     * choose the grid or list layout and the thumbnail load.
     */
    public boolean gridViewEnabled;
    public final ActionModeCallback actionModeCallback;
    /**
     * Never null after construction, but updateItems and updateItemsWithDiff replace it with the
     * caller's list as given, and deletion removes entries from it in place.
     */
    public List<Pdf> items;
    /**
     * Rebuilt as a side effect of every getSelectedPositions call; the delete handler reads it to
     * find the files behind the removed rows.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Used by the star toggle to read and write the starred state; it stays null if the preference
     * lookup above throws first.
     */
    public DbHelper dbHelper;

    /**
     * A null list becomes an empty one, so getItemCount never sees null; with a null context the
     * prefs, database helper and click listener are all left unset.
     */
    public AllPdfPagerAdapter(Context context, List<Pdf> items) {
        this.items = items != null ? items : new ArrayList<>();
        this.context = context;
        actionModeCallback = new ActionModeCallback();
        if (context != null) {
            try {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                gridViewEnabled = sharedPref.getBoolean("prefs_grid_view_enabled", false);
                // Inside the try, so a failure here or in the preference read is only logged and
                // leaves dbHelper null and grid mode off.
                dbHelper = DbHelper.getInstance(context);
            } catch (Exception e) {
                Log.e(logTag, "Error initializing prefs in adapter", e);
            }

            // The hosting activity receives open requests only when it implements the interface;
            // otherwise normal clicks do nothing beyond logging.
            if (context instanceof OnPdfClickListener) {
                this.clickListener = (OnPdfClickListener) context;
            }
        }
    }

    public interface OnPdfClickListener {
        void onPdfClick(Pdf pdf);
    }

    public OnPdfClickListener clickListener;

    /**
     * Swaps in the new list and redraws every row, without any diffing; the log line reports the
     * size of the list being replaced.
     */
    public void updateItems(final List<Pdf> items) {

        Log.e(logTag, "onBindViewHolder: ~~~~~~~~~~~~~~~  " + this.items.size());

        this.items = items;
        notifyDataSetChanged();

    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so the returned positions are
     * ascending. For example, selecting rows 5 and 2 returns [2, 5].
     */
    public ArrayList<Integer> getSelectedPositions() {
        SparseBooleanArray selectedItems = this.selectedItems;
        int size = selectedItems.size();
        ArrayList<Integer> selectedIndices = new ArrayList<>();

        // selectedPaths is refilled to match the current selection in the same order as the
        // returned positions.
        selectedPaths.clear(); // Clear old data

        for (int i = 0; i < size; i++) {
            selectedIndices.add(selectedItems.keyAt(i));
            // A key equal to items.size() is skipped, and any other out-of-range key throws inside
            // the try and is only printed, so selectedPaths can hold fewer entries than the
            // returned list.
            if (items.size() != selectedItems.keyAt(i)) {
                try {
                    selectedPaths.add(items.get(selectedItems.keyAt(i)).getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return selectedIndices;
    }

    /**
     * Requires currentActionMode to be non-null, because both branches below call into it; the
     * wrapper click checks this, and the long-click starts the mode first.
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
        int size = selectedItems.size();
        // Deselecting the last row ends the mode, and that runs onDestroyActionMode, which clears
        // the selection and resets the status bar.
        if (size == 0) {
            currentActionMode.finish();
        } else {
            // With rows 2 and 5 selected, the title becomes "2 " followed by the selected string
            // resource.
            currentActionMode.setTitle(new StringBuilder().append(size).append(" ").append(context.getString(R.string.selected))
                    .toString());
            currentActionMode.invalidate();
        }
    }

    /**
     * The diff is computed synchronously against the current list, then dispatched as fine-grained
     * notifications, and only then is items switched to newItems.
     */
    public void updateItemsWithDiff(List<Pdf> newItems) {
        FileDiffCpdfack diffCallback = new FileDiffCpdfack(this.items, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        diffResult.dispatchUpdatesTo(this);
        this.items = newItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PdfViewHolder holder, final int position) {

        final PdfViewHolder pdfViewHolder = holder;
        // Only the item's own fields are read here; the star icon comes from pdf.isStarred, but
        // the toggle below consults dbHelper instead.
        final Pdf pdf = items.get(position);
        final String header = pdf.getName();
        final Long length = pdf.getLength();
        final String absolutePath = pdf.getAbsolutePath();
        final TextView headerView = pdfViewHolder.headerView;
        final AppCompatImageView menuButton = pdfViewHolder.menuButton;
        final View wrapper = pdfViewHolder.wrapper;
        headerView.setText(header);
        final TextView fileSizeView = pdfViewHolder.fileSizeView;
        long fileSize = length;
        final Context context = this.context;
        fileSizeView.setText(Formatter.formatShortFileSize(context, fileSize));
        final TextView lastModifiedView = pdfViewHolder.lastModifiedView;
        lastModifiedView.setText(Utils.formatDateToHumanReadable(pdf.getLastModified()));
        boolean starred = pdf.isStarred();
        final AppCompatImageView starToggle = pdfViewHolder.starToggle;
        if (starred) {

            starToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star_red));
        } else {
            starToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star));
        }

        final boolean gridEnabled = gridViewEnabled;

        // Thumbnails are loaded only in grid mode, because holder.thumbnail is looked up only for
        // grid layouts in onCreateViewHolder.
        if (gridEnabled) {
            ImageView thumbnail = pdfViewHolder.thumbnail;
            String thumbUri = String.valueOf(pdf.getThumbUri());
            RequestManager rs = Glide.with(context);
            RequestBuilder<Drawable> load = rs.load(thumbUri);
            RequestBuilder<Drawable> options1 = load.centerCrop();
            options1.into(thumbnail);
        }
        starToggle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {

                        final Context context = AllPdfPagerAdapter.this.context;
                        final DbHelper databaseHelper = AllPdfPagerAdapter.this.dbHelper;
                        // The database, not the bound Pdf object, decides the current state, so a
                        // tap flips whatever is stored for this path. The posted event lets other
                        // screens refresh their starred lists.
                        if (databaseHelper.isStarred(absolutePath)) {
                            databaseHelper.removeStarredPdf(absolutePath);
                            starToggle.setImageDrawable(
                                    context.getResources().getDrawable(R.drawable.ic_action_star));
                        } else {
                            databaseHelper.addStarredPdf(absolutePath);
                            starToggle.setImageDrawable(
                                    context.getResources().getDrawable(R.drawable.ic_action_star_red));
                        }
                        EventBus.getDefault().post(new DataUpdatedEpdfvent.DevicePDFStaredEvent());

                    }
                });

        // The listeners read holder.getAdapterPosition at click time rather than the bound
        // position, because rows shift after deletions without being rebound.
        wrapper.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        // While an action mode is active, a tap only changes the selection and
                        // never opens the file.
                        if (currentActionMode != null) {
                            int adapterPosition = holder.getAdapterPosition();
                            toggleSelection(adapterPosition);
                            Log.d(logTag, "Pdf " + adapterPosition + " clicked");
                            return;
                        }

                        int index = holder.getAdapterPosition();
                        OnPdfClickListener clickListener = AllPdfPagerAdapter.this.clickListener;
                        // getAdapterPosition returns -1 while the row is being removed or laid
                        // out, so such clicks are ignored.
                        if (clickListener != null && index >= 0) {
                            Pdf pdfToOpen = items.get(index);
                            clickListener.onPdfClick(pdfToOpen);
                        }
                        Log.d(logTag, "Pdf " + index + " clicked");
                    }
                });
        // Calls getSelectedPositions to test the highlight, which also rebuilds selectedPaths on
        // every bind.
        if (getSelectedPositions().contains(position)) {
            final android.content.res.Resources resources = context.getResources();
            final int grayTextColor = R.color.gray_text;
            wrapper.setBackgroundColor(resources.getColor(grayTextColor));
        } else {
            // Unselected rows take white or black colours from the night-mode preference, read on
            // each bind. In grid mode the extra grid background is whitened only in day mode.
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            final String prefNightModeEnabled = "prefs_night_mode_enabled";
            final boolean nightModeEnabled = sharedPreferences.getBoolean(prefNightModeEnabled, false);
            if (!nightModeEnabled) {
                if (gridEnabled) {
                    LinearLayout gridBackground = pdfViewHolder.gridBackground;
                    Resources resources = context.getResources();
                    int white = R.color.white;
                    int whiteColor = resources.getColor(white);
                    gridBackground.setBackgroundColor(whiteColor);
                }
                Resources resources2 = context.getResources();
                int white2 = R.color.white;
                wrapper.setBackgroundColor(resources2.getColor(white2));
                android.content.res.Resources resources3 = context.getResources();
                int black = R.color.black;
                headerView.setTextColor(resources3.getColor(black));
                android.content.res.Resources resources4 = context.getResources();
                int darkGray = R.color.colorDarkGray;
                fileSizeView.setTextColor(resources4.getColor(darkGray));
                lastModifiedView.setTextColor(context.getResources().getColor(darkGray));
                android.content.res.Resources resources6 = context.getResources();
                int iconBlack = R.color.black;
                android.content.res.ColorStateList colorStateList =
                        android.content.res.ColorStateList.valueOf(resources6.getColor(iconBlack));
                menuButton.setImageTintList(colorStateList);
            } else {
                android.content.res.Resources resources7 = context.getResources();
                int black2 = R.color.black;
                wrapper.setBackgroundColor(resources7.getColor(black2));
                android.content.res.Resources resources8 = context.getResources();
                int iconWhite = R.color.white;
                headerView.setTextColor(resources8.getColor(iconWhite));
                android.content.res.Resources resources9 = context.getResources();
                int colorLightGray = R.color.colorLightGray;
                fileSizeView.setTextColor(resources9.getColor(colorLightGray));
                lastModifiedView.setTextColor(context.getResources().getColor(colorLightGray));
                android.content.res.Resources resources10 = context.getResources();
                int iconWhite10 = R.color.white;
                android.content.res.ColorStateList colorStateList2 =
                        android.content.res.ColorStateList.valueOf(resources10.getColor(iconWhite10));
                menuButton.setImageTintList(colorStateList2);
            }
        }

        // A long-press starts the action mode if none is running, then toggles this row, so the
        // first long-press selects one row and shows "1 selected".
        wrapper.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public final boolean onLongClick(View view) {
                        int adapterPosition = holder.getAdapterPosition();
                        if (currentActionMode == null) {
                            Context contextVal = context;
                            ActionModeCallback callback = actionModeCallback;
                            AppCompatActivity activity = (AppCompatActivity) contextVal;
                            // The context is cast to AppCompatActivity to start a support action
                            // mode, using the callback created in the constructor.
                            currentActionMode = activity.startSupportActionMode(callback);
                        }
                        toggleSelection(adapterPosition);
                        Log.d(logTag, "Pdf " + adapterPosition + " clicked");
                        return true;
                    }
                });
        menuButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        int adapterPosition = holder.getAdapterPosition();
                        // Guards against the -1 position of a row in transition before reading
                        // items. The bottom sheet gets the file path plus two flags set to false.
                        if (adapterPosition >= 0) {
                            int adapterPosition2 = holder.getAdapterPosition();
                            String pdf_file_path = items.get(adapterPosition2).getAbsolutePath();
                            Bundle bundle = new Bundle();
                            bundle.putString("com.cymelia.pdfeditor.allpdf.PDF_PATH", pdf_file_path);
                            boolean boolean2 = false;
                            bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT", boolean2);
                            bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT1", boolean2);
                            BottomSheetDialFpdft fragment = new BottomSheetDialFpdft();
                            fragment.setArguments(bundle);
                            fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), fragment.getTag());
                        }
                    }
                });
    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view;
        // The layout depends on gridViewEnabled at creation time, not on viewType, so holders
        // already created keep whichever layout they were built with.
        if (gridViewEnabled) {
            view = HelperUtils.inflateLayout(parent, R.layout.list_itef_grid, parent, false);
        } else {
            view = HelperUtils.inflateLayout(parent, R.layout.list_dfem_pdf, parent, false);
        }
        final PdfViewHolder viewHolder = new PdfViewHolder(view);
        // Only the grid layout gets a thumbnail lookup; in list mode the field stays null and
        // onBindViewHolder never touches it.
        if (gridViewEnabled) {
            viewHolder.thumbnail = (ImageView) view.findViewById(R.id.pdf_thumbnail);
        }
        viewHolder.headerView = (TextView) view.findViewById(R.id.pdf_header);
        viewHolder.lastModifiedView = (TextView) view.findViewById(R.id.pdf_last_modified);
        viewHolder.fileSizeView = (TextView) view.findViewById(R.id.pdf_file_size);
        viewHolder.starToggle = (AppCompatImageView) view.findViewById(R.id.toggle_star);
        viewHolder.menuButton = (AppCompatImageView) view.findViewById(R.id.menu);
        viewHolder.wrapper = (RelativeLayout) view.findViewById(R.id.pdf_wrapper);
        viewHolder.gridBackground = (LinearLayout) view.findViewById(R.id.bg_grid);
        return viewHolder;
    }

    /**
     * Its view fields are filled in by onCreateViewHolder, not by this constructor.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;
        public TextView lastModifiedView;
        public TextView fileSizeView;
        public AppCompatImageView starToggle;
        public AppCompatImageView menuButton;
        public RelativeLayout wrapper;
        public ImageView thumbnail;
        public LinearLayout gridBackground;

        public PdfViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Created in the adapter's constructor, so its field initializers run there and need the
     * context to be an Activity at that time.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        /**
         * The decor view is captured once and reused by onDestroyActionMode to reset system UI
         * flags.
         */
        public final View decorView = ((Activity) context).getWindow().getDecorView();
        /**
         * This snapshot is taken when the callback is built, before any action mode starts, and
         * each mode end restores from it.
         */
        public int originalUiVisibility = decorView.getSystemUiVisibility();

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.multiple_menu, menu);

            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(true);
            }

            // Both ends of the animation are 0, so every frame sets the status bar colour to 0
            // over the 300 ms.
            int previousColor = 0;
            int targetColor = 0;
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), previousColor, targetColor);
            colorAnimation.setDuration(300); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    Object animatedValue = animator.getAnimatedValue();
                    int color = (Integer) animatedValue;
                    ((Activity) context).getWindow().setStatusBarColor(color);
                }
            });
            colorAnimation.start();

            return true;
        }

        /**
         * Returns true for every item, including unknown ones, so each click counts as handled.
         * Delete acts only after confirmation; share finishes the mode at once.
         */
        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            Context currentContext = context;
            int itemId = item.getItemId();
            if (itemId == R.id.action_delete) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(currentContext);
                builder1.setTitle(R.string.permanently_delete_file);
                builder1.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Create a custom sorted list of the keys
                        ArrayList<Integer> myKeys = AllPdfPagerAdapter.this.getSelectedPositions();
                        // Files are deleted first, and a row whose file is still on disk stays in
                        // the list.
                        boolean allFilesDeleted = true;
                        // Walks backward so that remove(k) does not shift keys still to be
                        // visited. A key is dropped, and its row kept, only when delete fails and
                        // the file still exists.
                        for (int k = myKeys.size() - 1; k >= 0; k--) {
                            int key = myKeys.get(k);
                            if (key < AllPdfPagerAdapter.this.items.size()) {
                                File selectedFile = new File(AllPdfPagerAdapter.this.items.get(key).getAbsolutePath());
                                if (!selectedFile.delete() && selectedFile.exists()) {
                                    myKeys.remove(k);
                                    allFilesDeleted = false;
                                }
                            }
                        }
                        // Descending order lets rows be removed from the bottom up, so removing
                        // one row never changes the index of a row still waiting to be removed.
                        Collections.sort(myKeys, new Comparator<Integer>() {

                            @Override
                            public int compare(Integer o1, Integer o2) {

                                return o2 - o1; // Descending order
                            }
                        });

                        // Use the sorted list to delete items
                        while (!myKeys.isEmpty()) {
                            // Check if there is only one element left
                            if (myKeys.size() == 1) {
                                // Delete the last remaining element
                                int lastElement = myKeys.get(0);
                                // lastElement is an int, so List.remove(int) removes by index
                                // rather than by value.
                                AllPdfPagerAdapter.this.items.remove(lastElement);
                                AllPdfPagerAdapter.this.notifyItemRemoved(lastElement);
                                myKeys.remove(0); // Use remove with index
                            } else {
                                // Finding consecutive elements
                                int count = 1;
                                // Counts a run of consecutive positions in the descending list.
                                // For keys [7, 6, 5, 2], 6 equals 7-1 and 5 equals 6-1, but 2 is
                                // not 4, so count ends at 3. equals compares by value because the
                                // right side is autoboxed.
                                while (myKeys.size() > count && myKeys.get(count).equals(myKeys.get(count - 1) - 1)) {
                                    count++;
                                }

                                // Start position for deletion is from the last element of the consecutive group
                                if (count == 1) {
                                    int startPosition = (Integer) myKeys.get(0);
                                    List list = AllPdfPagerAdapter.this.items;
                                    list.remove(startPosition);
                                    AllPdfPagerAdapter.this.notifyItemRemoved(startPosition);
                                } else {
                                    // For the run [7, 6, 5] the start is 5, the lowest index;
                                    // removing at 5 three times takes out the original rows 5, 6
                                    // and 7, then one range notification covers them.
                                    int startPosition = (Integer) myKeys.get(count - 1);
                                    for (int i = 0; i < count; i++) {
                                        List list = AllPdfPagerAdapter.this.items;
                                        list.remove(startPosition); // keep removing at the same position
                                    }
                                    AllPdfPagerAdapter.this.notifyItemRangeRemoved(startPosition, count);
                                }

                                // Remove the consecutive elements from the list
                                for (int i = 0; i < count; i++) {
                                    // Drops the handled run from the head of the keys, so [7, 6,
                                    // 5, 2] becomes [2] and the size-1 branch finishes it.
                                    myKeys.remove(0); // Remove the first element
                                }
                            }
                        }

                        // selectedPaths was filled by getSelectedPositions at the start of this
                        // handler, so it still names every selected file, including those whose
                        // delete failed.
                        for (String userDeletedFrom : AllPdfPagerAdapter.this.selectedPaths) {
                            File userDeletedFrom1 = new java.io.File(String.valueOf(userDeletedFrom));

                            // Thumbnail removal and the media scan follow only a file that is no
                            // longer on disk. Failed deletes were kept in the list above.
                            if (!userDeletedFrom1.exists()) {
                                // Delete the corresponding thumbnail
                                String cacheDir = String.valueOf(context.getCacheDir());
                                String nameWithoutExtension = Utils.removeExtension(userDeletedFrom1.getName());

                                // The thumbnail is expected in the cache's Thumbnails folder,
                                // named after the PDF's file name passed through
                                // Utils.removeExtension, with a .jpg suffix; the result of
                                // deleting it is not checked.
                                File thumbnailFile = new File(cacheDir + "/Thumbnails/" + nameWithoutExtension + ".jpg");
                                boolean thumbnailDeleted = thumbnailFile.delete();


                                String pdfPath = userDeletedFrom;
                                // Scanning the now-missing path updates the media store. The
                                // deletion event is posted from the scan-completion callback, once
                                // for each removed file.
                                MediaScannerConnection.scanFile(context, new String[]{String.valueOf(pdfPath)}, null, new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            public final void onScanCompleted(String path, Uri uri) {
                                EventBus.getDefault().post(new DataUpdatedEpdfvent.PermanetlyDeleteEvent());
                                Log.d("ggggggggggg", "File deleted " + pdfPath);
                            }
                        });

                            }
                        }
                        // Finishing runs onDestroyActionMode, which clears the selection and nulls
                        // currentActionMode.
                        mode.finish(); // Finish the action mode after deletion.
                        Context context3 = AllPdfPagerAdapter.this.context;
                        // Shows a single toast for the whole batch; one kept file switches it to
                        // the failure message. The duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context3, context3.getString(allFilesDeleted ? R.string.delete_toast : R.string.can_t_delete_file), 0).show();
                    }
                });
                builder1.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder1.show();
                return true;
            } else if (itemId == R.id.action_share) {
                // Sends every selected file in one multi-item share, with the app name as subject
                // and a PDF MIME type. The read-grant flag lets receivers open content URIs.
                Intent shareWindow = new Intent();
                shareWindow.setAction(Intent.ACTION_SEND_MULTIPLE);
                String subject = "android.intent.extra.SUBJECT";
                String appname = context.getResources().getString(R.string.app_name);
                shareWindow.putExtra(subject, appname);
                shareWindow.setType("application/pdf");
                shareWindow.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                final String PROVIDER_AUTHORITY = "com.cymelia.pdfeditor.fileprovider";

                ArrayList<Uri> sharedUriList = new ArrayList<>();
                SparseBooleanArray selection = AllPdfPagerAdapter.this.selectedItems;
                int selectionSize = selection.size();
                ArrayList<Uri> selectedUris = new ArrayList<>();

                for (int i = 0; i < selectionSize; i++) {
                    int index = selection.keyAt(i);
                    // Selection keys at or beyond the current list size are skipped rather than
                    // throwing.
                    if (index < items.size()) {
                        selectedUris.add(items.get(index).getPdfUri());
                    }
                }

                for (Uri uri : selectedUris) {
                    // file-scheme URIs are converted to content URIs through the FileProvider
                    // authority above; any other scheme is shared unchanged.
                    if ("file".equals(uri.getScheme())) {
                        File file = new java.io.File(uri.getPath());
                        Uri fileUri = FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, file);
                        sharedUriList.add(fileUri);
                    } else {
                        sharedUriList.add(uri);
                    }
                }

                shareWindow.putParcelableArrayListExtra(Intent.EXTRA_STREAM, sharedUriList);

                context.startActivity(Intent.createChooser(shareWindow, context.getResources().getString(R.string.share_this_file_via)));

                // The mode ends right after the chooser is launched, which clears the selection
                // before the user picks a target.
                mode.finish();

                AdsBlocker.block();

                return true;
            } else {
                return true;
            }
        }

        /**
         * Runs whenever the mode ends, whether by a menu action, by deselecting the last row, or
         * by the user closing it.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The positions must be read before the selection is cleared, so those rows can be
            // rebound without their highlight.
            ArrayList<Integer> selectedPositions = AllPdfPagerAdapter.this.getSelectedPositions();
            AllPdfPagerAdapter.this.selectedItems.clear();

            for (final Integer position : (ArrayList<Integer>) selectedPositions) {
                AllPdfPagerAdapter.this.notifyItemChanged(position);
            }

            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(false);
            }

            int currentFlags = originalUiVisibility;
            // The original visibility flags are restored with the light-status-bar flag added, so
            // status bar icons are drawn dark.
            currentFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(currentFlags);

            // Make status bar transparent with animation:
            int targetColor = 0;
            int previousColor = 0;
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), previousColor, targetColor);
            colorAnimation.setDuration(300); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    Object animatedValue = animator.getAnimatedValue();
                    int targetColor1 = (Integer) animatedValue;
                    ((Activity) context).getWindow().setStatusBarColor(targetColor1);
                }
            });
            colorAnimation.start();

            // Clearing the static field lets normal taps open files again and lets the next
            // long-press start a new mode.
            AllPdfPagerAdapter.currentActionMode = null;
        }

        /**
         * Returning false means invalidate() from toggleSelection does not change the menu; only
         * the title updates.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }
}
