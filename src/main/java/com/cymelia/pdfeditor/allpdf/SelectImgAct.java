/*
 * Lets the user pick images from one album folder and shows a banner ad while doing so. onCreate
 * takes the album list from Glob.arrayList_1. AsyncTaskRunner then collects the distinct album
 * names and opens the first one through LoadImages. LoadImages queries MediaStore for image rows
 * whose file path contains that name and hands the reversed file URIs to a SelectImagesApdfer
 * shown in a grid. The banner is either an AdMob adaptive banner or a cross-promotion banner built
 * from RemoteConfigManager.moreapp_list, chosen by Glob flags, connectivity and the stored
 * purchase flag. imageAlbums, folderNames and imagesAdapter are written by the background tasks
 * and read later on the UI thread, and the adapter's static selection lists are cleared on back
 * and on destroy.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.cymelia.pdfeditor.ClickDispatcher;
import com.cymelia.pdfeditor.MultiInterfaceAdapter;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectImagesApdfer;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Screen state is kept in public fields so the inner AsyncTask classes and ad listeners can reach
 * the views, the adapter and the loaded lists directly.
 */
public class  SelectImgAct extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to this in onCreate; LoadImages uses it as the Context for the adapter, the preference
     * reads and the grid layout manager.
     */
    public SelectImgAct activity;
    public ProgressBar progressBar;
    public DbHelper dbHelper;
    public RecyclerView recyclerView;
    public TextView selectedFolderText;
    public LinearLayout emptyLayout;
    /**
     * Raw list of ImageAlbumInfo; when Glob.arrayList_1 is non-null this field points at that same
     * list object, so both names see the same contents.
     */
    public ArrayList imageAlbums = new ArrayList();
    public SelectImagesApdfer imagesAdapter;
    /**
     * Distinct, non-empty album names in first-seen order, rebuilt by AsyncTaskRunner on every
     * run.
     */
    public ArrayList folderNames = new ArrayList();
    public RelativeLayout adsLayout;
    public Spinner directorySpinner;
    public ShimmerFrameLayout shimmerLayout;
    public AdView adView;
    public LinearLayout bannerLayout;
    public FrameLayout frameLayout;

    static {
        new ImageTypeList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishes first, then clears the adapter's selection; the null checks matter because
        // imagesAdapter only exists after LoadImages has finished its background step.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                if (imagesAdapter!=null && SelectImagesApdfer.selectedPositions!=null) {
                    imagesAdapter.clearSelection();
                }
                Log.e(Glob.Pdf_LOG, "SelectImgAct_onBackPressed");
                AnalyticsLogger.logEvent(MyApplication.analytics,"SelectImgAct_onBackPressed", "SelectImgAct_onBackPressed");
            }
        });

        setContentView(R.layout.activelect_images);
        RelativeLayout relativeLayout = findViewById(R.id.main_select);
        ViewCompat.setOnApplyWindowInsetsListener(relativeLayout, new MultiInterfaceAdapter(11));


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setSystemUiVisibility replaces the whole flag set, so this second call is the one that
        // leaves both the status bar and the navigation bar in light mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));
        adsLayout = findViewById(R.id.ads_layout);


        // Writes stack frames 1 to 5 of the current thread to the debug log, showing the calls
        // that led into onCreate.
        for (int i = 1; i < 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + Thread.currentThread().getStackTrace()[i].toString());
        }
        Bundle params = new Bundle();

        Toolbar toolbar = findViewById(R.id.toolbar_select_images);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.select_images));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar's up arrow through the dispatcher, so it runs the same
                // callback as the system back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        directorySpinner = (Spinner) findViewById(R.id.spinner_img_directories);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_select_images);
        emptyLayout = (LinearLayout) findViewById(R.id.lin_empty);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Night mode defaults to off, so a missing preference gives the white grid background.
        if (!sharedPrefs.getBoolean("prefs_night_mode_enabled", false)) {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black));
        }

        //set select folder view and event
        RelativeLayout layoutSelectFolder = (RelativeLayout) findViewById(R.id.layout_select_folder);
        selectedFolderText = (TextView) findViewById(R.id.txt_selected_folder);
        layoutSelectFolder.setOnClickListener(new ClickDispatcher(this, 18));




        progressBar = (ProgressBar) findViewById(R.id.progress_bar_select_images);

        // The helper's context is what LoadImages later uses to get the ContentResolver.
        dbHelper = DbHelper.getInstance(this);
        activity = this;





        int numOfCols;
        // Default is 6 columns on tablets and 3 on phones; a stored grid preference overrides
        // either, e.g. a phone with no stored value keeps 3.
        if (Utils.isTablet(this)) {
            numOfCols = 6;
        } else {
            numOfCols = 3;
        }
        // Get the number of columns set by the user
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        numOfCols = preferences.getInt("prefs_grid_view_num_of_columns", numOfCols);

        //set select directory spinner
        directorySpinner.setSelection(3);

        imageAlbums = new ArrayList();
        // When Glob.arrayList_1 is null, imageAlbums stays the empty list made just above, which
        // leads to the empty-state branch below.
        if (Glob.arrayList_1 != null) {
            for (int i = 0; i < Glob.arrayList_1.size(); i++) {
                ImageAlbumInfo imageAlbumInfo = (ImageAlbumInfo) Glob.arrayList_1.get(i);
            }
            imageAlbums = Glob.arrayList_1;
        }


        // With an empty album list, doInBackground adds no names and onPostExecute starts no
        // LoadImages, so the empty layout set below stays as the final state.
        new AsyncTaskRunner().execute();

        // Empty input hides the ads area, spinner, folder selector and progress bar; otherwise the
        // ads area is shown only to users without the purchase flag who are online.
        if (imageAlbums.size()==0) {
            adsLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            directorySpinner.setVisibility(View.GONE);
            layoutSelectFolder.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            if(!Glob.getInstance().getPrefBool(this,"myIspurchase")) {
                if (Glob.isConnected(SelectImgAct.this)) {
                    adsLayout.setVisibility(View.VISIBLE);
                }
            }
            emptyLayout.setVisibility(View.GONE);
            layoutSelectFolder.setVisibility(View.VISIBLE);
        }

        bannerLayout = (LinearLayout) findViewById(R.id.ll_banner);
        TextView bannerTxt = (TextView) findViewById(R.id.banner_txt);
        frameLayout = (FrameLayout) findViewById(R.id.frm_layout);
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerLayout);
        //Show Ad
        if (Glob.banner_google_show_select_img_act.equals("yes") && Glob.isConnected(this)
                && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            // When banners are enabled, this flag picks the cross-promotion banner over AdMob; a
            // null or empty promotion list means no banner is loaded by this branch.
            if (Glob.only_show_more_app_banner.equals("yes")) {
                if (RemoteConfigManager.moreapp_list != null) {
                    if(RemoteConfigManager.moreapp_list.size()>0) {
                        loadMoreAppBanner();
                    }
                }
            } else if (Glob.isConnected(this)) {
                loadBannerAd(this, Glob.gl_banner_select_img_pdf_act, bannerLayout);
            }
        } else {
            // Reached when the banner flag is off, the device is offline or the purchase flag is
            // set.
            adsLayout.setVisibility(View.GONE);
        }

        Log.e(Glob.Pdf_LOG, "SelectImgAct_onCreate");
        AnalyticsLogger.logEvent(MyApplication.analytics,"SelectImgAct_onCreate", "SelectImgAct_onCreate");
    }




    /**
     * Derives the folder list from imageAlbums off the UI thread, then opens the first folder.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // runs on UI thread
            folderNames = new ArrayList();
        }

        @Override
        public final String doInBackground(String... params) {
            // runs on background thread
            for (int i = 0; i < imageAlbums.size(); i++) {
                String directory = ((ImageAlbumInfo) imageAlbums.get(i)).albumName;
                // Skips null, empty and repeated names; e.g. albums Camera, Camera, "",
                // Screenshots give [Camera, Screenshots]. contains is a linear scan, so the pass
                // is quadratic in the album count.
                if (directory != null && !directory.isEmpty() && !folderNames.contains(directory)) {
                    folderNames.add(((ImageAlbumInfo) imageAlbums.get(i)).albumName);
                }
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        public final void onPostExecute(String result) {
            // runs on UI thread
            if (folderNames != null && folderNames.size() > 0) {
                // The first name found becomes the default folder: it is shown in the folder text
                // and its images are loaded.
                String selectedFolder = ((String) folderNames.get(0));
                selectedFolderText.setText(selectedFolder);
                new LoadImages(selectedFolder).execute(new Void[0]);
                Log.d("FolderDefault", "Default: " + selectedFolder);
            }
        }
    }


    /**
     * Replaces any earlier banner: the old AdView is destroyed, a new one is sized to the banner
     * container and loaded with the max content rating passed as an AdMob network extra.
     */
    public final void loadBannerAd(final Context context, String Bannerattach_key, LinearLayout ll_banner) {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(context);
        adView.setAdUnitId(Bannerattach_key);
        AdRequest adRequest;

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.setAdSize(getAdSize());
        adView.loadAd(adRequest);
        // The cast requires callers to pass this activity; any other Context type throws
        // ClassCastException.
        final SelectImgAct outerActivity = (SelectImgAct) context;
        adView.setAdListener(new AdListener() {
                                 @Override
                                 public void onAdClicked() {
                                     super.onAdClicked();
                                     Log.e(Glob.Pdf_LOG, "Banner_onAdClicked");
                                     AdsBlocker.registerAdClick();
                                     // Load another banner after a click on the banner ad
                                     String gl_banner_select_img_pdf_act =  Glob.gl_banner_select_img_pdf_act;
                                     loadBannerAd(outerActivity, gl_banner_select_img_pdf_act, ll_banner);
                                 }

                                 @Override
                                 public void onAdFailedToLoad(LoadAdError loadAdError) {
                                     Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad" + loadAdError);
                                     shimmerLayout.stopShimmer();
                                     if (Glob.show_more_app_banner.equals("yes")) {
                                         if (RemoteConfigManager.moreapp_list != null) {
                                             if(RemoteConfigManager.moreapp_list.size()>0){
                                                 loadMoreAppBanner();
                                             }
                                         }

                                     }

                                 }

                                 @Override
                                 public void onAdLoaded() {
                                     Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded");
                                     shimmerLayout.setVisibility(View.GONE);
                                     ll_banner.removeAllViews();
                                     ll_banner.addView(adView);
                                 }
                             }
        );
    }



    // Method for Load MoreApp Banner
    public final void loadMoreAppBanner() {
        Log.e(Glob.Pdf_LOG, "SelectImgAct_MoreBanner_LoadStart");
        shimmerLayout.setVisibility(View.GONE);
        LayoutInflater inflater = getLayoutInflater();
        View bannerView = inflater.inflate(R.layout.banner_clone, null);

        ImageView appIcon = bannerView.findViewById(R.id.app_icon);
        TextView appName = bannerView.findViewById(R.id.app_title);
        TextView appDescription = bannerView.findViewById(R.id.app_des);
        TextView actionButton = bannerView.findViewById(R.id.button_action);

        bannerLayout.removeAllViews();
        bannerLayout.addView(bannerView);
        // Increment the current banner ad counter
        Glob.ad_counter++;

        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }

        // Load banner ad using Glide with the current banner ad index
        Glide.with(this).load(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppIcon()).into(appIcon);
        appName.setText(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppName());
        appDescription.setText(RemoteConfigManager.moreapp_list.get(Glob.ad_counter).getAppDescription());
        actionButton.setText("Install");

        // The index is captured so a click opens the app that was shown, even if Glob.ad_counter
        // moves on later.
        final int idx = Glob.ad_counter;
        // Set click listeners for the banner ad view
        bannerView.setOnClickListener(view -> {
            Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
            // Open the app link for the current banner ad
            String appLink = RemoteConfigManager.moreapp_list.get(idx).getAppLink();
            openAppLink(SelectImgAct.this, appLink);
        });

        actionButton.setOnClickListener(view -> {
            Log.e(Glob.Pdf_LOG, "moreapp_Banner_click");
            // Open the app link for the current banner ad
            String appLink = RemoteConfigManager.moreapp_list.get(idx).getAppLink();
            openAppLink(SelectImgAct.this, appLink);
        });

        Log.e(Glob.Pdf_LOG, "moreapp_Banner_show");
    }

    /**
     * Opens the link with ACTION_VIEW and shows a toast when no app can handle it; the click is
     * registered with AdsBlocker in both cases.
     */
    public final void openAppLink(Context context, String appLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, getString(R.string.no_browser_found_to_open_the_link), Toast.LENGTH_SHORT).show();
        }
        AdsBlocker.registerAdClick();
    }

    /**
     * Adaptive banners take a width in dp: pixels divided by density, e.g. 1080 px at density 2.75
     * gives 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = bannerLayout.getWidth();
        // The banner container has width 0 before layout (as when called from onCreate), so the
        // full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (SelectImagesApdfer.selectedImageUris != null && !SelectImagesApdfer.selectedImageUris.isEmpty()) {
            SelectImagesApdfer.selectedImageUris.clear();
        }
        Log.e(Glob.Pdf_LOG, "SelectImgAct_onDestroy");
        AnalyticsLogger.logEvent(MyApplication.analytics,"SelectImgAct_onDestroy", "SelectImgAct_onDestroy");
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Resets the shared openAds flag and reapplies the stored app language, with "en" as the
        // default, each time the screen returns to the foreground.
        Glob.openAds = false;
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));

        Log.e(Glob.Pdf_LOG, "SelectImgAct_onResume");
        AnalyticsLogger.logEvent(MyApplication.analytics,"SelectImgAct_onResume", "SelectImgAct_onResume");
    }


    /**
     * Image file extensions in both upper and lower case, six entries in all.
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


    //load stored images
    public class LoadImages extends AsyncTask<Void, Void, Void> {

        /**
         * Holds an album name, which is matched as a substring of each image's file path.
         */
        public final String folderPath;
        /**
         * Written in doInBackground and read in onPostExecute to choose between the empty layout
         * and the grid.
         */
        public int imageCount;

        //constructor
        public LoadImages(String folderPath) {
            this.folderPath = folderPath;
        }

        //onPreExecute method
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... values) {
            //get images list of the folder from the media store
            String folder = "" + folderPath;
            ArrayList imageUris = new ArrayList<>();
            try {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = dbHelper.context.getContentResolver();
                String[] selectionArgs = new String[2];
                // The % wildcards make this a substring match, e.g. "Camera" matches
                // /storage/emulated/0/DCIM/Camera/a.jpg and any other path containing Camera; a %
                // or _ inside the name also acts as a wildcard.
                selectionArgs[0] = "%" + folder + "%";
                selectionArgs[1] = "%image/%";
                // A null projection returns all columns, and only _data is read from them; no sort
                // order is given, so rows come in the provider's default order.
                Cursor cursor = contentResolver.query(uri, null, "_data LIKE ? AND mime_type LIKE ? ", selectionArgs, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(cursor.getColumnIndex("_data"));
                            imageUris.add(Uri.fromFile(new File(path)));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                // A failure mid-query is only logged, and the grid shows whatever URIs were
                // collected before it.
                Log.e(Glob.Pdf_LOG, "SelectImgAct_LoadImages_failed", e);
            }

            //reverse images
            try {
                // Reverses the provider's default row order for display.
                Collections.reverse(imageUris);
            } catch (Exception e) {
            }
            //set recycler view adapter
            imagesAdapter = new SelectImagesApdfer(activity, imageUris);
            imageCount = imageUris.size();
            Glob.getInstance().getPrefBool(activity, "myIspurchase");

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            //set grid view's layout manager to recycler view
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerView.setAdapter(imagesAdapter);
            progressBar.setVisibility(View.GONE);

            // Users with the purchase flag, and users who are offline, always get the ads area
            // hidden; only online users without it get the empty layout toggled by imageCount,
            // e.g. zero images hides ads and shows the empty view.
            if(!Glob.getInstance().getPrefBool(activity,"myIspurchase")) {
                if (Glob.isConnected(SelectImgAct.this)) {
                    if (imageCount == 0) {
                        adsLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        if(!Glob.getInstance().getPrefBool(activity,"myIspurchase")) {
                            if (Glob.isConnected(SelectImgAct.this)) {
                                adsLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        emptyLayout.setVisibility(View.GONE);
                    }
                }else {
                    adsLayout.setVisibility(View.GONE);
                }
            }else {
                adsLayout.setVisibility(View.GONE);
            }

        }
    }

}
