/*
 * Lists PDF files so the user can pick one to unlock through the PDFTpdfols password dialog, or,
 * in directory mode, open it in PDFViewerAct. The full list comes from DbHelper, either on a
 * background AsyncTask or, for a directory, directly on the main thread. It is sorted newest first
 * and handed to a SelectPDFApdfer. Sorting and searching share pdfList, adapter and currentQuery.
 * Every re-sort reorders the full pdfList and then re-runs filterPdfs, which pushes a filtered
 * copy into the adapter. Around the list the activity shows an interstitial for non-purchasers,
 * with a pro dialog when it closes, plus either an AdMob banner or a rotating promo banner.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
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
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.ByteSizeUtils;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.UtilityCallbacks;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectPDFApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProReaderDialog;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import io.appmetrica.analytics.AppMetrica;

/**
 * Receives single and multi selection callbacks from the adapter and query callbacks from the
 * search view, so all user input routes back into this activity's shared list state.
 */
public class UnLockPdfAct extends BaseActivity implements SelectPDFApdfer.OnSelectedPdfClickListener, SelectPDFApdfer.OnMultiSelectedPDFListener, MaterialSeaVew.OnQueryTextListener {
    public static final int startIndex = 0;
    public final String logTag = "SelectPDFApdfer";
    public SelectPDFApdfer adapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    /**
     * Raw list of Pdf objects. It stays null until loading finishes and always holds every loaded
     * file; searching never removes entries from it and only replaces the adapter's own list.
     */
    public ArrayList pdfList;
    public ProgressBar progressBar;
    /**
     * Read from intent extras in onCreate before any loading starts, because the loader passes
     * multiSelection to the adapter and onPdfClicked branches on isDirectoryMode.
     */
    public Boolean multiSelection, isDirectoryMode;
    public String directoryPath;
    public SharedPreferences prefs;
    public int gridColumns;
    public boolean gridViewEnabled;
    public LinearLayout emptyView, bannerContainer;
    public RelativeLayout adsLayout;
    public MaterialSeaVew searchView;


    public FrameLayout frameLayout;
    public AdView adView;
    public ShimmerFrameLayout shimmerLayout;
    private Google_inter_ads.OnAdCloseListener closeListener;
    /**
     * Last search text, kept so that a later sort can reapply the same filter instead of showing
     * the whole list again.
     */
    private String currentQuery = "";

    @Override
    public boolean onQueryTextChange(String newText) {
        filterPdfs(newText);
        String str = "Searched text " + newText;
        Log.d(this.logTag, str);
        return true;
    }

    @Override
    public boolean onQueryTextCleared() {
        // Clearing the search runs the filter again with an empty query.
        filterPdfs("");
        return true;
    }


