/*
 * Shows the user's recent PDFs in a RecyclerView as list rows or grid cards, and runs a
 * multi-select action mode for deleting and sharing them. A long press starts the shared static
 * action mode and toggles a position in `selectedItems`. `getSelectedPositions` turns that set
 * into a position list and, as a side effect, rebuilds `selectedPaths`, which the delete flow
 * reads after rows are gone. Deleting removes the files, then removes the list rows in runs from
 * the bottom up, then clears database entries and thumbnails for files that are gone, and finally
 * notifies the device fragment's handlers and EventBus. Row taps go to `ClickHandler`, star taps
 * to `PdfItemClickListener`, and the overflow icon opens a bottom sheet for the tapped file.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.ClickHandler;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.PdfItemClickListener;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.ThrowHelperCallbacks;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.BottomSheetDialFpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.IntroPdfHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the grid/list choice once, in the constructor, and uses it both to pick the row layout and
 * to decide whether a thumbnail is loaded.
 */
public class RecentPdfsAdapter extends RecyclerView.Adapter<RecentPdfsAdapter.PdfViewHolder> {

    public final String logTag = "RecentPdfsAdapter";
    /**
     * Backing list that the delete flow edits in place; positions in `selectedItems` index into
     * it, so rows must be removed and notified in step with it.
     */
    public List<Pdf> pdfs;
    public final Context context;
    public boolean gridView;
    public final ActionModeCallback actionModeCallback;
    /**
     * Static, so one action mode is shared by every adapter instance; it is non-null only between
     * the long press that starts it and `onDestroyActionMode`, which resets it to null.
     */
    public static ActionMode actionMode;

    /**
     * Keys are adapter positions; only true is ever stored, because deselecting deletes the key
     * rather than storing false.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Raw list of absolute paths, rebuilt on every `getSelectedPositions` call, so it reflects the
     * selection at the time of the last call.
     */
    public final ArrayList selectedPaths = new ArrayList<>();
    /**
     * Set only when the context itself implements the interface; otherwise selection changes are
     * not reported.
     */
    public OnHistoryPdfClickListener listener;


