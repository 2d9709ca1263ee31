/*
 * Shows a list of PDFs the user can pick from: either every PDF from DbHelper, or the files
 * DbHelper returns for a directory passed in the intent. The RecyclerView is a grid or a list
 * according to preferences. A load task fills pdfList and builds the adapter off the UI thread,
 * then attaches the adapter. Search narrows adapter.pdfList while pdfList keeps the loaded set,
 * and the menu either re-reads or re-sorts them. Picking one PDF outside directory mode runs
 * YourAsyncTask, which test-opens the file and returns its path as the activity result. An
 * adaptive banner ad loads unless the app is ad-free.
 */
package com.cymelia.pdfeditor.allpdf;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectPDFApdfer;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class SelectPDFAcpdfty extends AppCompatActivity implements SelectPDFApdfer.OnSelectedPdfClickListener,
        SelectPDFApdfer.OnMultiSelectedPDFListener, MaterialSeaVew.OnQueryTextListener, Glob.onAdsClose {
    /**
     * These four views and shimmerLayout are package-visible and are assigned in onCreate;
     * SelectPDFAcpdfty$1 reads them from ad callbacks.
     */
    RelativeLayout bannerLayout, adsLayout;
    TextView bannerText;
    LinearLayout spaceLayout;
    ShimmerFrameLayout shimmerLayout;
    /**
     * Assigned in the load tasks' onPreExecute, so it stays null until a load starts.
     */
    RecyclerView recyclerView;
    private Toolbar toolbar;
    private MaterialSeaVew searchView;
    private SharedPreferences preferences;
    private LinearLayout emptyView;
    private final String tag = "SelectPDFApdfer";
    private SelectPDFApdfer adapter;
    /**
     * Holds the full loaded set, written by the load tasks' doInBackground and by the name and
     * date menu items. Search never shrinks this list, so clearing a search can rebuild the
     * adapter's list from it.
     */
    private List<Pdf> pdfList;
    /**
     * Read from the MULTI_SELECTION extra with default false, and passed to the adapter
     * constructor.
     */
    private Boolean isMultiSelection;
    /**
     * Read from the IS_DIRECTORY extra. It picks the load task, the data source used by the sort
     * items, and what a single click does.
     */
    private Boolean isDirectory;
    private String directoryPath;
    private ProgressBar progressBar;
    private boolean isGridView;
    /**
     * Number of grid columns, from prefs_grid_view_num_of_columns; defaults to 2 and is used only
     * when isGridView is true.
     */
    private int gridColumns;

    /**
     * Keeps the PDFs whose file name contains the query, ignoring case; for example, "INV" matches
     * "invoice.pdf". An empty query matches every name, because contains("") is always true. The
     * filtered list replaces adapter.pdfList, while pdfList is left unchanged.
     */
    private void filterPdfs(final String query) {
        final ArrayList<Pdf> filteredPdfs = new ArrayList<>();
        for (Pdf pdf : pdfList) {
            if (pdf.mFileName.toLowerCase().contains(query.toLowerCase())) {
                filteredPdfs.add(pdf);
            }
            adapter.pdfList = filteredPdfs;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @param paths paths of the selected PDFs
     */
    private void returnSelectedPaths(ArrayList<String> paths) {
        // Passes the paths back under the PDF_PATHS extra with RESULT_OK, then finishes, so the
        // activity that started this one for a result receives them.
        try {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", paths);
            setResult(RESULT_OK, intent);
            finish();
            FragmentActivity owner = PDFToolsAcpdfity_Fragment.activity;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void setGridLayout(Context c, RecyclerView r, int columns) {
        // Pixels per dp; the padding below is given in dp. At density 2.0 it is 8, 8, 12 and 10
        // pixels.
        float scale = getResources().getDisplayMetrics().density;
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(c, columns);
        // The key read is prefs_night_mode_enabled, default false. False gives a light gray
        // background and true gives black.
        boolean isDayMode = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("prefs_night_mode_enabled", false);
        if (isDayMode == false) {
            r.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            r.setBackgroundColor(getResources().getColor(R.color.black));
        }
        r.setPadding(
                (int) (4 * scale),
                (int) (4 * scale),
                (int) (6 * scale),
                (int) (5 * scale));


        r.setLayoutManager(mGridLayoutManager);
    }

    @SuppressLint("ResourceType")
    protected void setLinearLayout(Context c, RecyclerView r) {
        // Clears any padding a grid setup may have left on the same RecyclerView.
        r.setPadding(0, 0, 0, 0);

        boolean isDayMode = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("prefs_night_mode_enabled", false);
        if (isDayMode == false) {
            r.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            r.setBackgroundColor(getResources().getColor(R.color.black));
        }
        r.setLayoutManager(new LinearLayoutManager(c));
    }

    //Listeners
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering runs only when the query is submitted, not on each keystroke. Returning true
        // marks the submit as handled.
        filterPdfs(query);
        Log.d(tag, "Searched text " + query);
        return true;
    }

    @Override
    public void onMultiSelected(ArrayList<String> mSelectedPdfs) {
        Intent toOrganizePdfFragIntent1 = new Intent(this, OrganizeMergePDFAcpdfty.class);
        toOrganizePdfFragIntent1.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", mSelectedPdfs);
        // TextUtils.isEmpty is true for both null and "". So the paths go back to the caller only
        // when the CALLING_ACTIVITY extra has text; otherwise OrganizeMergePDFAcpdfty opens.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.CALLING_ACTIVITY"))) {
            //Return back with multiple selected PDFs callback
            returnSelectedPaths(mSelectedPdfs);
        } else {
            // Ends the adapter's shared action mode before leaving the screen; this same guarded
            // call is repeated before every navigation or list change in this class.
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.a();
            }
            Intent intent = new Intent(this, OrganizeMergePDFAcpdfty.class);
            intent.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", mSelectedPdfs);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (SelectPDFApdfer.actionMode != null) {
            SelectPDFApdfer.actionMode.a();
        }
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            YandexMetrica.reportEvent("selectPdfAct_onBackPressed");
            super.onBackPressed();
        }
    }

    //    ---------* onCreate *----------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_pdf);
        // setSystemUiVisibility replaces the whole flag set. On O and later the second call
        // therefore sets both light flags, not only the navigation bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
        // API 24 and later also get a white navigation bar; below that, only the status bar is
        // colored.
        if (Build.VERSION.SDK_INT > 23) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // Log the top frames of the current call stack
        String TAG = ">>>>>_..thread..";
        // Logs frames 1 to 6 of the current thread's stack trace; index 0 is skipped.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 7; i++) {
            StackTraceElement ste = stackTrace[i];
            String printLine = ste.toString();
            Log.d(TAG, i + " : " + printLine);
        }
        Log.d(">>>>hhllll............", "selectPDF_act_oncreate------   ");
        YandexMetrica.reportEvent("selectPDF_act_oncreate");

        Random rand = new Random();
        int randomNumber = rand.nextInt(3);


        adsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
        bannerLayout = (RelativeLayout) findViewById(R.id.rel_banner);
        bannerText = (TextView) findViewById(R.id.tv_banner);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        spaceLayout = (LinearLayout) findViewById(R.id.layspace);
        // The ad branch builds an AdView in bannerLayout. In ad-free mode the whole ad area is
        // hidden.
        if (!MyApplication.instance.isAdFree()) {
            ViewGroup group = bannerLayout;
            String adUnitId = Glob.select_pdf_banner;
            Log.e("banner", "inline_banner_call");
            MyApplication.analytics.logEvent(new Bundle(), "inline_banner_call");
            YandexMetrica.reportEvent("inline_banner_call");
            AdView adView = new AdView(this);
            adView.setAdUnitId(adUnitId);
            group.addView(adView);
            getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // The adaptive banner width is the screen width in dp, with the fraction dropped by
            // the int cast. For example, 1080 px at density 2.625 gives 411.43, which becomes 411.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (metrics.widthPixels / metrics.density)));
            Bundle extras = new Bundle();
            // The content-rating limit from Glob reaches the AdMob adapter as a network extras
            // bundle on this request.
            extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
            adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            adView.setAdListener(new SelectPDFAcpdfty$1(this));
            // An interstitial is also requested each time the screen is created, with its own
            // label.
            GoogleInterAds.showInterstitial(SelectPDFAcpdfty.this, "organizepdfImg_oncreate");
        } else {
            adsLayout.setVisibility(View.GONE);
        }
        emptyView = findViewById(R.id.lin_empty);
        toolbar = findViewById(R.id.toolbar_select_file);
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        setSupportActionBar(toolbar);
        L().p(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent i = getIntent();
        // MULTI_SELECTION and IS_DIRECTORY default to false when absent, so unboxing them later
        // cannot hit null. DIRECTORY_PATH can be null.
        isMultiSelection = i.getBooleanExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", false);
        isDirectory = i.getBooleanExtra("com.cymelia.pdfeditor.allpdf.IS_DIRECTORY", false);
        directoryPath = i.getStringExtra("com.cymelia.pdfeditor.allpdf.DIRECTORY_PATH");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        isGridView = preferences.getBoolean("prefs_grid_view_enabled", false);
        gridColumns = preferences.getInt("prefs_grid_view_num_of_columns", 2);
        Log.e("fffffffffff", "onPostExecute::::::directoryPath::::" + directoryPath);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar_device_pdfs);
        // Outside directory mode, all PDFs are loaded; in directory mode, only the files in
        // directoryPath are. Both tasks run on the thread pool executor instead of the default
        // serial executor.
        if (!isDirectory) {
            LoadPdfFiles loadPdfFiles = new LoadPdfFiles();
            loadPdfFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            LoadImages loadImages = new LoadImages(directoryPath);
            loadImages.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        DrawerLayout drawerLayout = Main_BrowsePDFActipdfty.drawerLayout;

    }

    /**
     * Loads every PDF. onPreExecute runs on the UI thread: it finds the RecyclerView, applies the
     * grid or list layout and shows the progress bar. doInBackground reads the PDFs from DbHelper
     * and builds the adapter off the UI thread. onPostExecute attaches the adapter and hides the
     * progress bar. An empty result shows the empty view and hides the ads area.
     */
    private class LoadPdfFiles extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view_select_file);
            if (isGridView) {
                setGridLayout(SelectPDFAcpdfty.this, recyclerView, gridColumns);
            } else {
                setLinearLayout(SelectPDFAcpdfty.this, recyclerView);
            }


            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            pdfList = DbHelper.getInstance(SelectPDFAcpdfty.this).getAllPdfs();
            adapter = new SelectPDFApdfer(pdfList, SelectPDFAcpdfty.this, isMultiSelection);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);

            if (pdfList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                // With results, the ads area shows unless the app is ad-free.
                if (MyApplication.instance.isAdFree()) {
                    adsLayout.setVisibility(View.GONE);
                } else {
                    adsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Works like LoadPdfFiles, but lists the files DbHelper returns for the given directory and
     * never shows the progress bar.
     */
    private class LoadImages extends AsyncTask<Void, Void, Void> {
        String imagePath;

        public LoadImages(String imagePath) {
            this.imagePath = imagePath;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view_select_file);
            if (isGridView) {
                setGridLayout(SelectPDFAcpdfty.this, recyclerView, gridColumns);
            } else {
                setLinearLayout(SelectPDFAcpdfty.this, recyclerView);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A null directory path is passed straight to DbHelper.
            pdfList = DbHelper.getInstance(SelectPDFAcpdfty.this).getFilesInDirectory(imagePath);
            Log.e(tag, "Images so far " + pdfList.size());

            Log.e("fffffffffffffff", "..........allImages....." + pdfList);
            Log.e("fffffffffffffff", "..........allImages.size...." + pdfList.size());
            Log.e("fffffffffffffff", "..........imageDirectory....." + imagePath);
            adapter = new SelectPDFApdfer(pdfList, SelectPDFAcpdfty.this, isMultiSelection);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            recyclerView.setAdapter(adapter);
            if (pdfList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                if (MyApplication.instance.isAdFree()) {
                    adsLayout.setVisibility(View.GONE);
                } else {
                    adsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_select_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu items write prefs_sort_by before updating the list.
        switch (item.getItemId()) {
            case R.id.action_search:
                searchView.showSearch();
                if (SelectPDFApdfer.actionMode != null) {
                    SelectPDFApdfer.actionMode.a();
                }
                break;
            case R.id.action_by_name:
                Log.d("kkkkkkk", "......sortByName.........");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("prefs_sort_by", "name");
                editor.apply();
                // Name and date do not sort here: they re-read the list from DbHelper, which
                // replaces any active search filter with the full set.
                pdfList = isDirectory
                        ? DbHelper.getInstance(SelectPDFAcpdfty.this).getFilesInDirectory(directoryPath)
                        : DbHelper.getInstance(SelectPDFAcpdfty.this).getAllPdfs();
                // The cast needs getAllPdfs to return an ArrayList, or it throws
                // ClassCastException. Sorting by name or date reloads the directory in directory
                // mode, and all PDFs otherwise.
                adapter.pdfList = (ArrayList<Pdf>) pdfList;
                adapter.notifyDataSetChanged();
                if (SelectPDFApdfer.actionMode != null) {
                    SelectPDFApdfer.actionMode.a();
                }
                break;
            case R.id.action_by_date_modified:
                SharedPreferences.Editor editorDateModified = preferences.edit();
                editorDateModified.putString("prefs_sort_by", "date modified");
                editorDateModified.apply();
                pdfList = isDirectory
                        ? DbHelper.getInstance(SelectPDFAcpdfty.this).getFilesInDirectory(directoryPath)
                        : DbHelper.getInstance(SelectPDFAcpdfty.this).getAllPdfs();
                adapter.pdfList = (ArrayList<Pdf>) pdfList;
                adapter.notifyDataSetChanged();
                if (SelectPDFApdfer.actionMode != null) {
                    SelectPDFApdfer.actionMode.a();
                }
                break;
            case R.id.action_by_size:
                // Size sorts in place with the descending comparator instead of re-reading. Both
                // lists are sorted because after a search the adapter holds a separate filtered
                // list.
                SharedPreferences.Editor editorSize = preferences.edit();
                editorSize.putString("prefs_sort_by", "size");
                editorSize.apply();
                Collections.sort(pdfList, new SelectPDFAcpdfty$3());
                Collections.sort(adapter.pdfList, new SelectPDFAcpdfty$3());
                adapter.notifyDataSetChanged();
                if (SelectPDFApdfer.actionMode != null) {
                    SelectPDFApdfer.actionMode.a();
                }
                break;
        }
        // Returns the superclass result, so no item marks itself as consumed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears Glob.openAds each time this screen returns to the foreground.
        Glob.openAds = false;
    }

    @Override
    public void onPdfClick(Pdf pdf) {
        // Outside directory mode, a click test-opens the PDF before returning it to the caller. In
        // directory mode, the PDF opens in PDFViewerAcpdfity, with the path passed as
        // PDF_LOCATION.
        if (!isDirectory) {
            YourAsyncTask pdfencryptionasynctask = new YourAsyncTask(this, pdf);
            // execute() runs on the default serial AsyncTask executor, unlike the load tasks.
            pdfencryptionasynctask.execute();
        } else {
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.a();
            }
            Intent i = new Intent(this, PDFViewerAcpdfity.class);
            i.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdf.mFilePath);
            startActivity(i);
        }
    }

    @Override
    public void Close_IsAds() {
        super.onBackPressed();
    }

    @Override
    public boolean onSearchClosed() {
        // The empty query matches every name, so closing search rebuilds the adapter's list from
        // the full pdfList.
        filterPdfs("");
        return true;
    }


    /**
     * Checks that one picked PDF opens without a password before returning it. A modal dialog
     * covers the work. doInBackground runs off the UI thread, so its toasts are posted with
     * runOnUiThread. Only a file that opens leaves the screen as the result.
     */
    protected class YourAsyncTask extends AsyncTask<Void, Void, Void> {
        Pdf pdf;
        private ProgressDialog progressDialog;


        SelectPDFAcpdfty activity;

        // Constructor
        public YourAsyncTask(SelectPDFAcpdfty activity, Pdf pdf) {
            this.activity = activity;
            progressDialog = new ProgressDialog(this.activity);
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            this.pdf = pdf;
        }

        protected void onPreExecute() {
            // Task to perform before the doInBackground() method execution
            progressDialog.setMessage("please wait.");
            // The dialog is shown only while the activity is not finishing and the dialog is not
            // already showing.
            if (!activity.isFinishing() && !progressDialog.isShowing()) {
                progressDialog.show();
            }


        }

        protected Void doInBackground(Void... params) {
            ArrayList<String> mSelectedPdfs = new ArrayList<String>();
            // A one-element list, because returnSelectedPaths takes a list.
            mSelectedPdfs.add(pdf.mFilePath);
            // In protect mode the static flag is cleared before the check, so it applies to this
            // single pick only.
            if (PDFToolsActivity.isProtectPdf) {
                PDFToolsActivity.isProtectPdf = false;
                // A file that cannot be opened is treated as protected
                boolean isEncrypted = true;
                try {
                    // The reader is built only to test the file. iText throws BadPasswordException
                    // for a password-protected file; any other failure also leaves isEncrypted
                    // true.
                    new PdfReader(pdf.mFilePath);
                    isEncrypted = false;
                } catch (BadPasswordException e) {
                    System.out.println("PDF is password protected..");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A file that cannot be opened gets the "already protected" toast and stays on
                // screen; a file that opens is returned.
                if (isEncrypted) {
                    activity.runOnUiThread(new SelectPDFAcpdfty$YourAsyncTask$1(this));
                } else {
                    returnSelectedPaths(mSelectedPdfs);
                }
            } else {
                // Outside protect mode the same open check runs; only the toast differs.
                boolean isEncrypted = true;
                try {
                    new PdfReader(pdf.mFilePath);
                    isEncrypted = false;
                } catch (BadPasswordException e) {
                    System.out.println("PDF is password protected..");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isEncrypted) {
                    activity.runOnUiThread(new SelectPDFAcpdfty$YourAsyncTask$2(this));
                } else {
                    returnSelectedPaths(mSelectedPdfs);
                }
            }


            return null;
        }

        // This method is called after the execution of doInBackground() method
        protected void onPostExecute(Void result) {

            // The null and isShowing checks cover the case where onPreExecute skipped showing the
            // dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }
    }

}
