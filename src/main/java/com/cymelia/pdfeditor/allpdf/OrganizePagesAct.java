/*
 * Lets the user reorder the pages of one PDF and save them as a new file. onCreate reads the PDF
 * path from the intent and starts LoadPageThumbnails, which renders one JPEG thumbnail per page
 * into tempDir and fills pages. Its onPostExecute then shows the pages in a grid, where the
 * ItemTouchHelper callback handles drag-to-move. The save button runs SaveOrganizedPages with the
 * current page-number order: PDFBox copies the pages into outputDir, progressView reports
 * progress, then PDFViewerAct opens the result and the activity finishes. The pages list, the
 * progress widgets and the static emptyLayout are shared with the callback classes, and onDestroy
 * deletes the thumbnails.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.CompositeCallback;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.OrganizePagesAdpdfr;
import com.cymelia.pdfeditor.allpdf.modpdfls.PDFPage;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.cymelia.pdfeditor.allpdf.utipdfls.NotificationHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class OrganizePagesAct extends BaseActivity {

    public final String TAG = "OrganizePagesAct";
    public Toolbar toolbar;
    public ConstraintLayout progressLayout;
    public TextView percentText;
    public TextView savedPathText;
    public ProgressBar progressBar;
    public AppCompatImageView successIcon;
    public Button openFileButton, cancelButton;
    public AppCompatImageView closeProgressIcon;

    /**
     * Pages in display order. LoadPageThumbnails fills it on its background thread, the drag
     * callback reorders it in place, and the save button reads it through getPageNumbers.
     */
    public final ArrayList<PDFPage> pages = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar loadingProgressBar;
    public OrganizePagesAdpdfr adapter;

    /**
     * Path of the source PDF, taken from the intent extra in onCreate; both background tasks read
     * it.
     */
    public String pdfPath;
    /**
     * Both paths are built under the external storage root in onCreate and end with a slash, so
     * file names are appended directly.
     */
    public String tempDir, outputDir;

    /**
     * Static empty-state layout that the drag callback toggles; onDestroy clears it only while it
     * still holds this instance's view.
     */
    public  static LinearLayout emptyLayout;

    /**
     * Maps the pages to their 1-based source page numbers in list order. For example, after page 3
     * is dragged to the front of three pages, the result is [3, 1, 2].
     */
    public final ArrayList<Integer> getPageNumbers(List<PDFPage> pages) {
        ArrayList<Integer> nums = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            nums.add(pages.get(i).getPageNumber());
        }
        return nums;
    }

    /**
     * Set to this in onCreate; the inner tasks use it as their Context and to finish the activity.
     */
    public OrganizePagesAct mActivity;

    public FloatingActionButton saveFab;

    /**
     * Layout holding the save progress widgets; SaveOrganizedPages binds its children to the
     * activity fields above.
     */
    public ConstraintLayout progressView;
    /**
     * Kept so onDestroy can tell whether the static ad listener is still the one this instance
     * installed.
     */
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as enabled, so it takes every back press; the toolbar's up arrow is routed
        // through the same dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OrganizePagesAct$1(this));
        setContentView(R.layout.actiorganize_pages);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.org_pages), new CompositeCallback(14));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));

        emptyLayout = findViewById(R.id.lin_empty);

        // Thumbnails go to tempDir, which onDestroy empties; saved PDFs go to outputDir.
        tempDir = Environment.getExternalStorageDirectory() + "/Pictures/AllPdf/tmp/";
        outputDir = Environment.getExternalStorageDirectory() + "/Documents/AllPdf/";

        toolbar = findViewById(R.id.toolbar_organize_pages);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new OrganizePagesAct$2(this));

        // Log the current call stack
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTraceElements[i].toString());
        }

        // Initialize the activity
        mActivity = this;

        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_organize_pages", true);

        recyclerView = findViewById(R.id.recycler_view_organize_pages);
        loadingProgressBar = findViewById(R.id.progress_bar_organize_pages);
        saveFab = findViewById(R.id.fab_save);
        progressView = findViewById(R.id.progress_view);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean nightMode = sharedPref.getBoolean("prefs_night_mode_enabled", false);

        // The grid background follows the night-mode preference: white by default, black when it
        // is enabled.
        if (!nightMode) {

            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {

            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        // Get the pdf path
        pdfPath = getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH");

        // Load the thumbnails in background
        new LoadPageThumbnails().execute(pdfPath);

        // Set on click listener for FAB
        saveFab.setOnClickListener(new OrganizePagesAct$3(this));

        // The close icon resets and hides the progress view without finishing the activity.
        progressView.findViewById(R.id.close_progress_view).setOnClickListener(new OrganizePagesAct$4(this));

        // The same listener goes into the static slot and into the field, so onDestroy can remove
        // it only if no other screen has replaced it since.
        Google_inter_ads.adCloseListener = interAdCloseListener = new OrganizePagesAct$5(this);

        // The interstitial is requested only when the purchase flag is unset; closing the ad then
        // shows the pro dialog through the listener above.
        if (!Glob.getInstance().getPrefBool(OrganizePagesAct.this, "myIspurchase")) {

            Google_inter_ads.googleinter_show(OrganizePagesAct.this, "Inter_ad_act_google");
        }

        Log.e(Glob.Pdf_LOG, "OrganizePagesAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "OrganizePagesAct_onCreate", "OrganizePagesAct_onCreate");
    }

    /**
     * Background loader that takes the PDF path as its only argument and renders each page's
     * thumbnail before the grid is built.
     */
    public class LoadPageThumbnails extends AsyncTask<String, Void, Void> {

        // Enclosing activity, used by the callback classes
        public OrganizePagesAct getActivity() {
            return OrganizePagesAct.this;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(String... strings) {

            PdfiumCore pdfiumCore = new PdfiumCore(mActivity);
            PdfDocument pdfDocument = null;
            String path = strings[0];
            File pdfFile = new File(path);
            Uri uri = Uri.fromFile(pdfFile);

            Log.d(TAG, "Loading page thumbs from uri " + uri.toString());

            try {

                // The file is opened read-only through the ContentResolver, and Pdfium reads the
                // document from that descriptor.
                ParcelFileDescriptor parcelFileDescriptor = mActivity.getContentResolver().openFileDescriptor(uri, "r");
                pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor);
                int totalPages = pdfiumCore.getPageCount(pdfDocument);

                Log.d(TAG, "Total number of pages " + totalPages);

                // The thumbnail directory is created on demand, including any missing parent
                // directories.
                File f = new File(tempDir);
                if (!f.exists()) {
                    f.mkdirs();
                }

                for (int i = 0; i < totalPages; i++) {

                    // Each thumbnail file is named after the current time in milliseconds and the page.
                    String name = tempDir + System.currentTimeMillis() + "-" + i + ".jpg";
                    Log.d(TAG, "Generating temp img " + name);
                    FileOutputStream fos = new FileOutputStream(name);

                    pdfiumCore.openPage(pdfDocument, i);
                    // Thumbnails are half the page size in points. For example, a 612 by 792 page
                    // gives a 306 by 396 bitmap.
                    int width = pdfiumCore.getPageWidthPoint(pdfDocument, i) / 2;
                    int height = pdfiumCore.getPageHeightPoint(pdfDocument, i) / 2;
                    Bitmap bitmap = null;

                    // In case of memory issue, notify the user
                    try {

                        // Create bitmap
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    } catch (OutOfMemoryError e) {

                        // The toast is posted to the UI thread because this code runs on the
                        // background thread.
                        mActivity.runOnUiThread(() -> Toast.makeText(mActivity, R.string.failed_low_memory,
                                Toast.LENGTH_LONG).show());
                        e.printStackTrace();
                    }

                    // When the bitmap could not be created, the file is closed empty and the page
                    // is still added, so the grid keeps one entry per page.
                    if (bitmap != null) {
                        try {

                            // Render it to bitmap
                            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0,
                                    width, height, true);

                            // Save the bitmap to file
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);

                        } catch (OutOfMemoryError ignored) {

                        }
                    }
                    fos.close();

                    Uri imageUri = Uri.fromFile(new File(name));
                    // Page numbers are 1-based (i + 1); SaveOrganizedPages subtracts 1 to get
                    // PDFBox's 0-based index.
                    pages.add(new PDFPage(i + 1, imageUri));
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The Pdfium document is closed whether the loop finished or failed.
                if (pdfDocument != null) {
                    pdfiumCore.closeDocument(pdfDocument);
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The adapter wraps the same pages list instance, so moves made by the drag callback
            // change what is saved.
            adapter = new OrganizePagesAdpdfr(mActivity, pages);
            // Six columns on tablets and three otherwise, as decided by Utils.isTablet.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, Utils.isTablet(mActivity) ? 6 : 3));
            loadingProgressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);

            // The save button appears only after the thumbnails are loaded, so the saved order
            // always comes from the loaded list.
            saveFab.setVisibility(View.VISIBLE);

            // Attach a touch listener for drag and move
            ItemTouchHelper.SimpleCallback callback = new OrganizePagesAct$LoadPageThumbnails$1(this);

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Background save that builds a new PDF from the 1-based page numbers in pageList, in that
     * order, and publishes the count of pages copied so far.
     */
    public class SaveOrganizedPages extends AsyncTask<Void, Integer, Void> {

        public final ArrayList<Integer> pageList;
        public String outputPath;
        public final int pageCount;

        /**
         * Binds the activity's progress widget fields from the given layout. showSavingProgress
         * and the finished-state Runnable use those fields, so both need a SaveOrganizedPages to
         * have been constructed first.
         */
        public SaveOrganizedPages(ArrayList<Integer> pageList, ConstraintLayout progLayout) {

            this.pageList = pageList;
            // pageCount is fixed here; it sets the progress bar maximum and is the divisor for the
            // percentage.
            this.pageCount = pageList.size();

            progressLayout = progLayout;
            percentText = progLayout.findViewById(R.id.percent);
            TextView actionText = progressLayout.findViewById(R.id.current_action);
            progressBar = progressLayout.findViewById(R.id.progress_bar);
            savedPathText = progressLayout.findViewById(R.id.saved_path);
            successIcon = progressLayout.findViewById(R.id.success_icon);
            openFileButton = progressLayout.findViewById(R.id.open_file);
            cancelButton = progressLayout.findViewById(R.id.cancel_progress);
            closeProgressIcon = progressLayout.findViewById(R.id.close_progress_view);

            // The cancel listener refers to this task; onPostExecute removes it again.
            cancelButton.setOnClickListener(new OrganizePagesAct$SaveOrganizedPages$1(this));
        }

        // Enclosing activity, used by the callback classes
        public OrganizePagesAct getActivity() {
            return OrganizePagesAct.this;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // With the maximum equal to pageCount, setProgress(i + 1) fills the bar exactly on the
            // last page.
            progressBar.setMax(pageCount);
            // showSavingProgress resets the widgets and hides progressLayout, so the layout is
            // made visible again only after this call.
            showSavingProgress(mActivity);

            Utils.setLightStatusBar(mActivity);

            // Show the progress view
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... voids) {

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mActivity);

            // Check if grid view is enabled or not
            boolean gridViewEnabled = sp.getBoolean("prefs_grid_view_enabled", false);

            try {

                File outputDirectory = new File(outputDir);
                File inputFile = new File(pdfPath);

                String inputFileName = inputFile.getName();
                // The output name is the input name passed through Utils.removeExtension with
                // "-Organized.pdf" appended; an existing file of that name is written over by
                // save.
                outputPath = outputDir + Utils.removeExtension(inputFileName) + "-Organized.pdf";

                if (!outputDirectory.exists()) {
                    outputDirectory.mkdirs();
                }

                // PDFBox-Android needs its resource loader set up before any document is loaded.
                PDFBoxResourceLoader.init(mActivity);
                PDDocument oldPdf = PDDocument.load(inputFile);
                PDDocument out = new PDDocument();
                try {

                for (int i = 0; i < pageCount; i++ ) {

                    // Cancelling ends the copy loop early; the pages copied up to that point are
                    // still written by out.save below.
                    if (isCancelled()) {
                        break;
                    }

                    // Copy each page from input to output doc
                    Log.d(TAG, "Get page at from pdf " + (pageList.get(i) - 1));
                    // Converts each 1-based number to PDFBox's 0-based index. For example,
                    // pageList [3, 1, 2] first adds source page index 2.
                    out.addPage(oldPdf.getPage(pageList.get(i) - 1));
                    publishProgress(i + 1);
                }

                out.save(new File(outputPath));
                } finally {
                    // Both documents are closed even when loading a page or saving fails.
                    oldPdf.close();
                    out.close();
                }

                // Generate thumbnail for the saved file
                if (gridViewEnabled)
                    Utils.generatePDFThumbnail(mActivity, outputPath);

                // Registers the new file with the media scanner so other apps can find it as a
                // PDF.
                MediaScannerConnection.scanFile(mActivity, new String[]{outputPath}, new String[]{"application/pdf"}, null);
                Log.d(TAG, "Page order" + pageList);

            } catch (Exception e) {
                e.printStackTrace();
                // The failure is recorded for onPostExecute, which runs on the UI thread after
                // this method returns.
                saveFailed = true;
            }

            return null;
        }

        private boolean saveFailed;

        @Override
        public final void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            int currentValue = values[0];
            // The product is truncated to an int before the integer division. For example, 2 of 3
            // pages gives 200 / 3 = 66%.
            int percentageValue = (int) (100f * currentValue) / pageCount;

            percentText.setText(percentageValue + "%");
            progressBar.setProgress(currentValue);
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The save is over, so the cancel button no longer cancels this task.
            cancelButton.setOnClickListener(null);

            if (saveFailed) {
                // On failure only the progress view is reset, and the activity stays open.
                closeProgressView(progressView);
                return;
            }

            // Show the saved state after a short delay
            String fileSavedPath = outputPath;
            Handler h = new Handler(Looper.getMainLooper());
            // Shows the finished state one second later; the Runnable is given outputDir as the
            // path it displays.
            h.postDelayed(new OrganizePagesAct$6(OrganizePagesAct.this, mActivity, outputDir), 1000);

            // Initialize the "open file" button

            openFileButton.setText(mActivity.getString(R.string.open_file));
            closeProgressView(progressView);

            // Open the file
            File outFile = new File(fileSavedPath);
            Log.d(TAG, "Open PDF from location " + outFile.getAbsolutePath());

            // This flag is set before the viewer starts, and onResume clears it again.
            AppOpenManager.skipAppOpenAd=true;

            // The viewer receives the absolute path of the saved file under the PDF_LOCATION
            // extra.
            Intent viewer = new Intent(mActivity, PDFViewerAct.class);
            viewer.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", outFile.getAbsolutePath());
            mActivity.startActivity(viewer);

            NotificationHelper.INSTANCE.showNewPdfNotification(mActivity, outFile.getName(), outFile.getAbsolutePath());

            // Finish the activity
            mActivity.finish();
        }
    }

    /**
     * Resets the shared progress widgets to the in-progress state (bar and percent shown, others
     * hidden, values zeroed) and hides progressLayout. It uses the fields bound by the
     * SaveOrganizedPages constructor.
     */
    public final void showSavingProgress(Context context) {

        progressLayout.setVisibility(View.GONE);

        successIcon.setVisibility(View.GONE);
        openFileButton.setVisibility(View.GONE);
        closeProgressIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);

        progressBar.setProgress(0);
        percentText.setText("0%");
        savedPathText.setText("");

        Utils.clearLightStatusBar(context);
    }

    /**
     * Hides progressView and resets its children to the in-progress defaults. Each child is looked
     * up again through progressView, so this works even before any save has bound the activity
     * fields.
     */
    public void closeProgressView(View view){
        progressView.setVisibility(View.GONE);

        progressView.findViewById(R.id.success_icon).setVisibility(View.GONE);
        progressView.findViewById(R.id.open_file).setVisibility(View.GONE);
        progressView.findViewById(R.id.close_progress_view).setVisibility(View.GONE);
        progressView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.percent).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.cancel_progress).setVisibility(View.GONE);

        TextView savedPathView = progressView.findViewById(R.id.saved_path);
        TextView percentText = progressView.findViewById(R.id.percent);
        ProgressBar progressBar = progressView.findViewById(R.id.progress_bar);

        progressBar.setProgress(0);
        percentText.setText("0%");
        savedPathView.setText("");

        Utils.clearLightStatusBar(this);
    }

    @Override
    public final void onDestroy() {
        // The static ad listener is cleared only if it is still this instance's, so a listener
        // installed later by another screen is kept.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        super.onDestroy();
        // Removes the thumbnail JPEGs that LoadPageThumbnails wrote.
        Utils.deleteFiles(tempDir);
        Log.d(TAG, "Deleting temp dir " + tempDir);
        // The static emptyLayout is cleared only while it points to this instance's view, so a
        // newer instance's reference survives.
        if (emptyLayout == findViewById(R.id.lin_empty)) {
            emptyLayout = null;
        }

        Log.e(Glob.Pdf_LOG, "OrganizePagesAct_onDestroy");
        AnalyticsLogger.logEvent(MyApplication.analytics, "OrganizePagesAct_onDestroy", "OrganizePagesAct_onDestroy");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the skip flag that the save task set before opening the viewer, and resets
        // Glob.openAds.
        AppOpenManager.skipAppOpenAd=false;
        Glob.openAds=false;

        // Reapplies the saved language on every resume, with "en" passed as the fallback value.
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));

        Log.e(Glob.Pdf_LOG, "OrganizePagesAct_onResume");
        AnalyticsLogger.logEvent(MyApplication.analytics, "OrganizePagesAct_onResume", "OrganizePagesAct_onResume");
    }
}