    /**
     * A null list is replaced by an empty one, so `getItemCount` and the bind code never see null.
     */
    public RecentPdfsAdapter(Context context, List<Pdf> pdfs) {
        this.pdfs = pdfs != null ? pdfs : new ArrayList<>();
        this.context = context;
        this.actionModeCallback = new ActionModeCallback();

        if (context != null) {
            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                DrawerLayout drawerLayout = MainAct.drawerLayout;
                // A failure reading preferences is only logged and leaves `gridView` false, so the
                // adapter falls back to list layout.
                this.gridView = prefs.getBoolean("prefs_grid_view_enabled", false);
            } catch (Exception e) {
                Log.e(logTag, "Error reading prefs in adapter", e);
            }


            if (context instanceof OnHistoryPdfClickListener) {
                this.listener = (OnHistoryPdfClickListener) context;
            }
        }
    }


    /**
     * SparseBooleanArray keeps its keys in ascending order, so the returned positions are
     * ascending; for example keys {2,5} give [2,5] and, if both are in range, `selectedPaths`
     * holds those two rows' paths in the same order.
     */
    public final ArrayList getSelectedPositions() {
        int selectedItemCount;
        ArrayList<Integer> items;
        try {
            selectedItemCount = selectedItems.size();
            items = new ArrayList<>();
            this.selectedPaths.clear();

            for (int i = 0; i < selectedItemCount; i++) {
                items.add(selectedItems.keyAt(i));
                // A selected key past the end of the list still appears in the returned positions
                // but gets no path.
                if (this.selectedItems.keyAt(i) < this.pdfs.size()) {
                    this.selectedPaths.add(this.pdfs.get(selectedItems.keyAt(i)).getAbsolutePath());
                }
            }
            return items;

        } catch (Exception e) {
            // Exceptions are passed to `ThrowHelperCallbacks.rethrowAsRuntime`; the null return is
            // reached only if that call returns normally.
            ThrowHelperCallbacks.rethrowAsRuntime(e);
            return null;
        }
    }



    /**
     * Negative positions (such as RecyclerView's no-position value) are ignored, and nothing is
     * reported while no listener is attached.
     */
    public final void notifyPdfSelected(int position, boolean selected) {
        if (listener == null) return;
        if (position >= 0) {
            listener.onPdfSelectionChanged(pdfs.get(position), selected);
        }

    }



    /**
     * Requires `actionMode` to be non-null; the long-click handler starts it before calling this
     * method.
     */
    public final void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);

        int count = selectedItems.size();
        // Finishing the mode runs `onDestroyActionMode`, which clears the selection and resets
        // `actionMode`.
        if (count == 0) {
            actionMode.finish();
        } else {
            // For a count of 3, the title is the builder seeded with 3 and a space, followed by
            // the text of R.string.selected.
            String appendTo = CommonHelpers.newBuilderWithInt(count, " ")
                    .append(context.getString(R.string.selected)).toString();
            actionMode.setTitle(appendTo);
            actionMode.invalidate();
        }
    }

    @Override
    public int getItemCount() {
        return pdfs.size();
    }

    @Override
    public void onBindViewHolder(final PdfViewHolder holder, final int position) {


        // Fields are read from the row at the bound position, but the click handlers below re-read
        // the holder's current adapter position, because rows can shift after binding.
        Pdf pdf = pdfs.get(position);

        String thumbUri;

        String path = pdf.getAbsolutePath();
        String headerString = pdf.getName();
        Long fileSize = pdf.getLength();
        final DbHelper database = DbHelper.getInstance(context);


        final TextView headerView = holder.headerView;
        final AppCompatImageView menuView = holder.menuView;
        final AppCompatImageView starView = holder.starView;
        final TextView lastModifiedView = holder.lastModifiedView;
        final TextView fileSizeView = holder.fileSizeView;
        final View wrapperLayout = holder.wrapperLayout;
        headerView.setText(headerString);

        fileSizeView.setVisibility(View.VISIBLE);
        String fileSizeString = Formatter.formatShortFileSize(context, fileSize);
        fileSizeView.setText(fileSizeString);
        lastModifiedView.setText(Utils.formatDateToHumanReadable(pdf.getLastModified()));
        // The red star drawable marks a starred file, the plain one an unstarred file.
        if (pdf.isStarred()) {
            starView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star_red));
        } else {
            starView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star));
        }
        // The thumbnail view exists only in grid holders, so Glide is used only in grid mode; list
        // rows show a fixed PDF icon if they have an icon view.
        if (gridView) {
            thumbUri = String.valueOf(pdf.getThumbUri());
            Glide.with(context).load(thumbUri).centerCrop().into(holder.thumbnailView);
        } else if (holder.iconView != null) {

            holder.iconView.setImageResource(R.drawable.ic_pdf_icon);
        }

        // The star toggle gets the database helper, the file path and the holder, so it can update
        // both storage and this row.
        starView.setOnClickListener(new PdfItemClickListener(this, database, path, holder));


        // Checks membership in the rebuilt position list, boxing `position`; a selected row is
        // painted gray and skips the theme colors below.
        if (getSelectedPositions().contains(position)) {
            wrapperLayout.setBackgroundColor(context.getResources().getColor(R.color.gray_text));
        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Night mode reverses the palette: a black background with white and light-gray text,
            // instead of white with black and dark-gray text.
            boolean z = sharedPreferences.getBoolean("prefs_night_mode_enabled", false);

            if (!z) {

                // The grid card background is painted only in grid mode; list rows rely on the
                // wrapper background alone.
                if (gridView)
                {
                    holder.bgGridLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }

                wrapperLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                headerView.setTextColor(context.getResources().getColor(R.color.black));
                fileSizeView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                lastModifiedView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                menuView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
            } else {

                wrapperLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
                headerView.setTextColor(context.getResources().getColor(R.color.white));
                fileSizeView.setTextColor(context.getResources().getColor(R.color.colorLightGray));
                lastModifiedView.setTextColor(context.getResources().getColor(R.color.colorLightGray));
                menuView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));

            }

        }


        // Plain taps are delegated to `ClickHandler` with mode 4, this adapter and the holder.
        wrapperLayout.setOnClickListener(new ClickHandler(4, this, holder));

        wrapperLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A negative position means the holder is no longer bound to a row; the press is
                // consumed without selecting anything.
                int pos = holder.getAdapterPosition();
                if (pos < 0) return true;

                // The intro PDF can never be selected, so it never enters the action mode or the
                // delete and share sets.
                if (IntroPdfHelper.isIntroPdf(pdfs.get(pos))) return true;
                // Starts the action mode only on the first long press; later long presses just
                // toggle another row into the current mode.
                if (actionMode == null) {
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
                }

                toggleSelection(pos);
                // Reports the row to the listener with `true` after the toggle.
                notifyPdfSelected(pos, true);
                Log.d(logTag, "Pdf " + pos + " clicked");

                return true;
            }
        });


        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skips the sheet when the holder has no current position.
                if (holder.getAdapterPosition() >= 0) {

                    final String path = pdfs.get(holder.getAdapterPosition()).getAbsolutePath();

                    Bundle bundle = new Bundle();
                    // These keys tell the bottom sheet which file it acts on and that it was
                    // opened from the recent list.
                    bundle.putString("com.cymelia.pdfeditor.allpdf.PDF_PATH", path);
                    bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT", true);
                    bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT1", false);

                    BottomSheetDialFpdft bottomSheetFragment = new BottomSheetDialFpdft();
                    bottomSheetFragment.setArguments(bundle);
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    bottomSheetFragment.show(fragmentManager, bottomSheetFragment.getTag());
                }
            }
        });

    }

    @Override
    public PdfViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v;
        // The layout is chosen when the holder is created, so holders made before a change to
        // `gridView` keep their old layout.
        if (gridView) {
            v = HelperUtils.inflateLayout(parent, R.layout.list_itef_grid, parent, false);
        } else {
            v = HelperUtils.inflateLayout(parent, R.layout.list_dfem_pdf, parent, false);
        }


        PdfViewHolder holder = new PdfViewHolder(v);

        // Only the grid layout is searched for a thumbnail, so in list mode `thumbnailView` stays
        // null.
        if (gridView) {
            holder.thumbnailView = v.findViewById(R.id.pdf_thumbnail);
        }
        holder.iconView = v.findViewById(R.id.pdf_icon);
        holder.headerView = v.findViewById(R.id.pdf_header);
        holder.lastModifiedView = v.findViewById(R.id.pdf_last_modified);
        holder.fileSizeView = v.findViewById(R.id.pdf_file_size);
        holder.starView = v.findViewById(R.id.toggle_star);
        holder.menuView = v.findViewById(R.id.menu);
        holder.wrapperLayout = v.findViewById(R.id.pdf_wrapper);
        holder.bgGridLayout = v.findViewById(R.id.bg_grid);


        return holder;
    }


    /**
     * Implemented by a hosting context that wants to hear about rows entering a selection.
     */
    public interface OnHistoryPdfClickListener {
        void onPdfSelectionChanged(Pdf pdf, boolean isSelected);
    }


    /**
     * Plain holder whose view fields are filled in by `onCreateViewHolder` rather than by its
     * constructor.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;
        public TextView fileSizeView;
        public TextView lastModifiedView;
        public AppCompatImageView thumbnailView;
        public AppCompatImageView iconView;
        public AppCompatImageView starView;
        public AppCompatImageView menuView;
        public RelativeLayout wrapperLayout;
        public LinearLayout bgGridLayout;

        public PdfViewHolder(View v) {
            super(v);
        }
    }

    /**
     * The decor view and its starting UI visibility are captured once, when the adapter is built,
     * so the adapter's context must be an Activity.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        public final View decorView;
        public int savedUiVisibility;

        ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            savedUiVisibility = decorView.getSystemUiVisibility();
        }

        // Called when the action mode is created: inflates the multi-selection menu.
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {


            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.multiple_menu, menu);


            // Only a `MainAct` host is asked to show its system bars while the mode is active.
            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(true);
            }

            // Starts a 300 ms animation whose start and end colors are both 0, applied to the
            // status bar on each frame.
            animateStatusBarColor(0, 0);

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so it is not redrawn.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {

            Context context = RecentPdfsAdapter.this.context;

            if (menuItem.getItemId() == R.id.action_delete) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.permanently_delete_file);
                builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Sets the `StarredPDF.refreshPending` and `Glob.favvvv` static flags
                        // before any file is touched.
                        StarredPDF.refreshPending = true;


                        Glob.favvvv =true;

                        // This call also rebuilds `selectedPaths` from the selection before any
                        // row is removed.
                        ArrayList positions = getSelectedPositions();
                        // Files are deleted first, and a row whose file is still on disk stays in
                        // the list.
                        boolean allFilesDeleted = true;
                        // Walks backward so that `positions.remove(k)`, an index removal on the
                        // raw list, never shifts entries that are still to be visited.
                        for (int k = positions.size() - 1; k >= 0; k--) {
                            int key = (int) (Integer) positions.get(k);
                            if (key < pdfs.size()) {
                                File selectedFile = new File(pdfs.get(key).getAbsolutePath());
                                // A row leaves the removal set only when `delete()` fails and the
                                // file still exists; a file that was already missing still gets
                                // its row removed.
                                if (!selectedFile.delete() && selectedFile.exists()) {
                                    positions.remove(k);
                                    allFilesDeleted = false;
                                }
                            }
                        }

                        // Sorting descending lets later removals at lower indices happen without
                        // shifting the higher positions already removed.
                        Collections.sort(positions, new Comparator() {
                            @Override
                            public int compare(Object o1, Object o2) {
                                int o1Int = (int) o1;
                                int o2Int = (int) o2;
                                // Subtracting o1 from o2 orders larger positions first, for
                                // example [2,5,6,7] becomes [7,6,5,2].
                                return (int) o2Int - (int) o1Int;
                            }
                        });

                        // Positions are sorted descending; runs of consecutive positions are removed together.
                        int position;
                        while (!positions.isEmpty()) {
                            // A lone remaining position is removed directly.
                            if (positions.size() == 1) {
                                position = (int) (Integer) positions.get(0);
                                pdfs.remove(position);
                                notifyItemRemoved(position);
                                positions.remove(0);

                            } else {
                                int countOfSuccessingPositions;
                                // Counts how many head entries each sit one below the previous
                                // one; for [7,6,5,2] the count reaches 3, stopping at 2.
                                for (countOfSuccessingPositions = 1; positions.size() > countOfSuccessingPositions
                                        && ((Integer) positions.get(countOfSuccessingPositions))
                                        .equals(((Integer) positions.get(countOfSuccessingPositions - 1)) - 1); countOfSuccessingPositions++) {
                                }
                                // The head stands alone, as with [7,3], so only that one row is
                                // removed in this pass.
                                if (countOfSuccessingPositions == 1) {
                                    position = (int) (Integer) positions.get(0);
                                    pdfs.remove(position);
                                    notifyItemRemoved(position);
                                } else {
                                    // For [7,6,5,2] this is 5, the lowest index in the run;
                                    // removing index 5 three times drops rows 5, 6 and 7 as each
                                    // later row slides down, and one range notification covers all
                                    // three.
                                    position = (int) (Integer) positions.get(countOfSuccessingPositions - 1);
                                    for (int counter = 0; counter < countOfSuccessingPositions; counter++) {
                                        pdfs.remove(position);
                                    }
                                    notifyItemRangeRemoved(position, countOfSuccessingPositions);
                                }
                                // Drops the handled entries from the front of the list, leaving
                                // the next run at the head.
                                for (int counter = 0; counter < countOfSuccessingPositions; counter++) {
                                    positions.remove(0);
                                }
                            }
                        }
                        // Paths were captured before the list removals, so they still name the
                        // selected files. The database entry is removed only for a file that is
                        // no longer on disk; failed deletes were kept in the list above.
                        for (Object o : selectedPaths) {
                            File file = new File(String.valueOf(o));
                            // The thumbnail cache file is deleted only when the PDF itself is no
                            // longer on disk. It is named after the PDF's name with its extension
                            // removed, plus ".jpg", under the Thumbnails folder in the cache dir.
                            if (!file.exists()) {
                                DbHelper.getInstance(RecentPdfsAdapter.this.context).removePdfEntry(String.valueOf(o));
                                file = new File(RecentPdfsAdapter.this.context.getCacheDir() + "/Thumbnails/" +
                                        Utils.removeExtension(file.getName()) + ".jpg");
                                file.delete();
                                // Asks the media scanner to rescan the removed path; the
                                // completion callback only logs.
                                MediaScannerConnection.scanFile(RecentPdfsAdapter.this.context, new String[]{String.valueOf(o)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.d("ggggggggggg", "File deleted " + String.valueOf(o));
                                    }
                                });
                            }
                        }

                        // Sends what=1 with obj=0 to the reload handler, and only if one is set.
                        if (DevicePdfFragment.reloadHandler != null) {

                            Message message = new Message();
                            message.what = 1;
                            message.obj = 0;
                            DevicePdfFragment.reloadHandler.sendMessage(message);

                        }
                        // Sends what=1 to the UI handler, when it is set.
                        if (DevicePdfFragment.uiHandler != null) {


                            Message message = new Message();
                            message.what = 1;
                            Log.e("aaaaaaaaaaaaaa", "message----11111--" + message);
                            DevicePdfFragment.uiHandler.sendMessage(message);

                        }
                        // Finishing the mode clears the selection and refreshes the selected rows
                        // through `onDestroyActionMode` before the full data-set refresh.
                        mode.finish();
                        RecentPdfsAdapter.this.notifyDataSetChanged();

                        EventBus.getDefault().post(new DataUpdatedEpdfvent.RecentPdfDeleteEvent());
                        // The toast reports success only when every selected file was deleted, and
                        // otherwise shows the cannot-delete message.
                        Toast.makeText(RecentPdfsAdapter.this.context, RecentPdfsAdapter.this.context.getString(allFilesDeleted ? R.string.delete_toast : R.string.can_t_delete_file), Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();
                return true;
            } else {
                // Any other menu item is consumed with no action.
                if (menuItem.getItemId() == R.id.action_share) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);

                    String extraSubject = context.getResources().getString(R.string.app_name);

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, extraSubject);
                    shareIntent.setType("application/pdf");

                    // Grants receivers read access to the content URIs attached below.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    ArrayList<Uri> filesToSend = new ArrayList<>();
                    SparseBooleanArray selectedItems = RecentPdfsAdapter.this.selectedItems;
                    int itemCount = selectedItems.size();

                    ArrayList<Uri> uriList = new ArrayList<>();

                    for (int i = 0; i < itemCount; i++) {
                        int selectedPosition = selectedItems.keyAt(i);
                        // Skips keys past the list's end, intro PDFs and rows whose URI is null,
                        // so only real files are shared.
                        if (selectedPosition < pdfs.size()) {
                            Pdf pdf = pdfs.get(selectedPosition);


                            if (IntroPdfHelper.isIntroPdf(pdf)) continue;

                            Uri uri = pdf.getPdfUri();
                            if (uri != null) {
                                uriList.add(uri);
                            }
                        }
                    }

                    // File URIs are shared through the FileProvider as content URIs.
                    for (Uri uri : uriList) {
                        if ("file".equals(uri.getScheme())) {
                            // Converts a file-scheme URI to a content URI through the provider
                            // authority; URIs with any other scheme are passed through unchanged.
                            Uri contentUri = FileProvider.getUriForFile(context,
                                    "com.cymelia.pdfeditor.fileprovider", new File(uri.getPath()));
                            filesToSend.add(contentUri);
                        } else {
                            filesToSend.add(uri);
                        }
                    }

                    // All URIs go in one ACTION_SEND_MULTIPLE stream extra, typed as PDF.
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesToSend);


                    Intent chooser = Intent.createChooser(shareIntent,
                            context.getResources().getString(R.string.share_this_file_via));
                    context.startActivity(chooser);

                    // Ends the mode right after launching the chooser, which clears the selection.
                    mode.finish();

                    AdsBlocker.block();

                    return true;
                }
                return true;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // Positions are read before clearing, so exactly the rows that were highlighted are
            // redrawn without the highlight.
            ArrayList selectedList = getSelectedPositions();
            selectedItems.clear();
            for (Object o : selectedList) {

                notifyItemChanged((Integer) o);
            }
            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(false);
            }

            // The flag bit is ORed into the saved value, which is kept across modes, so once set
            // it stays set for every later mode.
            savedUiVisibility |= 0x00002000;
            decorView.setSystemUiVisibility(savedUiVisibility);

            animateStatusBarColor(0, 0);

            // Resetting the static field lets the next long press start a new mode.
            actionMode = null;
        }

        /**
         * The animator passes the interpolated ARGB value to the window's status bar color on
         * every frame until its 300 ms run ends.
         */
        private void animateStatusBarColor(int startColor, int endColor) {

            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
            colorAnimation.setDuration(300);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity)context).getWindow().setStatusBarColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
        }
    }

}
