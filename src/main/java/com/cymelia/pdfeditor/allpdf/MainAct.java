/*
 * Runs the home screen of a document reader: it hosts a drawer, a bottom navigation bar and a
 * fragment container, and it sends every file click to openPdf, which opens .epub paths in
 * FolioReader and everything else in PDFViewerAct. Nothing is scanned until storage access is
 * held. On SDK 30 and up that means all-files access granted in system settings, and below 30 it
 * means the read and write runtime permissions. After storage comes the notification permission on
 * SDK 33 and up, then a one-time default-app dialog. Each step checks the shared flags resumed,
 * manageAllPending and notifPending, and marks itself with notifCheckPending or
 * defaultAppCheckPending when it cannot run yet, so onPostResume can run it again later. Banner,
 * native exit, interstitial and app-open ads are set up only while the stored purchase flag under
 * IsPAYMENT is false, and hideAdsIfPurchased removes them once it is true.
 */
package com.cymelia.pdfeditor.allpdf;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.folioreader.Config;
import com.folioreader.FolioReader;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.AppUtil;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.SdkVersionHelpers;
import com.cymelia.pdfeditor.Utils_Extra.MessageEvent;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.adaprspdf.StarredPDFApdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ToolsAdpdfer;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;
import com.cymelia.pdfeditor.allpdf.utipdfls.DefaultAppUtils;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.PlatformHelpers;
import com.cymelia.pdfeditor.AppUpdateStateListener;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.newUtils.g_AppUtils;
import com.cymelia.pdfeditor.SdkInitRunnable;
import com.cymelia.pdfeditor.MainActClickListener;
import com.cymelia.pdfeditor.DialogDismissListener;
import com.cymelia.pdfeditor.StoragePermissionDialogClickListener;
import com.cymelia.pdfeditor.MoreAppClickListener;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;
import com.cymelia.pdfeditor.MainActListener;
import com.cymelia.pdfeditor.GlobalLayoutListener;
import com.cymelia.pdfeditor.MessageHandlerCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for every PDF list adapter and fragment, and each click handler
 * below calls openPdf with the file's absolute path. The Glob.onAdsClose callback is implemented
 * but does nothing.
 */
public class MainAct extends BaseActivity implements StarredPDFApdfer.OnStaredPdfClickListener, AllPdfPagerAdapter.OnPdfClickListener, ToolsAdpdfer.OnToolClickListener, RecentPdfFragment.OnRecentPdfClickListener, DevicePdfsAdpdfer.OnPdfClickListener, RecentPdfsAdapter.OnHistoryPdfClickListener, Glob.onAdsClose {

    /**
     * Keys in the "home_notification_flow" preferences; onCreate reads the same keys through the
     * literal strings "denial_count" and "explanation_needed", so the literals and these constants
     * must stay equal.
     */
    private static final String PREF_HOME_NOTIF_PERMISSION_DENIAL_COUNT = "denial_count";
    private static final String PREF_HOME_NOTIF_PERMISSION_EXPLANATION_NEEDED = "explanation_needed";
    /**
     * Keys for the three pending flags that onSaveInstanceState writes and onCreate restores, so a
     * permission result that arrives after the activity is recreated still finds its request
     * marked as pending.
     */
    private static final String STATE_HOME_MANAGE_ALL_PENDING = "home_manage_all_pending";
    private static final String STATE_HOME_NOTIF_PENDING = "home_notif_pending";
    private static final String STATE_HOME_NOTIF_RATIONALE = "home_notif_rationale";
    /**
     * Preferences file that holds the one-shot "show_default_dialog" flag, plus the waiting flag
     * and the event source that onResume reads and then clears.
     */
    private static final String DEFAULT_APP_PREFS_NAME = "default_app_prefs";
    private static final String PREF_WAITING_FOR_DEFAULT_CHECK = "waiting_for_default_check";
    private static final String PREF_DEFAULT_EVENT_SOURCE = "default_event_source";
    /**
     * Key of the purchase flag in Glob's preferences; while it is true, banners, native ads,
     * interstitials, the remove-ads menu entry and the system-bar handling are all skipped or
     * removed.
     */
    private static final String IsPAYMENT = "myIspurchase";
    /**
     * Suffix list used by isSupportedFile; matching uses String.endsWith, so it is case-sensitive.
     */
    public static final ArrayList<String> fileExtensions = new SelectImgAct.ImageTypeList();
    /**
     * Static flag read by the drawer listener: while it is true, closing the drawer always puts it
     * back into lock mode 1.
     */
    public static boolean permissionFlag = false;
    /**
     * Static views, manager and handler assigned in onCreate and reached from other classes and
     * from the static finishActionModes; they point at the most recently created MainAct.
     */
    public static DrawerLayout drawerLayout = null;
    public static FragmentManager fragmentManager;
    public static RelativeLayout permissionLayout;
    public static Handler uiHandler;
    /**
     * Height of the default display in pixels, set twice in onCreate; the exit-ad media area is
     * sized from it.
     */
    public static int screenHeight;

    /**
     * Incremented by every openPdf call and set back to 0 by onResume once it reaches 16, so it
     * cycles through 0 to 16.
     */
    public int openCount = 0;
    /**
     * Read only in onResume, where a value of 1 together with PDFViewerAct.needsRecreate causes a
     * recreate.
     */
    public int viewerReturnCount = 0;
    /**
     * Mirror of "int_value" and "booll_value" in the "my_pref1" preferences. Each qualifying
     * launch raises the counter by one while the flag is false. When the counter reads 2 the
     * review flow is requested and the flag is set to true, so the counter stops changing from
     * then on.
     */
    public int rateCounter = 1;
    public boolean rateFlag = true;
    /**
     * appPrefs points at "my_pref1" during the rating steps and is then switched to the default
     * shared preferences at the end of onCreate, so its meaning depends on how far onCreate has
     * run.
     */
    public SharedPreferences appPrefs, secondPrefs;
    public SharedPreferences.Editor prefEditor;
    public Toolbar toolbar;
    public BottomNavigationView bottomNavigation;
    /**
     * Set to true by replaceFragment after the tools fragment is committed.
     */
    public boolean fragmentReplaced = false;
    public ReviewManager reviewManager;
    public SubscriptionController subscriptionController;
    public RelativeLayout adsLayout;
    public LinearLayout removeAdsMenu;
    public LinearLayout bannerContainer;
    public ShimmerFrameLayout shimmerLayout;
    public AdView bannerAd;
    public BottomSheetDialog exitDialog;
    public TextView versionText;
    public AppUpdateManager appUpdateManager;
    /**
     * Registered with appUpdateManager in onCreate and unregistered in onDestroy; the listener
     * receives this activity.
     */
    public final AppUpdateStateListener appUpdateListener = new AppUpdateStateListener(this);
    public final int permissionRequestCode = 111;
    /**
     * Notification explanation dialog. It is cleared when the permission is granted, when the
     * denial count reaches 2, and in onDestroy, where its dismiss listener is removed first.
     */
    public Dialog permissionDialog;
    public boolean actionsDisabled;
    public ShimmerFrameLayout exitShimmer;
    public View exitAdView;
    public Space exitSpace;
    public TextView exitSpaceText;
    public FrameLayout exitAdFrame;
    /**
     * Gives out per-key "reported" markers so grant events are tracked only when tryMarkReported
     * returns true; every call is synchronized on this instance.
     */
    public PermissionPreferences permissionPreferences;
    public SharedPreferences notifPrefs;
    /**
     * Notification denial count, kept between 0 and 2; at 2 the app stops asking and moves on to
     * the default-app dialog.
     */
    public int denialCount;
    /**
     * When true, the next notification step shows the in-app explanation dialog instead of the
     * system request.
     */
    public boolean explanationNeeded;
    /**
     * True from the moment the all-files settings screen is launched until
     * checkManageStorageResult handles the outcome; while it is true, the notification and
     * default-app steps wait.
     */
    public boolean manageAllPending;
    /**
     * True between requestPermissions for notifications and its result; a result that arrives
     * while it is false is treated as IGNORED.
     */
    public boolean notifPending;
    /**
     * Rationale state captured just before the notification request; the result handler compares
     * it with the state afterwards to tell a real denial from a cancelled dialog.
     */
    public boolean notifRationale;
    /**
     * True only between onPostResume and onPause; dialogs and permission requests are started only
     * while it is true.
     */
    public boolean resumed;
    /**
     * Deferred-retry markers. Each is set at the start of its step and cleared only when the step
     * actually runs, and onPostResume calls the step again while its marker is still set.
     */
    public boolean notifCheckPending;
    public boolean defaultAppCheckPending;
    public FolioReader folioReader;
    /**
     * Registered with RemoteConfigManager for more-app data when the exit dialog uses house ads,
     * and removed in onDestroy.
     */
    public final MoreAppAdCallback moreAppCallback = new MoreAppAdCallback(this, 1);
    /**
     * Main-looper handler that carries the manageStorageCheck polling; onDestroy clears all of its
     * messages.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Polls until all-files access is granted while the settings screen is open
    public final Runnable manageStorageCheck = new Runnable() {
        @Override
        public void run() {
            Handler handler = MainAct.this.mainHandler;
            // The poll continues only while the activity is alive and a manage request is pending;
            // any other state clears every message on mainHandler, which ends the loop.
            if (!MainAct.this.isFinishing() && !MainAct.this.isDestroyed() && MainAct.this.manageAllPending) {
                if (Build.VERSION.SDK_INT >= 30) {
                    // Access is not granted yet, so the check is posted again one second later;
                    // this repeats once per second until the permission changes.
                    if (!Environment.isExternalStorageManager()) {
                        handler.postDelayed(this, 1000L);
                        return;
                    }

                    // Clears every callback and message queued on mainHandler, not only this
                    // runnable.
                    handler.removeCallbacksAndMessages((Object) null);
                    // While the user is still on the settings screen this activity is not resumed,
                    // so starting MainAct again brings the user back here as soon as access is
                    // granted.
                    if (!MainAct.this.resumed) {
                        Intent intent = new Intent(MainAct.this, MainAct.class);
                        intent.setFlags(603979776);
                        MainAct.this.startActivity(intent);
                    }

                    // checkManageStorageResult does nothing unless the activity is resumed; in
                    // that case onPostResume calls it again and the grant is handled there.
                    MainAct.this.checkManageStorageResult();
                }

            } else {
                handler.removeCallbacksAndMessages((Object) null);
            }
        }
    };
    /**
     * One entry per distinct parent folder of a supported image, rebuilt from scratch by each
     * JsonTask run.
     */
    public final ArrayList<String> folderPaths = new ArrayList<>();

