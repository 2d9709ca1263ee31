/*
 * Shows a grid of page thumbnails for one PDF and extracts the text of chosen pages into a .txt
 * file. onCreate reads the PDF path from the intent and starts LoadPageThumbnails. That task
 * renders each page with PdfiumCore into a half-size JPEG in tempDir, collects PDFPage entries in
 * pdfPages, and then binds the grid adapter. ExtractTextWithItext takes zero-based page indexes,
 * reads their text with iText, and writes it to documentsDir + "Texts/". It reports progress
 * through the activity's progress-view fields, which it binds in onPreExecute, and then opens
 * TextViewAct. onDestroy deletes tempDir and releases the static ad listener and the static empty
 * view.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.cymelia.pdfeditor.ClickDispatcher;
import com.cymelia.pdfeditor.HelperUtils;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ExtractTextsPagespdfer;
import com.cymelia.pdfeditor.allpdf.modpdfls.PDFPage;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.appmetrica.analytics.AppMetrica;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;
import java.util.ArrayList;

public class ExtractTextsPagesAct extends BaseActivity {
    public final String tag = ExtractTextsPagesAct.class.getSimpleName();
    public String pdfPath;

    /**
     * Filled on the LoadPageThumbnails background thread and read by the adapter in onPostExecute.
     * Each entry holds a 1-based page number and the URI of its thumbnail, in page order.
     */
    public final ArrayList<PDFPage> pdfPages = new ArrayList<>();

    public ExtractTextsPagesAct hostActivity;
    public RecyclerView recyclerView;
    public ProgressBar organizeProgressBar;
    public FloatingActionButton saveFab;
    /**
     * tempDir holds the thumbnail JPEGs and is wiped in onDestroy; documentsDir is the base folder
     * for the Texts/ output. Both end with "/" because file names are appended to them directly.
     */
    public String tempDir, documentsDir;
    public ConstraintLayout progressLayout;
    /**
     * Static, so it outlives an instance; onDestroy nulls it only while it still points at this
     * activity's view, so a newer instance's reference is kept.
     */
    public static LinearLayout emptyView;
    public ExtractTextsPagespdfer pagesAdapter;
    public ConstraintLayout progressView;
    /**
     * These progress fields are assigned only in ExtractTextWithItext.onPreExecute, so
     * resetProgressViews must not run before an extraction task has started.
     */
    public TextView savedPathText, percentText;
    public AppCompatImageView successIcon, closeProgressIcon;
    public Button openFileButton, cancelButton;
    public ProgressBar progressBar;
    /**
     * Kept so onDestroy can check whether the static Google_inter_ads.adCloseListener is still
     * this activity's listener before clearing it.
     */
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;
    /**
     * Puts the bound progress views back to their starting state: whole layout hidden, bar and
     * percent visible at 0, and the result and cancel controls hidden. It is used after a cancel
     * or a failed extraction so the next run starts clean.
     */
    public final void resetProgressViews(Context context) {
        progressLayout.setVisibility(View.GONE); // Hide the progress layout
        successIcon.setVisibility(View.GONE); // Hide success icon
        openFileButton.setVisibility(View.GONE); // Hide "Open File" button
        closeProgressIcon.setVisibility(View.GONE); // Hide close progress button
        progressBar.setVisibility(View.VISIBLE); // Show progress bar
        percentText.setVisibility(View.VISIBLE); // Show percentage text
        cancelButton.setVisibility(View.GONE); // Hide cancel button
        progressBar.setProgress(0); // Reset progress to 0
        percentText.setText("0%"); // Reset percentage text
        savedPathText.setText(""); // Clear saved path
        Utils.clearLightStatusBar(context);

    }

    /**
     * Performs the same reset as resetProgressViews but looks up each child by id from
     * progressView on every call, so it does not depend on the fields bound by the extraction
     * task.
     */
    public void closeProgressView(View view) {
        progressView.setVisibility(View.GONE);
        progressView.findViewById(R.id.success_icon).setVisibility(View.GONE);
        progressView.findViewById(R.id.open_file).setVisibility(View.GONE);
        progressView.findViewById(R.id.close_progress_view).setVisibility(View.GONE);
        progressView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.percent).setVisibility(View.VISIBLE);
        progressView.findViewById(R.id.cancel_progress).setVisibility(View.GONE);
        TextView savedPathText = (TextView) progressView.findViewById(R.id.saved_path);
        TextView percentText = (TextView) progressView.findViewById(R.id.percent);
        ProgressBar progressBar = (ProgressBar) progressView.findViewById(R.id.progress_bar);
        progressBar.setProgress(0);
        percentText.setText("0%");
        savedPathText.setText("");
        Utils.clearLightStatusBar(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses finish the activity and log an event; the toolbar's up arrow goes through
        // this same dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        ExtractTextsPagesAct.this.finish();
                        Log.e(Glob.Pdf_LOG, "Extract_Text_Pdf_Act_onBackPressed" );
                        AnalyticsLogger.logEvent(MyApplication.analytics, "Extract_Text_Pdf_Act_onBackPressed", "Extract_Text_Pdf_Act_onBackPressed");

                    }
                });
        setContentView(R.layout.actiract_texts_pages);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.select_main_pages), new WindowInsetsListener());

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This call replaces the flags from the previous line, leaving both the light status bar
        // and the light navigation bar set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));
        emptyView = findViewById(R.id.lin_empty);
        tempDir = Environment.getExternalStorageDirectory() + "/Pictures/AllPdf/tmp/";
        documentsDir = Environment.getExternalStorageDirectory() + "/Documents/AllPdf/";

        Toolbar toolbar = findViewById(R.id.toolbar_organize_pages);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        hostActivity = this;

        PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_organize_pages", true);

        recyclerView = findViewById(R.id.recycler_view_organize_pages);

        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + elements[i].toString());
        }

        organizeProgressBar = findViewById(R.id.progress_bar_organize_pages);
        saveFab = findViewById(R.id.fab_save);
        progressView = findViewById(R.id.progress_view);

        // Night mode, which defaults to off, only changes the grid background between white and
        // black.
        boolean isNightModeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false);
        if (!isNightModeEnabled) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        Intent i = getIntent();
        // The page list and the extraction both work from this path.
        pdfPath = i.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH");

        progressView.findViewById(R.id.close_progress_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeProgressView(progressView);
            }
        });

        // Runs page rendering off the main thread; the grid and the save button are set up only
        // when it finishes.
        new LoadPageThumbnails().execute(pdfPath);

        // The save button's click is routed through ClickDispatcher with code 13.
        saveFab.setOnClickListener(new ClickDispatcher(this, 13));

        Glob g = Glob.getInstance();

        // The listener is stored both in the static slot and in this instance's field. When the
        // interstitial closes, it logs an event and shows the pro dialog.
        Google_inter_ads.adCloseListener = interAdCloseListener = new Google_inter_ads.OnAdCloseListener() {
            @Override
            public void onAdClosed() {

                Log.e(Glob.Pdf_LOG, "ExtractPageAct_show_pro_dialog" );
                MyApplication.analytics.logEvent("ExtractPageAct_show_pro_dialog", new Bundle());
                AppMetrica.reportEvent("ExtractPageAct_show_pro_dialog");

                ProReaderDialog dialog = new ProReaderDialog();
                dialog.showProDialog(ExtractTextsPagesAct.this);
            }
        };
        // Only users without the "myIspurchase" flag are shown the interstitial.
        boolean isPremiumUnlocked = g.getPrefBool(this, "myIspurchase");
        if (!isPremiumUnlocked) {
            Google_inter_ads.googleinter_show(this,"Inter_ad_act_google");
        }

        Log.e(Glob.Pdf_LOG, "ExtractTextsPagesAct_onCreate" );
        AnalyticsLogger.logEvent(MyApplication.analytics, "ExtractTextsPagesAct_onCreate", "ExtractTextsPagesAct_onCreate");


    }


    public class LoadPageThumbnails extends AsyncTask<String, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the pdfPath passed to execute in onCreate.
            loadThumbnails(hostActivity, params[0], pdfPages);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pagesAdapter = new ExtractTextsPagespdfer(hostActivity, pdfPages);
            // For example, a tablet shows 6 thumbnails per row and a phone shows 3.
            int columns;
            if (Utils.isTablet(hostActivity)) {
                columns = 6;
            } else {
                columns = 3;
            }
            recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, columns));
            organizeProgressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(pagesAdapter);
            saveFab.setVisibility(View.VISIBLE);
            Log.e("jsjsd===", "onPostExecute: pdfPages.zise ==  " + pdfPages.size());
            // emptyView is null once onDestroy has cleared it, so a task that finishes after the
            // activity is gone stops here without touching it.
            if (emptyView == null) {
                return;
            }
            if (pdfPages.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }


        }

        // Renders a half-size JPEG thumbnail of every page into the temp dir
        private void loadThumbnails(Context context, String pdfFile, ArrayList<PDFPage> pdfPages) {
            PdfiumCore pdfiumCore = new PdfiumCore(context);

            Uri fileUri = Uri.fromFile(new File(pdfFile));
            Log.d(tag, "Loading page thumbs from uri " + fileUri.toString());

            OutputStream out = null;
            PdfDocument pdfDocument = null;
            try {
                // The file URI is opened read-only as a file descriptor through the content
                // resolver, and PdfiumCore builds the document from it.
                pdfDocument = pdfiumCore.newDocument(hostActivity.getContentResolver().openFileDescriptor(fileUri, "r"));
                final int pages = pdfiumCore.getPageCount(pdfDocument);
                Log.d(tag, "Total number of pages " + pages);
                File outDir = new File(tempDir);
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                for (int pageNo = 0; pageNo < pages; pageNo++) {
                    // Thumbnail files are named by the current time in milliseconds and the page.
                    final String fileName = tempDir + System.currentTimeMillis() + "-" + pageNo + ".jpg";
                    Log.d(tag, "Generating temp img " + fileName);
                    out = new FileOutputStream(fileName);
                    pdfiumCore.openPage(pdfDocument, pageNo);
                    // Integer halving of the page size in points; e.g. a 612×792 page gives a
                    // 306×396 bitmap, and an odd 595 gives 297.
                    int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNo) / 2;
                    int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNo) / 2;
                    Bitmap bmp = null;
                    try {
                        // RGB_565 uses two bytes per pixel, half the memory of ARGB_8888.
                        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    } catch (OutOfMemoryError e) {
                        // If allocation fails, a toast is posted to the main thread. The page
                        // still gets an entry pointing at its empty file, so page numbers in the
                        // grid stay continuous.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(hostActivity, R.string.failed_low_memory, Toast.LENGTH_LONG).show();
                            }
                        });
                        e.printStackTrace();
                        Uri uri = Uri.fromFile(new File(fileName));
                        pdfPages.add(new PDFPage(pageNo + 1, uri));
                        // The stream is closed before continue because the next iteration
                        // reassigns out.
                        out.close();
                        continue;
                    }
                    try {
                        // Renders the whole page at the reduced size from origin 0,0; the final
                        // true asks Pdfium to draw annotations too.
                        pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageNo, 0, 0, width, height, true);
                        // JPEG quality 50 keeps the temp thumbnails small.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } catch (OutOfMemoryError e) {
                    }
                    out.close();

                    // The page is added even if rendering ran out of memory, in which case its
                    // file may be empty.
                    Uri uri = Uri.fromFile(new File(fileName));
                    pdfPages.add(new PDFPage(pageNo + 1, uri));
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // On the normal path, out still refers to the last stream, which is already
                // closed; closing a FileOutputStream a second time has no effect.
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        // Ignore close exceptions
                    }
                }
                if (pdfDocument != null) {
                    pdfiumCore.closeDocument(pdfDocument);
                }
            }
        }
    }



    @Override
    public final void onDestroy() {
        // The static slot is cleared only if another activity has not replaced it, which avoids
        // dropping that activity's listener.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        super.onDestroy();
        // Removes the thumbnails that this activity wrote into tempDir.
        Utils.deleteFiles(tempDir);
        if (emptyView == findViewById(R.id.lin_empty)) {
            emptyView = null;
        }
        StringBuilder builder = new StringBuilder("Deleting temp dir ");
        HelperUtils.logAppended(tempDir, tag, builder);

        Log.e(Glob.Pdf_LOG, "ExtractTextsPagesAct_onDestroy" );
        AnalyticsLogger.logEvent(MyApplication.analytics, "ExtractTextsPagesAct_onDestroy", "ExtractTextsPagesAct_onDestroy");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Glob.openAds = false;
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));
        Log.e(Glob.Pdf_LOG, "ExtractTextsPagesAct_onResume" );
        AnalyticsLogger.logEvent(MyApplication.analytics, "ExtractTextsPagesAct_onResume", "ExtractTextsPagesAct_onResume");
    }

    /**
     * Reads the text of selected pages with iText's PdfTextExtractor and joins it into one .txt
     * file. It drives the shared progress views and, on success, hands the text to TextViewAct.
     */
    public class ExtractTextWithItext extends AsyncTask<Void, Integer, String> {
        public final String pdfPath;
        public final ArrayList<Integer> pageIndexes;
        public final Context context;
        public final ExtractTextsPagesAct outerAct = ExtractTextsPagesAct.this;
        public final ConstraintLayout progressContainer;
        public String resultText = "";
        public String outputPath = "";
        public boolean extractionSucceeded = false;

        public ExtractTextWithItext(ExtractTextsPagesAct activity, String pdfPath, ArrayList<Integer> pageIndexes, ConstraintLayout progressLayout) {
            this.context = activity;
            this.pdfPath = pdfPath;
            // The index list is copied, so later changes to the caller's list do not affect a
            // running extraction.
            this.pageIndexes = new ArrayList<>(pageIndexes);
            this.progressContainer = progressLayout;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Setup progress dialog views
            progressLayout = progressContainer;
            percentText = progressLayout.findViewById(R.id.percent);
            TextView actionText = progressLayout.findViewById(R.id.current_action);
            progressBar = progressLayout.findViewById(R.id.progress_bar);

            savedPathText = progressLayout.findViewById(R.id.saved_path);
            successIcon = progressLayout.findViewById(R.id.success_icon);
            openFileButton = progressLayout.findViewById(R.id.open_file);
            cancelButton = progressLayout.findViewById(R.id.cancel_progress);
            closeProgressIcon = progressLayout.findViewById(R.id.close_progress_view);

            // Progress is counted in pages: the maximum is the number of selected pages, and each
            // finished page adds one.
            progressBar.setMax(pageIndexes.size());
            progressBar.setProgress(0);

            percentText.setText("0%");
            progressLayout.setVisibility(View.VISIBLE);

            // Setup cancel button click listener
            cancelButton.setOnClickListener(new ClickDispatcher(this, 14));
            Utils.setLightStatusBar(context);
        }

        @Override
        protected String doInBackground(Void... voids) {
            StringBuilder extractedText = new StringBuilder();
            PdfReader reader = null;

            try {
                // Create output directory
                String outputDir = documentsDir + "Texts/";
                new File(outputDir).mkdirs();

                // Generate output filename based on input file name
                File inputFile = new File(pdfPath);
                String fileName = inputFile.getName();
                // Remove extension and add .txt
                if (fileName.contains(".")) {
                    fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                }
                outputPath = outputDir + fileName + ".txt";

                // Initialize PDF reader
                reader = new PdfReader(pdfPath);

                // Process pages
                for (int i = 0; i < pageIndexes.size() && !isCancelled(); i++) {
                    // Index 0 is page 1.
                    int pageNum = pageIndexes.get(i) + 1; // PdfReader uses 1-based indexing

                    // Extract text from the specified page
                    String pageText = PdfTextExtractor.getTextFromPage(reader, pageNum);

                    // Clean up the text (remove extra whitespace)
                    pageText = pageText.trim();

                    // Append to result
                    extractedText.append(pageText);

                    // Add page separator if not the last page
                    if (i < pageIndexes.size() - 1) {
                        extractedText.append("\n\n");
                    }

                    // Update progress
                    publishProgress(i + 1);
                }

                // Write to file
                if (extractedText.length() > 0) {
                    FileWriter writer = new FileWriter(outputPath);
                    try {
                        writer.write(extractedText.toString());
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                    extractionSucceeded = true;
                }

                resultText = extractedText.toString();

            } catch (Exception e) {
                e.printStackTrace();
                extractionSucceeded = false;
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception e) {
                    // Ignore close exceptions
                }
            }

            return resultText;
        }

        /**
         * Called on the main thread in place of onPostExecute after a cancel. It resets the
         * progress views and re-enables the save button.
         */
        @Override
        public final void onCancelled() {
            // Handle cancellation
            resetProgressViews(context);
            saveFab.setEnabled(true);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int progress = values[0];
            // Integer percent; e.g. 2 of 3 pages gives 66%, and the last page gives 100%.
            int percent = (progress * 100) / pageIndexes.size();

            progressBar.setProgress(progress);
            percentText.setText(percent + "%");
        }

        @Override
        protected void onPostExecute(String result) {
            // Clear cancel button listener
            cancelButton.setOnClickListener(null);
            Log.e(tag, "onPostExecute:~~~~~~~~~~~ dddd" + result.toString());
            // Success needs both a written file and non-blank text; otherwise a toast is shown and
            // the views are reset.
            if (extractionSucceeded && !TextUtils.isEmpty(result.trim())) {
                String displayPath = new File(outputPath).getParent();

                // Show success after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hide progress elements
                        percentText.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);

                        // Show success elements
                        successIcon.setVisibility(View.VISIBLE);
                        closeProgressIcon.setVisibility(View.VISIBLE);
                        openFileButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);

                        String successMessage = context.getString(R.string.saved_to) + " " + displayPath;

                        // Close dialog
                        closeProgressView(progressView);
                    }
                }, 1000);
                // Open the extracted text
                Intent intent = new Intent(this.context, TextViewAct.class);
                intent.putExtra("com.cymelia.pdfeditor.allpdf.EXTRACTED_TEXTS", result.trim());

                this.context.startActivity(intent);



            } else {
                // Show error message
                Toast.makeText(this.context, "No text found or extraction failed", Toast.LENGTH_LONG).show();

                // Reset progress dialog for next operation
                resetProgressViews(this.context);
            }

            // The save button is re-enabled whichever branch ran.
            saveFab.setEnabled(true);
        }

    }


}