    @Override
    public void onMultiPdfsSelected(ArrayList<String> arrayList) {
        Intent organizeMergePdfAct = new Intent(this, OrganizeMergePdfAct.class);
        organizeMergePdfAct.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", arrayList);

        // When the launching intent carries a non-empty calling-activity extra, only the first
        // selected path goes to the unprotect dialog. Otherwise the whole selection is forwarded
        // to OrganizeMergePdfAct.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("com.cymelia.pdfeditor.allpdf.CALLING_ACTIVITY"))) {
            new PDFTpdfols().showSetPasswordUnProtectDialog(this, arrayList.get(0), findViewById(R.id.progress_view));
        } else {

            Intent organizeMergePdfAct1 = new Intent(this, OrganizeMergePdfAct.class);
            organizeMergePdfAct1.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", arrayList);
            startActivity(organizeMergePdfAct1);


        }
    }

    @Override
    public void onPdfClicked(Pdf pdf) {
        if (!this.isDirectoryMode) {
            ArrayList<String> arrayList = new ArrayList();
            arrayList.add(pdf.getAbsolutePath());
            new PDFTpdfols().showSetPasswordUnProtectDialog(this, arrayList.get(0), findViewById(R.id.progress_view));
            return;
        }
        Intent intent = new Intent(this, PDFViewerAct.class);

        // Set just before the viewer starts and reset to false in onResume, so the flag only
        // covers this trip to the viewer and back.
        AppOpenManager.skipAppOpenAd = true;
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdf.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * The three stages split the work by thread. onPreExecute shows progress and picks the layout
     * on the main thread. doInBackground reads the database, sorts and builds the adapter.
     * onPostExecute swaps the progress bar for the list or the empty view and attaches the
     * adapter. Until it finishes, pdfList and adapter may be null, which is why the menu and
     * filter code check for null.
     */
    public class LoadPdfFiles extends AsyncTask<Void, Void, Void> {
        LoadPdfFiles() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            recyclerView = findViewById(R.id.recycler_view_select_file);

            if (gridViewEnabled) {
                setGridLayout(UnLockPdfAct.this, recyclerView, gridColumns);
            } else {
                setListLayout(UnLockPdfAct.this, recyclerView);
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // Runs off the main thread. The adapter built here is only attached to the
            // RecyclerView later, in onPostExecute.
            pdfList = DbHelper.getInstance(UnLockPdfAct.this).getAllPdfs();
            Collections.sort(pdfList, new DateComparator());
            adapter = new SelectPDFApdfer(pdfList, UnLockPdfAct.this, multiSelection);
            return null;
        }

        @Override
        public void onPostExecute(Void r4) {
            super.onPostExecute(r4);

            progressBar.setVisibility(View.GONE);

            if (pdfList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                // The ad area is only made visible when the remote flag is "yes", the device is
                // connected and no purchase is recorded. An empty list always hides it.
                if (Glob.banner_google_show_pdf_tools_act.equals("yes")) {
                    if (Glob.isConnected(UnLockPdfAct.this) && !Glob.getInstance().getPrefBool(UnLockPdfAct.this, "myIspurchase")) {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Orders files newest first by comparing the second file's time against the first. Example:
     * times 100 and 200 sort as 200, then 100.
     */
    public static class DateComparator implements Comparator {
        public DateComparator() {
        }

        @Override
        public int compare(Object obj, Object obj2) {
            Pdf pdf = (Pdf) obj;
            return Double.valueOf((double) ((Pdf) obj2).getLastModified()).compareTo((double) pdf.getLastModified());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The first back press closes an open search; a later press finishes the activity. The
        // event is logged in both cases.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                } else {
                    finish();
                }

                String logEventMessage = "UnLockPdfAct_onBackPressed";

                Log.e(Glob.Pdf_LOG, logEventMessage);
                AnalyticsLogger.logEvent(MyApplication.analytics, logEventMessage, logEventMessage);
            }
        });
        // The content view must be set before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.act_select_pdf_unloack);
        RelativeLayout relativeLayout = findViewById(R.id.ads_layout);
        RelativeLayout relativeLayout2 = findViewById(R.id.full_id);
        adsLayout = relativeLayout;
        ViewCompat.setOnApplyWindowInsetsListener(relativeLayout2, new UtilityCallbacks(1));
        (getWindow().getDecorView()).setSystemUiVisibility(8192);
        (getWindow().getDecorView()).setSystemUiVisibility(8208);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));
        Bundle bundle2 = new Bundle();

        emptyView = findViewById(R.id.lin_empty);
        toolbar = findViewById(R.id.toolbar_select_file);
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        Intent intent = this.getIntent();
        // These extras and preferences must be read before loading, since the loader and the
        // layout helpers use them. The grid falls back to 2 columns when no preference is stored.
        multiSelection = intent.getBooleanExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", false);
        isDirectoryMode = intent.getBooleanExtra("com.cymelia.pdfeditor.allpdf.IS_DIRECTORY", false);
        directoryPath = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.DIRECTORY_PATH");
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        gridViewEnabled = prefs.getBoolean("prefs_grid_view_enabled", false);
        gridColumns = prefs.getInt("prefs_grid_view_num_of_columns", 2);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTrace[i].toString());
        }

        progressBar = findViewById(R.id.progress_bar_device_pdfs);

        // All PDFs load asynchronously. A single directory's PDFs are read, sorted and attached
        // right here on the main thread, with the same empty-view and ad-visibility rules as
        // onPostExecute.
        if (!isDirectoryMode) {
            new LoadPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            pdfList = DbHelper.getInstance(this).getAllPdfsFromDirectory(directoryPath);
            Collections.sort(pdfList, new DateComparator());
            adapter = new SelectPDFApdfer(pdfList, this, multiSelection);
            recyclerView = findViewById(R.id.recycler_view_select_file);
            if (gridViewEnabled) {
                setGridLayout(this, recyclerView, gridColumns);
            } else {
                setListLayout(this, recyclerView);
            }

            recyclerView.setAdapter(adapter);
            if (pdfList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                if (Glob.banner_google_show_pdf_tools_act.equals("yes")) {
                    if (Glob.isConnected(this) && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        //////// show pro dialog after inter ad show finished

        Google_inter_ads.adCloseListener = closeListener = new Google_inter_ads.OnAdCloseListener() {
            @Override
            public void onAdClosed() {

                String logEventMessage = "UnLockPdfAct_show_pro_dialog";

                Log.e(Glob.Pdf_LOG, logEventMessage);
                Bundle bundle = new Bundle();
                MyApplication.analytics.logEvent(logEventMessage, bundle);
                AppMetrica.reportEvent(logEventMessage);

                ProReaderDialog proReaderDialog = new ProReaderDialog();
                proReaderDialog.showProDialog(UnLockPdfAct.this);

            }
        };

        // The interstitial is requested only for users without a recorded purchase. When it
        // closes, the listener above opens the pro dialog.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
        }

        bannerContainer = (LinearLayout) this.findViewById(R.id.ll_banner);
        TextView bannertxt = (TextView) this.findViewById(R.id.banner_txt);
        frameLayout = findViewById(R.id.frm_layout);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);


        // With the banner flag on, a connection and no purchase, either the promo banner is shown
        // (only when the remote app list is non-empty) or an AdMob banner is loaded. In every
        // other case the whole ad layout is hidden.
        if (Glob.banner_google_show_pdf_tools_act.equals("yes") && Glob.isConnected(this)
                && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            if (Glob.only_show_more_app_banner.equals("yes")) {
                if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else {
                if (Glob.isConnected(this)) {
                    loadBannerAd(this, Glob.gl_banner_pdf_tools_act, bannerContainer);
                }
            }
        } else {
            adsLayout.setVisibility(View.GONE);
        }


        String logEventMessage = "UnLockPdfAct_onCreate";

        Log.e(Glob.Pdf_LOG, logEventMessage);
        AnalyticsLogger.logEvent(MyApplication.analytics, logEventMessage, logEventMessage);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_select_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // If nothing is loaded yet or the list is empty, every menu item, search included, only
        // shows a toast.
        if (pdfList == null || adapter == null || pdfList.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.list_empty), Toast.LENGTH_SHORT).show();
            return true;
        } else if (itemId == R.id.action_by_date_modified) {
            // Each sort stores its choice in preferences, reorders the full pdfList in place, then
            // reapplies currentQuery so the adapter shows the sorted and still filtered subset.
            ByteSizeUtils.putPreferenceString(prefs, "prefs_sort_by", "date modified");
            Collections.sort(pdfList, new DateComparator());
            filterPdfs(currentQuery);
        } else if (itemId == R.id.action_by_name) {
            ByteSizeUtils.putPreferenceString(prefs, "prefs_sort_by", "name");
            Collections.sort(pdfList, new Comparator() {

                @Override
                public int compare(Object obj, Object obj2) {
                    // Name order ignores case and runs A to Z.
                    return ((Pdf) obj).getName().compareToIgnoreCase(((Pdf) obj2).getName());
                }
            });
            filterPdfs(currentQuery);
        } else if (itemId == R.id.action_by_size) {
            ByteSizeUtils.putPreferenceString(prefs, "prefs_sort_by", "size");
            Collections.sort(pdfList, new Comparator() {

                @Override
                public int compare(Object obj, Object obj2) {
                    // Operands are swapped, so larger files come first.
                    return ((Pdf) obj2).getLength().compareTo(((Pdf) obj).getLength());
                }
            });
            filterPdfs(currentQuery);
        } else if (itemId == R.id.action_search) {
            searchView.showSearch();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Replaces any previous AdView with a new one, destroying the old one first, then requests an
     * adaptive banner sized to the container.
     */
    public void loadBannerAd(final Context context, final String banner, final LinearLayout linearLayout) {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(context);
        adView.setAdUnitId(banner);
        Bundle bundle = new Bundle();
        bundle.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        AdView adView2 = adView;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = displayMetrics.density;
        // Before layout the container width is 0, so the screen width is used instead. Pixels are
        // divided by density to get dp; for example 1080 px at density 2.75 gives 392 dp after
        // truncation.
        float width = (float) bannerContainer.getWidth();
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        int i = (int) (width / f);
        adView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, i));
        adView.loadAd(build);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(Glob.Pdf_LOG, "Banner_onAdClicked");
                AdsBlocker.recordAdClick();
                // A click records the ad click and loads a fresh banner into the same container,
                // which destroys the clicked one first.
                loadBannerAd((UnLockPdfAct) context, Glob.gl_banner_pdf_tools_act, linearLayout);

            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad" + loadAdError);
                shimmerLayout.stopShimmer();

                // On failure the shimmer stops, and the promo banner is used as a fallback only
                // when its flag is on and the remote list has entries.
                if (Glob.show_more_app_banner.equals("yes")) {
                    if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                        showMoreAppBanner();
                    }
                }

            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdLoaded() {
                Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded");
                shimmerLayout.setVisibility(View.GONE);
                // Clears the container before adding, so only the loaded AdView is shown in it.
                linearLayout.removeAllViews();
                linearLayout.addView(adView);
            }
        });
    }


    /**
     * Precondition: RemoteConfigManager.moreapp_list is non-null and non-empty, which both callers
     * check first.
     */
    public void showMoreAppBanner() {

        Log.e(Glob.Pdf_LOG, "UnlockPDFAct_MoreBanner_LoadStart");
        shimmerLayout.setVisibility(View.GONE);
        View view = getLayoutInflater().inflate(R.layout.banner_clone, null);

        ImageView appIcon = view.findViewById(R.id.app_icon);
        TextView appName = view.findViewById(R.id.app_title);
        TextView appDescription = view.findViewById(R.id.app_des);
        TextView mcallToAction = view.findViewById(R.id.button_action);
        bannerContainer.removeAllViews();
        bannerContainer.addView(view);
        int clickIndex;
        // Rotates through the remote app list using the shared counter, which is incremented
        // before use and wraps to 0 when it reaches the list size. Example: size 3 and counter 2
        // give 3, which wraps to index 0; counter 0 gives index 1.
        Glob.ad_counter += 1;
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
            clickIndex = 0;
        } else {
            clickIndex = Glob.ad_counter;
        }
        // Captured as final for the click listeners, so a later rotation does not change which app
        // this banner opens.
        int finalClickIndex = clickIndex;

        Glide.with(UnLockPdfAct.this).load(RemoteConfigManager.moreapp_list.get(finalClickIndex).getAppIcon()).into(appIcon);
        appName.setText(RemoteConfigManager.moreapp_list.get(finalClickIndex).getAppName());
        appDescription.setText(RemoteConfigManager.moreapp_list.get(finalClickIndex).getAppDescription());
        mcallToAction.setText("Install");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
                String moreAppInfo = RemoteConfigManager.moreapp_list.get(finalClickIndex).getAppLink();
                openLink(UnLockPdfAct.this, moreAppInfo);
            }
        });

        // The whole banner and its button open the same link.
        mcallToAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
                String moreAppInfo = RemoteConfigManager.moreapp_list.get(finalClickIndex).getAppLink();
                openLink(UnLockPdfAct.this, moreAppInfo);
            }
        });
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_show");
    }

    public void filterPdfs(String queryText) {
        // The query is stored before the null check, so a query typed before loading finishes is
        // still applied by the next sort.
        currentQuery = queryText;
        if (pdfList == null || adapter == null) {
            return;
        }
        ArrayList filteredList = new ArrayList();
        for (Pdf pdf : (ArrayList<Pdf>) pdfList) {
            // Case-insensitive substring match on the file name; for example "Rep" matches
            // "annual_report.pdf".
            if (pdf.getName().toLowerCase().contains(queryText.toLowerCase())) {
                filteredList.add(pdf);
            }
            if (filteredList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                adsLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                if (Glob.banner_google_show_pdf_tools_act.equals("yes")) {
                    if (Glob.isConnected(UnLockPdfAct.this) && !Glob.getInstance().getPrefBool(UnLockPdfAct.this, "myIspurchase")) {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Replaces the adapter's list with the filtered copy, leaving the full pdfList
            // untouched for later filters and sorts.
            adapter.pdfList = filteredList;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the skip flag set in onPdfClicked, so app-open ads resume once the user is back
        // on this screen.
        AppOpenManager.skipAppOpenAd = false;
        Glob.openAds = false;

        // Reapplies the stored language, defaulting to "en", every time the activity returns to
        // the foreground.
        Glob.setLanguage(UnLockPdfAct.this, Glob.getLanValue(UnLockPdfAct.this, "en"));

        String logEventMessage = "UnLockPdfAct_onResume";

        Log.e(Glob.Pdf_LOG, logEventMessage);
        AnalyticsLogger.logEvent(MyApplication.analytics, logEventMessage, logEventMessage);

    }

    @Override
    public void onDestroy() {
        // Clears the static slot only if it still holds this instance's listener, so a listener
        // registered by a newer activity is not removed.
        if (Google_inter_ads.adCloseListener == closeListener) {
            Google_inter_ads.adCloseListener = null;
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens the URL with an ACTION_VIEW intent and shows a toast when no app can handle it. The ad
     * click is recorded whether or not the link opened.
     */
    public void openLink(Context mContext, String appUrl) {
        try {
            mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appUrl)));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(mContext, this.getString(R.string.no_browser_found_to_open_the_link), Toast.LENGTH_SHORT).show();
        }

        AdsBlocker.recordAdClick();
    }

    /**
     * Converts the padding from dp to pixels (4, 4, 6 and 5 dp); at density 2 that is 8, 8, 12 and
     * 10 px. The background follows the night-mode preference.
     */
    public void setGridLayout(Context context, RecyclerView recyclerView2, int i) {
        float f = getResources().getDisplayMetrics().density;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, i);
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false)) {
            recyclerView2.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            recyclerView2.setBackgroundColor(getResources().getColor(R.color.black));
        }
        recyclerView2.setPadding((int) (4.0f * f), (int) (4.0f * f), (int) (6.0f * f), (int) (5.0f * f));
        recyclerView2.setLayoutManager(gridLayoutManager);
    }

    public void setListLayout(Context context, RecyclerView recyclerView2) {
        // Sets padding to zero because the list layout uses none, unlike the grid.
        recyclerView2.setPadding(0, 0, 0, 0);
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false)) {
            recyclerView2.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            recyclerView2.setBackgroundColor(getResources().getColor(R.color.black));
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
    }
}