    /**
     * Returns true for anything that is not a regular file, such as a directory. A regular file is
     * rejected when its name starts with "." or its length is 0, and is otherwise accepted only if
     * its name ends with one of the fileExtensions. Example: a zero-byte "scan.png" returns false
     * whatever the list contains.
     */
    public static boolean isSupportedFile(File file) {
        if (!file.isFile()) {
            return true;
        }

        final String name = file.getName();
        if (name.startsWith(".")) {
            return false;
        }

        if (file.length() == 0L) {
            return false;
        }

        for (int i = 0; i < fileExtensions.size(); ++i) {
            if (name.endsWith(fileExtensions.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Finishes each of the four adapters' static selection action modes that is active; the back
     * handler calls this so the first back press only leaves selection.
     */
    public static void finishActionModes() {
        if (DevicePdfsAdpdfer.activeActionMode != null) {
            DevicePdfsAdpdfer.activeActionMode.finish();
        }

        if (RecentPdfsAdapter.actionMode != null) {
            RecentPdfsAdapter.actionMode.finish();
        }

        if (StarredPDFApdfer.actionMode != null) {
            StarredPDFApdfer.actionMode.finish();
        }

        if (AllPdfPagerAdapter.currentActionMode != null) {
            AllPdfPagerAdapter.currentActionMode.finish();
        }

    }

    /**
     * Prefixes "HomeAct" to every event name, so "_onResume" is logged as "HomeAct_onResume".
     */
    public static void trackEvent(String eventName) {
        AnalyticsEventTracker.logEvent("HomeAct" + eventName);
    }

    /**
     * Required by Glob.onAdsClose; closing an ad triggers nothing on this screen.
     */
    @Override
    public void Close_IsAds() {
    }

    @Override
    public void onPdfClick(final Pdf pdf) {
        openPdf(pdf.getAbsolutePath());
    }

    /**
     * Opens the file only when isSelected is false; a true value returns without doing anything.
     */
    @Override
    public void onPdfSelectionChanged(final Pdf pdf, boolean isSelected) {
        if (!isSelected) {
            openPdf(pdf.getAbsolutePath());
        }

    }

    @Override
    public void onPdfClick2(final Pdf pdf) {
        openPdf(pdf.getAbsolutePath());
    }

    /**
     * Passes the chosen tool to PDFToolsAcpdfity_Fragment's static handler, which must already
     * exist. obtainMessage(toolType) first sets what to toolType, but what is then overwritten
     * with 1, so the tool travels only in the bundle under "int". Example: toolType 4 arrives as
     * what 1 with int = 4.
     */
    @Override
    public void onToolClick(int toolType) {
        final Message msg = PDFToolsAcpdfity_Fragment.messageHandler.obtainMessage(toolType);
        Bundle bundle = new Bundle();
        bundle.putInt("int", toolType);
        msg.setData(bundle);
        msg.what = 1;
        PDFToolsAcpdfity_Fragment.messageHandler.sendMessage(msg);
    }

    /**
     * Scans MediaStore images on a background thread, newest first, and builds one album entry per
     * distinct folder in Glob.arrayList_1 and folderPaths. When the scan finishes it preloads ads.
     */
    public class JsonTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The folder list is cleared and Glob.arrayList_1 is replaced at the start of each
            // run, so repeated runs from onCreate, onNewIntent and the permission paths do not
            // pile up entries.
            ArrayList<String> pathList = MainAct.this.folderPaths;
            pathList.clear();

            Glob.arrayList_1 = new ArrayList<>();

            try {
                String[] projection = new String[]{
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_MODIFIED
                };

                Cursor cursor = MainAct.this.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC");

                // query may return null, and in that case the run ends with both lists empty.
                if (cursor != null) {
                    try {
                        // getColumnIndex returns -1 for a missing column; the row's value is then
                        // null and the row is skipped.
                        int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        int columnIndexBucket = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                        while (cursor.moveToNext()) {
                            ImageAlbumInfo videoAlbumInfo2 = null;
                            String filePath = columnIndexData != -1 ? cursor.getString(columnIndexData) : null;
                            String bucketName = columnIndexBucket != -1 ? cursor.getString(columnIndexBucket) : null;

                            if (filePath != null) {
                                try {
                                    File file = new File(filePath);
                                    if (file.exists()) {

                                        boolean isvalid = MainAct.isSupportedFile(file);

                                        if (file.getParent() != null) {
                                            String parent = file.getParent();
                                            // A folder is added only on its first supported image.
                                            // Because rows come newest first, folders are ordered
                                            // by their newest image. Example: /a/1.jpg (newest),
                                            // /b/2.jpg, /a/3.jpg gives [/a, /b]. A null bucket
                                            // name becomes an empty album name.
                                            boolean contains = !pathList.isEmpty() && pathList.contains(parent);

                                            if (!contains && isvalid) {
                                                pathList.add(file.getParent());
                                                videoAlbumInfo2 = new ImageAlbumInfo();
                                                videoAlbumInfo2.albumName = bucketName != null ? bucketName : "";
                                                Log.d("videoAlbumInfo2", "doInBackground:-------------null");
                                                Glob.arrayList_1.add(videoAlbumInfo2);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even when the row
                        // loop throws.
                        cursor.close();
                    }
                }

            } catch (Exception e) {
                Log.e("JsonTask", "Error reading media images", e);
            }

            // The result is always null; onPostExecute uses it only to call super.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Ads are preloaded only if the activity has not started finishing while the scan ran.
            if (!MainAct.this.isFinishing() && !MainAct.this.isDestroyed()) {
                g_AppUtils.preloadAds(MainAct.this);
            }
        }
    }


    /**
     * Builds a new AdView on each call and stores it in bannerAd before the request is made. On
     * load it replaces the container's content with the ad. On failure it falls back to the house
     * banner when moreapp_list has entries, and otherwise hides both the container and adsLayout.
     */
    public void loadAdaptiveBanner(Context context, String adId, final LinearLayout linearBanner) {

        bannerAd = new AdView(context);
        bannerAd.setAdUnitId(adId);
        Bundle extras = new Bundle();
        // Every banner request carries Glob.max_ad_content_rating as an AdMob network extra.
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        Log.e("Main_ads_act", "Google_Adaptive_Banner");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // Adaptive banner width follows the container, or the screen width if not laid out yet
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The adaptive size is computed in dp from the container width in pixels, falling back to
        // the screen width while the container is not yet laid out, as happens during onCreate.
        // Example: 1080 px at density 2.75 gives a width of 392 dp.
        float adWidthPixels = bannerContainer.getWidth();
        if (adWidthPixels == 0.0F) {
            adWidthPixels = outMetrics.widthPixels;
        }
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density)));
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // hideAdsIfPurchased may destroy bannerAd and set it to null before the load
                // completes; in that case the loaded ad is not attached.
                if (bannerAd == null) {
                    return;
                }
                shimmerLayout.setVisibility(View.GONE);
                linearBanner.setVisibility(View.VISIBLE);
                linearBanner.removeAllViews();
                linearBanner.addView(bannerAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                    MainAct.this.loadMoreAppBanner();
                } else {
                    linearBanner.setVisibility(View.GONE);
                    adsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows a house "more app" banner in place of the AdMob banner. moreapp_list must be non-null
     * and non-empty, as both callers check.
     */
    public void loadMoreAppBanner() {
        Log.e(Glob.Pdf_LOG, "HomeAct_More_Banner_LoadStart");
        Log.e("Main_ads_act", "moreapp_Banner_click 000 000");
        shimmerLayout.setVisibility(View.GONE);
        View view = getLayoutInflater().inflate(R.layout.banner_clone, null);
        final ImageView icon = view.findViewById(R.id.app_icon);
        final TextView appName = view.findViewById(R.id.app_title);
        final TextView appDescription = view.findViewById(R.id.app_des);
        final TextView installButton = view.findViewById(R.id.button_action);
        bannerContainer.removeAllViews();
        bannerContainer.addView(view);
        // The counter is raised before it is used, and it wraps to 0 only on exact equality with
        // the list size, so it must stay below the size between calls. Example: with 3 apps and a
        // counter of 0, successive calls show indexes 1, 2, 0.
        Glob.ad_counter = Glob.ad_counter + 1;
        Log.e("Main_ads_act", "moreapp_Banner_click 000 2222");
        int adIndex = Glob.ad_counter;
        if (RemoteConfigManager.moreapp_list.size() == adIndex) {
            Log.e("Main_ads_act", "moreapp_Banner_click 000 3333");
            Glob.ad_counter = 0;
            adIndex = 0;
        }
        Glide.with(this).load(RemoteConfigManager.moreapp_list.get(adIndex).getAppIcon()).into(icon);
        appName.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppName());
        appDescription.setText(RemoteConfigManager.moreapp_list.get(adIndex).getAppDescription());
        installButton.setText("Install");
        Log.e("Main_ads_act", "moreapp_Banner_click 000 444");
        // The whole card and the install button both get a MoreAppClickListener for the same
        // index; they differ only in the last argument, 0 for the card and 1 for the button.
        view.setOnClickListener(new MoreAppClickListener(this, adIndex, 0));
        installButton.setOnClickListener(new MoreAppClickListener(this, adIndex, 1));
        Log.e("Main_ads_act", "moreapp_Banner_show");
    }


    /**
     * Sets up the home screen in order: restored permission state, ads, the exit sheet,
     * interstitial and app-open ads, the drawer, the permission gating with the rating prompt, the
     * first media scan, the Documents fragment, epub intent handling, drawer menu listeners, the
     * back handling and the launch counter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Applies the saved language (default "en") at the start of onCreate; onResume applies it
        // again.
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));

        this.permissionPreferences = PermissionPreferences.Companion.getInstance(this);

        this.notifPrefs = this.getSharedPreferences("home_notification_flow", 0);
        // Restores the notification flow from disk and clamps the count: a stored 5 becomes 2 and
        // a stored -1 becomes 0. Once the count is 2, explanationNeeded is forced to false.
        int storedDenialCount = this.notifPrefs.getInt("denial_count", 0);
        boolean storedExplanationNeeded = this.notifPrefs.getBoolean("explanation_needed", false);
        this.denialCount = Math.max(0, Math.min(2, storedDenialCount));
        this.explanationNeeded = storedExplanationNeeded && this.denialCount < 2;

        // Pending flags come back only on recreation; a fresh start leaves all three false.
        if (savedInstanceState != null) {
            this.manageAllPending = savedInstanceState.getBoolean("home_manage_all_pending");
            this.notifPending = savedInstanceState.getBoolean("home_notif_pending");
            this.notifRationale = savedInstanceState.getBoolean("home_notif_rationale");
        }
        // Logs frames 1 to 6 of the current call stack under a fixed debug tag.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = 1; i < 7; i++) {
            Log.d(">>>>>_..thread..", i + " : " + elements[i].toString());
        }

        setContentView(R.layout.drawer_navigation);

        SharedPreferences prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("first_time", false).apply();

        Intent intent = getIntent();
        // A pending analytics event is logged once and then removed from the intent, so a recreate
        // that reuses the intent does not log it again.
        String pendingEvent = intent.getStringExtra("pending_analytics_event");
        if (pendingEvent != null && !pendingEvent.isEmpty()) {
            intent.removeExtra("pending_analytics_event");
            AnalyticsEventTracker.logEvent(pendingEvent);
        }

        MainAct.drawerLayout = findViewById(R.id.drawer_layout);

        removeAdsMenu = findViewById(R.id.menu_adsremove);

        // Window insets for the drawer root are handled by MainActListener; the same listener
        // class also receives the update-info and review-flow results and the bottom navigation
        // selections.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.drawer_layout), new MainActListener(this));
        subscriptionController = new SubscriptionController(this);
        updateNavigationBarForState();

        Glob.getInstance().putPrefBool(this, "show_home", true);

        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Asks Play for update info and registers the install-state listener; onDestroy
        // unregisters it.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainActListener(this));

        appUpdateManager.registerListener(appUpdateListener);

        permissionLayout = findViewById(R.id.permissionRelative);
        TextView button = findViewById(R.id.btn_mdata);

        adsLayout = findViewById(R.id.ads_layout);
        bannerContainer = findViewById(R.id.ll_banner);
        shimmerLayout = findViewById(R.id.shimmerLayout);

        // Called before the banner is chosen so that a purchased user never gets a request; it is
        // called again after the drawer menus are found so the remove-ads entry is hidden too.
        hideAdsIfPurchased();

        // A banner loads only when the remote flag is "yes", the device is connected, nothing is
        // purchased and the permission overlay is not visible. The inner checks repeat the same
        // conditions, so in practice only the only_show_more_app_banner flag chooses between the
        // house banner and AdMob.
        if (Glob.main_act_ads_showor_not.equals("yes") && Glob.isConnected(this)
                && !Glob.getInstance().getPrefBool(this, IsPAYMENT) && permissionLayout.getVisibility() != View.VISIBLE) {

            if (Glob.getInstance().getPrefBool(this, IsPAYMENT)) {
                adsLayout.setVisibility(View.GONE);
            } else if (Glob.main_act_ads_showor_not.equals("yes") && Glob.isConnected(this) && !Glob.getInstance().getPrefBool(this, IsPAYMENT)) {

                if (Glob.only_show_more_app_banner.equals("yes")) {
                    if (RemoteConfigManager.moreapp_list != null && RemoteConfigManager.moreapp_list.size() > 0) {
                        loadMoreAppBanner();
                    }
                } else {
                    if (Glob.isConnected(this)) {
                        loadAdaptiveBanner(this, Glob.gl_banner_main_act, bannerContainer);
                    }
                }

            } else {
                adsLayout.setVisibility(View.GONE);
            }
        } else {
            adsLayout.setVisibility(View.GONE);
        }

        // The exit sheet is always created, but it gets content only when Exit_dialog_ad_show is
        // "yes"; otherwise exitAdView stays null and the back handler never shows it.
        exitDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        if (Glob.Exit_dialog_ad_show.equals("yes")) {
            exitAdView = getLayoutInflater().inflate(R.layout.dialog_exit_big_ad, null);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // screenHeight must be set before the exit-ad height is derived from it below.
        screenHeight = metrics.heightPixels;

        if (Glob.Exit_dialog_ad_show.equals("yes")) {
            int desiredHeight;

            exitDialog.setContentView(exitAdView);
            if (exitDialog != null) {
                if (exitDialog.getWindow() != null) {
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    exitDialog.getWindow().setGravity(Gravity.BOTTOM);
                    exitDialog.setCancelable(true);
                    exitDialog.setCanceledOnTouchOutside(true);
                }

                Window window = exitDialog.getWindow();
                TypedValue v = new TypedValue();
                // The sheet's navigation bar takes the theme attribute gery_color, with white as
                // the fallback; the typed array is recycled right after reading.
                TypedArray arr = this.obtainStyledAttributes(v.data, new int[]{R.attr.gery_color});
                int defaultColor = getColor(R.color.white);
                int navColor = arr.getColor(0, defaultColor);
                arr.recycle();

                window.setNavigationBarColor(navColor);
            }

            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setCancelable(true);

            this.exitAdFrame = exitAdView.findViewById(R.id.frame);
            exitDialog.setCanceledOnTouchOutside(true);
            if (exitDialog != null) {
                exitDialog.setOnDismissListener(new DialogDismissListener(this, 1));
            }

            TextView exitButton = exitAdView.findViewById(R.id.tap_to_exit);
            this.exitSpace = (Space) exitAdView.findViewById(R.id.space);
            this.exitSpaceText = (TextView) exitAdView.findViewById(R.id.tvSpace);
            this.exitShimmer = (ShimmerFrameLayout) exitAdView.findViewById(R.id.shimmerLayout);

            exitButton.setOnClickListener(new MainAct.MainClickListener());

            // The ad media area is one sixth of the screen height with a 250 px floor. Example:
            // 2400 px gives 400, and 1280 px gives 213, which is raised to 250.
            desiredHeight = MainAct.screenHeight / 6;
            if (desiredHeight <= 250) {
                desiredHeight = 250;
            }

            ImageView mediaShimmer = exitAdView.findViewById(R.id.ad_media_shimmer);

            if (mediaShimmer != null) {
                ViewGroup.LayoutParams mediaParams = mediaShimmer.getLayoutParams();
                mediaParams.height = desiredHeight;
                mediaParams.width = -1;
                mediaShimmer.setLayoutParams(mediaParams);
            }

            ViewGroup.LayoutParams spaceParams;
            // House-ad mode asks RemoteConfigManager to make sure more-app data is loaded and lets
            // moreAppCallback fill the sheet. AdMob mode reserves space at desiredHeight and loads
            // the native ad.
            if (Glob.only_show_more_app_native.equals("yes")) {
                if (!this.isFinishing() && !this.isDestroyed()) {
                    RemoteConfigManager.ensureMoreAppDataLoaded(this.moreAppCallback);
                }
            } else {

                if (this.exitSpace != null) {
                    spaceParams = this.exitSpace.getLayoutParams();
                    spaceParams.height = desiredHeight;
                    spaceParams.width = -1;
                    this.exitSpace.setLayoutParams(spaceParams);
                }
                loadExitNativeAd(Glob.gl_exit_ads);
            }
        }

        // The interstitial is loaded here only when it was not loaded before and the splash did
        // not already call it. It is shown when Inter_ads_main_OnCreate is set and nothing is
        // purchased.
        if (!Glob.Inter_ads_Load_second_time_main_OnCreate) {
            Log.e("inter_ads", "Second_time_Inter_load");
            if(!Glob.issplash_intercall){
                Log.e("googleinterads", "-----------------------");
                Google_inter_ads.GoogleIntrestial(this);
            }
        } else {
            Log.e("inter_ads", "Inter_not_load_Home_1");
            Log.e("inter_ads", "Inter_not_load_Home_222" + Glob.Inter_ads_Load_second_time_main_OnCreate);
        }
        if (!Glob.Inter_ads_main_OnCreate) {
            Log.e("inter_ads", "Second_time_Inter_show");
        } else if (!Glob.getInstance().getPrefBool(this, IsPAYMENT)) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google");
        }

        // For non-purchasers, app-open ads are re-enabled, and an AppOpenManager is created on the
        // application only if none exists yet.
        if (!Glob.getInstance().getPrefBool(this, IsPAYMENT)) {
            AppOpenManager.skipNextAd = false;

            if (AppOpenManager.instance == null) {
                new AppOpenManager(MyApplication.Companion.getInstance());
            }
        }

        DisplayMetrics metrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics1);
        screenHeight = metrics1.heightPixels;

        // First read of the rating counter uses a default of 0; the permission branches below
        // re-read it with a default of 1.
        appPrefs = getSharedPreferences("my_pref1", Context.MODE_PRIVATE);
        prefEditor = appPrefs.edit();
        rateCounter = appPrefs.getInt("int_value", 0);
        rateFlag = appPrefs.getBoolean("booll_value", false);

        secondPrefs = getSharedPreferences("my_pref_second", 0);

        toolbar = findViewById(R.id.toolbar_browse_pdf);
        bottomNavigation = findViewById(R.id.navigationView);

        setSupportActionBar(toolbar);

        // The toggle connects the toolbar's drawer icon to the drawer; syncState aligns the icon
        // with the drawer's current open or closed state.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, MainAct.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


        MainAct.drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // GlobalLayoutListener (mode 0) is attached to the drawer's view tree and runs on layout
        // passes.
        MainAct.drawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutListener(this, 0));

        actionBarDrawerToggle.syncState();

        int color = getColor(R.color.black);

        // The toggle icon is tinted black.
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(color);

        // A second drawer listener controls locking: it locks while the drawer is open and after
        // closing unlocks only when no permission prompt or open search needs the lock.
        drawerLayout.addDrawerListener(new MainAct.MainActDrawerLayoutListener());
        fragmentManager = getSupportFragmentManager();

        // Permission gating by SDK. On 33 and up with all-files access, the notification step
        // starts; without it, the prompt appears. On 30 to 32 the prompt or the rating check runs,
        // and below 30 the runtime-permission check decides.
        if (Build.VERSION.SDK_INT >= 33) {
            if (Environment.isExternalStorageManager()) {
                this.requestNotificationPermission();
            } else {
                this.showPermissionPrompt();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    this.showPermissionPrompt();
                } else {

                    appPrefs = getSharedPreferences("my_pref1", Context.MODE_PRIVATE);

                    prefEditor = appPrefs.edit();
                    rateCounter = appPrefs.getInt("int_value", 1);
                    rateFlag = appPrefs.getBoolean("booll_value", false);

                    secondPrefs = getSharedPreferences("my_pref_second", 0);

                    // Rating check. Example: a stored counter of 1 is increased to 2; on the next
                    // qualifying launch the counter reads 2, so the flag is saved as true and a
                    // review is requested. It is requested only if "pdfExitFStatus" is false and
                    // either "rateOnetPdf" is true or Glob.rate_flag1 is false.
                    if (Glob.rate_show_main) {
                        if (rateCounter == 2 && !rateFlag) {

                            prefEditor.putBoolean("booll_value", true);
                            prefEditor.apply();

                            boolean rateOnce = PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                    .getApplicationContext()).getBoolean("rateOnetPdf", false);

                            if (rateOnce) {
                                if (!(PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                        .getApplicationContext()).getBoolean("pdfExitFStatus", false))) {
                                    this.requestAppReview();
                                }
                            } else if (!Glob.rate_flag1
                                    && !(PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                    .getApplicationContext()).getBoolean("pdfExitFStatus", false))) {
                                this.requestAppReview();
                            }
                        }

                        // The increment uses the flag value read before this launch, so on the
                        // launch that sets the flag the counter still moves from 2 to 3.
                        if (!rateFlag) {
                            prefEditor.putInt("int_value", rateCounter + 1);
                            prefEditor.apply();
                        }

                    }
                }

            } else {
                if (!this.hasStoragePermission()) {
                    this.showPermissionPrompt();
                } else {

                    // Below SDK 30 the same "my_pref1" file is reached through secondPrefs instead
                    // of appPrefs, with the same counter and flag keys.
                    secondPrefs = getSharedPreferences("my_pref1", Context.MODE_PRIVATE);
                    prefEditor = secondPrefs.edit();

                    rateCounter = secondPrefs.getInt("int_value", 1);
                    rateFlag = secondPrefs.getBoolean("booll_value", false);
                    if (Glob.rate_show_main) {
                        if (rateCounter == 2 && !rateFlag) {
                            prefEditor.putBoolean("booll_value", true);
                            prefEditor.apply();
                            boolean rateOnce = PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                    .getApplicationContext()).getBoolean("rateOnetPdf", false);

                            if (rateOnce) {
                                if (!(PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                        .getApplicationContext()).getBoolean("pdfExitFStatus", false))) {
                                    this.requestAppReview();
                                }
                            } else if (!Glob.rate_flag1
                                    && !(PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                    .getApplicationContext()).getBoolean("pdfExitFStatus", false))) {
                                this.requestAppReview();
                            }
                        }
                        if (!rateFlag) {
                            ++rateCounter;
                            prefEditor.putInt("int_value", rateCounter);
                            prefEditor.apply();
                        }
                    }
                }

            }
        }


        // From here on appPrefs refers to the default shared preferences, which hold the grid-view
        // setting.
        appPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        boolean prefsGridViewEnabled = appPrefs.getBoolean("prefs_grid_view_enabled", false);

        // Thumbnails are generated on the shared thread pool only when grid view is enabled.
        if (prefsGridViewEnabled) {
            Utils.BackgroundGenerateThumbnails backgroundGenerateThumbnails = new Utils.BackgroundGenerateThumbnails(this);
            backgroundGenerateThumbnails.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // With storage access, the grant is reported at most once per kind: all-files access on
        // SDK 30 and up, and runtime storage below that. The first media scan then starts.
        if (hasStoragePermission()) {
            PermissionPreferences preferences = this.permissionPreferences;

            if (Build.VERSION.SDK_INT >= 30) {
                boolean firstReport;
                synchronized (preferences) {
                    firstReport = preferences.tryMarkReported("HomeAct", "_manage_all_grant_reported");
                }

                if (firstReport) {
                    trackEvent("_ManageAll_Per_Grant");
                }
            } else {
                boolean firstReport;
                synchronized (preferences) {
                    firstReport = preferences.tryMarkReported("HomeAct", "_storage_grant_reported");
                }

                if (firstReport) {
                    trackEvent("_Storage_Per_Grant");
                }
            }

            (new JsonTask()).execute();
            // Below SDK 33 the default-app dialog can come straight away; on 33 and up it waits
            // for the notification step to settle.
            if (Build.VERSION.SDK_INT < 33) {
                maybeShowDefaultAppDialog();

            }
        }


        folioReader = FolioReader.get();

        // The Documents fragment is put on the back stack, so a stack count of 1 means home; the
        // back handler finishes the activity at that count.
        FragmentTransaction mainAct = fragmentManager.beginTransaction();
        mainAct.replace(R.id.replace_fragment, new Document_frpdft(), "Document_fragment");
        mainAct.addToBackStack("Document_fragment");
        mainAct.commit();

        // Static UI handler whose messages are handled by MessageHandlerCallback in mode 0.
        uiHandler = new Handler(new MessageHandlerCallback(this, 0));
        findViewById(R.id.navigationView);
        bottomNavigation.setOnNavigationItemSelectedListener(new MainActListener(this));

        final LinearLayout linearLayout = findViewById(R.id.splashscreen);

        Intent intent1 = getIntent();
        if (intent1 != null) {

            apputilsmyapp.logDebug(" ebook pdf view 1");

            // Opened with data: a splash overlay covers the screen for 2 seconds, then it is
            // hidden on the main thread and the book opens in the reader.
            if (intent1.getData() != null) {

                apputilsmyapp.logDebug(" ebook pdf view 3");
                // The overlay stays visible until LocatorLoadRunnable runs two seconds later.
                linearLayout.setVisibility(View.VISIBLE);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                new LocatorLoadRunnable(MainAct.this, linearLayout).run();

                            }
                        });
                    }
                }, 2000);


            } else {
                apputilsmyapp.logDebug("pdf view 4");
            }
        }


        boolean nightModeEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                "prefs_night_mode_enabled", false);

        // The Documents tab is selected whatever the night-mode setting is.
        if (!nightModeEnabled) {
            bottomNavigation.setSelectedItemId(R.id.Documents);
        } else {
            bottomNavigation.setSelectedItemId(R.id.Documents);
        }


        LinearLayout langauge_Menu = findViewById(R.id.menu_languagee);
        LinearLayout Favorite_Menu = findViewById(R.id.menu_Favourite_file);
        LinearLayout folders_Menu = findViewById(R.id.menu_folders);
        LinearLayout filemanager_Menu = findViewById(R.id.menu_filemanager);
        LinearLayout pdfTool_Menu = findViewById(R.id.menu_nav_tools);
        LinearLayout imagetopdf_Menu = findViewById(R.id.menu_imagesall);
        LinearLayout setting_Menu = findViewById(R.id.menu_Setting);
        LinearLayout share_Menu = findViewById(R.id.menu_shareapp);
        LinearLayout rate_Menu = findViewById(R.id.menu_rateus);
        LinearLayout feedback_Menu = findViewById(R.id.menu_f_feedback);
        RelativeLayout version_Menu = findViewById(R.id.menu_version_relative);
        versionText = findViewById(R.id.menu_txt_version);
        ImageView closeIcon = findViewById(R.id.menu_drawer_close_click);

        closeIcon.setOnClickListener(new MainAct.CloseDrawerClickListener());
        // Purchased users lose the remove-ads entry here; for everyone else it is made visible
        // explicitly.
        hideAdsIfPurchased();
        if (!Glob.getInstance().getPrefBool(this, IsPAYMENT)) {
            removeAdsMenu.setVisibility(View.VISIBLE);
        }
        setting_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_SETTINGS));
        feedback_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_FEEDBACK));
        // The version row uses the no-argument constructor, whose type is TYPE_DEFAULT; no branch
        // in onClick matches it, so tapping the row does nothing.
        version_Menu.setOnClickListener(new MainMenuClickListener());

        try {
            // A NameNotFoundException only leaves the version label as it is in the layout.
            String version = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            versionText.setText(this.getResources().getString(R.string.version_text) + " " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        share_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_SHARE));
        rate_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_RATE_US));
        imagetopdf_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_IMAGES));
        langauge_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_LANGUAGE));

        removeAdsMenu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_REMOVE_ADS));

        Favorite_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_FAVOURITES));
        folders_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_FOLDERS));
        filemanager_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_FILE_MANAGER));
        pdfTool_Menu.setOnClickListener(new MainMenuClickListener(MainMenuClickListener.TYPE_TOOLS));

        // Back first ends any list selection, then shows the exit sheet if it has an ad view and
        // isn't showing. Otherwise, with only the home fragment left, it finishes; with more, it
        // disables itself for one re-dispatch, so the next handler in line gets the press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (DevicePdfsAdpdfer.activeActionMode != null || RecentPdfsAdapter.actionMode != null
                        || StarredPDFApdfer.actionMode != null || AllPdfPagerAdapter.currentActionMode != null) {
                    finishActionModes();
                    return;
                }

                if (exitDialog != null && exitAdView != null && !exitDialog.isShowing()) {
                    exitDialog.show();
                    return;
                }

                this.setEnabled(false);
                Glob.openAds = true;
                if (fragmentManager.getBackStackEntryCount() <= 1) {
                    MainAct.this.finish();
                } else {
                    MainAct.this.getOnBackPressedDispatcher().onBackPressed();
                }
                this.setEnabled(true);
            }
        });
        // Counts app launches that come through the splash. A stored 0 is treated as 1 before
        // being increased, so the first counted launch writes 2, then 3, and so on. The local
        // openCount is separate from the field of the same name.
        if (SplashActivity.initialized) {
            String prefsName = "ads_pref_removeads";
            int defaultOpenCount = 0;

            SharedPreferences prefs1;
            prefs1 = getSharedPreferences(prefsName, MODE_PRIVATE);

            int openCount = prefs1.getInt("open_count_remove_ads", defaultOpenCount);

            if (openCount == defaultOpenCount) {
                openCount = 1;
            }
            openCount++;
            prefs1.edit().putInt("open_count_remove_ads", openCount).apply();


            SplashActivity.initialized = false;
        }

        final LinearLayout bottomLayout = findViewById(R.id.lay_bottom);

        Glob.getInstance().getPrefBool(this, IsPAYMENT);

        trackEvent("_onCreate");
    }

    /**
     * Closes the drawer from its close icon.
     */
    private class CloseDrawerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            MainAct.drawerLayout.closeDrawer(8388611);
        }
    }

    /**
     * The exit sheet's button dismisses the sheet and finishes every activity in the task with
     * finishAffinity.
     */
    private class MainClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            exitDialog.dismiss();
            MainAct.this.finishAffinity();
        }
    }

    /**
     * Locks the drawer while it is open. After it closes, the lock stays while permissionFlag is
     * set or the document search view is open; otherwise it is released.
     */
    private class MainActDrawerLayoutListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            if (MainAct.permissionFlag) {
                MainAct.drawerLayout.setDrawerLockMode(1);
            } else {
                MaterialSeaVew searchView = Document_frpdft.searchView;
                if (searchView != null && searchView.isSearchOpen()) {
                    MainAct.drawerLayout.setDrawerLockMode(1);
                } else {
                    MainAct.drawerLayout.setDrawerLockMode(0);
                }
            }

        }

        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            MainAct.drawerLayout.setDrawerLockMode(1);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    /**
     * One listener class serves every drawer entry, chosen by type. Each branch in onClick is
     * tested separately, but since type is fixed per instance at most one of them runs.
     */
    private class MainMenuClickListener implements View.OnClickListener {
        public static final int TYPE_FAVOURITES = 0;
        public static final int TYPE_FILE_MANAGER = 1;
        public static final int TYPE_FOLDERS = 2;
        public static final int TYPE_TOOLS = 3;
        public static final int TYPE_IMAGES = 4;
        public static final int TYPE_REMOVE_ADS = 6;
        public static final int TYPE_LANGUAGE = 7;
        public static final int TYPE_SHARE = 8;
        public static final int TYPE_RATE_US = 9;
        public static final int TYPE_SETTINGS = 10;
        public static final int TYPE_FEEDBACK = 11;
        public static final int TYPE_DEFAULT = -1;

        private int type = TYPE_DEFAULT;

        public MainMenuClickListener() {
        }

        public MainMenuClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {

            // Shares a plain-text store link built from this package name; a failure such as no
            // matching app is only logged.
            if (type == TYPE_SHARE) {
                MainAct.drawerLayout.closeDrawer(8388611);
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out this App:\n https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (type == TYPE_RATE_US) {
                MainAct.drawerLayout.closeDrawer(8388611);
                MainAct.this.requestAppReview();
            }

            if (type == TYPE_LANGUAGE) {
                String trackedEvent = "_Language_Redirection";
                trackEvent(trackedEvent);
                new SettingsClickListener(MainAct.this).onClick(view);

            }
            // The remove-ads screen opens only when the device is connected; otherwise a
            // no-internet toast appears.
            if (type == TYPE_REMOVE_ADS) {

                if (Glob.isConnected(MainAct.this)) {
                    String eventOnclick = "_remove_Ads_Redirection";
                    trackEvent(eventOnclick);
                    new ProClickListener(MainAct.this).onClick(view);
                } else {
                    Toast.makeText(MainAct.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }

            }
            if (type == TYPE_SETTINGS) {
                new MainAct$4(MainAct.this).onClick(view);

            }
            if (type == TYPE_FAVOURITES) {
                new DocumentsClickListener(MainAct.this).onClick(view);

            }
            if (type == TYPE_IMAGES) {
                Intent intent = new Intent(MainAct.this, SelectImgAct.class);
                drawerLayout.closeDrawer(8388611);
                MainAct.this.startActivity(intent);

            }

            if (type == TYPE_FILE_MANAGER) {
                new StorageClickListener(MainAct.this).onClick(view);

            }

            if (type == TYPE_FOLDERS) {
                new FilePickClickListener(MainAct.this).onClick(view);

            }

            // Tools opens by selecting the Toolset tab, so the bottom navigation listener does the
            // fragment switch.
            if (type == TYPE_TOOLS) {
                bottomNavigation.setSelectedItemId(R.id.Toolset);
                drawerLayout.closeDrawer(8388611);
            }
            if (type == TYPE_FEEDBACK) {
                MainAct.drawerLayout.closeDrawer(8388611);

                try {
                    // The feedback screen: a reason, a note, then the mail with the device's details.
                    new MainAct$5(MainAct.this).onClick(view);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Loads a native ad into the exit sheet. It relies on exitAdFrame, exitShimmer, exitSpace and
     * exitSpaceText, which onCreate assigns before calling this.
     */
    public void loadExitNativeAd(@NonNull String adId) {
        Log.e(Glob.Pdf_LOG, "adsid  " + adId);

        AdLoader.Builder adLoader = new AdLoader.Builder(this, adId);
        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // An ad that arrives after the activity has started finishing is destroyed rather
                // than attached.
                if (isFinishing() || isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }

                if (exitAdFrame != null) {
                    View nativeAdView = getLayoutInflater().inflate(R.layout.view_unified_native_ads_exit, null);
                    g_AppUtils.populateNativeAdView4(nativeAd, (NativeAdView) nativeAdView);
                    exitAdFrame.removeAllViews();
                    exitAdFrame.addView(nativeAdView);
                    exitShimmer.setVisibility(View.GONE);
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the shimmer gives way to the reserved space and its text.
                exitShimmer.setVisibility(View.GONE);
                exitSpace.setVisibility(View.VISIBLE);
                exitSpaceText.setVisibility(View.VISIBLE);
            }
        }).build().loadAd(adRequest);
    }

    /**
     * SDK 30 and up counts only all-files access. Below that, both the read and the write
     * permission must be granted; one of them alone returns false.
     */
    public boolean hasStoragePermission() {

        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * A new ReviewManager is created on each call, and the completion of the review-flow request
     * is handled by MainActListener.
     */
    public void requestAppReview() {
        reviewManager = ReviewManagerFactory.create(this);
        reviewManager
                .requestReviewFlow()
                .addOnCompleteListener(new MainActListener(this));

    }

    /**
     * Opens the all-files access settings for this app, falling back to the generic settings
     * screen, and starts polling so the grant is noticed while the user is still there. It does
     * nothing below SDK 30, when access is already held, or when a request is already pending.
     */
    public void requestManageStorage() {

        if (Build.VERSION.SDK_INT < 30) {
            return;
        }

        if (Environment.isExternalStorageManager()) {
            return;
        }

        if (manageAllPending) {
            return;
        }
        trackEvent("_ManageAll_Request");
        // The pending flag is set before launching so that a second tap during the launch returns
        // early.
        manageAllPending = true;

        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivityForResult(intent, 333);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent fallbackIntent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivityForResult(fallbackIntent, 333);
            } catch (ActivityNotFoundException | SecurityException fallbackEx) {
                // If neither settings screen can be started, the flag is cleared and no polling
                // begins.
                manageAllPending = false;
                return;
            }
        } catch (SecurityException ex) {
            manageAllPending = false;
            return;
        }
        // Any earlier copy of the poll is removed before posting, so only one loop runs.
        Handler handler = mainHandler;
        handler.removeCallbacks(manageStorageCheck);
        handler.post(manageStorageCheck);
    }

    /**
     * Starts the system notification request on SDK 33 and up once storage is settled and the
     * activity is resumed. If the permission is already granted, it hands over to
     * requestNotificationPermission for the grant bookkeeping.
     */
    public void maybeRequestNotificationPermission() {

        if (Build.VERSION.SDK_INT < 33) return;
        if (!resumed || isFinishing() || isDestroyed() || !hasStoragePermission() || manageAllPending) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            requestNotificationPermission();
            return;
        }
        // The rationale state is captured before requesting; the result handler compares it with
        // the state afterwards.
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);

        if (notifPending) return; // Already requesting
        // After two denials the system request is not made again.
        if (denialCount >= 2) return;
        notifPending = true;
        notifRationale = showRationale;
        explanationNeeded = false;
        // The stored flag is set to true while the field becomes false, so if the process ends
        // before a result arrives, the next onCreate restores explanationNeeded and shows the
        // explanation first.
        notifPrefs.edit().putBoolean(PREF_HOME_NOTIF_PERMISSION_EXPLANATION_NEEDED, true
        ).apply();
        trackEvent("_Notif_Request");
        Glob.isDialoagOpen = true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1011);
    }


    /**
     * Uses request code 1, which onRequestPermissionsResult handles; SDK 30 and up asks for
     * MANAGE_EXTERNAL_STORAGE, and lower SDKs ask for both read and write.
     */
    public void requestStoragePermission() {


        if (Build.VERSION.SDK_INT >= 30) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 1);
        } else {
            trackEvent("_Storage_Request");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * System bars are shown while any of the four selection action modes is active and hidden
     * otherwise.
     */
    public void updateNavigationBarForState() {

        boolean inSelection = DevicePdfsAdpdfer.activeActionMode != null || RecentPdfsAdapter.actionMode != null || StarredPDFApdfer.actionMode != null || AllPdfPagerAdapter.currentActionMode != null;
        setSystemBarsVisible(inSelection);
    }

    /**
     * Does nothing for purchasers or while the drawer is open. Example: a hide request under
     * gesture navigation (navigation_mode 2) or while offline skips the hide path and shows the
     * bars instead.
     */
    public void setSystemBarsVisible(boolean show) {

        if (!Glob.getInstance().getPrefBool(this, IsPAYMENT)) {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(8388611)) {
                    return;
                }
            }

            Window window = getWindow();
            WindowCompat.setDecorFitsSystemWindows(window, false);

            if (!show) {
                boolean gestureNavigation = false;
                try {
                    // The navigation mode is read only on SDK 29 and up; on older SDKs the value
                    // is -1, and a read failure leaves gestureNavigation false.
                    int navMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Settings.Secure.getInt(getContentResolver(), "navigation_mode", 0) : -1;

                    gestureNavigation = navMode == 2;
                } catch (Exception e) {
                }

                // Under gesture navigation the bar is shown instead of hidden
                if (!gestureNavigation && Utils.isConnected(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowInsetsController controller = window.getInsetsController();

                        if (controller != null) {
                            controller.hide(WindowInsets.Type.navigationBars());
                            // The navigation bar is hidden, and SdkVersionHelpers sets how
                            // transient bars behave on this controller.
                            SdkVersionHelpers.setSystemBarsBehaviorTransient(controller);
                        }
                        return;
                    } else {
                        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        window.getDecorView().setSystemUiVisibility(flags);

                        return;
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = window.getInsetsController();

                if (controller != null) {
                    controller.show(WindowInsets.Type.navigationBars());
                }
            }

            View decorView = window.getDecorView();
            int systemUiVisibility;
            systemUiVisibility = decorView.getSystemUiVisibility();

            // The show path keeps the existing flags, adds light status and navigation bars, then
            // removes the immersive-sticky and hide-navigation bits.
            int flags = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

            flags &= ~(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(flags);
        }
    }


    /**
     * With lightBar, it sets the navigation bar colour, divider and light appearance and lets bars
     * reappear by swipe. Otherwise it reapplies the selection-based bar state and posts
     * SdkInitRunnable(5) on the drawer. It is skipped for purchasers, when offline, and under
     * gesture navigation.
     */
    public void applyNavigationBarStyle(boolean lightBar) {

        if (!Glob.getInstance().getPrefBool(this, IsPAYMENT) && Utils.isConnected(this)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Settings.Secure.getInt(getContentResolver(), "navigation_mode", 0) == 2) {
                    return;
                }
            } catch (Exception e) {
            }

            Window window = getWindow();
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

            if (lightBar) {
                window.setNavigationBarColor(getColor(R.color.nav_bar_color));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PlatformHelpers.ensureNavigationBarContrastDisabled(window);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.setNavigationBarDividerColor(getColor(R.color.gray));
                }

                windowInsetsController.setAppearanceLightNavigationBars(true);
                windowInsetsController.setAppearanceLightStatusBars(true);
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                return;
            }

            updateNavigationBarForState();

            if (drawerLayout != null) {
                drawerLayout.post(new SdkInitRunnable(5));
            }
        }
    }

    /**
     * Central step of the notification flow, reached from onCreate, from the permission results
     * and from onPostResume. The pending marker is set first, so a call blocked by the guards runs
     * again on the next onPostResume. On SDKs below 33, nothing happens past the guards.
     */
    public void requestNotificationPermission() {
        notifCheckPending = true;

        if (!resumed || isFinishing() || isDestroyed() || !hasStoragePermission() || manageAllPending || notifPending) {
            return;
        }
        // Already granted: reset the stored denial state, close any explanation dialog, report the
        // grant once, run the rating check, then move on to the default-app dialog.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notifCheckPending = false;
                denialCount = 0;
                explanationNeeded = false;
                notifPrefs.edit().putInt(PREF_HOME_NOTIF_PERMISSION_DENIAL_COUNT, denialCount).putBoolean(PREF_HOME_NOTIF_PERMISSION_EXPLANATION_NEEDED, explanationNeeded
                ).apply();
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                PermissionPreferences localPermissionPreferences = permissionPreferences;
                boolean visited;

                synchronized (localPermissionPreferences) {
                    visited = localPermissionPreferences.tryMarkReported("HomeAct", "_notification_grant_reported");
                }
                if (visited) {
                    trackEvent("_Notif_Per_Grant");

                }

                appPrefs = getSharedPreferences("my_pref1", Context.MODE_PRIVATE);
                prefEditor = appPrefs.edit();
                rateCounter = appPrefs.getInt("int_value", 1);
                rateFlag = appPrefs.getBoolean("booll_value", false);

                secondPrefs = getSharedPreferences("my_pref_second", 0);

                if (Glob.rate_show_main) {
                    if (rateCounter == 2 && !rateFlag) {

                        prefEditor.putBoolean("booll_value", true);
                        prefEditor.apply();

                        boolean rateOnce = PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                .getApplicationContext()).getBoolean("rateOnetPdf", false);

                        if (rateOnce) {
                            if (!(PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                    .getApplicationContext()).getBoolean("pdfExitFStatus", false))) {
                                this.requestAppReview();
                            }
                        } else if (!Glob.rate_flag1
                                && !(PreferenceManager.getDefaultSharedPreferences(MyApplication.Companion.getInstance()
                                .getApplicationContext()).getBoolean("pdfExitFStatus", false))) {
                            this.requestAppReview();
                        }
                    }

                    if (!rateFlag) {
                        ++rateCounter;
                        prefEditor.putInt("int_value", rateCounter);
                        prefEditor.apply();
                    }

                }
                maybeShowDefaultAppDialog();
                return;
            }
            // After two denials the flow stops asking, clears any dialog and the open-dialog flag,
            // and moves on to the default-app step.
            if (denialCount >= 2) {
                if (denialCount >= 2 && !notifPending) {
                    notifCheckPending = false;
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                        permissionDialog = null;
                    }
                    Glob.isDialoagOpen = false;
                    maybeShowDefaultAppDialog();
                }
                return;
            }

            // A pending explanation shows the in-app dialog, which cannot be cancelled by touch or
            // back; otherwise the system request is made directly.
            if (explanationNeeded) {
                if (!resumed || isFinishing() || isDestroyed() || notifPending || !explanationNeeded) {
                    return;
                }
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    return;
                }
                // A dialog that is already showing is never duplicated; a new one is built only
                // when none is visible.
                permissionDialog = new Dialog(this);
                permissionDialog.setContentView(R.layout.dialog_req_permission);


                if (permissionDialog.getWindow() != null) {
                    permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, -2);
                    permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    permissionDialog.getWindow().setGravity(17);
                }

                permissionDialog.setCanceledOnTouchOutside(false);
                permissionDialog.setCancelable(false);
                Glob.isDialoagOpen = true;
                trackEvent("_Notif_ReqDia_Show");


                TextView allowButton = permissionDialog.findViewById(R.id.permission_allow_btn);
                if (allowButton != null) {
                    allowButton.setOnClickListener(new MainActClickListener(this, 0));
                }

                permissionDialog.setOnDismissListener(new DialogDismissListener(this, 0));
                permissionDialog.show();
            } else {
                maybeRequestNotificationPermission();
            }
        }
    }

    /**
     * Shows the default-PDF-app dialog at most once per install. On SDK 33 and up it waits until
     * notifications are granted, or denied twice with no explanation pending, and until the
     * explanation dialog is closed.
     */
    public void maybeShowDefaultAppDialog() {

        // Marked pending before the guards so that onPostResume can run it again if it is blocked
        // now.
        defaultAppCheckPending = true;
        if (!resumed || isFinishing() || isDestroyed() || !hasStoragePermission() || manageAllPending) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {

            boolean notificationsGranted = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            if (notifPending) return;
            if (!notificationsGranted) {
                if (denialCount < 2) return;
                if (explanationNeeded) return;
            }
            if (permissionDialog != null && permissionDialog.isShowing()) {
                return;
            }
        }

        defaultAppCheckPending = false;
        SharedPreferences defaultAppPrefs = getSharedPreferences(DEFAULT_APP_PREFS_NAME, MODE_PRIVATE);
        boolean shouldShow = defaultAppPrefs.getBoolean("show_default_dialog", true);

        if (shouldShow) {
            if (!DefaultAppUtils.isDefaultPdfApp(this)) {
                DefaultAppUtils.showDefaultAppDialog(this, true);
            }
            // The one-shot flag is cleared even when the app is already the default and no dialog
            // is shown.
            defaultAppPrefs.edit().putBoolean("show_default_dialog", false).apply();
        }
    }

    /**
     * Forwards the result to the tools fragment only when data is non-null, then handles its own
     * request codes: 101 for storage, 1 for a picked file and 333 for the all-files settings
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        trackEvent("_onActResult");
        Fragment toolsFragment = this.getSupportFragmentManager().findFragmentByTag("PDFToolsActivity");
        if (toolsFragment != null && data != null) {
            toolsFragment.onActivityResult(requestCode, resultCode, data);
        }

        // Storage granted: hide the overlay, report once, then continue with notifications on SDK
        // 33 and up or the default-app dialog below. Storage not granted: report the denial and
        // request the permission again.
        if (requestCode == 101) {
            if (this.hasStoragePermission()) {

                MainAct.permissionLayout.setVisibility(View.GONE);
                PermissionPreferences preferences = this.permissionPreferences;
                boolean firstReport;
                synchronized (preferences) {
                    firstReport = preferences.tryMarkReported("HomeAct", "_storage_grant_reported");
                }

                if (firstReport) {
                    trackEvent("_Storage_Per_Grant");
                }

                if (Build.VERSION.SDK_INT >= 33) {
                    this.requestNotificationPermission();
                    return;
                }

                this.maybeShowDefaultAppDialog();
                return;

            } else {
                trackEvent("_Storage_Per_Deny");
                this.requestStoragePermission();
            }
        }

        if (requestCode == 1) {
            if (resultCode == -1) {

                Uri uri = data.getData();

                if (uri != null) {
                    String filePath = uri.getPath();

                    // Converts a document-style path to a file path. Example:
                    // "/document/primary:Download/a.pdf" becomes the external storage root plus
                    // "/Download/a.pdf", while "/document/raw:/sdcard/a.pdf" becomes
                    // "/sdcard/a.pdf", and a volume id such as "1234-ABCD" maps to
                    // "/storage/1234-ABCD/...".
                    if (filePath.contains(":")) {
                        String[] split = filePath.split(":", 2);
                        String volume = split[0].substring(split[0].lastIndexOf('/') + 1);
                        if ("raw".equalsIgnoreCase(volume)) {
                            filePath = split[1];
                        } else {
                            filePath = ("primary".equalsIgnoreCase(volume)
                                    ? Environment.getExternalStorageDirectory().getPath()
                                    : "/storage/" + volume) + "/" + split[1];
                        }
                    }

                    File selectedFile = new File(filePath);
                    this.openPdf(selectedFile.getAbsolutePath());
                    return;
                } else {
                    Log.d("HomeAct", "Uri is null");
                }
            }
        }

        // Polling stops and the outcome is checked immediately; if the activity is not resumed
        // yet, onPostResume checks again.
        if (requestCode == 333) {
            mainHandler.removeCallbacksAndMessages(null);
            checkManageStorageResult();
        }

    }

    /**
     * Handles the end of an all-files request only once, and only while resumed. A denial reports
     * it and shows the prompt again. A grant reports once, hides the overlay, scans media and
     * moves on to the next permission step.
     */
    public void checkManageStorageResult() {

        if (manageAllPending && resumed && !isFinishing() && !isDestroyed()) {

            manageAllPending = false;
            mainHandler.removeCallbacks(manageStorageCheck);

            // The pending flag and the poll are cleared first, so a grant or denial is processed
            // only once.
            if (!hasStoragePermission()) {
                trackEvent("_ManageAll_Per_Deny");
                this.showPermissionPrompt();
            } else {
                PermissionPreferences preferences = this.permissionPreferences;
                boolean firstReport;

                synchronized (preferences) {
                    firstReport = preferences.tryMarkReported("HomeAct", "_manage_all_grant_reported");
                }

                if (firstReport) {
                    trackEvent("_ManageAll_Per_Grant");
                }
                if (permissionLayout != null) {
                    permissionLayout.setVisibility(View.GONE);
                }
                (new JsonTask()).execute();
                if (Build.VERSION.SDK_INT >= 33) {
                    this.requestNotificationPermission();
                } else {
                    this.maybeShowDefaultAppDialog();
                }
            }


        }
    }

    /**
     * Runs when the poll brings MainAct back to the front. While a manage request is pending it
     * does nothing, leaving the work to checkManageStorageResult; otherwise a granted state hides
     * the overlay and scans media.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        this.setIntent(newIntent);
        if (!this.manageAllPending && this.hasStoragePermission()) {
            if (MainAct.permissionLayout != null && MainAct.permissionLayout.getVisibility() == View.VISIBLE) {
                MainAct.permissionLayout.setVisibility(View.GONE);
            }
            (new JsonTask()).execute();
            if (Build.VERSION.SDK_INT < 33) {
                this.maybeShowDefaultAppDialog();
            }

        }
    }

    /**
     * resumed must be true before the deferred steps run, because each step returns early while it
     * is false. They run in the order all-files result, notification, default-app.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        resumed = true;
        checkManageStorageResult();
        if (notifCheckPending) {
            requestNotificationPermission();
        }
        if (defaultAppCheckPending) {
            maybeShowDefaultAppDialog();
        }
    }

    /**
     * resumed is cleared before super so that no dialog or request starts while the activity is
     * pausing.
     */
    @Override
    public void onPause() {
        resumed = false;
        super.onPause();

    }

    /**
     * Request code 1 is the storage request, and 1011 is the notification request started by
     * maybeRequestNotificationPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        trackEvent("_onReqPerResult");
        if (requestCode == 1) {
            // Grant path: the media scan is started 20 ms later through JsonTaskStarter, the
            // overlay is hidden, the grant is reported once, and below SDK 33 the default-app
            // dialog follows.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                (new Handler()).postDelayed(new JsonTaskStarter(this), 20L);
                permissionLayout.setVisibility(View.GONE);
                PermissionPreferences preferences = this.permissionPreferences;

                boolean firstReport;
                synchronized (preferences) {
                    firstReport = preferences.tryMarkReported("HomeAct", "_storage_grant_reported");
                }

                if (firstReport) {
                    trackEvent("_Storage_Per_Grant");
                }

                if (Build.VERSION.SDK_INT < 33) {
                    this.maybeShowDefaultAppDialog();
                }
            } else {
                // Denial path: if the system would still show a rationale for either permission,
                // an in-app request dialog appears; otherwise a dialog offers to open settings,
                // with a close icon.
                boolean writeRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean readRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                trackEvent("_Storage_Per_Deny");
                if (writeRationale || readRationale) {
                    Dialog requestDialog = new Dialog(this);
                    requestDialog.setContentView(R.layout.permission_dialog);
                    requestDialog.setCanceledOnTouchOutside(false);
                    requestDialog.setCancelable(false);
                    if (requestDialog.getWindow() != null) {
                        requestDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, -2);
                        requestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        requestDialog.getWindow().setGravity(17);
                    }
                    TextView allowBtn = requestDialog.findViewById(R.id.permission_allow_btn);
                    allowBtn.setOnClickListener(new StoragePermissionDialogClickListener(this, requestDialog, 0));
                    requestDialog.show();
                    trackEvent("_Storage_ReqDia_Show");

                } else {
                    Dialog settingsDialog = new Dialog(this);
                    settingsDialog.setContentView(R.layout.permission_dialog_setting);
                    settingsDialog.setCanceledOnTouchOutside(false);
                    settingsDialog.setCancelable(false);
                    if (settingsDialog.getWindow() != null) {
                        settingsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, -2);
                        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        settingsDialog.getWindow().setGravity(17);
                    }

                    TextView allowBtn2 = settingsDialog.findViewById(R.id.go_to_setting);
                    ImageView closeIcon = settingsDialog.findViewById(R.id.iv_close);
                    closeIcon.setVisibility(View.VISIBLE);
                    closeIcon.setOnClickListener(new StoragePermissionDialogClickListener(this, settingsDialog, 1));
                    allowBtn2.setOnClickListener(new StoragePermissionDialogClickListener(this, settingsDialog, 2));
                    settingsDialog.show();
                    trackEvent("_Storage_SetDia_Show");

                }
            }
        }

        // Sorts the notification result into IGNORED, GRANTED, DENIED or CANCELLED, saves the
        // updated state, then either stops at two denials or continues through
        // requestNotificationPermission.
        if (requestCode == 1011) {
            boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;


            // Checks that the returned permissions actually include the notification permission,
            // within the bounds of both arrays.
            boolean requestContainsNotification = false;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (Manifest.permission.POST_NOTIFICATIONS.equals(permissions[i])) {
                    requestContainsNotification = true;
                    break;
                }
            }
            boolean rationaleShown = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
            String result;
            if (!notifPending) {
                result = "IGNORED";
            } else {
                notifPending = false;
                if (granted) {
                    denialCount = 0;
                    explanationNeeded = false;
                    result = "GRANTED";
                } else if (requestContainsNotification && notifRationale != rationaleShown) {
                    denialCount = rationaleShown ? Math.max(1, denialCount) : 2;
                    explanationNeeded = denialCount < 2;
                    result = "DENIED";
                } else {
                    // The rationale state did not change, as when the dialog closes without a
                    // choice, so the count stays the same and the explanation is shown next time.
                    result = "CANCELLED";
                    explanationNeeded = true;
                }
            }

            if ("IGNORED".equals(result)) {
                return;
            }
            // Every result except IGNORED clears the open-dialog flag and saves the count and the
            // explanation flag.
            Glob.isDialoagOpen = false;
            notifPrefs.edit().putInt(PREF_HOME_NOTIF_PERMISSION_DENIAL_COUNT, denialCount).putBoolean(PREF_HOME_NOTIF_PERMISSION_EXPLANATION_NEEDED, explanationNeeded
            ).apply();

            if ("GRANTED".equals(result)) {
                AppOpenManager.skipNextAd = false;
                PermissionPreferences tracker = permissionPreferences;
                boolean markReported;
                synchronized (tracker) {
                    markReported = tracker.tryMarkReported("HomeAct", "_notification_grant_reported");
                }
                if (markReported) {
                    trackEvent("_Notif_Per_Grant");
                }
            } else if ("DENIED".equals(result)) {
                trackEvent("_Notif_Per_Deny");
                // At two denials the flow closes its dialog and goes to the default-app step
                // instead of asking again.
                if (denialCount >= 2) {
                    if (denialCount >= 2 && !notifPending) {
                        notifCheckPending = false;
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                            permissionDialog = null;
                        }
                        Glob.isDialoagOpen = false;
                        maybeShowDefaultAppDialog();
                    }
                    return;
                }

            }
            // GRANTED, CANCELLED and a first DENIED all come back here. Grants go to the grant
            // bookkeeping, and the others go on to the explanation dialog.
            requestNotificationPermission();
        }
    }

    /**
     * Reports whether a pending set-default attempt succeeded, under its stored source, then
     * clears the wait. It also refreshes ads, language and system bars, wraps openCount at 16,
     * recreates once when the viewer asks for it, and unlocks the drawer when storage is held and
     * search is closed.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppOpenManager.skipNextAd = false;
        SharedPreferences defaultAppPrefs = getSharedPreferences(DEFAULT_APP_PREFS_NAME, MODE_PRIVATE);
        // The waiting flag and source are cleared after one report, so each attempt is logged
        // once.
        if (defaultAppPrefs.getBoolean(PREF_WAITING_FOR_DEFAULT_CHECK, false)) {
            String source = defaultAppPrefs.getString(PREF_DEFAULT_EVENT_SOURCE, "HomeAct");
            boolean isDefault = DefaultAppUtils.isDefaultPdfApp(this);
            if (isDefault) {
                AnalyticsEventTracker.logEvent(source + "_SetDefault_Done");
            } else {
                AnalyticsEventTracker.logEvent(source + "_SetDefault_Cancel");
            }
            defaultAppPrefs.edit().putBoolean(PREF_WAITING_FOR_DEFAULT_CHECK, false).remove(PREF_DEFAULT_EVENT_SOURCE).apply();
        }
        hideAdsIfPurchased();
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));
        Glob.openAds = false;
        updateNavigationBarForState();
        if (exitDialog != null && !(exitDialog.isShowing())) {
            if (Utils.isConnected(this)) {
                g_AppUtils.preloadAds(this);
            }

        }

        if (openCount == 16) {
            openCount = 0;
        }

        if (viewerReturnCount == 1 && PDFViewerAct.needsRecreate) {
            PDFViewerAct.needsRecreate = false;
            recreate();

        }

        if (this.hasStoragePermission()) {
            MaterialSeaVew searchView = Document_frpdft.searchView;
            if (searchView == null || !searchView.isSearchOpen()) {
                drawerLayout.setDrawerLockMode(0);
            }
        }
        trackEvent("_onResume");
    }

    /**
     * The three pending flags are saved so the permission flow can continue after the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_HOME_MANAGE_ALL_PENDING, manageAllPending);
        outState.putBoolean(STATE_HOME_NOTIF_PENDING, notifPending);
        outState.putBoolean(STATE_HOME_NOTIF_RATIONALE, notifRationale);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * Registration in onStart pairs with unregistration in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        trackEvent("_onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        trackEvent("_onStop");
    }

    /**
     * Clears the poll, closes the explanation dialog without running its dismiss listener, and
     * detaches the more-app callback and the update listener.
     */
    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (permissionDialog != null) {
            permissionDialog.setOnDismissListener(null);
            permissionDialog.dismiss();
            permissionDialog = null;
            Glob.isDialoagOpen = false;
        }
        RemoteConfigManager.removeMoreAppDataCallback(moreAppCallback);
        appUpdateManager.unregisterListener(appUpdateListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        trackEvent("_onDestroy");
    }

    /**
     * Opens a file and counts the open in openCount. Any path containing ".epub" goes to
     * FolioReader; all others go to PDFViewerAct with the path under the PDF_LOCATION extra.
     */
    public void openPdf(String path) {
        ++this.openCount;
        // Example: "/sdcard/book.epub" opens in FolioReader with the saved config, or a new one,
        // set to allow vertical and horizontal reading, starting from the locator read from
        // assets.
        if (path.contains(".epub")) {
            ReadLocator locator = this.readLastReadLocator();

            Config config = AppUtil.Companion.getSavedConfig(this.getApplicationContext());
            if (config == null) {
                config = new Config();
            }

            config.setAllowedDirection(Config.AllowedDirection.VERTICAL_AND_HORIZONTAL);
            FolioReader reader = this.folioReader;
            reader.setReadLocator(locator);
            reader.setConfig(config, true);
            reader.openBook(path);
        } else {
            // AppOpenManager.skipNextAd is set before the viewer starts; onResume sets it back to
            // false.
            AppOpenManager.skipNextAd = true;
            Intent viewerIntent = new Intent(this, PDFViewerAct.class);

            viewerIntent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", path);
            Log.d("HomeAct", "Pdf location ".concat(path));

            this.startActivity(viewerIntent);
        }
    }

    /**
     * Reads a bundled locator JSON from assets, joining lines with "\n" and no trailing newline,
     * and parses it. An I/O failure passes null to the parser, and any parse exception makes the
     * method return null.
     */
    public ReadLocator readLastReadLocator() {

        String jsonString = null;
        BufferedReader reader = null;

        try {

            final InputStream bufferedReader = getAssets().open("Locators/LastReadLocators/last_read_locator_1.json");
            reader = new BufferedReader(new InputStreamReader(bufferedReader));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            boolean isFirst = true;

            while ((line = reader.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    stringBuilder.append('\n');

                stringBuilder.append(line);
            }
            jsonString = stringBuilder.toString();

        } catch (IOException e) {
            jsonString = null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            return ReadLocator.fromJson(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the storage overlay and locks the drawer in mode 1. Tapping the overlay or its button
     * starts the all-files request on SDK 30 and up, or the runtime request below.
     */
    public void showPermissionPrompt() {
        MainAct.drawerLayout.setDrawerLockMode(1);
        MainAct.permissionLayout.setVisibility(View.VISIBLE);
        MainAct.permissionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 30) {
                    MainAct.this.requestManageStorage();
                } else {
                    MainAct.this.requestStoragePermission();
                }

            }
        });
        TextView manageDataButton = this.findViewById(R.id.btn_mdata);

        manageDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 30) {
                    MainAct.this.requestManageStorage();
                } else {
                    MainAct.this.requestStoragePermission();
                }
            }
        });
    }

    /**
     * Opens the URL in any app that handles it, showing a toast if none exists; the click is
     * recorded with AdsBlocker either way.
     */
    public void openUrlInBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, getString(R.string.no_browser_found_to_open_the_link), Toast.LENGTH_SHORT).show();
        }
        AdsBlocker.recordClick();
    }

    /**
     * Does nothing unless the purchase flag is set. Otherwise it empties and hides the ad views
     * and the remove-ads entry and destroys the banner.
     */
    public void hideAdsIfPurchased() {

        if (!Glob.getInstance().getPrefBool(this, IsPAYMENT)) return;

        if (adsLayout != null) {
            adsLayout.setVisibility(View.GONE);
            adsLayout.removeAllViews();
        }

        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }

        if (removeAdsMenu != null) {
            removeAdsMenu.setVisibility(View.GONE);
        }

        // bannerAd is set to null after destroy so a late onAdLoaded sees null and attaches
        // nothing.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

    }

    /**
     * Replaces the content with the given fragment under the tag "PDFToolsActivity", the tag
     * onActivityResult uses to forward results. The fragment goes on the back stack, so back
     * returns to the previous content.
     */
    public void replaceFragment(final Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.replace_fragment, fragment, "PDFToolsActivity");
        transaction.addToBackStack("PDFToolsActivity");
        transaction.commit();

        fragmentReplaced = true;
    }

}
