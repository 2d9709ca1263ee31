/*
 * Lets the user pick one or several PDFs from the list DbHelper returns, either for the whole
 * device or for one directory, and then hands the choice back to the caller or on to a viewer or
 * organizer screen. onCreate reads the intent extras and the grid preferences, then starts
 * LoadPdfFiles or LoadImages. Each loader builds a SelectPDFApdfer in the background, then
 * attaches it and fills pdfList on the UI thread. pdfList holds the full list, while filterPdfs
 * and the sort menu push views of it into the adapter. Without a directory, a single tap runs
 * YourAsyncTask, which opens the file with iText's PdfReader and returns the path through
 * setResult only if it opens. The same screen shows either a Google banner or a more-apps banner,
 * chosen by Glob flags.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.ByteSizeUtils;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.MoreAppsBannerClickListener;
import com.cymelia.pdfeditor.MultiInterfaceAdapter;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectPDFApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Serves as its own click, multi-select and search listener, so the adapter and the search view
 * call straight back into onPdfClicked, onMultiPdfsSelected and the query callbacks.
 */
public class SelectPDFAct extends BaseActivity implements SelectPDFApdfer.OnSelectedPdfClickListener, SelectPDFApdfer.OnMultiSelectedPDFListener, MaterialSeaVew.OnQueryTextListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Default shared preferences: read for the grid settings in onCreate and written by the sort
     * menu.
     */
    public SharedPreferences prefs;
    public boolean gridViewEnabled;
    /**
     * Column count for grid mode, which defaults to 2 when the preference was never stored.
     */
    public int gridColumns;
    /**
     * Taken from the MULTI_SELECTION extra, false when absent, and passed into each adapter the
     * loaders build.
     */
    public Boolean multiSelection;
    /**
     * Chooses between the whole-device list and the list for directoryPath, both at load time and
     * when the date or name sort reloads.
     */
    public Boolean isDirectory;
    public String directoryPath;
    /**
     * Full, unfiltered list of Pdf items from the last load or sort. It stays the initial empty
     * list until a loader's onPostExecute runs. Filtering never replaces it, which is why clearing
     * the search brings every item back.
     */
    public ArrayList pdfList = new ArrayList();
    /**
     * Built on the background thread by a loader and attached in onPostExecute, so it is null
     * until then; the search callbacks check for that.
     */
    public SelectPDFApdfer pdfAdapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public MaterialSeaVew searchView;
    /**
     * Current banner; each loadBannerAd call destroys and replaces it, and onDestroy releases it.
     */
    public AdView adView;
    public RelativeLayout adsLayout;
    public LinearLayout bannerLayout;
    public ShimmerFrameLayout shimmerLayout;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back is handled in order: an open action mode is finished first, then an open search is
        // closed, and only when no search is open does the screen finish. So with search open, one
        // press ends both the action mode and the search without leaving.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed() {

                /*get out of action mode*/
                if (SelectPDFApdfer.actionMode != null) {
                    SelectPDFApdfer.actionMode.finish();
                }

                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                } else {
                    finish();
                }
                Log.e(Glob.Pdf_LOG, "SelectPDFAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics, "SelectPDFAct_onBackPressed", "SelectPDFAct_onBackPressed");
            }

        });

        setContentView(R.layout.act_select_pdf);

        RelativeLayout full_id = findViewById(R.id.full_id);
        adsLayout = findViewById(R.id.ads_layout);

        ViewCompat.setOnApplyWindowInsetsListener(full_id, new MultiInterfaceAdapter(12));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Asks for dark icons on both the status and the navigation bar, to suit the white and
        // nav_bar_color backgrounds set just after.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));

        // Logs stack frames 1 to 6 of the current thread under a debug tag, skipping frame 0; the
        // index reaches 6, so at least seven frames must exist.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 7; i++) {
            StringBuilder stringBuilderWithInt = CommonHelpers.newBuilderWithInt(i, " : ");
            stringBuilderWithInt.append(stackTrace[i].toString());
            Log.d(">>>>>_..thread..", stringBuilderWithInt.toString());
        }

        emptyLayout = findViewById(R.id.lin_empty);
        toolbar = findViewById(R.id.toolbar_select_file);
        searchView = (MaterialSeaVew) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Sends toolbar navigation through the dispatcher so the same back callback
                // registered above runs.
                getOnBackPressedDispatcher().onBackPressed();
            }

        });

        Intent intent = getIntent();
        // Both flags default to false when the extras are absent; directoryPath is read only when
        // isDirectory is true.
        multiSelection = intent.getBooleanExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", false);

        isDirectory = intent.getBooleanExtra("com.cymelia.pdfeditor.allpdf.IS_DIRECTORY", false);
        directoryPath = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.DIRECTORY_PATH");

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        /* For Grid view */
        DrawerLayout drawer = MainAct.drawerLayout;
        // Grid mode is off unless the preference is set, and grid columns default to 2.
        gridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);
        gridColumns = prefs.getInt("prefs_grid_view_num_of_columns", 2);

        progressBar = findViewById(R.id.progress_bar_device_pdfs);

        // Both loaders run on the thread pool executor, so they do not wait behind other
        // AsyncTasks on the serial executor.
        if (!isDirectory) {
            new LoadPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new LoadImages(directoryPath).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        bannerLayout = findViewById(R.id.ll_banner);
        TextView banner_txt = findViewById(R.id.banner_txt);
        adContainer = findViewById(R.id.frm_layout);
        shimmerLayout = findViewById(R.id.shimmerLayout);


        // The banner area is used only when the remote flag is "yes", a connection exists and the
        // purchase flag is not set; otherwise the whole ads layout is hidden.
        if (Glob.banner_google_show_pdf_tools_act.equals("yes") && Glob.isConnected(this) && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {

            // In more-apps-only mode nothing is loaded from Google. When moreapp_list is null or
            // empty the banner area stays visible but gets no content.
            if (Glob.only_show_more_app_banner.equals("yes")) {

                if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else {
                if (Glob.isConnected(this)) {
                    loadBannerAd(this, Glob.gl_banner_pdf_tools_act, bannerLayout);
                }
            }
        } else {
            adsLayout.setVisibility(View.GONE);
        }

        Log.e(Glob.Pdf_LOG, "SelectPDFAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics, "SelectPDFAct_onCreate", "SelectPDFAct_onCreate");
    }


    /**
     * Removes any padding left from grid mode, picks the background from the night-mode preference
     * (light gray by default, black when enabled) and stacks items in one vertical list.
     */
    public final void setupListLayout(Context context, RecyclerView view) {
        /* no padding in list mode */
        view.setPadding(0, 0, 0, 0);

        /* background color for rec view */
        boolean nightMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false);

        if (!nightMode) {
            view.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.black));
        }

        view.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Same background rule as the list layout, plus a grid of the given column count and a small
     * padding converted from dp to pixels.
     */
    public final void setupGridLayout(Context context, RecyclerView view, int columns) {
        float dp = getResources().getDisplayMetrics().density;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columns);

        /* background color for rec view */
        boolean nightMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false);
        if (!nightMode) {
            view.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.black));
        }

        // At density 3.0 the padding becomes 12, 12, 18 and 15 pixels for left, top, right and
        // bottom; the int cast drops any fraction.
        view.setPadding((int) (4 * dp), (int) (4 * dp), (int) (6 * dp), (int) (5 * dp));
        view.setLayoutManager(gridLayoutManager);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_select_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * While pdfList is empty, every item, search included, only shows a toast. That is also the
     * case before the first load finishes, since pdfList starts empty.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        /*When pdf list is empty*/
        if (pdfList.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.list_empty), Toast.LENGTH_SHORT).show();
            return true;
        }

        // Date and name sorting only store the choice and reload from DbHelper; they do not sort
        // here. The reload replaces pdfList and the adapter's list, so the adapter shows the full
        // list even if search text is still entered.
        if (id == R.id.action_by_date_modified) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("prefs_sort_by", "date modified");
            editor.apply();

            DbHelper dbHelper = DbHelper.getInstance(this);
            // Reloads from the same source the screen was opened with: the directory query when
            // isDirectory is true, otherwise all PDFs.
            pdfList = isDirectory ? dbHelper.getPdfsInDirectory(directoryPath) : dbHelper.getAllPdfs();
            pdfAdapter.pdfList = pdfList;
            pdfAdapter.notifyDataSetChanged();

            /*if actionMode is not null then finish it*/
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.finish();
            }

        } else if (id == R.id.action_by_name) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("prefs_sort_by", "name");
            editor.apply();

            DbHelper dbHelper = DbHelper.getInstance(this);
            pdfList = isDirectory ? dbHelper.getPdfsInDirectory(directoryPath) : dbHelper.getAllPdfs();
            pdfAdapter.pdfList = pdfList;
            pdfAdapter.notifyDataSetChanged();

            /*if actionMode is not null then finish it*/
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.finish();
            }

        } else if (id == R.id.action_by_size) {
            // Sorts pdfList in place with the largest file first, because obj2 is compared with
            // obj1: lengths 10, 300 and 50 come out as 300, 50 and 10. Unlike the other two sorts,
            // it keeps the current items instead of reloading.
            ByteSizeUtils.putPreferenceString(prefs, "prefs_sort_by", "size");
            Collections.sort(pdfList, new Comparator<Pdf>() {

                @Override
                public final int compare(Pdf obj1, Pdf obj2) {
                    return obj2.getLength().compareTo(obj1.getLength());
                }

            });

            pdfAdapter.pdfList = pdfList;
            pdfAdapter.notifyDataSetChanged();

            /*if actionMode is not null then finish it*/
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.finish();
            }
        }

        else if (id == R.id.action_search) {
            // Each menu action ends any running action mode, so a selection does not outlive a
            // change of list or a new search.
            searchView.showSearch();
            /*if actionMode is not null then finish it*/
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.finish();
            }
        }

        // Handled items also pass through to the superclass, which returns the final result.
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final void onPdfClicked(Pdf pdf) {
        // Outside directory mode a tap is a pick for the caller: the file is first checked for a
        // password off the UI thread. In directory mode it opens the file in the viewer.
        if (!isDirectory) {
            new YourAsyncTask(SelectPDFAct.this, pdf).execute();

        } else {

            /*when its time to open the pdf in viewer then destroy actionMode*/
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.finish();
            }

            // Set before leaving for the viewer; onResume clears it again, so it covers only this
            // one switch between screens.
            AppOpenManager.skipAppOpenAd = true;
            Intent intent = new Intent(SelectPDFAct.this, PDFViewerAct.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdf.getAbsolutePath());
            startActivity(intent);
        }
    }


    /**
     * A non-empty CALLING_ACTIVITY extra means another screen started this one for a result, so
     * the paths go back through returnSelectedPaths. A null or empty extra opens the organize
     * screen with the paths instead.
     */
    @Override
    public final void onMultiPdfsSelected(ArrayList pdfPaths) {

        Intent intent = new Intent(SelectPDFAct.this, OrganizeMergePdfAct.class)
                .putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", pdfPaths);

        String orgMergeTag = getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.CALLING_ACTIVITY");
        boolean isNullOrEmptyMergeTag = TextUtils.isEmpty(orgMergeTag);

        if (!isNullOrEmptyMergeTag) {
            returnSelectedPaths(pdfPaths);
        } else {

            /*when its time to open the pdf in organize activity then destroy actionMode*/
            if (SelectPDFApdfer.actionMode != null) {
                SelectPDFApdfer.actionMode.finish();
            }

            Intent intent1 = new Intent(SelectPDFAct.this, OrganizeMergePdfAct.class)
                    .putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", pdfPaths);
            startActivity(intent1);
        }
    }

    /**
     * Puts the paths under the PDF_PATHS extra, sets RESULT_OK and finishes this screen, so the
     * caller gets them in its activity result.
     */
    public final void returnSelectedPaths(ArrayList pdfPaths) {
        try {
            Intent intent = new Intent()
                    .putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", pdfPaths);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*For Search view*/
    @Override
    public final boolean onQueryTextChange(String newText) {
        // Typing before a loader has built the adapter is ignored.
        if (pdfList != null && pdfAdapter != null) {
            filterPdfs(newText);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextCleared() {
        if (pdfList != null && pdfAdapter != null) {
            filterPdfs("");
        }
        return true;
    }

    /**
     * Checks on a background thread whether the tapped PDF opens without a password, with a
     * progress dialog that can't be cancelled shown meanwhile. A file that opens is returned to
     * the caller and the screen finishes; otherwise a toast explains why.
     */
    public class YourAsyncTask extends AsyncTask<java.lang.Void, java.lang.Void, java.lang.Void> {

        public final AlertDialog progressDialog;
        public final SelectPDFAct activity;
        public final Pdf pdf;

        public YourAsyncTask(SelectPDFAct activity, Pdf pdf) {

            this.activity = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated without a parent, since the dialog supplies its own window for the view.
            View dialogView = inflater.inflate(R.layout.progress_dialog, null);

            TextView textView = dialogView.findViewById(R.id.label_loading);
            textView.setText("please wait.");
            textView.setTextColor(activity.getColor(R.color.black));

            builder.setView(dialogView);
            builder.setCancelable(false); // Set to false if you don't want the dialog to be cancelable
            this.progressDialog = builder.create();

            this.pdf = pdf;
        }

        @Override
        public final void onPreExecute() {
            // The dialog shows only while the activity is not finishing and the dialog is not
            // already shown. Its window background is made transparent so only the inflated layout
            // is visible.
            if (!activity.isFinishing() && !progressDialog.isShowing()) {
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.show();
            }
        }

        @Override
        public final Void doInBackground(java.lang.Void... voids) {

            // A one-element list, so a single pick uses the same PDF_PATHS result extra as a
            // multi-selection.
            ArrayList pdfPaths = new ArrayList();
            pdfPaths.add(pdf.getAbsolutePath());

            // The static isProtectPdf flag is cleared here, so it affects only this one pick. The
            // two branches differ only in the toast text: "already protected" when the flag was
            // set, "can't be edited" otherwise.
            if (PDFToolsActivity.isProtectPdf) {
                PDFToolsActivity.isProtectPdf = false;

                String absolutePath2 = this.pdf.getAbsolutePath();
                boolean isProtected2;
                // Building a PdfReader is the test. BadPasswordException marks the file as
                // protected, and any other failure, such as a damaged file, counts the same, so
                // only files that open cleanly are returned.
                try {
                    new PdfReader(absolutePath2);
                    isProtected2 = false;
                } catch (BadPasswordException e) {
                    System.out.println("PDF is password protected..");
                    isProtected2 = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isProtected2 = true;
                }
                if (!isProtected2) {
                    returnSelectedPaths(pdfPaths);
                } else {
                    // The toast is posted to the UI thread because doInBackground runs on a worker
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.this_file_is_already_protected, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } else {
                String absolutePath = this.pdf.getAbsolutePath();
                boolean isProtected;
                try {
                    new PdfReader(absolutePath);
                    isProtected = false;
                } catch (BadPasswordException e) {
                    System.out.println("PDF is password protected..");
                    isProtected = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isProtected = true;
                }
                if (!isProtected) {
                    returnSelectedPaths(pdfPaths);

                }else{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, R.string.this_file_is_protected_not_a_edited, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(java.lang.Void result) {
            // Dismissed only if it is still showing; when the pick succeeded, finish() has already
            // been called by this point.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Matches names against the full pdfList by case-insensitive substring, so an empty query
     * keeps every item; for example "INV" matches "invoice.pdf". The adapter gets the matches
     * while pdfList stays whole. The empty layout shows when nothing matches. Ads come back only
     * under the same flag, connection and purchase checks onCreate uses.
     */
    public final void filterPdfs(String query) {
        // A null list is treated as empty rather than throwing.
        if (pdfList == null) {
            pdfList = new ArrayList<>();
        }

        ArrayList filteredPdfs = new ArrayList<>();

        for (Pdf pdf : (ArrayList<Pdf>) pdfList) {

            /* matching pdf by name with search text*/
            if ((pdf.getName().toLowerCase()).contains(query.toLowerCase())) {
                filteredPdfs.add(pdf); /* adding in filterPDFArrayList if pdf name contains search_text */
            }

            /* when no loaded pdf name matches with search text*/
            if (filteredPdfs.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                if (Glob.banner_google_show_pdf_tools_act.equals("yes") && Glob.isConnected(this) && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
                    adsLayout.setVisibility(View.VISIBLE);
                }
            }
            pdfAdapter.pdfList = filteredPdfs;
            pdfAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads every PDF DbHelper knows. onPreExecute runs on the UI thread to find the RecyclerView,
     * lay it out as a grid or a list and show the spinner. doInBackground queries and builds the
     * adapter. onPostExecute attaches the adapter and puts the list into pdfList.
     */
    public class LoadPdfFiles extends AsyncTask<Void, Void, Void> {
        private ArrayList loadedPdfs;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            recyclerView = findViewById(R.id.recycler_view_select_file);

            /* setup layouts */
            if (gridViewEnabled) {
                setupGridLayout(SelectPDFAct.this, recyclerView, gridColumns);
            } else {
                setupListLayout(SelectPDFAct.this, recyclerView);
            }

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DbHelper dbHelper = DbHelper.getInstance(SelectPDFAct.this);
            loadedPdfs = dbHelper.getAllPdfs();

            // The adapter gets the same list object that onPostExecute later assigns to pdfList,
            // so an in-place size sort changes what the adapter holds too.
            pdfAdapter = new SelectPDFApdfer(loadedPdfs, SelectPDFAct.this, multiSelection);
            return null;
        }


        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);

            recyclerView.setAdapter(pdfAdapter);
            // Assigned only after the adapter is attached; until then pdfList is still empty, and
            // menu items show the empty toast.
            pdfList = loadedPdfs;

            // An empty result shows the empty message and hides the ads. A non-empty one shows the
            // ads again only if the banner conditions still hold.
            if (pdfList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.GONE);

            } else {
                emptyLayout.setVisibility(View.GONE);
                if (Glob.banner_google_show_pdf_tools_act.equals("yes") && Glob.isConnected(SelectPDFAct.this) && !Glob.getInstance().getPrefBool(SelectPDFAct.this, "myIspurchase")) {
                    adsLayout.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /* list through directory path */
    public class LoadImages extends AsyncTask<Void, Void, Void> {

        /**
         * Directory whose PDFs are listed, passed to DbHelper.getPdfsInDirectory; it shadows the
         * activity field of the same name with the value given to the constructor.
         */
        public final String directoryPath;
        private ArrayList loadedPdfs;

        public LoadImages(String directoryPath) {
            this.directoryPath = directoryPath;
        }

        /**
         * Same layout setup as LoadPdfFiles, but this task never shows or hides the progress bar.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            recyclerView = findViewById(R.id.recycler_view_select_file);
            /*setup layouts*/
            if (gridViewEnabled) {
                setupGridLayout(SelectPDFAct.this, recyclerView, gridColumns);
            } else {
                setupListLayout(SelectPDFAct.this, recyclerView);
            }
        }


        @Override
        public final Void doInBackground(Void... param) {

            DbHelper dbHelper = DbHelper.getInstance(SelectPDFAct.this);
            // The query runs on the worker thread, and the adapter is built there too, so it is
            // ready to attach in onPostExecute.
            loadedPdfs = dbHelper.getPdfsInDirectory(this.directoryPath);

            pdfAdapter = new SelectPDFApdfer(loadedPdfs, SelectPDFAct.this, multiSelection);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            recyclerView.setAdapter(pdfAdapter);
            pdfList = loadedPdfs;

            // Only the empty message is toggled; adsLayout keeps the visibility onCreate gave it.
            if (pdfList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /* Banner Ads */

    public final void loadBannerAd(Context context, String bannerId, LinearLayout layout) {

        // Any earlier banner is destroyed first, because every call, including the reload after a
        // click, builds a new AdView.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(context);
        adView.setAdUnitId(bannerId);

        Bundle extras = new Bundle();
        // The content rating from Glob reaches AdMob through network extras tied to AdMobAdapter.
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        /* adaptive banner width in dp, falls back to screen width before layout */
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The adaptive size needs a width in dp: the banner layout's measured width, or the full
        // screen width when the layout reports 0 because it has not been laid out, divided by
        // density. For example, 1080 px at density 2.75 gives 392 dp after truncation.
        float adWidthPixels = bannerLayout.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density)));
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public final void onAdClicked() {
                // A click calls AdsBlocker.block() and then loads a new banner into the same
                // layout with the same unit id.
                super.onAdClicked();
                Log.e(Glob.Pdf_LOG, "Banner_onAdClicked");
                AdsBlocker.block();
                loadBannerAd(context, Glob.gl_banner_pdf_tools_act, layout);
            }

            // On failure the shimmer stops. The more-apps banner replaces it only when
            // show_more_app_banner is "yes" and moreapp_list has entries.
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad" + adError);
                shimmerLayout.stopShimmer();
                if (Glob.show_more_app_banner.equals("yes")) {
                    if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                        showMoreAppBanner();
                    }
                }
            }

            // On success the shimmer is hidden and the banner replaces whatever the layout held.
            public void onAdLoaded() {
                Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded");
                shimmerLayout.setVisibility(View.GONE);
                layout.removeAllViews();
                layout.addView(adView);
            }
        });
    }

    /**
     * Replaces the contents of bannerLayout with a banner_clone view filled from one moreapp_list
     * entry; callers check that the list is non-empty first. The entry is chosen by the shared
     * Glob.ad_counter, so successive banners step through the list.
     */
    public final void showMoreAppBanner() {
        Log.e(Glob.Pdf_LOG, "SelectPDFAct_MoreBanner_LoadStart");
        shimmerLayout.setVisibility(View.GONE);
        View customView = getLayoutInflater().inflate(R.layout.banner_clone, null);

        ImageView appIcon = customView.findViewById(R.id.app_icon);
        TextView appTitle = customView.findViewById(R.id.app_title);
        TextView appDescription = customView.findViewById(R.id.app_des);
        TextView buttonAction = customView.findViewById(R.id.button_action);

        // Clear previous views and add the custom view to bannerLayout
        bannerLayout.removeAllViews();
        bannerLayout.addView(customView);

        // The counter is incremented first and wraps to 0 when it reaches the list size. With
        // three entries and a counter of 2, the increment gives 3, which equals the size, so both
        // counter and index become 0; a counter of 0 gives index 1.
        int adIndex = 0;
        Glob.ad_counter++;

        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
            adIndex = 0;
        } else {
            adIndex = Glob.ad_counter;
        }

        Glide.with(this).load(RemoteConfigManager.moreapp_list.get(adIndex).getAppIcon()).into(appIcon);
        appTitle.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppName());
        appDescription.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppDescription());
        buttonAction.setText("Install");

        // A final copy for the click listeners, so each listener reads the entry this banner
        // showed.
        final int finalAdIndex = adIndex;

        // A tap anywhere on the banner opens the entry's link. The Install button uses
        // MoreAppsBannerClickListener with the same index.
        customView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
                String link = RemoteConfigManager.moreapp_list.get(finalAdIndex).getAppLink();
                openLink(SelectPDFAct.this, link);
            }

        });

        buttonAction.setOnClickListener(new MoreAppsBannerClickListener(finalAdIndex, 2, this));
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_show");
    }

    /**
     * Opens url with ACTION_VIEW. If no app can handle it, a toast shows instead of the exception
     * escaping. AdsBlocker.block() runs in both cases.
     */
    public final void openLink(Context context, String url) {

        try {
            Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(openUrl);
        } catch (ActivityNotFoundException e) {
            // Handle the exception when no suitable browser or app is available to handle the intent
            Toast.makeText(context, getString(R.string.no_browser_found_to_open_the_link), Toast.LENGTH_SHORT).show();
        }
        AdsBlocker.block();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the flag set before opening the viewer, and resets Glob.openAds, each time this
        // screen returns to the foreground.
        AppOpenManager.skipAppOpenAd = false;
        Glob.openAds = false;
        // Reapplies the stored language on each resume, with "en" as the default, so text follows
        // a language changed on another screen.
        String languageCode = Glob.getLanValue(this, "en");
        Glob.setLanguage(this, languageCode);

        Log.e(Glob.Pdf_LOG, "SelectPDFAct_onResume");
        AnalyticsLogger.logEvent(MyApplication.analytics, "SelectPDFAct_onResume", "SelectPDFAct_onResume");

    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the activity, so it is released even if loadBannerAd was
        // never called again after showing it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
