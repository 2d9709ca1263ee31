/*
 * A RecyclerView adapter that shows PDF files as list rows or grid cells and handles starring,
 * opening, and long-press multi-selection with batch delete and share. Selection is stored in
 * selectedItems, keyed by adapter position. getSelectedPaths turns those positions into absolute
 * paths in selectedPaths. A static activeActionMode is shared by every instance. A long press must
 * start the action mode before toggleSelection runs, because toggleSelection uses activeActionMode
 * directly. Finishing the mode runs ActionModeCallback.onDestroyActionMode, which clears the
 * selection and resets the static field to null.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.ThrowHelperCallbacks;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.BottomSheetDialFpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.IntroPdfHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DevicePdfsAdpdfer extends RecyclerView.Adapter<DevicePdfsAdpdfer.PdfViewHolder> {

    /**
     * Shared by all adapter instances. It is non-null only between a long press that starts the
     * mode and onDestroyActionMode. Every call to toggleSelection requires it to be set.
     */
    public static ActionMode activeActionMode;
    /**
     * Built in the constructor before the null check on context. Its constructor casts context to
     * Activity and reads its window, so the adapter needs a non-null Activity context.
     */
    public final ActionModeCallback actionModeCallback;
    public final Context context;
    /**
     * Keys are adapter positions and only true values are stored, so size() is the number of
     * selected rows. Deselecting deletes the key rather than storing false.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Holds absolute path strings that getSelectedPaths rebuilds on every call. The delete handler
     * reads it after rows have been removed.
     */
    public final ArrayList selectedPaths = new ArrayList();
    public final String logTag = "DevicePdfsAdpdfer";
    /**
     * Read once in the constructor. It decides which layout onCreateViewHolder inflates and
     * whether onBindViewHolder loads a thumbnail.
     */
    public boolean gridViewEnabled;
    public DbHelper dbHelper;
    /**
     * Raw list of Pdf objects. The constructor replaces null with an empty list, so size() never
     * needs a null guard. The caller's list is stored as is, so removals here also change it.
     */
    public List pdfs;
    /**
     * Set only when the context implements OnPdfClickListener. Otherwise it stays null and normal
     * taps open nothing.
     */
    public OnPdfClickListener listener;

    public DevicePdfsAdpdfer(final Context context, final List pdfs) {
        this.pdfs = pdfs == null ? new ArrayList() : pdfs;
        this.context = context;
        actionModeCallback = new ActionModeCallback();

        // Initialize preferences only if context is valid
        if (context != null) {
            // If this block throws, gridViewEnabled keeps its default of false and dbHelper stays
            // null.
            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                gridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);
                dbHelper = DbHelper.getInstance(context);
            } catch (Exception e) {
                Log.e(logTag, "Error initializing prefs in adapter", e);
            }
        }

        // Set listener if context implements the interface
        if (context instanceof OnPdfClickListener) {
            listener = (OnPdfClickListener) context;
        }
    }

    /**
     * Returns the selected positions as Integers in ascending key order, not paths. As a side
     * effect it refills selectedPaths. A key equal to pdfs.size() is skipped, and any other failed
     * lookup is only logged. Either way, selectedPaths can end up shorter than the returned list.
     * Example: keys {0, 2} with three PDFs returns [0, 2] and sets selectedPaths to the paths of
     * rows 0 and 2.
     */
    public final ArrayList getSelectedPaths() {
        final int size = selectedItems.size();
        final ArrayList selectedItemPositions = new ArrayList();
        selectedPaths.clear();
        for (int i = 0; i < size; i++) {
            selectedItemPositions.add(selectedItems.keyAt(i));

            if (pdfs.size() != selectedItems.keyAt(i)) {
                try {
                    selectedPaths.add(((Pdf) pdfs.get(selectedItems.keyAt(i))).getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return selectedItemPositions;
    }

    /**
     * The list is only changed when the position is in range, but notifyItemRemoved is sent either
     * way.
     */
    public final void removeItem(final int position) {
        if (pdfs != null && !pdfs.isEmpty() && position >= 0 && position < pdfs.size()) {
            pdfs.remove(position);
        }
        notifyItemRemoved(position);
    }

    /**
     * Flips the row's selection state. When the last selected row is deselected, it finishes the
     * action mode, and onDestroyActionMode then clears everything. Otherwise it puts the selected
     * count and the "selected" string in the title and rebinds every row so highlights match.
     */
    public final void toggleSelection(final int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);

        final int size = selectedItems.size();
        if (size == 0) {
            activeActionMode.finish();
        } else {
            activeActionMode.setTitle(CommonHelpers.newBuilderWithInt(size, " ")
                    .append(context.getString(R.string.selected)).toString());
            activeActionMode.invalidate();
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return pdfs.size();
    }

    @Override
    public final void onBindViewHolder(final PdfViewHolder pdfViewHolder, final int position) {
        final Pdf pdf = (Pdf) pdfs.get(position);
        final String pdfHeader = pdf.getName();
        final Long pdfFileSize = pdf.getLength();
        final String pdfAbsolutePath = pdf.getAbsolutePath();

        final TextView pdfHeaderView = pdfViewHolder.headerView;
        final TextView pdfFileSizeView = pdfViewHolder.fileSizeView;
        final TextView pdfLastModifiedView = pdfViewHolder.lastModifiedView;
        final AppCompatImageView pdfStarView = pdfViewHolder.starView;
        final AppCompatImageView pdfMenuView = pdfViewHolder.menuView;
        final RelativeLayout pdfWrapperView = pdfViewHolder.wrapperLayout;

        pdfHeaderView.setText(pdfHeader);
        pdfFileSizeView.setText(Formatter.formatShortFileSize(context, pdfFileSize));
        pdfLastModifiedView.setText(Utils.formatDateToHumanReadable(pdf.getLastModified()));

        if (pdf.isStarred()) {
            pdfStarView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star_red));
        } else {
            pdfStarView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star));
        }

        // thumbnailView is only looked up for grid layouts, so thumbnails are loaded only in grid
        // mode.
        if (gridViewEnabled) {
            final String thumbUri = String.valueOf(pdf.getThumbUri());
            if (!((Activity) context).isDestroyed()) {
                Glide.with(context).load(thumbUri).centerCrop().into(pdfViewHolder.thumbnailView);
            } else {
                // Activity is gone, let the main screen handle it instead of loading the thumbnail
                Message message = new Message();
                // The message code 1 is the only information passed to MainAct.uiHandler.
                message.what = 1;
                MainAct.uiHandler.sendMessage(message);
            }
        }

        // getSelectedPaths returns positions, so this contains(position) check tests whether this
        // row is selected. It also rebuilds selectedPaths on every bind.
        if (getSelectedPaths().contains(position)) {
            // A selected row only gets the gray background. Its text and menu colors keep whatever
            // a previous bind of this recycled holder set.
            pdfWrapperView.setBackgroundColor(context.getResources().getColor(R.color.gray_text));
        } else {

            // The night-mode preference is read on every bind, so a change takes effect at the
            // next rebind without recreating the adapter.
            if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefs_night_mode_enabled", false)) {

                // The grid background is only painted white in day mode. The night-mode branch
                // never touches bgGridLayout.
                if (gridViewEnabled) {
                    pdfViewHolder.bgGridLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                pdfWrapperView.setBackgroundColor(context.getResources().getColor(R.color.white));
                pdfHeaderView.setTextColor(context.getResources().getColor(R.color.black));
                pdfFileSizeView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                pdfLastModifiedView.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                pdfMenuView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
            } else {
                pdfWrapperView.setBackgroundColor(context.getResources().getColor(R.color.black));
                pdfHeaderView.setTextColor(context.getResources().getColor(R.color.white));
                pdfFileSizeView.setTextColor(context.getResources().getColor(R.color.colorLightGray));
                pdfLastModifiedView.setTextColor(context.getResources().getColor(R.color.colorLightGray));
                pdfMenuView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            }
        }

        // The toggle is decided by the database row for this path rather than pdf.isStarred(). The
        // icon is swapped right away, and the event lets other screens refresh their starred
        // state.
        pdfStarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dbHelper.isStarred(pdfAbsolutePath)) {
                    dbHelper.removeStarredPdf(pdfAbsolutePath);
                    pdfStarView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star));
                } else {
                    dbHelper.addStarredPdf(pdfAbsolutePath);
                    pdfStarView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star_red));
                }

                EventBus.getDefault().post(new DataUpdatedEpdfvent.DevicePDFStaredEvent());
            }
        });

        // While a selection is active, a tap toggles the row instead of opening it. Intro PDFs can
        // never be selected.
        pdfWrapperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (DevicePdfsAdpdfer.activeActionMode != null) {
                    final int pdfIndex = pdfViewHolder.getAdapterPosition();

                    if (pdfIndex < 0 || pdfIndex >= pdfs.size()) return; // Bounds check

                    Pdf pdf = (Pdf) pdfs.get(pdfIndex);
                    if (IntroPdfHelper.isIntroPdf(pdf)) {
                        return;
                    }

                    toggleSelection(pdfIndex);
                    Log.d(logTag, "Pdf " + pdfIndex + " clicked");
                } else {
                    // Normal click for opening
                    int adapterPosition = pdfViewHolder.getAdapterPosition();
                    // A position of -1 means the holder no longer maps to a row, so the tap is
                    // ignored.
                    if (listener != null && adapterPosition >= 0) {
                        listener.onPdfClick((Pdf) pdfs.get(adapterPosition));
                    }
                    Log.d(logTag, "Pdf " + adapterPosition + " clicked");
                }
            }
        });

        // The first long press starts the shared action mode and selects the row. Further long
        // presses toggle rows like taps do. Returning true consumes the press. False is returned
        // when the holder has no valid position.
        pdfWrapperView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                int selectPos = pdfViewHolder.getAdapterPosition();
                if (selectPos >= 0 && selectPos < pdfs.size()) {
                    Pdf pdf = (Pdf) pdfs.get(selectPos);
                    if (IntroPdfHelper.isIntroPdf(pdf)) {
                        return true;
                    }

                    if (activeActionMode == null) {
                        activeActionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
                    }

                    toggleSelection(selectPos);
                    Log.d(logTag, "Pdf " + selectPos + " clicked");

                    return true;
                }
                return false;
            }
        });

        // Opens the per-file bottom sheet with this PDF's path and both recent flags set to false.
        pdfMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (pdfViewHolder.getAdapterPosition() >= 0) {
                    int adapterPosition = pdfViewHolder.getAdapterPosition();
                    try {
                        String pdfPath = ((Pdf) pdfs.get(adapterPosition)).getAbsolutePath();
                        Bundle bundle = new Bundle();
                        bundle.putString("com.cymelia.pdfeditor.allpdf.PDF_PATH", pdfPath);
                        bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT", false);
                        bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT1", false);
                        BottomSheetDialFpdft bottomSheet = new BottomSheetDialFpdft();
                        bottomSheet.setArguments(bundle);
                        bottomSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheet.getTag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public final PdfViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view;

        if (gridViewEnabled) {
            view = HelperUtils.inflateLayout(viewGroup, R.layout.list_itef_grid, viewGroup, false);
        } else {
            view = HelperUtils.inflateLayout(viewGroup, R.layout.list_dfem_pdf, viewGroup, false);
        }

        final PdfViewHolder pdfViewHolder = new PdfViewHolder(view);

        // In list mode thumbnailView stays null, which is safe because onBindViewHolder only uses
        // it when gridViewEnabled is true.
        if (gridViewEnabled) {
            pdfViewHolder.thumbnailView = (ImageView) view.findViewById(R.id.pdf_thumbnail);
        }
        pdfViewHolder.headerView = (TextView) view.findViewById(R.id.pdf_header);
        pdfViewHolder.lastModifiedView = (TextView) view.findViewById(R.id.pdf_last_modified);
        pdfViewHolder.fileSizeView = (TextView) view.findViewById(R.id.pdf_file_size);
        pdfViewHolder.starView = (AppCompatImageView) view.findViewById(R.id.toggle_star);
        pdfViewHolder.menuView = (AppCompatImageView) view.findViewById(R.id.menu);
        pdfViewHolder.wrapperLayout = (RelativeLayout) view.findViewById(R.id.pdf_wrapper);
        pdfViewHolder.bgGridLayout = (LinearLayout) view.findViewById(R.id.bg_grid);

        return pdfViewHolder;
    }

    /**
     * Implemented by the hosting context to receive normal taps when no selection is active.
     */
    public interface OnPdfClickListener {
        void onPdfClick(Pdf pdf);
    }

    /**
     * Drives the contextual bar for multi-selection. It offers delete with confirmation and
     * multi-file share, and restores status-bar styling when the mode ends.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        public final View decorView;
        public int uiVisibility;

        /**
         * The decor view and its system UI flags are captured once, when the adapter is built, not
         * each time a mode starts.
         */
        public ActionModeCallback() {
            decorView = ((Activity) context).getWindow().getDecorView();
            uiVisibility = decorView.getSystemUiVisibility();
        }

        @Override
        public final boolean onActionItemClicked(final ActionMode actionMode, MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_delete) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.permanently_delete_file);
                builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // This must run before any row is removed: it refills selectedPaths from
                        // the still-unchanged list, and the thumbnail and media scan below read
                        // those paths after pdfs has shrunk.
                        final ArrayList selectedItemPositions = getSelectedPaths();
                        // Files are deleted first, and a row whose file is still on disk stays in
                        // the list.
                        boolean allFilesDeleted = true;
                        // Walking backwards means remove(k) only shifts entries that were already
                        // checked. Positions at or beyond the list size are left in the list and
                        // are not deleted from disk.
                        for (int k = selectedItemPositions.size() - 1; k >= 0; k--) {
                            final int position = (Integer) selectedItemPositions.get(k);
                            if (position < pdfs.size()) {
                                final File selectedFile = new File(((Pdf) pdfs.get(position)).getAbsolutePath());
                                if (!selectedFile.delete() && selectedFile.exists()) {
                                    selectedItemPositions.remove(k);
                                    allFilesDeleted = false;
                                }
                            }
                        }
                        // Split all contiguous ranges in selectedItemPositions,
                        // remove their files, and notifyItemRangeRemoved

                        // Sort in descending order to prevent index conflicts
                        Collections.sort(selectedItemPositions, new Comparator() {
                            @Override
                            public int compare(final Object o1, final Object o2) {
                                // Subtraction cannot overflow here because positions are never
                                // negative. The result is descending order, the reverse of the
                                // ascending order from getSelectedPaths.
                                return (Integer) o2 - (Integer) o1;
                            }
                        });

                        // Consumes the sorted positions one run at a time. Each run of consecutive
                        // positions is removed with one range notification, and lone positions go
                        // through removeItem.
                        while (!selectedItemPositions.isEmpty()) {
                            if (selectedItemPositions.size() == 1) {
                                removeItem((Integer) selectedItemPositions.get(0));
                                selectedItemPositions.remove(0);
                            } else {
                                int count = 1;
                                // Counts how many following entries are each exactly one less than
                                // the previous. Example: [5, 4, 3, 1] gives count 3 for the run 5,
                                // 4, 3.
                                while (selectedItemPositions.size() > count && ((Integer) selectedItemPositions.get(count)).equals(((Integer) selectedItemPositions.get(count - 1)) - 1)) {
                                    ++count;
                                }

                                if (count == 1) {
                                    removeItem((Integer) selectedItemPositions.get(0));
                                } else {
                                    // The lowest index of the run, taken from the last of its
                                    // descending entries. Removing at that index count times takes
                                    // out the whole run because later rows shift down. Example:
                                    // startPos 3 removed three times drops the original rows 3, 4
                                    // and 5.
                                    int startPos = (Integer) selectedItemPositions.get(count - 1);
                                    for (int i = 0; i < count; i++) {
                                        pdfs.remove(startPos);
                                    }
                                    notifyItemRangeRemoved(startPos, count);
                                }

                                // Drops the entries just handled so the outer loop starts at the
                                // next run.
                                for (int i = 0; i < count; i++) {
                                    selectedItemPositions.remove(0);
                                }
                            }
                        }

                        for (final Object selectedPath : selectedPaths) {
                            final File file = new File(String.valueOf(selectedPath));
                            // The cached thumbnail and the media scan are only handled when the
                            // file is no longer on disk; failed deletes were kept in the list
                            // above. The thumbnail name is the file name without its extension
                            // plus ".jpg", so "a.pdf" maps to Thumbnails/a.jpg in the cache
                            // directory.
                            if (!file.exists()) {
                                final String thumb = context.getCacheDir() + "/Thumbnails/" + Utils.removeExtension(file.getName()) + ".jpg";
                                final File f = new File(thumb);
                                f.delete();
                                final String deletedPath = (String) selectedPath;
                                MediaScannerConnection.scanFile(context, new String[]{String.valueOf(selectedPath)},
                                        null, new MediaScannerConnection.OnScanCompletedListener() {

                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                                final String logTag = "ggggggggggg";
                                                Log.d(logTag, "File deleted " + deletedPath);
                                            }
                                        });
                            }
                        }
                        // Finishing the mode clears selectedItems through onDestroyActionMode. The
                        // full rebind afterwards redraws rows whose positions have shifted.
                        actionMode.finish();
                        notifyDataSetChanged();

                        // Shows or hides the shared empty-state view held statically by
                        // DevicePdfFragment, based on how many rows remain.
                        if (pdfs.size() == 0) {
                            DevicePdfFragment.emptyStateLayout.setVisibility(View.VISIBLE);
                        } else {
                            DevicePdfFragment.emptyStateLayout.setVisibility(View.GONE);
                        }

                        Toast.makeText(context, context.getString(allFilesDeleted ? R.string.delete_toast : R.string.can_t_delete_file), Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return true;
            }

            if (menuItem.getItemId() == R.id.action_share) {
                try {
                    // Set before launching the chooser. Any exception is handed to
                    // ThrowHelperCallbacks.rethrowAsRuntime, so the return false below is only
                    // reached if that call returns.
                    AppOpenManager.skipAppOpenAd = true;
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND_MULTIPLE);
                    share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                    share.setType("application/pdf");
                    // Lets the receiving app read the content URIs placed in EXTRA_STREAM.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ArrayList fileUris = new ArrayList();
                    final SparseBooleanArray checkedItemPositions = selectedItems;
                    final int size = checkedItemPositions.size();
                    ArrayList pdfsUris = new ArrayList();

                    // Intro PDFs, positions past the end of the list, and PDFs without a URI are
                    // skipped. The shared set can therefore be smaller than the selection.
                    for (int i = 0; i < size; ++i) {
                        final int selectPos = checkedItemPositions.keyAt(i);
                        if (selectPos < pdfs.size()) {
                            Pdf pdf = (Pdf) pdfs.get(selectPos);
                            if (!IntroPdfHelper.isIntroPdf(pdf)) {
                                Uri uri = pdf.getPdfUri();
                                if (uri != null) {
                                    pdfsUris.add(uri);
                                }
                            }
                        }
                    }

                    for (final Object next : pdfsUris) {
                        Uri fileUri = (Uri) next;
                        // file: URIs are rewritten as content URIs from the app's FileProvider
                        // authority. A raw file URI passed to another app is rejected on newer
                        // Android versions.
                        if ("file".equals(fileUri.getScheme())) { // to removing "file://" from uri
                            fileUri = FileProvider.getUriForFile(context, "com.cymelia.pdfeditor.fileprovider",
                                    new File(fileUri.getPath()));
                        }
                        fileUris.add(fileUri);
                    }

                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
                    context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_this_file_via)));

                    actionMode.finish();
                    AdsBlocker.blockAds();
                    return true;
                } catch (Exception e) {
                    ThrowHelperCallbacks.rethrowAsRuntime(e);
                    return false;
                }
            }

            // Any other menu item is reported as handled without doing anything.
            return true;
        }

        @Override
        public final boolean onCreateActionMode(final ActionMode actionMode, final Menu menu) {
            // Inflates the delete and share actions. MainAct also makes the system bars visible
            // while a selection is active.
            actionMode.getMenuInflater().inflate(R.menu.multiple_menu, menu);

            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(true);
            }
            // Both ends of the animation are 0, so every frame sets the status-bar color to 0.
            final ValueAnimator colorEvaluator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, 0);
            colorEvaluator.setDuration(300);
            colorEvaluator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                }
            });
            colorEvaluator.start();
            return true;
        }

        @Override
        public final void onDestroyActionMode(final ActionMode actionMode) {
            // The selected positions are read before the clear so that exactly those rows can be
            // redrawn without the highlight.
            final ArrayList selectedPositions = getSelectedPaths();
            selectedItems.clear();
            for (final Object position : selectedPositions) {
                notifyItemChanged((int) position);
            }

            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(false);
            }

            // The light-status-bar flag is ORed into the value saved when the callback was built.
            // The field keeps the flag after this mode ends.
            uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiVisibility);
            final ValueAnimator colorEvaluator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, 0);
            colorEvaluator.setDuration(300);
            colorEvaluator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                }
            });
            colorEvaluator.start();
            // Resetting the shared field lets the next long press start a new action mode.
            activeActionMode = null;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so nothing is
            // refreshed when the mode is invalidated.
            return false;
        }
    }

    /**
     * Holds direct references to one row's views. They are assigned by onCreateViewHolder rather
     * than the constructor, so bgGridLayout and thumbnailView are null whenever the inflated
     * layout lacks them.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public TextView headerView;
        public TextView fileSizeView;
        public TextView lastModifiedView;
        public AppCompatImageView starView;
        public AppCompatImageView menuView;
        public RelativeLayout wrapperLayout;
        public LinearLayout bgGridLayout;
        public PdfViewHolder(View itemView) {
            super(itemView);
        }
    }
}
