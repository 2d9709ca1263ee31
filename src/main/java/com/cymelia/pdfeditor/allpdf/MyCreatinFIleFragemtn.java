/*
 * Shows the PDFs stored under the public Documents/AllPdf/ folder as a list or a grid, with a name
 * search and a banner slot below them. onCreateView binds the views, reads the grid preferences
 * and starts LoadPdfFiles; its background query replaces the static pdfs list, and its
 * onPostExecute then builds the adapter and sorts newest first. Swipe-to-refresh, and the delete,
 * sort and rename events received between onStart and onStop, run refreshPdfFiles, which reloads
 * the same folder into the existing adapter. Search filters pdfs into the adapter without changing
 * pdfs. The banner slot holds either a promoted-app card from RemoteConfigManager.moreapp_list or
 * an AdMob banner that is cached in Glob for later instances.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.GlobalLayoutListener;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.BottomSheetDialFpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Ebookreader;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter's click callback and the search view's query callbacks; only the search
 * listener is registered here, in onCreateView.
 */
public class MyCreatinFIleFragemtn extends Fragment implements AllPdfPagerAdapter.OnPdfClickListener, MaterialSeaVew.OnQueryTextListener {
    /**
     * Static so that the two click listener classes and the load tasks can reach the host
     * activity; it is assigned in onCreateView.
     */
    public static FragmentActivity activity;
    /**
     * Full, unfiltered result of the last folder query; each load task replaces this reference in
     * its background step, and search only reads from it.
     */
    public static ArrayList<Pdf> pdfs = new ArrayList<>();
    public static DbHelper dbHelper;
    public static String searchQuery = "";
    public AllPdfPagerAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyState;
    public ProgressBar progressBar;
    public SharedPreferences sh;
    /**
     * gridView and columns come from prefs_grid_view_enabled (default false) and
     * prefs_grid_view_num_of_columns (default 2); they are read in onCreateView and again on each
     * toggle event.
     */
    public boolean gridView;
    public int columns;
    public RelativeLayout adsLayout;
    public LinearLayout bannerView;
    /**
     * Banner created by this instance when no cached banner is reused; once it loads it is also
     * stored in Glob.cachedAdsViewMyFiles.
     */
    public AdView mAdView;
    public ShimmerFrameLayout shimmerLayout;
    public Toolbar toolbar;
    public FrameLayout frameLayout;
    public static MaterialSeaVew searchView;
    public final String TAG = "MyCreatinFIleFragemtn";

