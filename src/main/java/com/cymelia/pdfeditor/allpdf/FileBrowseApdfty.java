/*
 * Hosts a browser over a storage tree whose root path arrives in the launching intent. Each
 * directory is shown by a FileListFragment placed in file_list_container, while choosing any other
 * path starts PDFViewerAct with that path and closes this screen. onCreate sets up the toolbar, an
 * adaptive banner unless the purchase flag is set, and the search view, whose text goes to the
 * static FileListFragment.filter; it then opens the root. The static searchView is shared state,
 * and Close_IsAds, the ad-close callback, steps back without the analytics event that
 * onBackPressed sends.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.CommonHelpers;
import com.cymelia.pdfeditor.allpdf.adaprspdf.FileBrowserApdfer;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.FileListFragment;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.cymelia.pdfeditor.TextBuilder;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.Random;

public class FileBrowseApdfty extends AppCompatActivity implements FileBrowserApdfer.OnPdfClickListener , Glob.onAdsClose {

    /**
     * Static, so code outside this activity can reach the search view. onDestroy clears it only
     * when its context is this activity, so a newer instance's view is kept.
     */
    public static MaterialSeaVew searchView;
    public final String LOG_TAG = "FileBrowseApdfty";

    /**
     * Root directory read from the launch intent in onCreate. openPath compares against it to
     * decide whether to push a back-stack entry, and the search close button returns to it.
     */
    public String mRootPath;
    public LinearLayout layspace;
    public ShimmerFrameLayout shimmer_layout;
    public TextView tv_banner;
    public RelativeLayout adsLayout;
    public RelativeLayout relBanner;

    /**
     * Directories replace the fragment in the container; anything that is not a directory,
     * existing or not, is opened as a document. For example, a path equal to mRootPath replaces
     * the fragment without a back-stack entry, so Back from the root leaves the activity, while a
     * subfolder adds an entry so Back pops to the previous folder.
     */
    public final void openPath(String path) {
        File f = new File(path);
        if (f.isDirectory()) {
            Fragment fragment = new FileListFragment();
            Bundle args = new Bundle();
            args.putString("file_path", path);
            fragment.setArguments(args);
            // TextUtils.equals compares by content and treats two nulls as equal.
            if (TextUtils.equals(path, mRootPath)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.file_list_container, fragment,null);
                transaction.commit();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.file_list_container, fragment,null);
                // The back-stack entry is named with the root path, not with the folder being
                // opened.
                transaction.addToBackStack(mRootPath);
                transaction.commit();
            }
        } else {
            // The extra key must match the one PDFViewerAct reads.
            Intent targetActivity = new Intent(FileBrowseApdfty.this, PDFViewerAct.class);
            targetActivity.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", path);

            FileBrowseApdfty.this.startActivity(targetActivity);
            // Because this activity finishes, Back from the viewer does not return to the browser.
            FileBrowseApdfty.this.finish();
        }
    }

    @Override
    public final void onPdfClick(Pdf pdf) {
        // Clicks from the list adapter take the same route as navigation, so a folder entry opens
        // as a folder and a file launches the viewer.
        openPath(pdf.getAbsolutePath());
    }

    @Override
    public final void onBackPressed() {
        // Records the event, then runs normal back handling, which pops a folder from the back
        // stack before leaving the activity.
        YandexMetrica.reportEvent("FileBrowseApdfty_onBackPressed");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_file_browser);
        if (Build.VERSION.SDK_INT >= 23) getWindow().getDecorView().setSystemUiVisibility(0x00002000);
        if (Build.VERSION.SDK_INT >= 26) getWindow().getDecorView().setSystemUiVisibility(0x00002010);

        if (Build.VERSION.SDK_INT > 23) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        adsLayout = findViewById(R.id.ads_layout);
        relBanner = findViewById(R.id.rel_banner);
        tv_banner = findViewById(R.id.tv_banner);
        shimmer_layout = findViewById(R.id.shimmerLayout);
        layspace = findViewById(R.id.layspace);

        // Purchased users get no banner container. Only non-purchased users get the banner and the
        // interstitial below.
        if (MyApplication.instance.isPurchased()) {
            adsLayout.setVisibility(View.GONE);
        } else {
            String bannerAdd = Glob.file_browser_banner;
            
            Log.e("banner", "inline_banner_call");
            MyApplication.analytics.logEvent("inline_banner_call", new Bundle());
            YandexMetrica.reportEvent("inline_banner_call");
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(FileBrowseApdfty.this);
            adView.setAdUnitId(bannerAdd);
            // The view is attached before its size is set and its request is loaded.
            relBanner.addView(adView);

            getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            Display mDisplay =getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            mDisplay.getMetrics(metrics);
            float widthPixels = metrics.widthPixels;
            float density = metrics.density;
            // The adaptive banner API takes a width in dp, so the pixel width is divided by
            // density; for example, 1080 px at density 3.0 gives 360 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FileBrowseApdfty.this, (int) (widthPixels / density));
            adView.setAdSize(adSize);
            Bundle extras = new Bundle();
            // Pass the maximum content rating to Google Ads
            adView.loadAd(AppUtils.buildAdRequest(extras, "max_ad_content_rating", Glob.max_ad_content_rating, AdMobAdapter.class, extras));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    Log.e("banner", "inline_banner_failed");
                    AppUtils.logEvent(MyApplication.analytics, "inline_banner_failed", "inline_banner_failed");
                    // On failure the shimmer placeholder is hidden and the spacer is shown in its
                    // place.
                    layspace.setVisibility(View.VISIBLE);
                    shimmer_layout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    Log.e("banner", "inline_banner_load");
                    AppUtils.logEvent(MyApplication.analytics, "inline_banner_load", "inline_banner_load");
                    shimmer_layout.setVisibility(View.GONE);
                    // Clears the placeholder label once a real ad fills the slot.
                    tv_banner.setText("");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Sets the shared AppOpenManagerNew.wasAdShown flag on the main thread 500 ms
                    // after the click, rather than immediately.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppOpenManagerNew.wasAdShown = true;

                        }
                    }, 500);

                    Log.e("banner", "inline_banner_click");
                    AppUtils.logEvent(MyApplication.analytics, "inline_banner_click", "inline_banner_click");
                }
            });
            // Requested under the same placement name that is reported to analytics, and only
            // reached for non-purchased users.
            GoogleInterAds.INSTANCE.showInterstitial(this,"file_folder_act_oncreate");

        }
        YandexMetrica.reportEvent("file_folder_act_oncreate");
        Toolbar toolbar = findViewById(R.id.toolbar_file_browser);
        setSupportActionBar(toolbar);

        toolbar = (Toolbar) findViewById(R.id.toolbar_file_browser);
        YandexMetrica.reportEvent("fileBrowser_act_oncreate");
        // The navigation icon goes through onBackPressed, so it logs the same event and pops
        // folders just as the system Back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Walks the first frames of the current stack trace
        StackTraceElement[] s = Thread.currentThread().getStackTrace();
        int smax = 6;
        StringBuilder builder;
        for (int sx = 1; sx < smax; sx = AppUtils.logAndAdvance(s[sx], builder, ">>>>>_..thread..", sx, 1)) {
            builder = CommonHelpers.newBuilderWithInt(sx, " : ");
        }

        searchView = findViewById(R.id.search_view);
        // Both callbacks go through the static FileListFragment.filter, not through the fragment
        // instance now shown; clearing the query filters with an empty string.
        searchView.setOnQueryTextListener(new MaterialSeaVew.OnQueryTextListener(){
            @Override
            public boolean onQueryTextChange(String newText) {
                FileListFragment.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextCleared() {
                FileListFragment.filter("");
                return false;
            }
        });

        Intent intent = getIntent();
        // The caller must supply the root. Without the extra, mRootPath is null and new File(path)
        // in openPath throws NullPointerException.
        mRootPath = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.STORATE_ROOT");
        mRootPath = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.STORATE_ROOT");
        Log.d(LOG_TAG, TextBuilder.builderOf("Root path ").append(mRootPath).toString());
        Random random = new Random();
        random.nextInt(3);

        // Opening the root takes the branch without a back-stack entry, because the path equals
        // mRootPath.
        openPath(mRootPath);

        // Closing search replaces whatever folder is shown with a fresh root fragment.
        searchView.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.closeSearch();
                openPath(mRootPath);
            }

        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionsearch_ber, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // Opens the custom search view; the item is still passed on to the superclass
            // afterwards.
            searchView.showSearch();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Resets the shared Glob.openAds flag each time this screen returns to the foreground.
        Glob.openAds = false;
    }

    @Override
    protected void onDestroy() {
        if (searchView != null && searchView.getContext() == this) {
            searchView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void Close_IsAds() {
        // Calls the superclass back handling directly, so closing an ad performs a back step
        // without reporting the onBackPressed event.
        super.onBackPressed();
    }
}
