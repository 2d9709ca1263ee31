/*
 * Renders the pages of a PDF into JPEG files in a temporary folder, shows them as a grid the user
 * can reorder by dragging, and on save stacks the pages in their current order into one tall JPEG
 * that is handed to a share target. onCreate reads the document URI from the intent and starts
 * LoadPageThumbnails, which fills the shared pages list on a background thread and then builds the
 * adapter and drag helper on the main thread. The save button turns the adapter's page order into
 * page numbers and passes them to saveShareImagePages, which finds each per-page file by its
 * number, so the thumbnails must exist before saving. onDestroy deletes the temporary folder and
 * drops the static references this activity set.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ShareAsPictureAdapter;
import com.cymelia.pdfeditor.allpdf.modpdfls.PDFPage;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.appmetrica.analytics.AppMetrica;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ShareAsPictureActivity extends BaseActivity {

    /**
     * Holds the same object as this; the inner tasks use it as their Context, and it is set in
     * onCreate before the loader starts.
     */
    public ShareAsPictureActivity activityContext;
    public ShareAsPictureAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FloatingActionButton saveButton;
    /**
     * Static, so it outlives this instance; onDestroy nulls it only while it still points at this
     * activity's view.
     */
    public static LinearLayout emptyView;
    public String pdfPath;
    public final String logTag = "ShareAsPictureActivity";
    /**
     * Root of the temporary image folder, ending in a slash so subDir and file names can be
     * appended directly.
     */
    public String tempDirPath;
    /**
     * Set to "share/" by LoadPageThumbnails; saveShareImagePages builds its paths from the same
     * value, so both tasks read and write the same folder.
     */
    public String subDir;
    /**
     * Replaced on save with the adapter's page list; the raw type lets it be passed to
     * collectPageNumbers.
     */
    public List selectedPages = new ArrayList<>();
    public SharedPreferences preferences;
    private Google_inter_ads.OnAdCloseListener interAdCloseListener;
    /**
     * Filled on the background thread, then handed to the adapter and reordered in place by the
     * drag callback.
     */
    public final ArrayList<PDFPage> pages;
    {
        pages = new ArrayList<>();
    }

    /**
     * Maps pages to their 1-based numbers in list order; a grid ordered 3,1,2 gives [3,1,2], which
     * saveShareImagePages turns back into page-3.jpg, page-1.jpg, page-2.jpg.
     */
    public ArrayList collectPageNumbers(List<PDFPage> pages) {
        ArrayList pageNums = new ArrayList();
        for (int i = 0; i < pages.size(); i++) {
            pageNums.add(pages.get(i).getPageNumber());
        }
        return pageNums;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ShareAsPictureActivity.this.finish();
                Log.e(Glob.Pdf_LOG, "ShareAsPictureAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics, "ShareAsPictureAct_onBackPressed", "ShareAsPictureAct_onBackPressed");
            }
        });

        setContentView(R.layout.activre_as_picture);

        // Pad the root layout by the window insets
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) findViewById(R.id.picc), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        // The second call replaces the flags set by the first, leaving both the light status bar
        // and light navigation bar flags set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |

                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));


        emptyView = (LinearLayout) findViewById(R.id.lin_empty);
        // The temporary folder lives under the public Pictures directory of external storage.
        this.tempDirPath = android.os.Environment.getExternalStorageDirectory() + "/Pictures/" +
                "AllPdf" + "/" + "tmp" + "/";

        Objects.toString(android.os.Environment.getExternalStorageDirectory());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_organize_pages);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.activityContext = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(ShareAsPictureActivity.this);
        // Logs frames 1 through 5 of the current call stack, skipping frame 0.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Log the first frames of the current call stack
        for (int m = 1; m < 6; m++) {

            Log.d(">>>>>_..thread..", m + " : " + stackTraceElements[m].toString());

        }
        preferences.getBoolean("prefs_organize_share_pages", true);


        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview_share_as_picture);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar_organize_pages);
        this.saveButton = (FloatingActionButton) findViewById(R.id.fab_save);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String key = "prefs_night_mode_enabled";
        // The night mode preference, defaulting to false, picks a black or white grid background.
        boolean nightModeEnabled = preferences.getBoolean(key, false);
        if (!nightModeEnabled) {
            this.recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            this.recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        // The extra holds a URI string; the loader parses it with Uri.parse, while the save task
        // uses the same string as a File path only to take its last segment as the output name.
        String contentPath = getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH");
        this.pdfPath = contentPath;

        new LoadPageThumbnails().execute(new String[]{contentPath});

        // Save button click listener

        this.saveButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {

                // Reads the page order from the adapter, so the merged image follows the grid as
                // the user arranged it.
                selectedPages = adapter.pages;

                ArrayList<Integer> pagesToMerge = collectPageNumbers(selectedPages);
                (new saveShareImagePages(pagesToMerge)).execute(new Void[0]);

            }
        });


        // The listener lives in a static field of Google_inter_ads and is also kept here so
        // onDestroy can tell whether it is still the registered one.
        Google_inter_ads.adCloseListener = interAdCloseListener = new Google_inter_ads.OnAdCloseListener() {
            @Override
            public void onAdClosed() {
                Log.e(Glob.Pdf_LOG, "SharePictureAct_show_pro_dialog");
                MyApplication.analytics.logEvent("SharePictureAct_show_pro_dialog", new Bundle());
                AppMetrica.reportEvent("SharePictureAct_show_pro_dialog");

                ProReaderDialog customNativeDialog = new ProReaderDialog();
                customNativeDialog.showProDialog(ShareAsPictureActivity.this);
            }
        };
        // The interstitial is shown only when the "myIspurchase" preference is false.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
        }

        Log.e(Glob.Pdf_LOG, "ShareAsPictureAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "ShareAsPictureAct_onCreate", "ShareAsPictureAct_onCreate");


    }


    public class LoadPageThumbnails extends AsyncTask<String, Integer, Void> {


        protected Void doInBackground(String... params) {

            // Runs on a worker thread, so nothing here touches views; results go into pages and
            // are shown in onPostExecute.
            PdfiumCore core1 = new PdfiumCore(activityContext);
            subDir = "share/";
            Uri docUri = Uri.parse(params[0]);
            Log.d(logTag, "Loading page thumbs from uri " + docUri.toString());

            ParcelFileDescriptor fileDescriptor = null;
            PdfDocument pdfiumDocument = null;
            try {
                // Opens the document read-only through the content resolver, so both content and
                // file URIs work.
                fileDescriptor = getContentResolver().openFileDescriptor(docUri, "r");
                pdfiumDocument = core1.newDocument(fileDescriptor);


                int numOfPages = core1.getPageCount(pdfiumDocument);

                Log.d(logTag, "Total number of pages " + numOfPages);


                // Create output dir if it does not exist
                File outDir = new File(tempDirPath + subDir);

                if (!outDir.exists()) {
                    outDir.mkdirs();
                }

                // Each page is rendered at its size in points, one pixel per point, so a 612 by
                // 792 page becomes a 612 by 792 bitmap, saved as page-(i+1).jpg to match the
                // 1-based PDFPage number.
                for (int i = 0; i < numOfPages; i++) {

                    String imgFilePath = tempDirPath + subDir + "page-" + (i + 1) + ".jpg";
                    Log.d(logTag, "Generating temp share img " + imgFilePath);

                    // The stream is closed in the finally block even if rendering throws; the
                    // exception then reaches the outer catch, which stops the remaining pages
                    // while those already added stay in the list.
                    FileOutputStream fos = new FileOutputStream(imgFilePath);
                    try {
                    core1.openPage(pdfiumDocument, i);
                    int width = core1.getPageWidthPoint(pdfiumDocument, i);
                    int height = core1.getPageHeightPoint(pdfiumDocument, i);

                    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Draws the page to fill the whole bitmap from its top-left corner; the final
                    // true asks Pdfium to render annotations as well.
                    core1.renderPageBitmap(pdfiumDocument, bmp, i, 0, 0,
                            width, height, true);

                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    PDFPage page = new PDFPage(i + 1, Uri.fromFile(new File(imgFilePath)));
                    pages.add(page);
                    } finally {
                        fos.close();
                    }

                }
            } catch (Exception e) {
                // A failure only logs; the grid then shows whatever pages were produced, or the
                // empty view if none were.
                e.printStackTrace();
            } finally {
                // Once a document was opened, closing is left to closeDocument; the descriptor is
                // closed directly only when newDocument failed or was never reached.
                if (pdfiumDocument != null) {
                    core1.closeDocument(pdfiumDocument);
                } else if (fileDescriptor != null) {
                    try {
                        fileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return null;
        }


        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            adapter = new ShareAsPictureAdapter(activityContext, pages);
            // Tablets get six columns, other devices three.
            recyclerView.setLayoutManager(new GridLayoutManager(activityContext, Utils.isTablet(activityContext) ? 6 : 3));
            progressBar.setVisibility(View.GONE);

            recyclerView.setAdapter(adapter);
            if (pages.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }

            saveButton.setVisibility(View.VISIBLE);

            // Dragging is allowed in all four directions; the swipe flags are 0, so onSwiped is
            // never triggered.
            ItemTouchHelper.SimpleCallback touchHelperCallback = new ItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
                    // Move current item to target position and notify adapter
                    int currentItemPos = current.getAdapterPosition();
                    int targetItemPos = target.getAdapterPosition();

                    // Removing then inserting shifts one page rather than swapping two; with
                    // [1,2,3] moved from 0 to 2, the remove leaves [2,3] and the insert gives
                    // [2,3,1].
                    PDFPage currentPg = pages.remove(currentItemPos);

                    pages.add(targetItemPos, currentPg);
                    // Only the move is signalled to the adapter, so the grid animates without
                    // rebinding every cell.
                    adapter.notifyItemMoved(currentItemPos, targetItemPos);

                    Log.d(logTag, "moved from " + currentItemPos + " to position " + targetItemPos);
                    return true;
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {

                    super.clearView(recyclerView, vh);
                    Log.d(logTag, "Page order after swap " + collectPageNumbers(pages).toString());
                    if (pages != null && pages.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {


                }
            };
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }


        protected void onPreExecute() {


            super.onPreExecute();
        }
    }


    @Override
    public void onDestroy() {
        // Clears the static ad listener only if it is still this activity's, so a listener set by
        // another screen is left in place.
        if (Google_inter_ads.adCloseListener == interAdCloseListener) {
            Google_inter_ads.adCloseListener = null;
        }
        super.onDestroy();
        // Removes the temporary folder, including the per-page images and any merged JPEG.
        Utils.deleteFiles(tempDirPath);
        if (emptyView == findViewById(R.id.lin_empty)) {
            emptyView = null;
        }
        Log.d(logTag, "Deleting temp dir " + tempDirPath);

        Log.e(Glob.Pdf_LOG, "ShareAsPictureAct_onDestroy");
        AnalyticsLogger.logEvent(MyApplication.analytics, "ShareAsPictureAct_onDestroy", "ShareAsPictureAct_onDestroy");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears Glob.openAds and reapplies the saved language, with "en" as its default, each
        // time the activity returns to the foreground.
        Glob.openAds = false;
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));
        Log.e(Glob.Pdf_LOG, "ShareAsPictureAct_onResume");
        AnalyticsLogger.logEvent(MyApplication.analytics, "ShareAsPictureAct_onResume", "ShareAsPictureAct_onResume");
    }

    public class saveShareImagePages extends AsyncTask<Void, Void, Void> {

        /**
         * 1-based page numbers in the order they should appear from top to bottom.
         */
        public final ArrayList pageList;
        public AlertDialog progressDialog;

        public String outputPath;
        /**
         * Set only after the merged file has been written; onPostExecute shares nothing while it
         * is false.
         */
        private boolean saved;

        public saveShareImagePages(ArrayList pageList) {
            this.pageList = pageList;
        }

        protected Void doInBackground(Void... voids) {
            // Create output dir if it does not exist

            ArrayList pages = pageList;
            try {

                String pdfFileName;
                File outDir = new File(tempDirPath + subDir);
                File file = new File(pdfPath);
                pdfFileName = file.getName();
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                // The output is named from the last path segment of the PDF path after
                // Utils.removeExtension, with .jpg appended, and is written into the same folder
                // as the page images.
                this.outputPath = tempDirPath + subDir + Utils.removeExtension(pdfFileName) + ".jpg";

                // Get width and height of all images to merge

                ArrayList widths = new ArrayList();
                int totalHeight = 0;

                int numPages = pages.size();

                Log.d(logTag, "Num of pages to merge " + numPages);

                BitmapFactory.Options opts = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without loading pixels, so
                // sizing every page stays cheap.
                opts.inJustDecodeBounds = true;

                for (int i = 0; i < numPages; i++) {

                    BitmapFactory.decodeFile(tempDirPath + subDir + "page-" +
                            pages.get(i) + ".jpg", opts);

                    // The canvas height is the sum of the page heights plus a 4-pixel gap between
                    // neighbours; three 792-pixel pages give 792 times 3 plus 8, or 2384.
                    totalHeight += opts.outHeight;
                    if (i + 1 != numPages) {
                        totalHeight += 4;
                    }
                    widths.add(opts.outWidth);
                }

                // With no pages Collections.max throws, the catch below takes it, saved stays
                // false and nothing is shared.
                int maxWidth = (Integer) Collections.max(widths);

                Log.d(logTag, "Target width " + maxWidth + " Target height " + totalHeight);

                Bitmap targetBitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
                // The fill colour shows through the 4-pixel gaps and beside any page narrower than
                // the widest one.
                targetBitmap.eraseColor(getResources().getColor(R.color.colorPDFViewBg));

                Canvas canvas = new Canvas(targetBitmap);


                int yFactor = 0;


                for (int i = 0; i < numPages; i++) {

                    String imgPath = tempDirPath + subDir + "page-" + pages.get(i) + ".jpg";

                    Log.d(logTag, "Bitmap decode from " + imgPath);

                    Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                    int rightOffset = 0;
                    // Narrower pages are centred; a 612-pixel page on an 842-pixel canvas is drawn
                    // 115 pixels from the left.
                    if (maxWidth > bmp.getWidth()) {
                        rightOffset = (maxWidth - bmp.getWidth()) / 2;
                    }
                    canvas.drawBitmap(bmp, (float) rightOffset, (float) yFactor, (Paint) null);

                    // The 4-pixel gap is added after every page but the last, matching the height
                    // computed above so the last page ends exactly at the bottom edge.
                    if (i + 1 == numPages) {
                        yFactor += bmp.getHeight();
                    } else {
                        yFactor += bmp.getHeight() + 4;
                    }

                    // Each page bitmap is recycled right after drawing, so only the merged bitmap
                    // and one page are held at a time.
                    bmp.recycle();
                }

                FileOutputStream fos = new FileOutputStream(new File(outputPath));
                targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();
                fos.close();
                saved = true;
                Log.d(logTag, "File to share generated " + tempDirPath + subDir +
                        Utils.removeExtension(pdfFileName) + ".jpg");
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }

            return null;
        }


        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            // Closes the dialog opened in onPreExecute whether or not the save succeeded.
            this.progressDialog.dismiss();
            if (!saved) {
                Log.d(logTag, "No image to share");
                return;
            }

            // Sets AppOpenManager.skipAppOpenAd before the user is sent to the share target.
            AppOpenManager.skipAppOpenAd = true;
            // FileProvider turns the file into a content URI under this authority; the file's
            // folder must be one the provider is configured to serve.
            Uri uri = FileProvider.getUriForFile(activityContext,
                    "com.cymelia.pdfeditor.fileprovider",
                    new File(this.outputPath));

            Utils.shareFile(activityContext, uri);
        }


        protected void onPreExecute() {

            super.onPreExecute();

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityContext);
            LayoutInflater li = getLayoutInflater();
            View dialogView = li.inflate(R.layout.progress_dialog, null);
            TextView loadingLabel = (TextView) dialogView.findViewById(R.id.label_loading);
            loadingLabel.setText(activityContext.getString(R.string.saving_wait));
            loadingLabel.setTextColor(activityContext.getColor(R.color.black));
            dialogBuilder.setView(dialogView);
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            dialogBuilder.setCancelable(false);
            this.progressDialog = dialogBuilder.create();
            if (this.progressDialog.getWindow() != null) {
                // The transparent window background leaves only the inflated progress layout
                // visible.
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
            }

            this.progressDialog.show();
        }
    }
}
