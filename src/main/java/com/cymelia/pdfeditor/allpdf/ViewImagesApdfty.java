/*
 * Shows a two-column grid of images for a folder named in the launching intent, with an adaptive
 * banner ad above it unless the app is ad-free. onCreate styles the system bars, sets up the
 * banner and its placeholder views, then picks one of two AsyncTasks by which intent extra is
 * present. LoadImages1 asks DbHelper for the images under a path, while LoadImages lists the plain
 * files of a directory. Each task builds the list and adapter on a background thread, writing them
 * into the activity's shared imageList and imageDirectory fields, then attaches the adapter and
 * hides the progress bar on the UI thread in onPostExecute.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ViewImagesApdfty extends AppCompatActivity implements Glob.onAdsClose {
    public final String logTag = ViewImagesApdfty.class.getSimpleName();
    /**
     * Set by whichever load task ran, to the path that task was given.
     */
    public String imageDirectory;
    /**
     * Raw list shared by both tasks and the activity: doInBackground replaces it on a background
     * thread and onPostExecute reads it on the UI thread, so it holds DbHelper results in one case
     * and file Uris in the other.
     */
    public ArrayList imageList = new ArrayList();

    public TextView bannerTextView;
    public RelativeLayout bannerContainer;
    public LinearLayout spaceLayout;
    public RelativeLayout adsLayout;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout emptyLayout;

    public RecyclerView imageRecyclerView;
    public ProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_view_images);


        // From API 23 this asks for dark status-bar icons; from API 26 the second call replaces
        // the flags with both light status bar and light navigation bar, because
        // setSystemUiVisibility overwrites the whole flag set rather than adding to it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }

        // Above API 23 both bars are painted white; at API 23 and below only the status bar is, so
        // the navigation bar keeps its theme colour.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else{
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.white));
        }

        adsLayout = findViewById(R.id.ads_layout);
        bannerContainer = findViewById(R.id.rel_banner);
        bannerTextView = findViewById(R.id.tv_banner);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        spaceLayout = findViewById(R.id.layspace);

        // Ad-free users get the whole ad area removed and no interstitial; everyone else gets an
        // adaptive banner and an interstitial request.
        if (MyApplication.instance.isAdFree()) {
            adsLayout.setVisibility(View.GONE);
        } else {
            String adUnitId = Glob.view_img_banner;
            Log.e("banner", "inline_banner_call");
            MyApplication.eventLogger.logEvent(new Bundle(), "inline_banner_call");
            YandexMetrica.reportEvent("inline_banner_call");
            AdView adView = new AdView(this);
            adView.setAdUnitId(adUnitId);
            bannerContainer.addView(adView);
            getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // outMetrics feeds the dp width below: for example 1080 px at density 2.625 gives
            // 411.4, which the int cast truncates to 411 dp.
            display.getMetrics(outMetrics);
            // Adaptive banner sized to the screen width in dp
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (outMetrics.widthPixels / outMetrics.density)));
            Bundle adExtras = new Bundle();
            // The request is built through AppUtils from the Glob content-rating value under the
            // key max_ad_content_rating and the AdMobAdapter class, with the same bundle passed in
            // both bundle positions.
            adView.loadAd(AppUtils.buildAdRequest(adExtras, "max_ad_content_rating", Glob.max_ad_content_rating, AdMobAdapter.class, adExtras));
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                    // AppOpenManagerNew.adClicked is a static flag; it is raised 500 ms after the
                    // click by a post to the main looper, not at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            AppOpenManagerNew.adClicked = true;
                        }
                    }, 500L);
                    Log.e("banner", "inline_banner_click");
                    AppUtils.logEvent(MyApplication.eventLogger, "inline_banner_click", "inline_banner_click");
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("banner", "inline_banner_failed");
                    AppUtils.logEvent(MyApplication.eventLogger, "inline_banner_failed", "inline_banner_failed");
                    // On failure the shimmer placeholder is swapped for the layspace spacer view.
                    spaceLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                }

                @Override
                public final void onAdLoaded() {
                    Log.e("banner", "inline_banner_load");
                    AppUtils.logEvent(MyApplication.eventLogger, "inline_banner_load", "inline_banner_load");
                    // On success the shimmer placeholder is hidden and the banner label text is
                    // cleared, leaving the loaded AdView inside rel_banner.
                    shimmerLayout.setVisibility(View.GONE);
                    bannerTextView.setText("");
                }
            });
            // Reached only on the non-ad-free path; the string is the placement tag handed to the
            // interstitial helper.
            GoogleInterAds.showInterstitial(this, "view_act_oncreate");

        }

        YandexMetrica.reportEvent("view_img_act_oncreate");

        Toolbar toolbar = findViewById(R.id.toolbar_view_image);
        imageRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_view_image);
        // Night mode is read from default shared preferences with a default of false, so an unset
        // preference gives a white grid background.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false)) {
            imageRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            imageRecyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }
        StackTraceElement[] stacktaces = Thread.currentThread().getStackTrace();
        StringBuilder builder;
        // Logs stack frames 1 to 5 through AppUtils; the index is advanced by the value
        // logStackElement returns, not by i++, and the loop ends once that value reaches 6.
        for (int i = 1; i < 5 + 1; i = AppUtils.logStackElement(stacktaces[i], builder, ">>>>>_..thread..", i, 1)) {
            builder = AppUtils.prefixBuilder(i, " : ");
        }
        emptyLayout = findViewById(R.id.lin_empty);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_view_image);
        M(toolbar);
        L().p(true);
        // The toolbar back arrow takes the same path as the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());


        Bundle extras = getIntent().getExtras();

        YandexMetrica.reportEvent("viewImgAct_oncreate");
        // With no extras at all neither task runs, so the progress bar stays visible and the grid
        // stays empty.
        if (extras != null) {
            String str = extras.getString("com.cymelia.pdfeditor.allpdf.GENERATED_IMAGES_PATH");
            Log.e("fffffffffffffff","..........str::::extras:::string:::::....."+ str);
            // The generated-images path takes priority: only when that extra is absent is the
            // Allimages extra used, and it is loaded through DbHelper by LoadImages1 rather than
            // by a directory listing.
            if (str == null) {
                String path1 = extras.getString("Allimages");
                imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                LoadImages1 loadImages1 = new LoadImages1(this, path1);
                loadImages1.execute();
            } else {
                imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                LoadImages loadImages = new LoadImages(this, str);
                loadImages.execute();
            }



        }
    }

    /**
     * Loads the image list for a path from DbHelper off the UI thread, reverses it, and on
     * completion also switches between the grid and the empty-state layout.
     */
    public class LoadImages1 extends AsyncTask<Void, Void, Void> {

        public Context context;
        public String imagePath;
        public ViewImagesApdfer adapter;

        public LoadImages1(Context context, String imagePath) {
            this.context = context;
            this.imagePath = imagePath;
        }

        /**
         * Async task Start
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public final Void doInBackground(Void... params) {
            // The old list and the static DbHelper.imageCache are cleared before the query, then
            // the list is replaced rather than appended to, so nothing from an earlier load
            // carries over.
            imageList.clear();
            DbHelper.imageCache.clear();
            imageList = DbHelper.getInstance(context).getImages(new File(imagePath));
            Log.e(logTag, "Images so far " + imageList.size());


            Log.e("fffffffffffffff", "..........allImages....." + imageList);
            Log.e("fffffffffffffff", "..........allImages.size...." + imageList.size());
            Log.e("fffffffffffffff", "..........imageDirectory....." + imagePath);
            imageDirectory = imagePath;
            Log.e("fffffffffffffff", "..........str::::::::::::....." + imageDirectory);


            // Reversal happens before the adapter is built, so the adapter sees the reverse of
            // DbHelper's order: a result of a, b, c is shown as c, b, a.
            Collections.reverse(imageList);
            // The adapter is created here on the background thread but attached only in
            // onPostExecute, on the UI thread.
            adapter = new ViewImagesApdfer(context, imageList);


            return null;
        }


        /**
         * Async task end
         */

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            imageRecyclerView.setAdapter(adapter);
            // A size of zero hides the ad area and shows lin_empty; any non-empty result makes the
            // ad area visible and hides lin_empty.
            if (imageList.size() == 0) {
                adsLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                adsLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Builds the list by listing a single directory directly instead of querying DbHelper, keeping
     * the order the listing returns.
     */
    public class LoadImages extends AsyncTask<Void, Void, Void> {

        public Context context;
        public String imagePath;
        public ViewImagesApdfer adapter;

        public LoadImages(Context context, String imagePath) {
            this.context = context;
            this.imagePath = imagePath;
        }

        /**
         * Async task Start
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public final Void doInBackground(Void... params) {
            DbHelper.getInstance(context);
            File directory = new File(imagePath);
            // Collect the files (not sub-folders) of the directory as URIs
            ArrayList list = new ArrayList<>();
            // listFiles returns null when the path is not a readable directory, which leaves the
            // list empty; entries are not filtered by type, so each plain file becomes a file Uri,
            // and sub-folders are skipped without recursion.
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory()) {
                        list.add(Uri.fromFile(new File(file.getPath())));
                    }
                }
            }
            // Replaces the shared list with the new one; no clear of the old list or of
            // DbHelper.imageCache happens on this path.
            imageList = list;
            Log.e(logTag, "Images so far " + imageList.size());


            Log.e("fffffffffffffff", "..........allImages....." + imageList);
            Log.e("fffffffffffffff", "..........allImages.size...." + imageList.size());
            Log.e("fffffffffffffff", "..........imageDirectory....." + imagePath);
            imageDirectory = imagePath;
            Log.e("fffffffffffffff", "..........str::::::::::::....." + imageDirectory);

            adapter = new ViewImagesApdfer(context, imageList);


            return null;
        }


        /**
         * Async task end
         */

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only hides the progress bar and attaches the adapter; the empty and ad layouts keep
            // whatever visibility onCreate and the banner callbacks left.
            progressBar.setVisibility(View.GONE);
            imageRecyclerView.setAdapter(adapter);


        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume; Glob.openAds is static state shared with the ad code.
        Glob.openAds = false;
    }

    @Override
    public final void Close_IsAds() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
