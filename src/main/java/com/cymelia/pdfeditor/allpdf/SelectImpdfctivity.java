/*
 * Lets the user pick images from the device gallery, grouped by folder, and passes the chosen
 * images on to OrganipdfImagesActivity. onCreate sets up the banner and interstitial when the user
 * is not ad-free, then fills imageList with one entry per image folder, either from the shared
 * Glob.arrayList_1 or by scanning MediaStore. AsyncTaskRunner turns those entries into the
 * de-duplicated directoryNames that back the folder spinner. Picking a folder starts LoadImages,
 * which asks DbHelper for that folder's images and installs a SelectImagesApdfer grid. The adapter
 * reports picks through onImagesSelected, and onDestroy clears the adapter's static selection so
 * it does not carry over to the next visit.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectImagesApdfer;
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the image adapter's selection listener and as the Glob.onAdsClose callback target.
 */
public class SelectImpdfctivity extends AppCompatActivity implements SelectImagesApdfer.OnImageSelectedListener, Glob.onAdsClose{
    public DbHelper dbHelper;

    public RecyclerView recyclerView;

    public Spinner spinnerImageDirectories;
    public ProgressBar progressBar;
    /**
     * Holds one entry per image folder; after the MediaStore scan, each entry's path field carries
     * the folder's display name rather than a file path.
     */
    public ArrayList<VideoApdfnfo> imageList;
    /**
     * Reference to this activity, assigned in onCreate and used as the Context by the nested
     * tasks.
     */
    public SelectImpdfctivity activity;

    /**
     * Folder name last chosen in the spinner, handed to LoadImages.
     */
    public String selectedDirectory;
    public LinearLayout lin_empty;

    /**
     * Accepted filename endings. Matching is case-sensitive, so only the exact spellings in
     * ImageTypeList qualify: photo.JPG passes but photo.Jpg does not.
     */
    public static ArrayList<String> imageTypes = new ImageTypeList();

    /**
     * Spinner items, recreated empty by AsyncTaskRunner.onPreExecute and filled from imageList,
     * skipping duplicates and empty names.
     */
    public ArrayList<String> directoryNames;
    /**
     * Parent directory paths that have already produced an imageList entry, so each directory
     * contributes at most one folder entry during the scan.
     */
    public ArrayList<String> scannedDirectories = new ArrayList<>();
    public RelativeLayout rel_ads;
    public RelativeLayout banner_rel;
    public TextView tv_banner;
    public ShimmerFrameLayout mShimmerViewContainer;

    public LinearLayout lay_space;

    /**
     * Reports the back event before default handling; Close_IsAds goes straight to the superclass
     * and skips this report.
     */
    @Override
    public void onBackPressed() {

        YandexMetrica.reportEvent("SelectImpdfctivity_onBackPressed");

        super.onBackPressed();
    }

