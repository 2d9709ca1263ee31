/*
 * Shows a centered action sheet for one PDF or e-book file and carries out the chosen action:
 * share, share as picture, rename, PDF tools, print, pin a shortcut, show location, toggle
 * favorite or delete. setupDialog reads the path and origin flags from the arguments, builds and
 * tints the views, and sends every row to onClick. onClick dismisses the sheet and then acts.
 * Rename and delete change the file on disk, update database rows and the cached thumbnail, and
 * rescan the media store. Open lists are then told to reload through EventBus events and Handler
 * messages. A static context and the refreshDevicePdfs flag are shared with callbacks that run
 * after the sheet has gone.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.DialogFragment;

import com.cymelia.pdfeditor.DismissDialogListener;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.AllPdfPagerAdapter;
import com.cymelia.pdfeditor.allpdf.DataUpdatedEpdfvent;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.ShareAsPictureActivity;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.adaprspdf.StarredPDFApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.newUtils.g_AppUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers must supply arguments holding the path under the PDF_PATH key, and may add the
 * FROM_RECENT and FROM_RECENT1 booleans. Both flags default to false when absent, which selects
 * the device-list branch for delete.
 */
public class BottomSheetDialFpdft extends DialogFragment implements View.OnClickListener {

    /**
     * Context of the most recent sheet, set in setupDialog. It is static so the
     * confirmation-dialog callbacks and KeyboardHandler can reach it after this sheet is
     * dismissed. Every toast, dialog and DbHelper call here goes through it, so it must be set
     * before any click arrives.
     */
    public static Context contect;

    /**
     * Static flag that asks for a reload of DevicePdfFragment. It is set true when the device-list
     * delete dialog or any rename dialog opens, and cleared right before the message to
     * DevicePdfFragment.uiHandler is sent, so each arming sends at most one message.
     */
    public static boolean refreshDevicePdfs;

    /**
     * Absolute path the sheet acts on, read from the arguments. Rename and delete keep using this
     * old value to find database rows and the thumbnail, even after the file itself has moved.
     */
    public String filePath;

    /**
     * Last path segment of filePath. It is shown in the header, checked for the introduction rule,
     * and used as the long label of a pinned shortcut.
     */
    public String fileName;

    /**
     * Star icon beside the favorite row's label; setupDialog and toggleFavorite switch it between
     * the plain and red drawables.
     */
    public AppCompatImageView favoriteStar;

    /**
     * Separate star in the sheet's header. Only setupDialog sets its image, and tapping it runs
     * toggleFavorite just like the favorite row.
     */
    public AppCompatImageView toggleStar;

    /**
     * Label of the favorite row, swapped between the add and remove strings to match the state
     * that a tap would produce.
     */
    public TextView favoriteTitle;

    /**
     * True when the FROM_RECENT argument is set; in onClick it selects the delete branch that also
     * drops the file's database records.
     */
    public Boolean fromRecent;

    /**
     * Tag for debug logs and for the entries HelperUtils.logAppended writes after a delete or
     * rename.
     */
    public final String logTag = BottomSheetDialFpdft.class.getSimpleName();

