/*
 * Shows a set of PDF files as a grid the user can reorder by dragging and add to, then merges them
 * into one named PDF. onCreate reads a list of paths from the launching intent and starts
 * LoadPageThumbnails. Off the main thread that task makes any missing thumbnails; back on the main
 * thread it appends the files to pdfFiles, builds the adapter and grid, and attaches the drag
 * helper. The save button collects the adapter's file paths, asks for a file name and hands them
 * to PDFTpdfols.MergePDFFiles, which reports into progressView. The static activeInstance and
 * lin_empty fields are shared with callbacks and are cleared or replaced as instances come and go.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.CompositeCallback;
import com.cymelia.pdfeditor.FocusKeyboardRunnable;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.OrganizeMergePDFApdfer;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;

import io.appmetrica.analytics.AppMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrganizeMergePdfAct extends BaseActivity {

    /**
     * Request code used when launching the file picker from the add-file menu item;
     * onActivityResult only reacts when this code comes back.
     */
    public final int REQUEST_CODE_ADD_FILE = 62;
    /**
     * Set in onCreate and never cleared, so it points at the most recently created instance.
     * showSoftKeyboard, the background task and the save dialog all use it as their Context.
     */
    public static OrganizeMergePdfAct activeInstance;
    /**
     * Static empty-state view. onDestroy nulls it only if it is still this instance's view, so a
     * newer instance's reference is kept.
     */
    public static LinearLayout lin_empty;
    /**
     * Also sent to the picker as the CALLING_ACTIVITY extra.
     */
    public final String TAG = OrganizeMergePdfAct.class.getSimpleName();
    /**
     * Filled by LoadPageThumbnails in onPostExecute, on the main thread, and then handed to the
     * adapter. Each load appends to it rather than replacing it.
     */
    public final ArrayList<File> pdfFiles = new ArrayList<>();
    /**
     * Holds the path list from the intent at first, then whatever the picker last returned.
     */
    public ArrayList<String> pdfPaths;

    /**
     * Stays null until the first LoadPageThumbnails run finishes, because onPostExecute creates
     * it.
     */
    public OrganizeMergePDFApdfer adapter;
    public RecyclerView recyclerView;
    public ConstraintLayout progressView;

    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public LinearLayout fab_save;

    /**
     * Built from the external storage root in onCreate. Everything under this directory is deleted
     * in onDestroy.
     */
    public String tempDir;
    /**
     * Folder where the save dialog checks whether a merged file of the chosen name already exists.
     */
    public String outputDir;
    /**
     * Kept so onDestroy can tell whether the static ad listener still belongs to this instance
     * before clearing it.
     */
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;

    /**
     * Asks for the keyboard only if the view actually takes focus, and waits 500 ms first. The
     * no-argument Handler binds to the calling thread's looper, so this must be called from a
     * thread that has one. It gets the input service through activeInstance, so an instance must
     * already exist.
     */
    public static void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    InputMethodManager imm = (InputMethodManager) activeInstance.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            };
            handler.postDelayed(r, 500);
        }
    }

    /**
     * Puts the progress overlay back in its starting state. It hides the overlay and its finish
     * controls, shows the bar and percent again, sets the progress to 0, shows "0%" and clears the
     * saved path. This way the next merge starts from a clean view, and the light status bar is
     * turned off again.
     */
    public void closeProgressView(View v) {
        progressView.setVisibility(View.GONE);
        progressView.findViewById(R.id.success_icon).setVisibility(View.GONE);
        progressView.findViewById(R.id.open_file).setVisibility(View.GONE);
        progressView.findViewById(R.id.close_progress_view).setVisibility(View.GONE);
        progressView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.percent).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.cancel_progress).setVisibility(View.GONE);
        TextView progress_percent = progressView.findViewById(R.id.percent);
        TextView file_path = progressView.findViewById(R.id.saved_path);
        ((ProgressBar) progressView.findViewById(R.id.progress_bar)).setProgress(0);
        progress_percent.setText(0 + "%");
        file_path.setText("");
        Utils.clearLightStatusBar(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_FILE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS");
            if (result != null && !result.isEmpty()) {

                pdfPaths = result;
                new LoadPageThumbnails().execute(pdfPaths);

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press has three outcomes. If the close button is visible (a merge has finished), it
        // resets the overlay. If the overlay is hidden, it finishes the activity. While a merge is
        // running (overlay visible, close hidden), it only logs.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (progressView.findViewById(R.id.close_progress_view).getVisibility() == View.VISIBLE) {
                    closeProgressView(progressView);
                } else if (progressView.getVisibility() != View.VISIBLE) {
                    finish();
                }
                Log.e(Glob.Pdf_LOG, "OrganizeMergePdfAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics,"OrganizeMergePdfAct_onBackPressed","OrganizeMergePdfAct_onBackPressed");
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentView(R.layout.activize_merge_pdf);
        RelativeLayout rootView = findViewById(R.id.org_file);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new CompositeCallback(13));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This call overwrites the flags set on the previous line, so light status bar plus
        // layout-stable is what stays in effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(this.getColor(R.color.white));
        // Set navigation bar color
        getWindow().setNavigationBarColor(this.getColor(R.color.nav_bar_color));


        // Both directories hang off this root. For a root R, merged files go to R +
        // "/Documents/AllPdf/Merged/".
        String path = Environment.getExternalStorageDirectory().toString();

        tempDir = CommonHelpers.concat(path, "/Pictures/AllPdf/tmp/");
        outputDir = CommonHelpers.concat(path, "/Documents/AllPdf/Merged/");


        Toolbar toolbar = findViewById(R.id.toolbar_organize_pages);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow goes through the dispatcher, so it takes the same path as the
        // system back press above.
        toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        activeInstance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Logs the caller stack for debugging
        final StackTraceElement[] classNameArray = Thread.currentThread().getStackTrace();
        // Prints call frames 1 through 5. This assumes the stack holds at least six frames.
        for (int i = 1; i < 6; i++)
            Log.d(">>>>>_..thread..", (i) + " : " + classNameArray[i].toString());
        lin_empty = findViewById(R.id.lin_empty);
        prefs.getBoolean("prefs_organize_merge_pages", true);
        recyclerView = findViewById(R.id.recycler_view_organize_pages);
        progressBar = findViewById(R.id.progress_bar_organize_pages);
        progressView = findViewById(R.id.progress_view);
        fab_save = findViewById(R.id.fab_save);

        Intent intent = getIntent();
        pdfPaths = intent.getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS");

        // The load runs asynchronously, so the adapter the save button needs exists only after
        // onPostExecute.
        new LoadPageThumbnails().execute(pdfPaths);

        fab_save.setOnClickListener(v -> {
            // Ends any active selection mode before reading the list, so the merge sees the
            // current order.
            if (adapter.actionMode != null) {
                adapter.actionMode.finish();
            }
            // A merge needs at least two files; with fewer, a toast is shown and no dialog opens.
            // This local list shadows the field and holds a snapshot of absolute paths in adapter
            // order.
            if (adapter.files.size() >= 2) {
                ArrayList<String> pdfFiles = new ArrayList<>();
                for (File file : adapter.files) {
                    pdfFiles.add(file.getAbsolutePath());
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activeInstance);
                // The default name is "Merged" followed by the current epoch time in milliseconds.
                // It is preselected so typing replaces it.
                String newFileName = "Merged" + System.currentTimeMillis();


                float density = activeInstance.getResources().getDisplayMetrics().density;
                final EditText input = new EditText(activeInstance);
                input.setText(newFileName);
                input.setSelectAllOnFocus(true);
                // Posted 100 ms later on the main looper, after the dialog has had time to show.
                new Handler(Looper.getMainLooper()).postDelayed(new FocusKeyboardRunnable(input, 1), 100);
                input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                input.setSingleLine(true);

                builder.setTitle(R.string.enter_file_name);
                // Null listeners here; the real ones are set after show(), since getButton only
                // returns buttons then. Setting them on the button directly lets an OK click leave
                // the dialog open.
                builder.setPositiveButton(R.string.ok, null);
                builder.setNegativeButton(R.string.cancel, null);
                final AlertDialog dialog = builder.create();

                // Dialog padding is given in dp and turned into pixels. At density 2.0, 24 dp
                // becomes 48 px on the sides, 8 dp becomes 16 px on top and 5 dp becomes 10 px at
                // the bottom.
                dialog.setView(input,
                        (int) (24 * density),
                        (int) (8 * density),
                        (int) (24 * density),
                        (int) (5 * density));
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fileName = input.getText().toString();
                        // An invalid name puts an error on the field and keeps the dialog open. A
                        // name that already exists in outputDir shows a toast and also keeps it
                        // open. Only a new, valid name closes the dialog and starts the merge.
                        if (Utils.isFileNameValid(fileName)) {
                            File outFile = new File(outputDir, CommonHelpers.concat(fileName, ".pdf"));
                            if (outFile.exists()) {
                                Toast.makeText(activeInstance, getString(R.string.file_already_exists), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                dialog.dismiss();
                            }
                            PDFTpdfols pdfTpdfols = new PDFTpdfols();
                            // Starts the merge with the path snapshot and the chosen name;
                            // progress is shown in progressView.
                            pdfTpdfols.new MergePDFFiles(activeInstance, pdfFiles, fileName, progressView).execute();
                        } else {
                            input.setError(getString(R.string.invalid_file_name));
                        }
                    }
                });
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                Toast.makeText(activeInstance, R.string.at_least_two_files, Toast.LENGTH_LONG).show();
            }
        });

        // The interstitial code calls this after an ad closes, and it then shows the pro dialog.
        // The listener is stored both statically and in the field so onDestroy can compare the
        // two.
        Google_inter_ads.adCloseListener = interAdCloseListener = new Google_inter_ads.OnAdCloseListener() {
            @Override
            public void onAdClosed() {
                Log.e(Glob.Pdf_LOG, "MergePdfAct_show_pro_dialog");
                MyApplication.analytics.logEvent("MergePdfAct_show_pro_dialog", new Bundle());
                AppMetrica.reportEvent("MergePdfAct_show_pro_dialog");
                ProReaderDialog proReaderDialog = new ProReaderDialog();
                proReaderDialog.showProDialog(OrganizeMergePdfAct.this);
            }
        };
        // The interstitial is requested only when the stored purchase flag is false.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
        }
        Log.e(Glob.Pdf_LOG, "OrganizeMergePdfAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "OrganizeMergePdfAct_onCreate", "OrganizeMergePdfAct_onCreate");

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_organize_pages, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Clears the static listener only if no newer instance has replaced it.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        super.onDestroy();
        // Runs after super.onDestroy, so temporary files are removed even though the screen is
        // already gone.
        Utils.deleteFiles(tempDir);
        if (lin_empty == findViewById(R.id.lin_empty)) {
            lin_empty = null;
        }
        Log.d(TAG, "Deleting temp dir " + tempDir);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the picker in multi-selection mode; the chosen paths come back in
        // onActivityResult.
        if (id == R.id.action_add_file) {
            Intent intent = new Intent(this, SelectPDFAct.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", true);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.CALLING_ACTIVITY", TAG);
            startActivityForResult(intent, REQUEST_CODE_ADD_FILE);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Glob.openAds = false;
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));
        Log.e(Glob.Pdf_LOG, "OrganizeMergePdfAct_onResume");
        AnalyticsLogger.logEvent(MyApplication.analytics,"OrganizeMergePdfAct_onResume","OrganizeMergePdfAct_onResume");
    }

    /**
     * Makes thumbnails in the background and publishes the results on the main thread. Each run
     * adds its files to pdfFiles and builds a new adapter and drag helper over the whole list.
     */
    public class LoadPageThumbnails extends AsyncTask<List<String>, Void, Void> {
        /**
         * Kept per task so the background thread never touches the shared pdfFiles; only
         * onPostExecute, on the main thread, merges the results.
         */
        private final ArrayList<File> loadedFiles = new ArrayList<>();

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(List<String>... paths) {
            int len = paths[0].size();
            for (int i = 0; i < len; i++) {
                String path = paths[0].get(i);

                // A thumbnail is made only when one is missing, so reloading after an add reuses
                // the earlier ones.
                if (!Utils.isThumbnailPresent(activeInstance, path)) {
                    Utils.generatePDFThumbnail(activeInstance, path);
                }
                loadedFiles.add(new File(path));
                Log.e("ZZZZ===", "doInBackground:  mPDFFiles.size() ==  " + loadedFiles.size());
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Appends rather than replacing, so files from earlier loads stay in front, in their
            // current order.
            pdfFiles.addAll(loadedFiles);
            adapter = new OrganizeMergePDFApdfer(activeInstance, pdfFiles);
            int f = 3;
            // The grid uses six columns on tablets and three elsewhere.
            recyclerView.setLayoutManager(new GridLayoutManager(activeInstance, Utils.isTablet(activeInstance) ? 6 : f));
            progressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
            fab_save.setVisibility(View.VISIBLE);
            // Items can be dragged in all four directions; swipe flags are 0, so swiping is off.
            ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                    // Moves one item by removing it and inserting it at the target. With A,B,C,D
                    // and a move from 0 to 2: removing gives B,C,D, inserting gives B,C,A,D.
                    // notifyItemMoved keeps the grid in step, and returning true accepts each step
                    // of the drag.
                    final int fromPos = source.getAdapterPosition();
                    final int toPos = target.getAdapterPosition();

                    // move the item at `fromPos` to `toPos` in the list and adapter.
                    final File fromFile = pdfFiles.remove(fromPos);
                    pdfFiles.add(toPos, fromFile);

                    adapter.notifyItemMoved(fromPos, toPos);
                    Log.d(TAG, "moved from " + fromPos + " to position " + toPos);
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }
            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            Log.e("ZZZZ===", "doInBackground: 00  mPDFFiles.size() ==  " + pdfFiles.size());
            // Shows the empty-state view only when no files were loaded.
            if (pdfFiles.size() == 0) {
                lin_empty.setVisibility(View.VISIBLE);
            } else {
                lin_empty.setVisibility(View.GONE);
            }
        }

    }
}