    /**
     * Order matters here. Views are looked up before the ad block uses them, and imageList must be
     * populated before AsyncTaskRunner starts, because that task reads it. The spinner listener is
     * only attached once the task finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activelect_images);

        // Light status bar icons from API 23. From API 26 the navigation bar icons become light
        // too; the second call sets both flags because setSystemUiVisibility replaces the previous
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        // Above API 23 both system bars turn white; otherwise only the status bar is recoloured.
        if (Build.VERSION.SDK_INT > 23) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }else
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        rel_ads = findViewById(R.id.ads_layout);
        banner_rel = findViewById(R.id.rel_banner);
        tv_banner = findViewById(R.id.tv_banner);
        mShimmerViewContainer = findViewById(R.id.shimmerLayout);
        lay_space = findViewById(R.id.layspace);

        // Ad-free users get the whole ad area hidden, and no banner or interstitial is requested.
        if (MyApplication.premium.isAdFree()) {
            rel_ads.setVisibility(View.GONE);
        } else {
            ViewGroup adViewContainer = banner_rel;

            // inline banner
            String IMG_BANNER = Glob.select_img_banner;

            Log.e("banner", "inline_banner_call");
            MyApplication.analytics.logEvent(new Bundle(),"inline_banner_call");

            YandexMetrica.reportEvent("inline_banner_call");

            AdView adView = new com.google.android.gms.ads.AdView(this);

            adView.setAdUnitId(IMG_BANNER);
            adViewContainer.addView(adView);
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Adaptive banner width is the screen width in dp, truncated. For example, 1080 px at
            // density 2.75 gives 392.7, stored as 392.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            Bundle extras = new Bundle();
            // Passes the content rating from Glob to the AdMob adapter as a network extra.
            extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adView.loadAd(adRequest);

            // On load, the shimmer placeholder is hidden and the banner caption cleared; on
            // failure, the spacer layout is shown instead of the shimmer.
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    Log.e("banner", "inline_banner_load");
                    AppUtils.reportEvent(MyApplication.analytics, "inline_banner_load", "inline_banner_load");
                    mShimmerViewContainer.setVisibility(View.GONE);
                    tv_banner.setText("");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("banner", "inline_banner_failed");
                    AppUtils.reportEvent(MyApplication.analytics, "inline_banner_failed", "inline_banner_failed");

                    lay_space.setVisibility(View.VISIBLE);
                    mShimmerViewContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Half a second after a banner click, AppOpenDelayRunnable sets
                    // AppOpenManagerNew.wasAdShown on the main thread.
                    android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
                    handler.postDelayed(new AppOpenDelayRunnable(), 500);
                    Log.e("banner", "inline_banner_click");
                    AppUtils.reportEvent(MyApplication.analytics, "inline_banner_click", "inline_banner_click");
                }
            });

            // Interstitial request tagged with this screen's placement name; only reached for
            // users who are not ad-free.
            GoogleInterAds.showInterstitial(SelectImpdfctivity.this, "selectImgAct_oncreate");

        }

        // Writes frames 1 to 5 of the current thread's stack to the debug log.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 6; i++) {
            StackTraceElement ste = stackTraceElements[i];
            Log.d(">>>>>_..thread..", i + " : " + ste.toString());
        }
        Log.d(">>>>hhllll............", "select_imgpdf_act_oncreate------   ");

        Bundle params1 = new Bundle();
        YandexMetrica.reportEvent("select_imgpdf_act_oncreate");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_select_images);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.select_images));
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        this.spinnerImageDirectories = findViewById(R.id.spinner_img_directories);
        this.recyclerView = findViewById(R.id.recycler_view_select_images);
        this.lin_empty = findViewById(R.id.lin_empty);

        // Grid background follows the night-mode preference: white when it is off or unset, black
        // when on.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false)) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        }else
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));

        this.progressBar = findViewById(R.id.progress_bar_select_images);

        this.dbHelper = DbHelper.getInstance(this);
        this.activity = this;

        // Default of 3 columns on phones and 6 on tablets, used as the fallback for the stored
        // column preference.
        int defaultColumns = !Utils.isTablet(this) ? 3 : 6;

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        sharedPreferences.getInt("prefs_grid_view_num_of_columns",
                defaultColumns);

        YandexMetrica.reportEvent("selectImgAct_oncreate");

        this.spinnerImageDirectories.setSelection(3);

        this.imageList = new ArrayList<>();

        // When Glob.arrayList_1 is set, imageList refers to that same shared list, so any entries
        // added below also appear in it.
        if (Glob.arrayList_1 != null){
            imageList = Glob.arrayList_1;
        }
        // The MediaStore scan runs only when the list is empty; a non-empty shared list is reused
        // as it is.
        if (imageList != null && imageList.size() == 0) {
            // Rows come newest-modified first, so folders enter the list in the order of their
            // most recently changed image.
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_MODIFIED}, null, null, MediaStore.Images.ImageColumns.DATE_MODIFIED+" DESC");
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                String datetime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED));

                try {
                    File f = new File(path);
                    if (f.exists()){

                        // x marks whether the entry counts as an image. Entries that exist but are
                        // not regular files skip the name checks and keep x true.
                        boolean x = true;
                        if (f.isFile()) {
                            String name = f.getName();

                            // exclude hidden and empty files
                            if (name.startsWith(".") || f.length() == 0) {
                                x = false;
                            }

                            // include files with matching type
                            if (x) {
                                // Any one matching suffix is enough; the loop stops at the first
                                // match.
                                x = false;
                                for (int i=0; i<imageTypes.size(); i++) {
                                    if (name.endsWith(imageTypes.get(i))) {

                                        x=true;
                                        break;
                                    }
                                }
                            }
                        }

                        boolean wasDirectoryScanned = false;

                        // The key is the parent directory path, not the display name. Two
                        // directories sharing a name each add an entry, and AsyncTaskRunner later
                        // collapses the duplicate names.
                        if (!scannedDirectories.isEmpty() && scannedDirectories.contains( f.getParent() ) ){
                            wasDirectoryScanned = true;
                        }

                        // Example: three qualifying images in one camera folder yield a single
                        // entry. The newest one records the parent path, and the next two find it
                        // already scanned.
                        if ( !wasDirectoryScanned && x){
                            scannedDirectories.add(f.getParent());
                            VideoApdfnfo image_apdfnfo = new VideoApdfnfo();
                            image_apdfnfo.path = folder;
                            this.imageList.add(image_apdfnfo);
                            this.directoryNames.add(folder);
                        }
                    }
                }catch (Exception ignored) { }

            }
            cursor.close();
        }
        // Runs after the scan because doInBackground reads imageList to build the spinner names.
        AsyncTaskRunner runner = new AsyncTaskRunner();

        runner.execute(); // Fill spinner with folder names

        // With no folders found, the ad area and progress bar are hidden and the empty-state
        // layout is shown. Otherwise the ad area shows only for users who are not ad-free.
        if (this.imageList.size() == 0){
            //remove ad and showw default string
            rel_ads.setVisibility(View.GONE);
            lin_empty.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }else {
            if (MyApplication.premium.isAdFree()) {
                rel_ads.setVisibility(View.GONE);
            } else {
                rel_ads.setVisibility(View.VISIBLE);
            }
            lin_empty.setVisibility(View.GONE);
        }

    }


    /**
     * Each spinner selection starts a new LoadImages for the chosen folder name.
     */
    public AdapterView.OnItemSelectedListener directorySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            selectedDirectory = (String) adapterView.getItemAtPosition(position);
            Log.e("aaaaaaaaaaaaa", "cursor.f10329u:::uri:::"+selectedDirectory);