    @Override
    public void onPdfClick(Pdf pdf) {
        String pdfLocation = pdf.getAbsolutePath();

        // Sets AppOpenManager.skipNextAppOpenAd before starting PDFViewerAct, which receives the
        // file's absolute path under the PDF_LOCATION extra key.
        AppOpenManager.skipNextAppOpenAd = true;
        Intent intent = new Intent(activity, PDFViewerAct.class);
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", pdfLocation);

        String s = "Pdf location " + pdfLocation;
        Log.d(TAG, s);
        startActivity(intent);

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Matching is a case-insensitive substring test on the name, so "inv" matches
        // "Invoice.pdf" and empty text matches every file. pdfs is only read here; the adapter
        // receives a new list.
        searchQuery = newText;
        ArrayList<Pdf> filteredPdfs = new ArrayList<>();
        for (Pdf pdf : pdfs) {
            if (pdf.getName().toLowerCase().contains(newText.toLowerCase())) {
                filteredPdfs.add(pdf);
            }
        }
            // The empty state, ads and adapter are updated once the matches are collected.
            if (filteredPdfs.isEmpty()) {
                emptyState.setVisibility(View.VISIBLE);
            } else {
                emptyState.setVisibility(View.GONE);
            }

            // The ad slot is shown only when there are matches, no purchase is recorded and the
            // device is online; in every other case it is hidden.
            if (!Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase") && Glob.isConnected(getActivity())) {
                if (filteredPdfs.isEmpty()) {
                    adsLayout.setVisibility(View.GONE);
                } else if (!Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase") && Glob.isConnected(getActivity())) {
                    adsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                adsLayout.setVisibility(View.GONE);
            }

            adapter.updateItems(filteredPdfs);
        return true;
    }

    @Override
    public boolean onQueryTextCleared() {
        MainAct.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        return true;
    }

    public void openUrlInBrowser(Context context, String url) {
        try {

            // Hands the URL to any app that handles ACTION_VIEW; when none exists, the resulting
            // ActivityNotFoundException becomes a short toast. AdsBlocker.registerAdClick runs in
            // both cases.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

            String msg = getString(R.string.no_browser_found_to_open_the_link);
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        AdsBlocker.registerAdClick();
    }

    public void loadMoreAppBanner() {
        Log.e(Glob.Pdf_LOG, "MyCreationFrag_MoreBanner_LoadStart");
        // Hides the loading shimmer and replaces whatever the banner slot holds with a freshly
        // inflated promo card.
        shimmerLayout.setVisibility(View.GONE);
        View inflatedView = getLayoutInflater().inflate(R.layout.banner_clone, null);
        ImageView appIcon = inflatedView.findViewById(R.id.app_icon);
        TextView appTitle = inflatedView.findViewById(R.id.app_title);
        TextView appDesc = inflatedView.findViewById(R.id.app_des);
        TextView btnInstall = inflatedView.findViewById(R.id.button_action);
        bannerView.removeAllViews();
        bannerView.addView(inflatedView);

        // Rotate through the promoted apps, wrapping around at the end of the list
        Glob.ad_counter++;
        // Wraps only on exact equality: with three entries and the counter at 2, the counter
        // becomes 3, equals the size and resets to 0, so entry 0 is shown.
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }

        Glide.with(this)
                .load(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppIcon())
                .into(appIcon);

        appTitle.setText(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppName());
        appDesc.setText(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppDescription());
        btnInstall.setText("Install");

        // Both listeners capture the current counter value, so a tap opens the link of the entry
        // shown on this card even after the shared counter moves on.
        inflatedView.setOnClickListener(new MoreAppBannerClickListener(this, Glob.ad_counter));
        btnInstall.setOnClickListener(new MoreAppInstallClickListener(this, Glob.ad_counter));

        Log.e(Glob.Pdf_LOG, "moreapp_Banner_show");
    }

    /**
     * Applies an N-column grid and a background chosen by prefs_night_mode_enabled (default
     * false): light gray in day mode, black in night mode.
     */
    public void setGridLayout(Context context, RecyclerView recyclerView, int numberOfColumns) {
        // Set grid layout manager
        float scale = getResources().getDisplayMetrics().density;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numberOfColumns);

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
        boolean nightMode = sh.getBoolean("prefs_night_mode_enabled", false);

        if (!nightMode) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Uses the same night-mode background choice as setGridLayout, with a single-column vertical
     * list.
     */
    public void setListLayout(Context context, RecyclerView recyclerView) {
        // Set linear layout manager
        float scale = getResources().getDisplayMetrics().density;

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(context);
        boolean nightMode = sh.getBoolean("prefs_night_mode_enabled", false);
        if (!nightMode) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.colorLightGray));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls getInstance with this context; the returned instance is not kept here.
        SharedPreferenceHelper.Companion.getInstance(requireContext());
        setHasOptionsMenu(true);