    public final View.OnClickListener toggleStarClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            toggleFavorite();
        }
    };


    /**
     * Flips the favorite state of filePath in DbHelper and sets the star and label to match. The
     * sheet is dismissed first, so the user mainly sees the toast; the view changes matter only if
     * these views are shown again. StarredPDF.refreshPending and Glob.favvvv are set before the
     * database change, so they are already true when any list reacts to the events posted at the
     * end.
     */
    public final void toggleFavorite() {
        AppOpenManager.skipAppOpenAd = false;

        StarredPDF.refreshPending = true;
        Glob.favvvv = true;
        dismiss();
        // The helper is fetched with the static contect, like every other DbHelper call in this
        // class.
        final DbHelper instance = DbHelper.getInstance(contect);
        // isFavorite decides the branch: a favorite is removed and anything else is added, so a
        // second toggle restores the first state.
        if (instance.isFavorite(filePath)) {
            favoriteStar.setImageResource(R.drawable.ic_action_star);
            favoriteTitle.setText(getResources().getString(R.string.add_facourite));
            Toast.makeText(contect, getResources().getString(R.string.remove_facourite), Toast.LENGTH_SHORT).show();
            instance.removeFavorite(filePath);
            // Only a sheet opened with FROM_RECENT1 sends the what=1 message to
            // StarredPDF.handler, and only on removal. Adding a favorite sends no message, only
            // the two events below.
            if (fromRecentList) {

                Message msg = new Message();
                msg.what = 1;
                StarredPDF.handler.sendMessage(msg);
            }
        } else {
            Toast.makeText(contect,getResources().getString(R.string.add_facourite),  Toast.LENGTH_SHORT).show();
            favoriteStar.setImageResource(R.drawable.ic_action_star_red);
            instance.addFavorite(filePath);
            favoriteTitle.setText(getResources().getString(R.string.remove_facourite));
        }
        // Both events are posted on either path, so listeners must read the state again rather
        // than assume whether the star was added or removed.
        EventBus.getDefault().post(new DataUpdatedEpdfvent.RecentPDFStaredEvent());
        EventBus.getDefault().post(new DataUpdatedEpdfvent.DevicePDFStaredEvent());
    }

    /**
     * True when the FROM_RECENT1 argument is set. It selects the favorite-removing delete branch
     * and the StarredPDF.handler message in toggleFavorite.
     */
    public Boolean fromRecentList;


    /**
     * Handles every action row registered in setupDialog. The sheet is dismissed before any branch
     * runs. The language is set from Glob.getLanValue with "en" passed in, so the text built below
     * follows it. Delete and rename open a second AlertDialog on contect, so their real work
     * happens later in button listeners, after this sheet is gone.
     */
    public void onClick(View view) {
        dismiss();
        Glob.setLanguage(getActivity(), Glob.getLanValue(contect, "en"));
        int id = view.getId();
        // Delete checks fromRecent first, then fromRecentList, then falls through to the device
        // list. Each branch returns after showing its own confirmation, so only one dialog opens
        // per tap.
        if (id == R.id.action_delete_container) {

            Glob.setLanguage(getActivity(), Glob.getLanValue(contect, "en"));
            if (fromRecent) {
                Glob.setLanguage(getActivity(), Glob.getLanValue(contect, "en"));
                AlertDialog.Builder builder2 = new AlertDialog.Builder(contect);
                builder2.setTitle(R.string.permanently_delete_file);
                builder2.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Order in this handler: database records, flags, success toast, then the
                        // file delete. The records are removed, and the success toast shown,
                        // before File.delete is tried, whatever its result.
                        DbHelper instance = DbHelper.getInstance(contect);
                        instance.deletePdfRecords(filePath);
                        AppOpenManager.skipAppOpenAd = false;
                        StarredPDF.refreshPending=true;
                        Glob.favvvv=true;
                        Toast.makeText(contect, contect.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                        File file = new File(filePath);
                        // File.delete reports failure by returning false, not by throwing, which
                        // leads to the can't-delete toast below. On success the cached thumbnail
                        // is removed too. Its name is the result of Utils.removeExtension on the
                        // file name plus .jpg, inside the Thumbnails folder of the cache
                        // directory.
                        if (file.delete()) {
                            String cacheDirPath = String.valueOf(contect.getCacheDir());
                            String removeExtension = Utils.removeExtension(file.getName());
                            File file2 = new File(cacheDirPath + "/Thumbnails/" + removeExtension + ".jpg");
                            file2.delete();
                            // The scan lets the media store drop the removed file. The delete
                            // event and the log entry are posted only from the scan callback, so
                            // lists reload after the scan has finished.
                            MediaScannerConnection.scanFile(contect, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public final void onScanCompleted(String str, Uri uri) {

                                    EventBus.getDefault().post(new DataUpdatedEpdfvent.PermanetlyDeleteEvent());
                                    HelperUtils.logAppended(BottomSheetDialFpdft.this.filePath, BottomSheetDialFpdft.this.logTag, new StringBuilder("File deleted "));
                                }
                            });
                            return;
                        }
                        Toast.makeText(contect, R.string.can_t_delete_file, Toast.LENGTH_LONG).show();

                    }
                });
                // Cancel only clears the ad-skip flag and closes the confirmation; nothing changes
                // on disk or in the database.
                builder2.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppOpenManager.skipAppOpenAd = false;

                        dialog.cancel();
                    }
                });
                builder2.show();
                return;
            }
            // For a sheet opened with FROM_RECENT1, only the favorite entry is removed, not all
            // records through deletePdfRecords. StarredPDF.handler is told to reload before the
            // file delete is even tried.
            if (fromRecentList) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(contect);
                builder2.setTitle(R.string.permanently_delete_file);
                builder2.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        DbHelper instance = DbHelper.getInstance(contect);
                        instance.removeFavorite(filePath);
                        Message msg = new Message();
                        msg.what = 1;
                        StarredPDF.handler.sendMessage(msg);
                        AppOpenManager.skipAppOpenAd = false;
                        Toast.makeText(contect, contect.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                        StarredPDF.refreshPending=true;
                        Glob.favvvv=true;
                        File file = new File(filePath);
                        // Same file and thumbnail removal as in the branch above; here the failure
                        // toast sits in an else, with the same effect as the early return there.
                        if (file.delete()) {
                            String cacheDirPath = String.valueOf(contect.getCacheDir());
                            String removeExtension = Utils.removeExtension(file.getName());
                            File file2 = new File(cacheDirPath + "/Thumbnails/" + removeExtension + ".jpg");
                            file2.delete();
                            MediaScannerConnection.scanFile(contect, new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public final void onScanCompleted(String str, Uri uri) {

                                    EventBus.getDefault().post(new DataUpdatedEpdfvent.PermanetlyDeleteEvent());
                                    HelperUtils.logAppended(BottomSheetDialFpdft.this.filePath, BottomSheetDialFpdft.this.logTag, new StringBuilder("File deleted "));
                                }
                            });
                        }
                        else {
                            Toast.makeText(contect, R.string.can_t_delete_file, Toast.LENGTH_LONG).show();
                        }
                    }
                });
                builder2.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppOpenManager.skipAppOpenAd = false;

                        dialog.cancel();
                    }
                });
                builder2.show();
                return;
            }
            // Set before the dialog opens, so when the user confirms, the flag is still true and
            // both the DevicePdfFragment message and the success toast go out.
            refreshDevicePdfs = true;

            Glob.setLanguage(getActivity(), Glob.getLanValue(contect, "en"));
            AlertDialog.Builder builder = new AlertDialog.Builder(contect);
            builder.setTitle(R.string.permanently_delete_file);
            builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    Log.d(BottomSheetDialFpdft.this.logTag, "Delete from device");
                    File file = new File(BottomSheetDialFpdft.this.filePath);
                    // This device-list delete touches no database table; only the file and its
                    // thumbnail are removed.
                    if (file.delete()) {
                        String cacheDirPath = String.valueOf(contect.getCacheDir());
                        String removeExtension = Utils.removeExtension(file.getName());
                        File file2 = new File(cacheDirPath + "/Thumbnails/" + removeExtension + ".jpg");
                        file2.delete();
                        MediaScannerConnection.scanFile(contect, new String[]{BottomSheetDialFpdft.this.filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public final void onScanCompleted(String str, Uri uri) {

                                EventBus.getDefault().post(new DataUpdatedEpdfvent.PermanetlyDeleteEvent());
                                HelperUtils.logAppended(BottomSheetDialFpdft.this.filePath, BottomSheetDialFpdft.this.logTag, new StringBuilder("File deleted "));
                            }
                        });
                        // The success toast sits inside this check, so it shows only while the
                        // flag is armed. The flag is cleared before the message is sent, so one
                        // arming produces one reload message.
                        if (refreshDevicePdfs) {
                            refreshDevicePdfs = false;

                                Message msg = new Message();
                                msg.what = 1;
                            Log.e("aaaaaaaaaaaaaa","message----11111--"+msg);
                                DevicePdfFragment.uiHandler.sendMessage(msg);

                            Toast.makeText(contect, contect.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                        }
                        // When Ebookreader.initialized is set, Ebookreader.handler also gets a
                        // what=1 message. The flag is then cleared, so later deletes skip it until
                        // it is set again.
                        if (Ebookreader.initialized) {
                            Message msg = new Message();
                            msg.what = 1;
                            Ebookreader.handler.sendMessage(msg);
                            Ebookreader.initialized = false;
                        }
                        return;
                    }
                    Toast.makeText(contect, R.string.can_t_delete_file, Toast.LENGTH_LONG).show();

                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppOpenManager.skipAppOpenAd = false;

                    dialog.cancel();
                }
            });
            builder.show();
        } else if (id == R.id.action_edit_container) {
            Glob.setLanguage(getActivity(), Glob.getLanValue(contect, "en"));
            File file = new File(filePath);
            final String originalNameWithoutExtension = Utils.removeExtension(file.getName());
            float density = contect.getResources().getDisplayMetrics().density;
            EditText editText = new EditText(contect);
            editText.setText(originalNameWithoutExtension);
            editText.setSelectAllOnFocus(true);
            AlertDialog.Builder builder = new AlertDialog.Builder(contect);
            builder.setTitle(R.string.rename_file);
            builder.setPositiveButton(R.string.ok, null);
            // This negative listener is replaced after show() by one that also clears the ad-skip
            // flag.
            builder.setNegativeButton(R.string.cancel, new DismissDialogListener(0));

            // Posted with a 100 ms delay on the main looper, so it runs after this click handler
            // returns and the dialog below is already showing. FocusEditTextRunnable then waits a
            // further 500 ms before showing the keyboard.
            new Handler(Looper.getMainLooper()).postDelayed(new FocusEditTextRunnable(editText), (long) 100);

            // 6 is EditorInfo.IME_ACTION_DONE. Together with single-line input, the keyboard shows
            // a done key instead of inserting a newline.
            editText.setImeOptions(6);
            editText.setSingleLine(true);

            // Back or an outside touch cancels the rename; that path only clears the ad-skip flag.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialogInterface) {
                    AppOpenManager.skipAppOpenAd = false;
                }
            });
            final AlertDialog create = builder.create();
            // Paddings are given in dp and scaled by density. With density 2.0 the field gets 48
            // px left and right, 16 px top and 10 px bottom.
            int i5 = (int) (24.0f * density);
            create.setView(editText, i5, (int) (8.0f * density), i5, (int) (5.0f * density));
            create.show();
            // -1 is DialogInterface.BUTTON_POSITIVE. Checks run in order: an unchanged name just
            // closes the dialog, an invalid name sets an error on the field, and an existing
            // target or a failed renameTo shows a toast. In the last three cases the dialog stays
            // open for another try.
            create.getButton(-1).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    String newName = editText.getText().toString();
                    // TextUtils.equals compares the exact text, so the same name in different
                    // letter case counts as a change.
                    if (TextUtils.equals(originalNameWithoutExtension, newName)) {
                        create.dismiss();
                        Log.d(logTag, "File name not changed so do nothing");
                        return;
                    }
                    if (Utils.isFileNameValid(newName)) {
                        String fileName = file.getName();
                        String suffix = "";
                        // The suffix is everything from the last dot of the old name. For example,
                        // Report.v2.pdf renamed to Notes gives Notes.pdf, and an old name with no
                        // dot gives no suffix at all.
                        int lastIndexOf = fileName.lastIndexOf('.');
                        if (lastIndexOf >= 0) {
                            suffix = file.getName().substring(lastIndexOf);
                        }

                        File file2 = new File(file.getParent(), CommonHelpers.concat(newName, suffix));
                        String absolutePath = file2.getAbsolutePath();
                        // The existence check comes before renameTo, so the rename does not go
                        // ahead over a file that is already there.
                        if (file2.exists()) {
                            Toast.makeText(contect, contect.getString(R.string.file_already_exists), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Database rows and the thumbnail are touched only after renameTo has
                        // returned true.
                        if (file.renameTo(file2)) {
                            create.dismiss();
                            // The same UPDATE of the path column, from the old to the new absolute
                            // path, runs on four tables: history_pdfs, stared_pdfs, bookmarks and
                            // last_opened_page. Each runs in its own try block with its own
                            // getDatabase and closeDatabase, so a failure in one table does not
                            // skip the others. A table with no row for the old path is left
                            // unchanged.
                            DbHelper helper = DbHelper.getInstance(contect);
                            String[] recentArgs = {filePath};
                            try {
                                SQLiteDatabase database = helper.getDatabase();
                                ContentValues values = new ContentValues();
                                values.put("path", absolutePath);
                                database.update("history_pdfs", values, "path=?", recentArgs);
                                helper.closeDatabase();
                            } catch (Exception e) {
                                // Toast duration 1 is Toast.LENGTH_LONG. Only a history_pdfs
                                // failure shows a toast; failures on the other tables are just
                                // printed.
                                Toast.makeText(helper.context, R.string.failed, 1).show();
                                e.printStackTrace();
                            }
                            String[] starredArgs = {filePath};
                            try {
                                SQLiteDatabase database = helper.getDatabase();
                                ContentValues values = new ContentValues();
                                values.put("path", absolutePath);
                                database.update("stared_pdfs", values, "path =?", starredArgs);
                                helper.closeDatabase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String[] bookmarkArgs = {filePath};
                            try {
                                SQLiteDatabase database = helper.getDatabase();
                                ContentValues values = new ContentValues();
                                values.put("path", absolutePath);
                                database.update("bookmarks", values, "path =?", bookmarkArgs);
                                helper.closeDatabase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String[] lastPageArgs = {filePath};
                            try {
                                SQLiteDatabase database = helper.getDatabase();
                                ContentValues values = new ContentValues();
                                values.put("path", absolutePath);
                                database.update("last_opened_page", values, "path =?", lastPageArgs);
                                helper.closeDatabase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The thumbnail is renamed from the old file's base name to the new
                            // one's, both with .jpg, inside the Thumbnails cache folder. The
                            // result of this renameTo is not checked, so a missing thumbnail does
                            // not stop the rest.
                            String thumbsDir = contect.getCacheDir() + "/Thumbnails/";
                            String oldName = thumbsDir + Utils.removeExtension(file.getName()) + ".jpg";
                            String newName1 = thumbsDir + Utils.removeExtension(file2.getName()) + ".jpg";
                            Log.d(logTag, "Rename thumbnail from " + oldName);
                            Log.d(logTag, "Rename thumbnail to " + newName1);
                            new File(oldName).renameTo(new File(newName1));
                            Toast.makeText(contect, contect.getString(R.string.rename_toast), Toast.LENGTH_SHORT).show();
                            // Set unconditionally here, so the StarredPDF check further down
                            // always passes on this path, and only the null check on its handler
                            // decides whether a message is sent.
                            StarredPDF.refreshPending=true;

                            // If a search is open in Document_frpdft, it is closed, and the drawer
                            // lock mode is set to 0, which is DrawerLayout.LOCK_MODE_UNLOCKED.
                            if (Document_frpdft.searchView != null && Document_frpdft.searchView.isSearchOpen()) {
                                MainAct.drawerLayout.setDrawerLockMode(0);
                                Document_frpdft.searchView.closeSearch();
                            }

                            // The scan uses the new path. The rename event and both log lines come
                            // from its callback, after the media store has scanned the new file.
                            MediaScannerConnection.scanFile(contect, new String[]{absolutePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public final void onScanCompleted(String str, Uri uri) {
                                    EventBus.getDefault().post(new DataUpdatedEpdfvent.PdfRenameEvent());
                                    HelperUtils.logAppended(filePath, logTag, new StringBuilder("Old pdf path"));
                                    HelperUtils.logAppended(absolutePath, logTag, new StringBuilder("New pdf path"));
                                }
                            });
                            Log.e("avviiii----","111-----  "+refreshDevicePdfs);
                            Log.e("avviiii----","booleanebbokreaeder-----  "+Ebookreader.initialized);
                                Log.e("avviiii----","starpdfrename-----  "+StarredPDF.refreshPending);


                            // refreshDevicePdfs was armed when the rename dialog was built, so the
                            // first successful rename sends DevicePdfFragment.uiHandler a what=1
                            // message and disarms it.
                            if (refreshDevicePdfs) {
                                refreshDevicePdfs = false;

                                    Message msg = new Message();
                                    msg.what = 1;
                                    DevicePdfFragment.uiHandler.sendMessage(msg);

                            }
                            if (Ebookreader.initialized) {
                                Message msg = new Message();
                                msg.what = 1;
                                Ebookreader.handler.sendMessage(msg);
                                Ebookreader.initialized = false;
                            }
                            if (StarredPDF.refreshPending) {
                                Log.e(logTag, "onClick: ~~~~~~~~~~~~~~ rename " );
                                if (StarredPDF.handler != null) {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    Log.e(logTag, "onClick: ~~~~~~~~~~~~~~ rename aaa" );
                                    StarredPDF.handler.sendMessage(msg);
                                }

                            }

                            return;
                        }
                        // renameTo returned false; the dialog stays open with the typed name still
                        // in the field.
                        Toast.makeText(contect, R.string.failed_to_rename_file, 1).show();
                        return;
                    }

                    // Reached only when Utils.isFileNameValid rejects the text. The error appears
                    // on the field and the dialog stays open.
                    editText.setError(contect.getString(R.string.invalid_file_name));
                }
            });

            // -2 is DialogInterface.BUTTON_NEGATIVE. This listener replaces the one set on the
            // builder: it closes the dialog and clears the ad-skip flag.
            create.getButton(-2).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    create.dismiss();
                    AppOpenManager.skipAppOpenAd = false;

                }
            });
            // Armed as the rename dialog is built, so it is already true when the user confirms.
            refreshDevicePdfs=true;
        } else if (id == R.id.action_location_container) {
            Toast.makeText(contect,filePath, Toast.LENGTH_LONG).show();
        } else if (id == R.id.action_pdf_tools_container) {
            Uri fileUri = Uri.fromFile(new File(filePath));
            Intent intent = new Intent(contect, PDFToolsActivity.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PRE_SELECTED_PDF_PATH", fileUri.toString());
            startActivity(intent);
        } else if (id == R.id.action_print_container) {
            Utils.print(contect, Uri.fromFile(new File(filePath)));
            AdsBlocker.blockAds();
        }
        else if (id == R.id.action_hortcut_container) {
            // Two shortcut mechanisms are used. The legacy INSTALL_SHORTCUT broadcast, with
            // duplicate set to false, opens MainAct with the file URI and is sent whether or not
            // pinning is supported. When the launcher supports pinning, ShortcutManagerCompat also
            // requests a pinned shortcut.
            File file = new File(filePath);
            Uri fileUri = Uri.fromFile(file);

            Intent shortcutIntent = new Intent(contect, MainAct.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);
            shortcutIntent.setDataAndType(fileUri, "*/*");

            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "TimeTable");
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(contect, R.drawable.app_logo);
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            intent.putExtra("duplicate", false);
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            contect.sendBroadcast(intent);

            ShortcutManager shortcutManager = contect.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // Set true just before the pin request, unlike most other paths here, which set it
                // false.
                AppOpenManager.skipAppOpenAd = true;

                ShortcutInfoCompat pinShortcutInfo;
                // A URI ending in .epub opens through MainAct; anything else opens through
                // PDFViewerAct. Both intents carry the path under PDF_LOCATION and the file URI as
                // data. The file name is both the shortcut id and the short label, so two files
                // with the same name in different folders share one id.
                if (fileUri.toString().endsWith(".epub")) {
                    ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(contect, file.getName());
                    pinShortcutInfo = builder.setIntents(new Intent[]{
                                    new Intent(contect, MainAct.class)
                                    .putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", filePath)
                                    .setAction(Intent.ACTION_MAIN)
                                    .setDataAndType(fileUri, "*/*")})
                            .setShortLabel(file.getName())
                            .setLongLabel(fileName)
                            .setIcon(IconCompat.createWithResource(contect.getResources(), contect.getPackageName(), R.drawable.app_logo))
                            .build();
                } else {
                    ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(contect, file.getName());
                    pinShortcutInfo = builder.setIntents(new Intent[]{
                                    new Intent(contect, PDFViewerAct.class)
                                    .putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", filePath)
                                    .setAction(Intent.ACTION_MAIN)
                                    .setDataAndType(fileUri, "*/*")})
                            .setShortLabel(file.getName())
                            .setLongLabel(fileName)
                            .setIcon(IconCompat.createWithResource(contect.getResources(), contect.getPackageName(), R.drawable.app_logo))
                            .build();
                }

                ShortcutManagerCompat.requestPinShortcut(contect, pinShortcutInfo, null);
            } else {

                // Pinning unsupported: after the broadcast above, only this long toast follows.
                Toast.makeText(contect, R.string.launcher_does_not_support_short_cut_icon, 1).show();
            }

        }else if (id == R.id.action_share_as_picture_container) {

            Uri fileUri = Uri.fromFile(new File(filePath));
            AppOpenManager.skipAppOpenAd = false;

            dismiss();
            Glob.setLanguage(getActivity(), Glob.getLanValue(contect, "en"));
            Log.e("avviiii----","contect---  "+contect);

            Intent intent2 = new Intent(contect, ShareAsPictureActivity.class);
            intent2.putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", fileUri.toString());
            startActivity(intent2);
        } else if (id == R.id.action_fav_container) {
            toggleFavorite();
        } else if (id == R.id.action_share_container) {
            // Sharing uses a content URI from FileProvider with the app's authority. getUriForFile
            // throws IllegalArgumentException for a file outside the provider's configured paths;
            // the catch handles that case and shows the can't-share toast.
            AppOpenManager.skipAppOpenAd = true;
            try {

                Utils.shareFile(getActivity(), FileProvider.getUriForFile(getActivity(), "com.cymelia.pdfeditor.fileprovider", new File(filePath)));
                AdsBlocker.blockAds();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(contect, R.string.cant_share_file, 1).show();
            }
        }
    }

    /**
     * On dismissal, ads are refreshed and the ad-skip flag is cleared. The dialog's own dismiss
     * listener, set in setupDialog, also refreshes ads.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        g_AppUtils.refreshAds(getActivity());
        AppOpenManager.skipAppOpenAd = false;

    }

    /**
     * Glob.openAds is cleared each time the sheet resumes.
     */
    public void onResume() {
        super.onResume();
        Glob.openAds=false;

    }

    /**
     * Builds the dialog's content before it is shown. filePath, fileName, both origin flags,
     * contect and the star views are all set here, and the other methods read them afterwards. Any
     * open multi-select action mode in the three list adapters and the pager adapter is finished
     * first, ending a selection in progress.
     */
    public void setupDialog(final Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        TextView textView;
        BaseBundle arguments = getArguments();
        if(DevicePdfsAdpdfer.activeActionMode != null) {
            DevicePdfsAdpdfer.activeActionMode.finish();
        }
        if(RecentPdfsAdapter.actionMode != null) {
            RecentPdfsAdapter.actionMode.finish();
        }
        if(StarredPDFApdfer.actionMode != null) {
            StarredPDFApdfer.actionMode.finish();
        }
        if(AllPdfPagerAdapter.currentActionMode != null) {
            AllPdfPagerAdapter.currentActionMode.finish();
        }

        // getArguments must not be null and must hold PDF_PATH: a missing path makes new
        // File(null) throw NullPointerException. The two booleans fall back to false when absent.
        filePath = arguments.getString("com.cymelia.pdfeditor.allpdf.PDF_PATH");
        fileName = new File(filePath).getName();
        fromRecent = arguments.getBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT");
        fromRecentList = arguments.getBoolean("com.cymelia.pdfeditor.allpdf.FROM_RECENT1");
        contect = getContext();

        Glob.setLanguage(getActivity(), Glob.getLanValue(contect, "en"));
        // The inflated layout becomes the dialog's content. The window gets a transparent
        // background and full width with content height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT).
        // Its gravity is 17, which is Gravity.CENTER.
        View inflate = View.inflate(contect, R.layout.fraom_sheet_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_theme;
        dialog.getWindow().setGravity(17);
        dialog.getWindow().addFlags(67108864);
        setStyle(0, R.style.dialog_theme);
        // These listeners are set on the dialog itself: dismissing refreshes ads, and cancelling
        // by back or an outside touch also clears the ad-skip flag.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                g_AppUtils.refreshAds(getActivity());

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                AppOpenManager.skipAppOpenAd = false;
                g_AppUtils.refreshAds(getActivity());

            }
        });
        TextView bottomSheetFileNameTextView = (TextView) inflate.findViewById(R.id.file_name);
        TextView bottomSheetFilePathTextView = (TextView) inflate.findViewById(R.id.file_path);
        this.toggleStar = (AppCompatImageView) inflate.findViewById(R.id.toggle_star);
        favoriteTitle = (TextView) inflate.findViewById(R.id.action_fav_title);
        favoriteStar = (AppCompatImageView) inflate.findViewById(R.id.favo_star);
        bottomSheetFileNameTextView.setText(fileName);
        bottomSheetFilePathTextView.setText(filePath);
        // Favorite state is read once here. Only a favorite gets the red stars and the remove
        // label; otherwise the layout's defaults stay.
        if (DbHelper.getInstance(contect).isFavorite(filePath)) {
            toggleStar.setImageDrawable(contect.getResources().getDrawable(R.drawable.ic_action_star_red));
            favoriteStar.setImageResource(R.drawable.ic_action_star_red);
            favoriteTitle.setText(getResources().getString(R.string.remove_facourite));
        }

        // Every row uses this fragment as its listener, and onClick tells them apart by view id.
        inflate.findViewById(R.id.action_share_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_edit_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_pdf_tools_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_print_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_hortcut_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_delete_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_share_as_picture_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_location_container).setOnClickListener(this);
        inflate.findViewById(R.id.action_fav_container).setOnClickListener(this);
        LinearLayout shareLayout = (LinearLayout) inflate.findViewById(R.id.action_share_container);
        LinearLayout renameLayout = (LinearLayout) inflate.findViewById(R.id.action_edit_container);
        LinearLayout deleteLayout = (LinearLayout) inflate.findViewById(R.id.action_delete_container);
        // Any file whose name contains introduction, in any letter case, loses its share, rename
        // and delete rows.
        if (fileName != null && fileName.toLowerCase().contains("introduction")) {
            shareLayout.setVisibility(View.GONE);
            renameLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }

        // While Ebookreader.initialized is set, the share and PDF tools rows are hidden as well.
        if (Ebookreader.initialized) {
            inflate.findViewById(R.id.action_share_container).setVisibility(View.GONE);
            inflate.findViewById(R.id.action_pdf_tools_container).setVisibility(View.GONE);


        }
        // With night mode off, which is the default when the preference is missing, text and icons
        // are black on a white sheet; with it on, they are white on dark gray. Each
        // setColorAndFindView call is given the view returned by the previous call and the next
        // id. The last call returns the sheet root, whose background tint is then set.
        if (!PreferenceManager.getDefaultSharedPreferences(contect).getBoolean("prefs_night_mode_enabled", false)) {
            final TextView textView2 = (TextView) inflate.findViewById(R.id.action_fav_title);
            TextView textView3 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView2, inflate, R.id.action_share_title);
            TextView textView4 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView3, inflate, R.id.action_share_as_picture_title);
            TextView textView5 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView4, inflate, R.id.action_rename_title);
            TextView textView6 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView5, inflate, R.id.action_pdf_tools_title);
            TextView textView7 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView6, inflate, R.id.action_print_title1);
            TextView textView8 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView7, inflate, R.id.action_print_title);
            TextView textView9 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView8, inflate, R.id.action_location_title);
            TextView textView10 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView9, inflate, R.id.action_delete_title);
            TextView textView11 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.black, textView10, inflate, R.id.file_name);
            View viewById = HelperUtils.setColorAndFindView(contect, R.color.black, textView11, inflate, R.id.bottom_sheet);
            viewById.setBackgroundTintList(ColorStateList.valueOf(contect.getResources().getColor(R.color.white)));
            ImageView viewById1 = (ImageView) inflate.findViewById(R.id.action_share);
            viewById1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ImageView viewById2 = (ImageView) inflate.findViewById(R.id.action_share_as_picture);
            viewById2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ImageView viewById3 = (ImageView) inflate.findViewById(R.id.action_rename);
            viewById3.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ImageView viewById4 = (ImageView) inflate.findViewById(R.id.action_pdf_tools);
            viewById4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ImageView viewById5 = (ImageView) inflate.findViewById(R.id.action_print1);
            viewById5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ImageView viewById6 = (ImageView) inflate.findViewById(R.id.action_print);
            viewById6.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ImageView viewById7 = (ImageView) inflate.findViewById(R.id.action_location);
            viewById7.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            ImageView viewById8 = (ImageView) inflate.findViewById(R.id.action_delete);
            viewById8.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            // Star icons are tinted only when the file is not a favorite, so the red drawables set
            // above keep their own color.
            if (!DbHelper.getInstance(contect).isFavorite(filePath)) {
                ImageView viewById9 = (ImageView) inflate.findViewById(R.id.favo_star);
                viewById9.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                ImageView viewById10 = (ImageView) inflate.findViewById(R.id.toggle_star);
                viewById10.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }
        } else {
            TextView textView2 = (TextView) inflate.findViewById(R.id.action_fav_title);
            TextView textView12 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView2, inflate, R.id.action_share_title);
            textView = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView12, inflate, R.id.action_share_as_picture_title);
            TextView textView32 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView, inflate, R.id.action_rename_title);
            TextView textView42 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView32, inflate, R.id.action_pdf_tools_title);
            TextView textView52 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView42, inflate, R.id.action_print_title1);

            TextView textView62 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView52, inflate, R.id.action_print_title);
            TextView textView72 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView62, inflate, R.id.action_location_title);
            TextView textView82 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView72, inflate, R.id.action_delete_title);
            TextView textView92 = (TextView) HelperUtils.setColorAndFindView(contect, R.color.white, textView82, inflate, R.id.file_name);
            View viewById1 = HelperUtils.setColorAndFindView(contect, R.color.white, textView92, inflate, R.id.bottom_sheet);
            viewById1.setBackgroundTintList(ColorStateList.valueOf(contect.getResources().getColor(R.color.colorDarkGray)));
            ImageView viewById2 = (ImageView) inflate.findViewById(R.id.action_share);
            viewById2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            ImageView viewById3 = (ImageView) inflate.findViewById(R.id.action_share_as_picture);
            viewById3.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            ImageView viewById4 = (ImageView) inflate.findViewById(R.id.action_rename);
            viewById4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            ImageView viewById5 = (ImageView) inflate.findViewById(R.id.action_pdf_tools);
            viewById5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            ImageView viewById6 = (ImageView) inflate.findViewById(R.id.action_print1);
            viewById6.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            ImageView viewById7 = (ImageView) inflate.findViewById(R.id.action_print);
            viewById7.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            ImageView viewById8 = (ImageView) inflate.findViewById(R.id.action_location);
            viewById8.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            ImageView viewById9 = (ImageView) inflate.findViewById(R.id.action_delete);
            viewById9.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            // Same rule as in the light branch: a favorite's red stars are left untinted.
            if (!DbHelper.getInstance(contect).isFavorite(filePath)) {
                ImageView viewById10 = (ImageView) inflate.findViewById(R.id.favo_star);
                viewById10.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                ImageView viewById11 = (ImageView) inflate.findViewById(R.id.toggle_star);
                viewById11.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        }
        // The header star is wired last, after its image has been chosen above.
        toggleStar.setOnClickListener(toggleStarClickListener);
    }


    /**
     * Shows the soft keyboard for the rename field. FocusEditTextRunnable posts it 500 ms after
     * focus succeeds. It reads the static contect, so setupDialog must have run. The flag 1 passed
     * to showSoftInput is InputMethodManager.SHOW_IMPLICIT.
     */
    static final class KeyboardHandler implements Runnable {
        private final EditText editText;

        public KeyboardHandler(EditText editText) {
            this.editText = editText;
        }

        public final void run() {
            ((InputMethodManager) BottomSheetDialFpdft.contect.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 1);
        }
    }
}
