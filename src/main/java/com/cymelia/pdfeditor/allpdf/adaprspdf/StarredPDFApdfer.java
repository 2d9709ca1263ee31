/*
 * Backs a RecyclerView of starred PDFs and shows each file as a list row or as a grid card with a
 * thumbnail. The choice comes from a preference read once when the adapter is built. A tap opens
 * the PDF through the hosting activity, which must implement OnStaredPdfClickListener, unless a
 * contextual action mode is active, in which case the tap toggles the row's selection. A long
 * press starts that action mode, and its callback shares or deletes the selected files. Selection
 * is kept in selectedItems, keyed by adapter position, and getSelectedPositions turns it into a
 * position list while also refilling selectedPaths, which the delete step then reads. The action
 * mode is held in a static field, so every instance of this adapter sees the same one.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.BottomSheetDialFpdft;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class StarredPDFApdfer extends RecyclerView.Adapter<StarredPDFApdfer.SharedPDFViewHolder> {

    public final Context context;
    public final boolean gridEnabled;
    public final String tag = StarredPDFApdfer.class.getSimpleName();
    public final OnStaredPdfClickListener listener;
    /**
     * Shared by all adapter instances. Null means there is no selection mode, and the click
     * handlers test it to decide between opening a file and selecting it. It is cleared in
     * onDestroyActionMode.
     */
    public static ActionMode actionMode;
    /**
     * Backing list. The delete handler removes entries from it directly before notifying the
     * adapter.
     */
    public List<Pdf> pdfs;
    /**
     * Keys are the adapter positions of selected rows. A key exists only while its row is
     * selected, because toggleSelection deletes the key rather than storing false.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    public final ActionModeCallback actionModeCallback;
    /**
     * Absolute paths of the selected rows. It is rebuilt on every getSelectedPositions call, and
     * the delete handler reads it after making that call.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * The context must be an activity that implements OnStaredPdfClickListener, or a
     * RuntimeException is thrown. The action-mode callback built here also casts it to Activity.
     */
    public StarredPDFApdfer(@NonNull FragmentActivity context, List<Pdf> pdfs) {
        this.pdfs = pdfs;
        this.context = context;
        actionModeCallback = new ActionModeCallback();

        Objects.toString(context.getCacheDir());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        DrawerLayout drawerLayout = MainAct.drawerLayout;

        String GRID_ENABLED = "prefs_grid_view_enabled";

        // Read only once, so a change to the grid preference shows only in a new adapter.
        // onCreateViewHolder and onBindViewHolder both branch on this value.
        gridEnabled = sharedPreferences.getBoolean(GRID_ENABLED, false);

        if (context instanceof OnStaredPdfClickListener) {
            listener = (OnStaredPdfClickListener) context;
        } else {

            throw new RuntimeException(context.toString() + " must implement OnStaredPdfClickListener");
        }
    }

    @Override
    public int getItemCount() {
        return pdfs.size();
    }

    @NonNull
    @Override
    public SharedPDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        if (gridEnabled) {
            itemView = HelperUtils.inflateLayout(parent, R.layout.list_itef_grid, parent, false);
        } else {
            itemView = HelperUtils.inflateLayout(parent, R.layout.list_dfem_pdf, parent, false);
        }

        SharedPDFViewHolder viewHolder = new SharedPDFViewHolder(itemView);

        if (gridEnabled) {
            viewHolder.thumbnailView = itemView.findViewById(R.id.pdf_thumbnail);
        }

        viewHolder.nameView = itemView.findViewById(R.id.pdf_header);
        viewHolder.dateView = itemView.findViewById(R.id.pdf_last_modified);
        viewHolder.sizeView = itemView.findViewById(R.id.pdf_file_size);
        viewHolder.starView = itemView.findViewById(R.id.toggle_star);
        viewHolder.menuView = itemView.findViewById(R.id.menu);
        viewHolder.wrapper = itemView.findViewById(R.id.pdf_wrapper);
        viewHolder.gridBackground = itemView.findViewById(R.id.bg_grid);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SharedPDFViewHolder holder, int position) {
        final SharedPDFViewHolder pdfHolder = holder;
        final Pdf pdf = pdfs.get(position);

        final DbHelper helper;
        final String absolutePath = pdf.getAbsolutePath();
        String title = pdf.getName();
        Long size = pdf.getLength();
        Context context = this.context;
        helper = DbHelper.getInstance(context);
        final TextView header;
        final TextView dateview;
        final TextView sizeview;
        final AppCompatImageView starView;
        final AppCompatImageView menuView;
        final RelativeLayout wrapper;
        header = pdfHolder.nameView;
        sizeview = pdfHolder.sizeView;
        starView = pdfHolder.starView;
        menuView = pdfHolder.menuView;
        dateview = pdfHolder.dateView;
        wrapper = pdfHolder.wrapper;

        header.setText(title);
        // The byte count is shortened by the platform formatter, so 1536 bytes shows as roughly
        // 1.5 kB.
        sizeview.setText(Formatter.formatShortFileSize(context, size));
        dateview.setText(Utils.formatDateToHumanReadable(pdf.getLastModified()));


        if (pdf.isStarred()) {
            starView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star_red));
        }


        if (gridEnabled) {
            String path = String.valueOf(pdf.getThumbUri());
            Glide.with(context)
                    .load(path)
                    .centerCrop()
                    .into(pdfHolder.thumbnailView);
        }


        starView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star state is read from the database at click time, not from
                // pdf.isStarred(), so repeated taps keep toggling. The posted event tells
                // subscribers that the starred set changed.
                if (helper.isStarred(absolutePath)) {
                    helper.removeStarredPdf(absolutePath);
                    starView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star));
                } else {
                    helper.addStarredPdf(absolutePath);
                    starView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_star_red));

                }

                EventBus.getDefault().post(new DataUpdatedEpdfvent.RecentPDFStaredEvent());

            }
        });

        wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While a selection action mode exists, a tap toggles the row's selection instead
                // of opening the file.
                if (actionMode != null) {
                    int adapterPosition = pdfHolder.getAdapterPosition();
                    toggleSelection(adapterPosition);

                    Log.d(tag, "Pdf " + adapterPosition + " clicked");
                } else {
                    int adapterPosition = pdfHolder.getAdapterPosition();
                    if (listener != null) {
                        listener.onPdfClick2(pdfs.get(adapterPosition));
                    }

                    Log.d(tag, "Pdf " + adapterPosition + " clicked");
                }
            }
        });


        // A selected row gets a gray background. Otherwise the colors follow the night-mode
        // preference, which is read again on each bind.
        if (getSelectedPositions().contains(position)) {
            wrapper.setBackgroundColor(context.getResources().getColor(R.color.gray_text));
        } else {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            boolean TOGGLE_NIGHT_MODE_PREFERENCE = sharedPreferences.getBoolean("prefs_night_mode_enabled", false);
            if (!TOGGLE_NIGHT_MODE_PREFERENCE) {


                if (gridEnabled) {
                    pdfHolder.gridBackground.setBackgroundColor(context.getResources().getColor(R.color.white));

                }

                wrapper.setBackgroundColor(context.getResources().getColor(R.color.white));

                header.setTextColor(context.getResources().getColor(R.color.black));
                sizeview.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                dateview.setTextColor(context.getResources().getColor(R.color.colorDarkGray));
                menuView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
            } else {

                wrapper.setBackgroundColor(context.getResources().getColor(R.color.black));
                header.setTextColor(context.getResources().getColor(R.color.white));
                sizeview.setTextColor(context.getResources().getColor(R.color.colorLightGray));
                dateview.setTextColor(context.getResources().getColor(R.color.colorLightGray));
                menuView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            }
        }


        wrapper.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Starts the shared action mode if none exists, then selects this row.
                // toggleSelection needs actionMode to be set, which is why the mode is started
                // first. Returning true consumes the long press.
                int adapterPosition = pdfHolder.getAdapterPosition();
                if (actionMode == null) {
                    AppCompatActivity activity = (AppCompatActivity) context;
                    actionMode = activity.startSupportActionMode(actionModeCallback);
                }
                toggleSelection(adapterPosition);
                Log.d(tag, "Pdf " + adapterPosition + " clicked");

                return true;
            }
        });

        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed, so
                // menu taps are ignored then.
                if (pdfHolder.getAdapterPosition() >= 0) {
                    int adapterPosition = pdfHolder.getAdapterPosition();
                    String absolutePath = pdfs.get((adapterPosition)).getAbsolutePath();
                    Bundle bundle = new Bundle();
                    Log.e("aaaaaaaaaaaaaa", "file::::::file2::::absolutePath::::" + absolutePath);
                    // The bottom sheet receives the file path and two flags through its arguments,
                    // and is shown with the context's fragment manager, which requires the context
                    // to be an AppCompatActivity.
                    bundle.putString("com.cymelia.pdfeditor.allpdf.PDF_PATH", absolutePath);
                    bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT", false);
                    bundle.putBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT1", true);
                    BottomSheetDialFpdft bottomSheetFragment = new BottomSheetDialFpdft();
                    bottomSheetFragment.setArguments(bundle);
                    // Show it
                    bottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), bottomSheetFragment.getTag());
                }
            }
        });


    }

    /**
     * Implemented by the host activity to open a tapped PDF outside selection mode.
     */
    public interface OnStaredPdfClickListener {
        void onPdfClick2(Pdf pdf);
    }

    /**
     * Drives the contextual bar for multi-select. It builds the menu, handles share and delete,
     * and on exit clears the selection and restores the system bar state.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        public final View decorView;
        public int uiOld;

        {
            // Captured when the callback is created in the adapter constructor, so uiOld holds the
            // system UI visibility from that moment, not from the start of the action mode.
            decorView = ((Activity) context).getWindow().getDecorView();
            uiOld = decorView.getSystemUiVisibility();
        }

        /**
         * Inflates the multi-select menu, asks MainAct to show the system bars, and runs a 300 ms
         * ARGB animation on the status bar color. Returning true lets the mode start.
         */
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.multiple_menu, menu);

            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(true);
            }
            Integer colorFrom = 0;
            Integer colorTo = 0;
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(300);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
            return true;

        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework that the menu did not change on invalidate.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            final Context context = StarredPDFApdfer.this.context;
            // Files are deleted only after the user confirms in the dialog. Cancel leaves both the
            // selection and the action mode in place.
            if (menuItem.getItemId() == R.id.action_delete) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.permanently_delete_file);
                builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // This must run before pdfs is changed. getSelectedPositions() also
                        // refills selectedPaths from pdfs, and the file loop below cleans up after
                        // those paths.
                        ArrayList<Integer> items = getSelectedPositions();
                        // Files are deleted first, and a row whose file is still on disk stays in
                        // the list.
                        boolean allFilesDeleted = true;
                        // Iterates backwards so that items.remove(k) does not shift entries the
                        // loop has not yet visited. A position at or beyond pdfs.size() is not
                        // checked and stays in items.
                        for (int k = items.size() - 1; k >= 0; --k) {
                            final int item = items.get(k);
                            if (item < pdfs.size()) {
                                File selectedFile = new File(pdfs.get(item).getAbsolutePath());
                                if (!selectedFile.delete() && selectedFile.exists()) {
                                    items.remove(k);
                                    allFilesDeleted = false;
                                }
                            }
                        }

                        // Sorts in descending order so that removing higher indices first keeps
                        // the lower pending indices valid. getSelectedPositions returns them in
                        // ascending order.
                        Collections.sort(items, new Comparator<Integer>() {
                            @Override
                            public int compare(Integer integer, Integer t1) {
                                return t1 - integer;
                            }
                        });

                        // Groups runs of consecutive positions so each run needs only one range
                        // notification. For items [5, 4, 3, 1], count grows to 3 over 5, 4 and 3,
                        // start becomes 3, index 3 is removed three times, and
                        // notifyItemRangeRemoved(3, 3) fires. Then 1 is the only entry left and is
                        // removed on its own.
                        while (!items.isEmpty()) {
                            if (items.size() == 1) {
                                final int item = items.get(0);
                                pdfs.remove(item);
                                notifyItemRemoved(item);
                                items.remove(0);
                            } else {
                                int count = 1;
                                // A run continues while each next value is exactly one less than
                                // the value before it.
                                while (items.size() > count && items.get(count).equals(items.get(count - 1) - 1)) {
                                    ++count;
                                }

                                if (count == 1) {
                                    final int item = items.get(0);
                                    pdfs.remove(item);
                                    notifyItemRemoved(item);
                                } else {
                                    // The last element of a descending run is its lowest index.
                                    // Removing at that index count times drops the whole run,
                                    // because the following entries shift down after each removal.
                                    int start = items.get(count - 1);
                                    for (int i = 0; i < count; ++i) {
                                        pdfs.remove(start);
                                    }
                                    notifyItemRangeRemoved(start, count);
                                }

                                for (int i = 0; i < count; ++i) {
                                    items.remove(0);
                                }
                            }
                        }


                        StarredPDF.refreshPending = true;
                        Glob.favvvv = true;
                        // The star entry is removed from the database only for a path whose file
                        // is no longer on disk; failed deletes were kept in the list above.
                        for (final Object file : selectedPaths) {
                            File file1 = new File(String.valueOf(file));
                            boolean success = !file1.exists();
                            if (success) {
                                DbHelper.getInstance(StarredPDFApdfer.this.context).removeStarredPdf(String.valueOf(file));
                                String removedir = String.valueOf(context.getCacheDir());
                                String name = Utils.removeExtension(file1.getName());
                                // The cached thumbnail sits at cacheDir/Thumbnails/ plus the name
                                // returned by Utils.removeExtension plus .jpg. The result of its
                                // delete is not checked.
                                String durl = removedir + "/Thumbnails/" + name + ".jpg";
                                File file2;
                                file2 = new File(durl);
                                boolean delete1 = file2.delete();
                                final String filePath = (String) file;
                                // Let the media scanner update its entry for the deleted file.
                                MediaScannerConnection.scanFile(StarredPDFApdfer.this.context,
                                        new String[]{String.valueOf(file)}, null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                                Log.d("ggggggggggg", "File deleted " + filePath);
                                            }
                                        });
                            }
                            Log.e("aaaaaaaaaaaaaa", "file::::::file2:::::file2:::" + file);

                            // One message with what = 1 goes to StarredPDF.handler for each
                            // selected path, whether or not that path's file was removed.
                            Message message = new Message();
                            message.what = 1;
                            StarredPDF.handler.sendMessage(message);
                        }
                        // Finishing the mode runs onDestroyActionMode, which clears selectedItems
                        // and sets the static actionMode to null.
                        actionMode.finish();


                        // A full rebind follows the per-range notifications. Then the delete event
                        // is posted, and the toast picks its text from allFilesDeleted.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new DataUpdatedEpdfvent.RecentPdfDeleteEvent());
                        Toast.makeText(context, context.getString(allFilesDeleted ? R.string.delete_toast : R.string.can_t_delete_file), Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.show();

                return true;
            } else if (menuItem.getItemId() == R.id.action_share) {
                // Shares all selected PDFs through one chooser. The read-grant flag lets the
                // receiving app open the content URIs created below.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                ArrayList<Uri> listofuris = new ArrayList<>();
                int arraySize = selectedItems.size();
                ArrayList<Uri> listofpdfuris = new ArrayList<>();
                for (int i = 0; i < arraySize; i++) {
                    int itemPosition = selectedItems.keyAt(i);
                    if (itemPosition < pdfs.size()) // failsafe in case an incorrect entry gets added to selectedItems
                        listofpdfuris.add(pdfs.get(itemPosition).getPdfUri());
                }
                for (Uri uri : listofpdfuris) {
                    // file: URIs are turned into content URIs under this app's FileProvider
                    // authority. Other schemes are passed through unchanged.
                    if ("file".equals(uri.getScheme())) {
                        listofuris.add(FileProvider.getUriForFile(context, "com.cymelia.pdfeditor.fileprovider", new File(uri.getPath())));
                    } else {
                        listofuris.add(uri);
                    }
                }
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listofuris);
                context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_this_file_via)));
                // Ends selection mode once the chooser has been launched.
                actionMode.finish();

                AdsBlocker.block();
                return true;
            }
            // Any other menu item is reported as handled without doing anything.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Positions are collected before clearing, so those rows can be rebound without the
            // gray highlight.
            ArrayList<Integer> selections = getSelectedPositions();
            selectedItems.clear();
            for (int i : selections) {
                notifyItemChanged(i);
            }
            if (context instanceof MainAct) {
                ((MainAct) context).setSystemBarsVisible(false);
            }
            // Reapplies the flags saved when the callback was built, with the light-status-bar
            // flag forced on, which gives dark status-bar icons.
            uiOld |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOld);
            Integer colorFrom = 0;
            Integer colorTo = 0;
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(300);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    ((Activity) context).getWindow().setStatusBarColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
            // Clearing the static field makes taps open files again and lets the next long press
            // start a new mode.
            StarredPDFApdfer.actionMode = null;
        }
    }

    /**
     * Holds the child views looked up in onCreateViewHolder. thumbnailView is set only in grid
     * mode.
     */
    public class SharedPDFViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView sizeView;
        public TextView nameView;
        public AppCompatImageView starView;
        public AppCompatImageView menuView;
        public AppCompatImageView thumbnailView;
        public RelativeLayout wrapper;
        public LinearLayout gridBackground;


        public SharedPDFViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the selected positions in ascending order, because SparseBooleanArray keeps its keys
     * sorted. As a side effect it clears selectedPaths and refills it from the current pdfs. For
     * example, keys {0, 2} over a three-item list give [0, 2] and the paths of items 0 and 2.
     */
    public final ArrayList<Integer> getSelectedPositions() {
        SparseBooleanArray items = selectedItems;
        int nitems = items.size();
        ArrayList<Integer> selections = new ArrayList<>();
        selectedPaths.clear();
        for (int i = 0; i < nitems; ++i) {
            selections.add(items.keyAt(i));
            // A key at or beyond pdfs.size() is skipped for paths but still returned as a position.
            if (items.keyAt(i) < pdfs.size()) {
                selectedPaths.add(pdfs.get(items.keyAt(i)).getAbsolutePath());
            }
        }
        return selections;
    }

    /**
     * Moves one position into or out of the selection and rebinds that row. Requires actionMode to
     * be non-null. With two rows selected, the title reads 2 followed by the selected string.
     */
    public final void toggleSelection(int position) {
        final SparseBooleanArray items = selectedItems;

        if (items.get(position, false)) {
            items.delete(position);
        } else {
            items.put(position, true);
        }
        notifyItemChanged(position);

        int count = items.size();
        if (count == 0) {
            // An empty selection ends the action mode, and its destroy callback then sets
            // actionMode back to null.
            actionMode.finish();
        } else {
            String text = count + " " + context.getString(R.string.selected);
            actionMode.setTitle(text);
            actionMode.invalidate();
        }
    }
}