        // Logs stack frames 1 through 6 of the current thread, each prefixed with its index.
        StackTraceElement stackTraceElements[] = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 7; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(i).append(" : ").append(stackTraceElements[i].toString());
            Log.d(">>>>>_..thread..", sb.toString());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.activl_pdf_file, container, false);

        // Stores the host activity in the static field within the same statement that obtains the
        // database helper, then resets flags held by other screens.
        Ebookreader.initialized = false;
        dbHelper = DbHelper.getInstance(activity = getActivity());
        StarredPDF.refreshPending = false;
        BottomSheetDialFpdft.refreshDevicePdfs = false;

        toolbar = inflatedView.findViewById(R.id.toolbar_select_file);
        toolbar.inflateMenu(R.menu.activity_allpdf_pdf);

        adsLayout = inflatedView.findViewById(R.id.ads_layout);
        bannerView = inflatedView.findViewById(R.id.ll_banner);
        TextView bannerTxt = inflatedView.findViewById(R.id.banner_txt);
        frameLayout = inflatedView.findViewById(R.id.frm_layout);
        shimmerLayout = inflatedView.findViewById(R.id.shimmerLayout);


        Menu menu = toolbar.getMenu();
        ImageView navigationViewIcon = inflatedView.findViewById(R.id.navigationview_icon);
        navigationViewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainAct.finishActionModes();

                MainAct.drawerLayout.openDrawer(8388611);
            }
        });
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 1));
        MenuItem sortByMenuItem = toolbar.getMenu().findItem(R.id.action_by_date_modified);
        // Date modified starts checked, matching the newest-first DateComparator order applied
        // after each load.
        sortByMenuItem.setChecked(true);

        // Sort choices from the toolbar menu go to SortMenuItemListener, which receives this
        // fragment.
        toolbar.setOnMenuItemClickListener(new SortMenuItemListener(this));
        recyclerView = inflatedView.findViewById(R.id.recycler_view_select_file);
        swipeRefresh = inflatedView.findViewById(R.id.swipe_refresh);
        searchView = inflatedView.findViewById(R.id.search_view);
        emptyState = inflatedView.findViewById(R.id.empty_state_device);
        progressBar = inflatedView.findViewById(R.id.progress_bar_device_pdfs);
        searchView.setOnQueryTextListener(this);
        // Grid settings are read before the first load starts, so LoadPdfFiles.onPostExecute picks
        // the right layout manager.
        sh = PreferenceManager.getDefaultSharedPreferences(activity);
        gridView = sh.getBoolean("prefs_grid_view_enabled", false);
        columns = sh.getInt("prefs_grid_view_num_of_columns", 2);

        // The initial load runs on the shared thread pool rather than the serial AsyncTask
        // executor, so it does not queue behind other tasks.
        new LoadPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Closes an open search first; the refresh then pushes the full reloaded list into
                // the adapter.
                if (searchView != null && searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }


                new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        boolean ismyPurchase = Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase");
        // Ads appear only when the remote flag My_creation_act_ads_showor_not is "yes", the device
        // is online and no purchase is recorded; otherwise the whole ad area is hidden. When
        // only_show_more_app_banner is "yes", AdMob is skipped and the promo card is used whenever
        // moreapp_list has entries.
        if (Glob.My_creation_act_ads_showor_not.equals("yes") && Glob.isConnected(activity) && !Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase")) {
            if (Glob.only_show_more_app_banner.equals("yes")) {
                if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list.isEmpty()) {
                    loadMoreAppBanner();
                }
            } else {
                if (Glob.isConnected(activity)) {
                    Context context=activity;
                    String gl_banner_my_creation_frag = Glob.gl_banner_my_creation_frag;
                    LinearLayout bannerContainer = bannerView;

                    // This branch needs both the flag and a cached view. The view is stored only
                    // in onAdLoaded, so after a failed or pending load a new AdView is requested.
                    if (Glob.cachedAdsViewMyFiles != null && Glob.isAddedMyFiles) {
                        Log.e("ONETIME_BANNERADS__", "ONETIME_BANNERADS__ PriviewAct Show ads already loaded !!");

                        // Reuse the cached ad
                        ViewParent parent = Glob.cachedAdsViewMyFiles.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(Glob.cachedAdsViewMyFiles);
                        }

                        if (bannerContainer != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(Glob.cachedAdsViewMyFiles);
                            bannerContainer.setVisibility(View.VISIBLE);
                        }

                        if (shimmerLayout != null) {
                            shimmerLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // Load the ad only once
                        if (!Glob.isAddedMyFiles) {
                            Glob.isAddedMyFiles = true;
                        }

                        // Creates a new adaptive banner for the ad unit in
                        // Glob.gl_banner_my_creation_frag; the content-rating limit is passed to
                        // the AdMob adapter as a network extra.
                        mAdView = new AdView(context);
                        mAdView.setAdUnitId(gl_banner_my_creation_frag);

                        Bundle extras = new Bundle();
                        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);

                        AdRequest adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                        BaseAdView baseAdView = mAdView;
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);

                        float density = outMetrics.density;

                        // The width falls back to the screen width when the container has not been
                        // laid out yet, which is usual during onCreateView. The pixel width is
                        // then converted to dp: 1080 px at density 2.75 gives 392.7, which is
                        // truncated to 392.
                        float adWidthPixels = bannerView.getWidth();
                        if (adWidthPixels == 0) {
                            adWidthPixels = outMetrics.widthPixels;
                        }

                        int adWidth = (int) (adWidthPixels / density);
                        baseAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
                        mAdView.loadAd(adRequest);

                        mAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                AdsBlocker.registerAdClick();
                                Log.e(Glob.Pdf_LOG, "Banner_onAdClicked");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad" + adError);
                                // On failure the promo banner takes the slot when
                                // show_more_app_banner is "yes" and the list has entries, while
                                // this page is still attached.
                                shimmerLayout.stopShimmer();
                                if (isAdded() && Glob.show_more_app_banner.equals("yes")) {
                                    if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list.isEmpty()) {
                                        loadMoreAppBanner();
                                    }
                                }
                            }

                            @Override
                            public void onAdLoaded() {
                                Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded");
                                // Caching the loaded view lets later instances of this screen show
                                // it without another request; the cache is shared through Glob.
                                Glob.cachedAdsViewMyFiles = mAdView;
                                if (bannerContainer != null) {
                                    bannerContainer.removeAllViews();
                                    bannerContainer.addView(mAdView);
                                    bannerContainer.setVisibility(View.VISIBLE);
                                }
                                if (shimmerLayout != null) {
                                    shimmerLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }
        } else {
            adsLayout.setVisibility(View.GONE);
        }
        return inflatedView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference so the destroyed view is no longer reachable; the swipe
        // handler checks for null before using it.
        searchView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; registration and unregistration
        // must stay paired, because EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPermanetlyDeleteEvent(DataUpdatedEpdfvent.PermanetlyDeleteEvent event) {
        Log.d(TAG, "onPermanetlyDeleteEvent from device");

        // The delete, sort and rename events each reload the folder through refreshPdfFiles.
        new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Subscribe
    public void onRecentPDFStaredEvent(DataUpdatedEpdfvent.RecentPDFStaredEvent event) {
        Log.d(TAG, "onRecentPDFStaredEvent");
        // Setting the same adapter again makes the RecyclerView drop its views and rebind every
        // item.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sticky: on registration in onStart, EventBus delivers the last posted toggle event, so once
     * one has been posted the layout is rebuilt from preferences each time the screen starts.
     */
    @Subscribe(sticky = true)
    public void onToggleGridViewEvent(DataUpdatedEpdfvent.ToggleGridViewEvent event) {
        Log.d(TAG, "onToggleGridViewEvent from devicepdf fragment");
        DrawerLayout drawerLayout = MainAct.drawerLayout;
        gridView = sh.getBoolean("prefs_grid_view_enabled", false);

        if (gridView) {
            columns = sh.getInt("prefs_grid_view_num_of_columns", 2);
            setGridLayout(activity, recyclerView, columns);
        } else {
            setListLayout(activity, recyclerView);
        }

        Log.d(TAG, "Values " + pdfs.size());
        // A new adapter over the full pdfs list replaces the old one, so an active search filter
        // is not carried over.
        adapter = new AllPdfPagerAdapter(activity, pdfs);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe
    public void onSortListEvent(DataUpdatedEpdfvent.SortListEvent event) {
        new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Subscribe
    public void onPdfRenameEvent(DataUpdatedEpdfvent.PdfRenameEvent event) {
        Log.d(TAG, "onPdfRenameEvent from recent");

        new refreshPdfFiles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Full load with a progress bar: it clears the list on the main thread, queries
     * Documents/AllPdf/ in the background, then sets the layout and a fresh adapter.
     */
    public class LoadPdfFiles extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pdfs != null) {
                // Clearing first means the list stays empty if the background query throws, since
                // the exception is only logged.
                pdfs.clear();
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Database query can be slow, therefore run it in a background thread
                if (dbHelper != null) {
                    // The query result replaces the pdfs reference rather than filling the cleared
                    // list. Without a helper, one is obtained from the context; if the fragment is
                    // already detached, neither step runs and pdfs stays empty.
                    pdfs = dbHelper.getAllPdfFromDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/AllPdf/");
                } else {
                    if (getContext() != null) {
                        dbHelper = DbHelper.getInstance(getContext());
                        pdfs = dbHelper.getAllPdfFromDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/AllPdf/");
                    }
                }


            } catch (Exception e) {
                Log.e(TAG, "Error in getAllPdfFromDirectory", e);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // UI updates should be executed on the main thread

            if (isAdded() && getActivity() != null) {


                // View work happens only while the fragment is attached, because requireActivity
                // throws once it is detached.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // Prefers the fragment's own context and falls back to the static activity.
                Context context;
                if (getContext() != null) {
                    context = getContext();
                } else {
                    context = activity;
                }

                if (gridView) {
                    setGridLayout(context, recyclerView, columns);
                } else {
                    setListLayout(context, recyclerView);
                }

                if (context != null) {
                    adapter = new AllPdfPagerAdapter(context, pdfs);
                }
                if (recyclerView != null && adapter != null) {
                    recyclerView.setAdapter(adapter);
                }
                if (pdfs == null || pdfs.isEmpty()) {
                    if (emptyState != null) {
                        emptyState.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (emptyState != null) {
                        emptyState.setVisibility(View.GONE);
                    }
                }


                // The ad area is hidden when a purchase is recorded, the device is offline or the
                // list is empty, and shown otherwise; the remote show flag is not consulted at
                // this step.
                if (Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase") || !Glob.isConnected(getActivity())) {
                    if (adsLayout != null) {
                        adsLayout.setVisibility(View.GONE);
                    }
                } else {
                    boolean isFrgActivity = pdfs == null || pdfs.isEmpty();
                    if (isFrgActivity) {
                        adsLayout.setVisibility(View.GONE);
                    } else {
                        boolean isMyPurchase = Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase");
                        boolean isConnected = Glob.isConnected(getActivity());
                        if ((!isMyPurchase && isConnected)) {
                            adsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Sorting newest first happens after the adapter is set; updateItemsWithDiff then
                // hands the adapter the sorted list.
                Collections.sort(pdfs, new DateComparator());


                Log.e(TAG, "onPostExecute:~~~~~~~~~~~~~~ aaaa  " + pdfs.size());
                adapter.updateItemsWithDiff(pdfs);
            }
        }
    }

    /**
     * Orders by last-modified time, newest first: for o1 at 200 and o2 at 100,
     * pdf2.compareTo(pdf1) is negative, so returning -1 places o1 first. Equal times give 0.
     */
    public static class DateComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Double pdf1 = (double) ((Pdf) o1).getLastModified();
            Double pdf2 = (double) ((Pdf) o2).getLastModified();
            if (pdf2.compareTo(pdf1) < 0) {
                return -1;
            } else if (pdf2.compareTo(pdf1) > 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Lighter reload used by swipe-to-refresh and events: there is no clearing and no progress
     * bar, it relies on the dbHelper set in onCreateView, and it keeps the existing adapter and
     * layout.
     */
    public class refreshPdfFiles extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Database query can be slow, therefore run it in a background thread
            pdfs = dbHelper.getAllPdfFromDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/AllPdf/");
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // UI updates should be executed on the main thread, while this page is still attached
            if (!isAdded() || getActivity() == null) {
                return;
            }
            Log.e(TAG, "onPostExecute:~~~~~~~~~~~~~~ aaaa  " + pdfs.size());
            // This step assumes that onCreateView has bound the views and that the query returned
            // a list.
            if (pdfs.isEmpty()) {
                emptyState.setVisibility(View.VISIBLE);
            } else {
                emptyState.setVisibility(View.GONE);
            }

            if (Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase") || !Glob.isConnected(getActivity())) {
                adsLayout.setVisibility(View.GONE);
            } else {
                boolean isFrgActivity = pdfs.isEmpty();
                if (isFrgActivity) {
                    adsLayout.setVisibility(View.GONE);
                } else {
                    boolean isMyPurchase = Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase");
                    boolean isConnected = Glob.isConnected(getActivity());
                    if ((!isMyPurchase && isConnected)) {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Stops the spinner started by the swipe gesture, then sorts newest first and diffs
            // the result into the current adapter.
            swipeRefresh.setRefreshing(false);
            Collections.sort(pdfs, new DateComparator());
            adapter.updateItemsWithDiff((pdfs));
        }

    }
}
