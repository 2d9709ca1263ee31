/*
 * Lists PDFs from the app database and lets the user pick one or several to unlock or open.
 * Without a directory path, every stored PDF is loaded on a background task. With one, only that
 * directory's PDFs are loaded at once on the main thread. Both lists start newest first. The full
 * list `pdfs` and the adapter's displayed `pdfList` are kept in step: search rebuilds the
 * displayed list from `pdfs`, and each sort reorders both. Unless ads are removed, creation also
 * adds an adaptive banner and requests an interstitial.
 */
package com.cymelia.pdfeditor.allpdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.ByteSizeUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectPDFApdfer;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectPDFAcpdfity_unlocck extends AppCompatActivity implements SelectPDFApdfer.OnSelectedPdfClickListener, SelectPDFApdfer.OnMultiSelectedPDFListener, MaterialSeaVew.OnQueryTextListener {
    /**
     * Log tag shared by the search callbacks.
     */
    public final String tag = "SelectPDFApdfer";

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public SelectPDFApdfer adapter;
    public LinearLayout emptyLayout;
    /**
     * Complete result of the database query; search filters from this list, so it is never
     * replaced by a filtered copy.
     */
    public List<Pdf> pdfs;

    public Toolbar toolbar;
    public MaterialSeaVew searchView;
    /**
     * Boxed flags read from the launching intent in onCreate; `isDirectory` decides both how PDFs
     * are loaded and what a tap does.
     */
    public Boolean isDirectory, multiSelection;
    public String directoryPath;
    public RelativeLayout adsLayout, bannerLayout;
    public TextView bannerText;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout spaceLayout;

    public SharedPreferences preferences;
    public boolean gridViewEnabled;
    /**
     * Column count for grid mode, read from preferences with a default of 2.
     */
    public int gridColumns;

    @Override
    public void onBackPressed() {
        // Back first closes an open search, so the user returns to the unfiltered list instead of
        // leaving the activity.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke, not only on submit; returning true marks the change as
        // handled.
        filterPdfs(newText);
        Log.d(tag, "Searched text " + newText);
        return true;
    }

    @Override
    public boolean onClose(){
        // An empty query matches every name, because every string contains "", so closing the
        // search restores the full list.
        filterPdfs("");
        return true;
    }

    /**
     * Keeps entries whose name contains the query, ignoring case, in their current order. For
     * example, "rep" keeps "Annual Report.pdf". The result goes into a new list, so `pdfs` itself
     * is never narrowed.
     */
    public void filterPdfs(String query) {
        ArrayList<Pdf> filteredList = new ArrayList<>();

        for (Pdf pdf : pdfs) {
            if (pdf.name.toLowerCase().contains(query.toLowerCase())) filteredList.add(pdf);
            adapter.pdfList = filteredList;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_pdf);

        // From API 23, dark status-bar icons suit the white bars. From API 26, the second call
        // replaces the flags so the navigation bar icons are dark too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }

        // Above API 23 both bars are painted white. At or below it only the status bar is, which
        // matches the icon flags that exist on those levels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }


        Log.d(">>>>hhllll............", "selectPDF_Unlock_act_oncreate------   "  );

        Bundle params = new Bundle();
        YandexMetrica.reportEvent("selectPDF_act_oncreate");

        emptyLayout = findViewById(R.id.lin_empty);
        toolbar = findViewById(R.id.toolbar_select_file);
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // All three extras are optional: the flags default to false, and `directoryPath` is null
        // when absent.
        multiSelection = intent.getBooleanExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", false);
        isDirectory = intent.getBooleanExtra("com.cymelia.pdfeditor.allpdf.IS_DIRECTORY", false);
        directoryPath = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.DIRECTORY_PATH");

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        DrawerLayout drawerLayout = Main_BrowsePDFActipdfty.drawerLayout;
        // Layout mode and column count are read once here, so later preference changes apply only
        // on the next launch.
        gridViewEnabled = preferences.getBoolean("prefs_grid_view_enabled", false);
        gridColumns = preferences.getInt("prefs_grid_view_num_of_columns", 2);

        Log.e("fffffffffff","onPostExecute::::::directoryPath::::"+directoryPath);

        progressBar = findViewById(R.id.progress_bar_device_pdfs);


        // Log the frames of the current call stack
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Logs call-stack frames 1 to 5 (frame 0 is the stack-trace call itself) to show what led
        // into onCreate.
        for (int i = 1; i < 6 ; i++) {
            StackTraceElement e = stackTrace[i];
            Log.d(">>>>>_..thread..", i + " : " + e.toString());
        }


        adsLayout = findViewById(R.id.ads_layout);

        // Without a directory, loading runs in the background and the task sets up the list
        // itself. With one, the query runs here on the main thread.
        if (!isDirectory) {
            LoadPdfFiles loadPdfFiles = new LoadPdfFiles();
            loadPdfFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            pdfs = DbHelper.getInstance(this).getPdfsByDirectory(directoryPath);
            // Newest-first order before the adapter sees the list, matching the background path.
            Collections.sort(pdfs, new DateComparator());
            adapter = new SelectPDFApdfer(pdfs, this, multiSelection);

            recyclerView = findViewById(R.id.recycler_view_select_file);
            if (gridViewEnabled)
                setGridLayout(this, recyclerView, gridColumns);
            else
                setListLayout(this, recyclerView);
            recyclerView.setAdapter(adapter);

            // An empty result hides the ad area as well as the list content and shows the
            // empty-state layout instead.
            if (pdfs.size() == 0) {
                adsLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                adsLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }

        bannerLayout = findViewById(R.id.rel_banner);
        bannerText = findViewById(R.id.tv_banner);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        spaceLayout = findViewById(R.id.layspace);


        // When ads are removed, the whole ad area is hidden and no banner or interstitial is
        // requested.
        if (MyApplication.instance.isAdsRemoved()) {
            adsLayout.setVisibility(View.GONE);
        }else {
            ViewGroup parentLayout = bannerLayout;
            String id = Glob.unlock_pdf_banner;
            String adRate_StringFB = "inline_banner_call";
            Log.e("banner", adRate_StringFB);
            Bundle bundle = new Bundle();
            MyApplication.analytics.logEvent(bundle, adRate_StringFB);
            YandexMetrica.reportEvent(adRate_StringFB);

            AdView banner = new AdView(this);
            banner.setAdUnitId(id);
            parentLayout.addView(banner);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int adWidth;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Converts the screen width from pixels to dp, the unit the adaptive size expects. For
            // example, 1080 px at density 2.75 gives 392 dp.
            adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            banner.setAdSize(adSize);
            Bundle extras = new Bundle();
            banner.loadAd(AppUtils.buildAdRequest(
                    extras,
                    "max_ad_content_rating",
                    Glob.max_ad_content_rating,
                    AdMobAdapter.class,
                    extras));

            // The listener is attached after loadAd is called; the callbacks still arrive on the
            // main thread once loading finishes.
            banner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    String adRate_StringFB = "inline_banner_failed";
                    Log.e("banner", adRate_StringFB);
                    Bundle bundle = new Bundle();
                    MyApplication.analytics.logEvent(bundle, adRate_StringFB);
                    YandexMetrica.reportEvent(adRate_StringFB);

                    // On failure the shimmer placeholder is removed and a spacer is shown in its
                    // place.
                    spaceLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    String adRate_StringFB = "inline_banner_load";
                    Log.e("banner", adRate_StringFB);
                    Bundle bundle = new Bundle();
                    MyApplication.analytics.logEvent(bundle, adRate_StringFB);
                    YandexMetrica.reportEvent(adRate_StringFB);

                    shimmerLayout.setVisibility(View.GONE);
                    // Clears the placeholder text once a real banner fills the layout.
                    bannerText.setText("");

                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // The shared flag is set half a second after the click rather than at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            AppOpenManagerNew.wasAdShown = true;
                        }
                    }, 500);


                    String adRate_StringFB = "inline_banner_click";
                    Log.e("banner", adRate_StringFB);
                    Bundle bundle = new Bundle();
                    MyApplication.analytics.logEvent(bundle, adRate_StringFB);
                    YandexMetrica.reportEvent(adRate_StringFB);
                }
            });

            // Requested on every creation while ads are not removed, after the banner setup.
            GoogleInterAds.showInterstitial(this,"sPDF_act_oncreate");
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the three sort actions and the search action handled below.
        getMenuInflater().inflate(R.menu.activity_select_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_by_name:
                sortByName();
                break;
            case R.id.action_by_date_modified:
                sortByDateModified();
                break;
            case R.id.action_by_size:
                sortBySize();
                break;

            case R.id.action_search:
                searchView.showSearch();
                break;
        }
        // Each handled item still falls through to the superclass, which also handles the home
        // button.
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared open-ads flag on every resume, including returns from other
        // activities.
        Glob.openAds = false;
    }

    /**
     * In the background-load mode, this and the other sorts read `pdfs` and `adapter`, which are
     * set only once the load task has finished.
     */
    private void sortByName() {
        Log.d("kkkkkkk","......sortByName.........");
        // Stores the chosen order under "prefs_sort_by"; this activity itself always starts in
        // date order.
        ByteSizeUtils.putPreferenceString(preferences, "prefs_sort_by", "name");
        Comparator<Pdf> byName = new Comparator<Pdf>() {
            @Override
            public int compare(Pdf lhs, Pdf rhs) {
                return lhs.name.compareToIgnoreCase(rhs.name);
            }
        };
        Collections.sort(pdfs, byName);
        // The displayed list is sorted too, so an active search result keeps the new order without
        // being rebuilt.
        Collections.sort(adapter.pdfList, byName);
        adapter.notifyDataSetChanged();
    }

    private void sortByDateModified() {
        ByteSizeUtils.putPreferenceString(preferences, "prefs_sort_by", "date modified");
        Collections.sort(pdfs, new DateComparator());
        Collections.sort(adapter.pdfList, new DateComparator());
        adapter.notifyDataSetChanged();
    }

    private void sortBySize() {
        ByteSizeUtils.putPreferenceString(preferences, "prefs_sort_by", "size");
        Comparator<Pdf> bySize = new Comparator<Pdf>() {
            @Override
            public int compare(Pdf lhs, Pdf rhs) {
                // Arguments are reversed, so larger files come first. For example, sizes 5 and 2
                // give a positive result for (2, 5), placing 5 before 2.
                return rhs.size.compareTo(lhs.size);
            }
        };
        Collections.sort(pdfs, bySize);
        Collections.sort(adapter.pdfList, bySize);
        adapter.notifyDataSetChanged();
    }




    /**
     * Loads every stored PDF off the main thread. onPreExecute and onPostExecute run on the main
     * thread, before and after doInBackground.
     */
    public class LoadPdfFiles extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // The list view is looked up and laid out before loading, so it already has a layout
            // manager when the adapter arrives.
            recyclerView = findViewById(R.id.recycler_view_select_file);
            if (gridViewEnabled)
                setGridLayout(SelectPDFAcpdfity_unlocck.this, recyclerView, gridColumns);
            else
                setListLayout(SelectPDFAcpdfity_unlocck.this, recyclerView);
        }

        public Void doInBackground(Void... urls) {
            // Runs off the main thread, so it only sets fields; all view changes wait for
            // onPostExecute.
            pdfs = DbHelper.getInstance(SelectPDFAcpdfity_unlocck.this).getAllPdfs();
            Collections.sort(pdfs, new DateComparator());
            // The adapter is built here but attached only in onPostExecute, since views must be
            // touched on the main thread.
            adapter = new SelectPDFApdfer(pdfs, SelectPDFAcpdfity_unlocck.this, multiSelection);
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // Same empty-state switch as the directory path in onCreate.
            if (pdfs.size() == 0) {
                adsLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                adsLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Orders newest first by comparing the right date to the left. For example, with lhs 200 and
     * rhs 100, 100 compared to 200 is negative, so it returns -1 and lhs sorts first. Equal dates
     * return 0, so Collections.sort keeps their relative order.
     */
    public static class DateComparator implements Comparator<Pdf> {
        @Override
        public int compare(Pdf lhs, Pdf rhs) {
            Double lhsDate = Double.valueOf(lhs.lastModified);
            Double rhsDate = Double.valueOf(rhs.lastModified);
            if (rhsDate.compareTo(lhsDate) < 0) return -1;
            if (rhsDate.compareTo(lhsDate) > 0) return 1;
            return 0;
        }
    }

    public void setGridLayout(Context context, RecyclerView recyclerView, int gridColumns) {
        // Padding is given in dp and scaled by density. At density 2, 4/4/6/5 dp becomes 8/8/12/10
        // px.
        float density = getResources().getDisplayMetrics().density;
        GridLayoutManager layoutManager = new GridLayoutManager(context, gridColumns);
        // Background follows the night-mode preference, read fresh on each call.
        boolean isNightModeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false);
        if (!isNightModeEnabled)
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        else
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        recyclerView.setPadding((int) (4 * density), (int) (4 * density), (int) (6 * density), (int) (5 * density));
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressLint("ResourceType")
    public void setListLayout(Context context, RecyclerView recyclerView) {
        // Zero padding clears any padding a grid layout may have set on the same view.
        recyclerView.setPadding(0, 0, 0, 0);
        boolean isNightModeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false);
        if (!isNightModeEnabled)
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        else
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onPdfClicked(Pdf pdf) {
        // In the all-PDFs mode, a tap opens the remove-password dialog for that file with the
        // shared callback. In directory mode it opens the file in the viewer.
        if (!isDirectory) {
            ArrayList<String> pdfPath = new ArrayList<>();
            pdfPath.add(pdf.path);
            new PDFTpdfols().showSetPasswordUnProtectDialog(SelectPDFAcpdfity_unlocck.this, pdfPath.get(0), PDFToolsAcpdfity_Fragment.callback);

        } else {
            Intent intent = new Intent(this, PDFViewerAcpdfity.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdf.path);
            startActivity(intent);
        }
    }

    @Override
    public void onMultiSelectedPdfs(ArrayList<String> pdfPaths) {

        Intent intent = new Intent(this, OrganizeMergePDFAcpdfty.class);
        intent.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", pdfPaths);

        // A non-empty calling-activity extra routes the selection to the remove-password dialog;
        // otherwise the paths go to the organize/merge screen.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.CALLING_ACTIVITY"))) {


            // Only the first selected path is used, so the list must hold at least one entry.
            new PDFTpdfols().showSetPasswordUnProtectDialog(SelectPDFAcpdfity_unlocck.this, pdfPaths.get(0), PDFToolsAcpdfity_Fragment.callback);


        } else {
            // The intent is rebuilt here with the same target and paths before launching.
            intent = new Intent(SelectPDFAcpdfity_unlocck.this, OrganizeMergePDFAcpdfty.class);
            intent.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", pdfPaths);
            startActivity(intent);
        }
    }
}