            new LoadImages(selectedDirectory).execute();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Builds the spinner's folder names off the UI thread, then installs the adapter and selection
     * listener on completion.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            // Keeps the first occurrence of each non-null, non-empty name, so list order (newest
            // folder first after a scan) becomes spinner order.
            for (int i = 0; i < imageList.size(); i++) {

                String name = imageList.get(i).path;

                if (name != null && !name.isEmpty()) {
                    if (!directoryNames.contains(name))
                        directoryNames.add(imageList.get(i).path);
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected void onPreExecute() {
            // Resets the names on the UI thread before the background pass, so a rerun does not
            // append to old names.
            directoryNames = new ArrayList<>();
        }

        @Override
        protected void onPostExecute(String result) {
            // The adapter is set only when there is at least one name, but the selection listener
            // is attached in either case.
            if (directoryNames != null && directoryNames.size() > 0) {
                try {
                    ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.simplenner_item, directoryNames);
                    adapter.setDropDownViewResource(R.layout.simplenner_item);
                    spinnerImageDirectories.setAdapter(adapter);
                } catch (Exception e) {
                }

            }

            spinnerImageDirectories.setOnItemSelectedListener(directorySelectedListener);
        }
    }

    /**
     * Loads one folder's images from DbHelper in the background and shows them in a 3-column grid,
     * with the progress bar visible until the grid is set.
     */
    public class LoadImages extends AsyncTask<Void,Void,Void> {

        String directory;
        SelectImagesApdfer adapter;

        public LoadImages(String directory){
            this.directory = directory;
        }
        @Override
        protected Void doInBackground(Void... params) {

            // The adapter is built in the background and only attached to the RecyclerView in
            // onPostExecute. The size check below queries the folder a second time.
            this.adapter = new SelectImagesApdfer(activity, dbHelper.getImagesByFolder(directory));
            // An empty folder hides the ad area and shows the empty-state layout, matching the
            // empty check in onCreate.
            if (dbHelper.getImagesByFolder(directory).size() == 0){
                //remove ad and showw default string
                rel_ads.setVisibility(View.GONE);
                lin_empty.setVisibility(View.VISIBLE);
            }else {
                if (MyApplication.premium.isAdFree()) {
                    rel_ads.setVisibility(View.GONE);
                } else {
                    rel_ads.setVisibility(View.VISIBLE);
                }
                lin_empty.setVisibility(View.GONE);
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Every folder load replaces both the layout manager and the adapter.
            recyclerView.setLayoutManager(new GridLayoutManager(activity,
                    3));
            recyclerView.setAdapter(this.adapter);

            progressBar.setVisibility(View.GONE);


        }
    }

    /**
     * Pre-filled suffix list holding the lowercase and uppercase forms of .png, .jpg and .jpeg;
     * mixed-case forms are not included.
     */
    public static class ImageTypeList extends ArrayList<String> {
        public ImageTypeList() {
            add(".PNG");
            add(".JPEG");
            add(".jpg");
            add(".png");
            add(".jpeg");
            add(".JPG");
        }
    }

    /**
     * Called by SelectImagesApdfer with the chosen images. They go to OrganipdfImagesActivity
     * under the IMAGE_URIS extra key, and this activity stays on the back stack.
     */
    @Override
    public void onImagesSelected(ArrayList<String> selectedImagesUrisList){
        Intent intent = new Intent(this, OrganipdfImagesActivity.class);
        intent.putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.IMAGE_URIS", selectedImagesUrisList);
        startActivity(intent);

    }


    /**
     * Clears the adapter's static selection, which otherwise outlives this activity; the null
     * check covers a selection list that was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (SelectImagesApdfer.selectedImages != null){
            SelectImagesApdfer.selectedImages.clear();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared Glob.openAds flag each time this screen returns to the foreground.
        Glob.openAds=false;

    }

    /**
     * Ad-close callback from Glob.onAdsClose. It calls the superclass back handling directly, so
     * the back-event report in onBackPressed is not sent.
     */
    @Override
    public void Close_IsAds() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
