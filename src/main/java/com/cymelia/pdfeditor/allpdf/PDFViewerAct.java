/*
 * Opens one PDF in the barteksc PDFView from a content Uri, a file-path extra or a downloaded http
 * stream, with toolbars that a tap hides into immersive mode, a bottom menu for night rendering,
 * tools and sharing, and a banner ad. onCreate reads preferences and the saved start page, then
 * waits for storage access; each grant path ends in handleIntent, which picks the source and calls
 * loadPdf. Menu actions reload through loadPdf with a new page, direction or fit, and onStop
 * stores the current page of a file-path document. The static openwith and openWithPath fields
 * outlive one instance.
 */
package com.cymelia.pdfeditor.allpdf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.Constants;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cymelia.pdfeditor.BookmarkDialogClickListener;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.shockwave.pdfium.PdfPasswordException;
import com.google.android.play.core.review.ReviewManager;
import com.whinc.widget.ratingbar.RatingBar;
import io.appmetrica.analytics.AppMetrica;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class PDFViewerAct extends AppCompatActivity implements ActionMenuView.OnMenuItemClickListener {

    /**
     * Created on the thread that builds the activity, so its callbacks run on the main thread;
     * hideUiRunnable, showControlsRunnable and autoHideRunnable all go through this one handler,
     * which lets removeCallbacks cancel whichever toggle is still pending.
     */
    public final Handler handler = new Handler();
    public String pdfPath;
    /**
     * Both are set to this in onCreate and serve as the Context for dialogs, toasts and DbHelper
     * lookups.
     */
    public PDFViewerAct activity, context;
    /**
     * The intent's data Uri from an open-with launch; when it is non-null, loadPdf reads from it
     * and ignores pdfLocation.
     */
    public Uri uri;
    /**
     * The PDF_LOCATION extra: either a local file path, or an address starting with http and
     * ending in .pdf, which handleIntent downloads instead of passing to loadPdf.
     */
    public String pdfLocation;
    public DbHelper dbHelper;
    public RelativeLayout adsLayout;

    public LinearLayout spaceLayout;
    /**
     * permissionDialog is the all-files-access prompt built once in onCreate; rateDialog is
     * rebuilt by loadPdf on every call made while openwith is true.
     */
    public Dialog rateDialog, permissionDialog;
    public RelativeLayout bannerLayout;
    public TextView bannerText;
    public SharedPreferences tutorialPrefs, ratingPrefs;

    /**
     * Set to the new state on every bottom-menu night toggle; the value that persists across
     * launches is pdf_night in rating_pref.
     */
    public static boolean nightModeFlag;
    /** The banner view; ViewerBannerAdListener adds it to its layout once loaded. */
    public static AdView adView;
    /** Read and cleared by MainAct when it resumes after the viewer. */
    public static boolean needsRecreate;
    /**
     * True while this viewer handles its own launch; the open-with route sets it false before its
     * delayed load.
     */
    public static boolean openwith;
    /** Set by ManageStorageListener before the all-files settings screen opens. */
    public boolean skipNextResume;
    public final Runnable permissionAllowRunnable = new PermissionAllowRunnable();
    public ReviewManager reviewManager;
    public View overlayView;
    public PageController pageController;
    public ShimmerFrameLayout shimmerLayout;


    public LinearLayout bottomToolbarContainer;
    /**
     * Static, so it survives the activity: it holds the data Uri string of the last open-with
     * load, and handleIntent schedules no load when an intent carries the same string.
     * onBackPressed resets it, so the same Uri can be opened again afterwards.
     */
    public static String openWithPath = "";

    /**
     * nightModeEnabled comes from prefs_night_mode_enabled and only styles the toolbars and icons;
     * page rendering follows pdf_night in rating_pref instead. swipeHorizontal is read from
     * swip_pref, which onBackPressed clears, and is re-read in onResume and by the swipe toggle.
     */
    public boolean nightModeEnabled, stayAwake, rememberLastPage, autoFullScreen, swipeHorizontal;
    public boolean verticalSwipe;
    public boolean nightModeOn;
    /**
     * Zero-based page read from last_opened_page in onCreate and used as the start page of the
     * first load; it is 0 when remembering is off, no row exists or the lookup throws.
     */
    public int lastPage;
    /**
     * HEIGHT on tablets or in horizontal mode, where a page should fill the screen top to bottom;
     * WIDTH otherwise. The swipe toggle passes its own fit instead of this field.
     */
    public FitPolicy fitPolicy;
    public View decorView;
    public SharedPreferences swipePrefs;
    public SharedPreferences defaultPrefs, autoHidePrefs;
    public SharedPreferences.Editor prefsEditor;
    public PDFView pdfView;
    public Menu menu, bottomMenu;
    public ProgressBar progressBar;
    public TextView pageNumberText;
    public View divider;
    public ActionBar actionBar;
    public Toolbar toolbarHome, bottomToolbar;
    public ActionMenuView bottomMenuView;

    /**
     * File path found through the MediaStore DATA column for an open-with Uri, used only as the
     * title; while it is null, new File(null) throws, the catch in loadPdf runs and the title
     * becomes View PDF.
     */
    public String resolvedPath;

    public final String TAG = "PDFViewerAct";
    /**
     * IMMERSIVE_STICKY together with the hide flags removes the status and navigation bars; a
     * swipe from the screen edge shows them briefly and they hide again on their own, without
     * clearing these flags.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    };
    /**
     * Posted 10 seconds after the controls reappear when autoFullScreen is on, so they hide again
     * without another tap.
     */
    public final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * Passed as the password to every loadPdf call, including the reloads for swipe direction and
     * on resume, so each reload reuses whatever this field holds at that moment.
     */
    public String password = "";
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // getSupportActionBar returns null when no bar is installed, hence the check before
            // showing it.
            ActionBar actionBar = PDFViewerAct.this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            bottomToolbarContainer.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Starts true because the toolbars are visible when the screen opens; hideControls sets it
     * false and the tap listener sets it back to true.
     */
    public boolean controlsVisible = true;
    /**
     * A PdfPasswordException sets both Glob rate flags and opens the password dialog; any other
     * error only hides the spinner, leaving the view empty and the page counter hidden, since only
     * loadComplete reveals it.
     */
    public OnErrorListener errorListener = new OnErrorListener() {
        @Override
        public void onError(Throwable t) {

            Log.e("kai---------", "getMessage-------" + t.getMessage());

            if (t instanceof PdfPasswordException) {
                Glob.rate_dialog = true;
                Glob.rate_dialog_pass = true;
                showPasswordDialog();
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    };
    /**
     * nbPages is not used; the page counter becomes visible only after a load succeeds, so a
     * failed or password-blocked load never shows it.
     */
    public OnLoadCompleteListener loadCompleteListener = new OnLoadCompleteListener() {
        @Override
        public void loadComplete(int nbPages) {
            progressBar.setVisibility(View.GONE);
            pageNumberText.setVisibility(View.VISIBLE);
        }
    };
    /**
     * The library reports a zero-based page, so page 0 of a 12-page file shows 1 / 12 and the last
     * page shows 12 / 12.
     */
    public OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageChanged(int page, int pageCount) {

            pageNumberText.setText((page + 1) + " / " + pageCount);
        }
    };
    /**
     * A tap hides the controls when they show; otherwise it swaps the immersive flags for
     * layout-only ones so the bars return while content keeps its full-screen layout, cancels a
     * pending hide and posts the show.
     */
    public View.OnClickListener pdfViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (controlsVisible) {
                hideControls();
            } else {
                pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                controlsVisible = true;
                handler.removeCallbacks(hideUiRunnable);
                // The 1 ms delay runs the show after the current touch event is handled, and after
                // the pending hide has been removed just above.
                handler.postDelayed(showControlsRunnable, 1);
                if (autoFullScreen) {
                    // Restarts the 10-second timer, so the controls hide 10 seconds after the
                    // latest tap that showed them rather than after the first one.
                    handler.removeCallbacks(autoHideRunnable);
                    handler.postDelayed(autoHideRunnable, 10000);
                }
            }
        }
    };
    /**
     * Hides both toolbars, marks them hidden, cancels any pending show so the newest toggle wins,
     * then posts the immersive flags 1 ms later on the shared handler.
     */
    public final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        bottomToolbarContainer.setVisibility(View.GONE);
        controlsVisible = false;
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideUiRunnable, 1);
    }
    /**
     * Parent folders JsonTask has already turned into albums; it is never cleared, so a later run
     * in the same activity adds no album for a folder seen in an earlier run.
     */
    public ArrayList<String> scannedFolders = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actipdf_viewer);

        // Dark status-bar icons from Android 6; from Android 8 the second call replaces the flags
        // so the navigation-bar icons are dark too, matching the white bars set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
        // Both bars turn white above Android 6; on Android 6 and earlier only the status bar is
        // recoloured.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        // Logs the caller frames of the current thread
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Frames 1 through 6 are logged.
        for (int frame = 1; frame < 7; frame++) {
            Log.d(">>>>>_..thread..", frame + " : " + stackTrace[frame].toString());
        }

        Log.d(">>>>hhllll............", "pdf_view_act_oncreate------   ");
        AppMetrica.reportEvent("pdf_view_act_oncreate");

        Glob.rate_dialog = false;
        Log.d(">>>>--", " --firebase bool pdf view  = " + Glob.splash_call);
        AppMetrica.reportEvent("PdfViewwer_act_oncreate");
        // Built here and not cancelable, so neither back nor an outside tap closes it;
        // showManageStorageDialog shows it and binds its button to ManageStorageListener, and
        // onActivityResult dismisses it once access is granted.
        permissionDialog = new Dialog(this, R.style.Exi_diolog_theme);
        permissionDialog.setContentView(R.layout.v_dialog_permission);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        permissionDialog.setCancelable(false);

        toolbarHome = findViewById(R.id.toolbar_home);
        bottomToolbar = findViewById(R.id.bottom_toolbar);
        progressBar = findViewById(R.id.progress_bar_open_pdf);
        pageNumberText = findViewById(R.id.page_numbers);
        pdfView = findViewById(R.id.pdfView);
        bottomMenuView = findViewById(R.id.bottom_action_menu);
        divider = findViewById(R.id.divider);
        bottomToolbarContainer = findViewById(R.id.bottom_toolbar_container);
        // Bottom menu items reach onMenuItemClick of this class, while the top toolbar menu goes
        // through onOptionsItemSelected.
        bottomMenuView.setOnMenuItemClickListener(this);


        activity = context = this;
        setSupportActionBar(toolbarHome);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));

        // The toolbar's back arrow calls the overridden onBackPressed, so it runs the same
        // swip_pref clearing and openWithPath reset as the device back key.
        toolbarHome.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(">>>>>_pdf view activity", "finish from toolbar");

                new Bundle().putString("onclick", "PDF_VIEW_activit");
                AppMetrica.reportEvent("finish_from_toolbar_home_press");
                onBackPressed();
            }
        });
        actionBar = getSupportActionBar();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Swipe direction lives in its own file because onBackPressed clears all of swip_pref; a
        // horizontal setting therefore lasts only until the viewer is left with back.
        swipePrefs = getSharedPreferences("swip_pref", Context.MODE_PRIVATE);


        autoHidePrefs = getSharedPreferences("auto_hide_pref", Context.MODE_PRIVATE);
        stayAwake = defaultPrefs.getBoolean("prefs_stay_awake", true);
        rememberLastPage = defaultPrefs.getBoolean("prefs_remember_last_page", true);
        autoFullScreen = autoHidePrefs.getBoolean("prefs_auto_full_screen", false);
        autoHidePrefs.edit().apply();


        swipeHorizontal = swipePrefs.getBoolean("prefs_swipe_horizontal_enabled", false);
        swipePrefs.edit().apply();


        nightModeEnabled = defaultPrefs.getBoolean("prefs_night_mode_enabled", false);
        decorView = activity.getWindow().getDecorView();
        decorView.getSystemUiVisibility();
        activity.getResources().getColor(R.color.colorPrimaryDark);
        activity.getResources().getColor(R.color.colorPrimaryDarkNight);
        // THUMBNAIL_RATIO is a library-wide static, so this scale for the low-resolution page
        // previews applies to every PDFView in the process, not just this one.
        Constants.THUMBNAIL_RATIO = 0.7f;
        Intent intent = getIntent();
        pdfLocation = intent.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION");

        uri = intent.getData();

        dbHelper = DbHelper.getInstance(this);
        // The view keeps the screen awake while shown when prefs_stay_awake is set, and that
        // preference defaults to true.
        pdfView.setKeepScreenOn(stayAwake);
        int savedPage;
        // The saved page is keyed by pdfLocation. On an open-with launch that path is null, the
        // query rejects a null bind argument and throws, the catch absorbs it, and the start page
        // stays 0.
        if (rememberLastPage) {
            DbHelper helper = dbHelper;
            String path = pdfLocation;
            savedPage = 0;
            try {
                Cursor cursor = helper.openDb().query("last_opened_page", new String[]{"page_number"}, "path = ? ",
                        new String[]{path}, null, null, null);
                // The cursor is closed whether or not a row was found; with no saved row the page
                // stays 0.
                if (cursor != null && cursor.moveToFirst()) {
                    savedPage = cursor.getInt(cursor.getColumnIndex("page_number"));
                    cursor.close();
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    savedPage = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The database is closed after the lookup whether or not the query threw.
            helper.closeDb();
        } else {
            savedPage = 0;
        }
        lastPage = savedPage;
        // For example, a phone with horizontal swipe off gets WIDTH; the same phone with it on, or
        // any tablet, gets HEIGHT.
        fitPolicy = Utils.isTablet(this) || swipeHorizontal ? FitPolicy.HEIGHT : FitPolicy.WIDTH;
        pdfView.setOnClickListener(pdfViewClickListener);

        adsLayout = findViewById(R.id.ads_layout);
        bannerLayout = findViewById(R.id.rel_banner);
        bannerText = findViewById(R.id.tv_banner);
        shimmerLayout = findViewById(R.id.shimmerLayout);
        spaceLayout = findViewById(R.id.layspace);

        // A stored purchase removes the whole ad area; otherwise an inline adaptive banner is
        // created, added to bannerLayout and loaded right away.
        if (Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ViewGroup viewGroup = this.bannerLayout;
            String id = Glob.gl_banner_pdf_viewer_act;


            Log.e("banner", "inline_banner_call");
            MyApplication.analytics.logEvent("inline_banner_call", new Bundle());
            AppMetrica.reportEvent("inline_banner_call");


            adView = new AdView(PDFViewerAct.this);
            adView.setAdUnitId(id);
            viewGroup.addView(adView);
            DisplayMetrics metrics = new DisplayMetrics();
            // The banner width in dp is the screen width in pixels divided by density: 1080 px at
            // density 2.75 gives 392.7, truncated to 392.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float densityDpi = (float) outMetrics.density;
            float adWidthPixels = (float) outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / densityDpi);
            // The SDK picks the banner height that fits that width in the current orientation.
            AdSize adS = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adS);
            Bundle extras = new Bundle();
            // The content-rating cap from Glob travels to the AdMob adapter as a network extras
            // bundle on the request.
            extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
            adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("banner", "inline_banner_fail");
                    MyApplication.analytics.logEvent("inline_banner_fail", new Bundle());
                    AppMetrica.reportEvent("inline_banner_fail");
                    // On failure the empty banner is removed and the spacer layout is shown in its
                    // place.
                    bannerLayout.removeAllViews();
                    spaceLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Handler handler = new Handler();
                    // The shimmer placeholder is hidden 500 ms after the banner loads, through a
                    // new main-thread handler.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            shimmerLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                    Log.e("banner", "inline_banner_loaded");
                    MyApplication.analytics.logEvent("inline_banner_loaded", new Bundle());
                    AppMetrica.reportEvent("inline_banner_loaded");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.e("banner", "inline_banner_open");
                    MyApplication.analytics.logEvent("inline_banner_open", new Bundle());
                    AppMetrica.reportEvent("inline_banner_open");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("banner", "inline_banner_clicked");
                    MyApplication.analytics.logEvent("inline_banner_clicked", new Bundle());
                    AppMetrica.reportEvent("inline_banner_clicked");
                }
            });
        }


        // rating_pref also holds pdf_night, the night-rendering switch read by loadPdf and by both
        // menus.
        ratingPrefs = getApplicationContext().getSharedPreferences("rating_pref", Context.MODE_PRIVATE);


        apputilsmyapp.logDebug(" pdf view 1");
        // Each launch starts with openwith true; handleIntent's open-with branch sets it false
        // before its delayed load, and loadPdf builds the rate dialog only while it is still true.
        openwith = true;
        LinearLayout splashScreen = findViewById(R.id.splashscreen);

        // On Android 11 and later loading waits for all-files access, else the access dialog
        // shows; earlier versions need both runtime storage permissions, else they are requested.
        // onActivityResult and onRequestPermissionsResult call handleIntent once access arrives.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                showManageStorageDialog();
            } else {
                if (!openwith) {
                    Glob.viwer_act = true;
                    runOnUiThread(() -> new JsonTask().execute());
                }
                handleIntent(intent);
            }
        } else {
            if (hasStoragePermission()) {
                if (!openwith) {
                    Glob.viwer_act = true;
                    runOnUiThread(() -> new JsonTask().execute());
                }
                handleIntent(intent);
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * Chooses the document source. With a PDF_LOCATION extra, a value starting with http and
     * ending in .pdf is downloaded by RetrievePdfStream and any other value is loaded directly;
     * with no extra, the intent's data Uri is loaded after one second unless it matches
     * openWithPath.
     */
    public final void handleIntent(Intent intent) {
        if (intent.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION") != null) {
            apputilsmyapp.logDebug(" pdf view 11");
            Bundle bundle = new Bundle();

            bundle.putString("activtiy", "PDF_VIEW");
            AppMetrica.reportEvent("oncreate_called_nOT_FROM_openwith");
            // Both tests must hold: an http address that does not end in .pdf falls through to
            // loadPdf as if it were a file path.
            if (intent.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION").startsWith("http") && intent.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION").endsWith(".pdf")) {
                apputilsmyapp.logDebug(" pdf view 12");
                try {
                    apputilsmyapp.logDebug(" pdf view 13");
                    RetrievePdfStream retrievePdfStream = new RetrievePdfStream();
                    retrievePdfStream.execute(intent.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
                } catch (Exception e2) {
                }
            } else {
                apputilsmyapp.logDebug(" pdf view 15");
                if (new Random().nextInt(3) == 0) {
                    apputilsmyapp.logDebug(" pdf view 16");
                }
                apputilsmyapp.logDebug(" pdf view 17");
                this.loadPdf(password, lastPage, swipeHorizontal, fitPolicy);
            }
        } else {
            Log.e("aaaaaaaaaaaaaa", "pdf:::intent.getData()::::" + openWithPath);

            apputilsmyapp.logDebug(" pdf view 18");
            Bundle bundle = new Bundle();
            bundle.putString("activtiy", "PDF_VIEW");
            AppMetrica.reportEvent("oncreate_called_FROM_OPENWITH");
            if (openWithPath == null) {
                new Bundle();
                bundle.putString("activtiy", "PDF_VIEW");
                AppMetrica.reportEvent("oncreate_called_FROM_OPENWITH_path_null");
            } else {


                Log.e("aaaaaaaaaaaaaa", "pdf:::intent.getData().toString():::" + intent.getData().toString());


                openwith = false;
                // Comparing with the static openWithPath means a second intent carrying the same
                // Uri string schedules nothing at all.
                if (!openWithPath.equals(intent.getData().toString())) {
                    new Bundle();

                    bundle.putString("activtiy", "PDF_VIEW");
                    AppMetrica.reportEvent("oncreate_FROM_OPENWITH_path_Notnull");
                    apputilsmyapp.logDebug(" pdf view 19");
                    apputilsmyapp.logDebug(" pdf view 111");
                    // After one second the Uri string is recorded, its file path is looked up for
                    // the title, and the document is loaded; the lookup uses getIntent(), the
                    // activity's current intent.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            apputilsmyapp.logDebug(" pdf view 112");

                            openWithPath = intent.getData().toString();

                            String j = getRealPathFromURI(getIntent().getData());
                            resolvedPath = j;


                            Log.e("aaaaaaaaaaaaaa", "pdf:::idataPath::::" + resolvedPath);

                            loadPdf(password, lastPage, swipeHorizontal, fitPolicy);
                        }
                    }, 1000);
                }
            }
        }


    }


    /**
     * str is the password, i the zero-based start page and z the horizontal-swipe switch. A data
     * Uri wins over pdfLocation; with neither, nothing is loaded. Night rendering comes from
     * pdf_night in rating_pref and is applied through the configurator and again on the view once
     * load() has started.
     */
    public final void loadPdf(String str, int i, boolean z, FitPolicy fitPolicy) {

        Uri uri1 = uri;


        Log.e("aaaaaaaaaaaaaa", "pdf:::iuri2:::" + uri1);
        Log.e("aaaaaaaaaaaaaa", "pdf:::openwith:::" + openwith);

        if (openwith) {

            // While openwith is true each call builds a fresh rate dialog and posts
            // RateDialogShowRunnable 200 ms later, so every reload, swipe toggles included,
            // repeats this; the field keeps only the newest dialog.
            rateDialog = new Dialog(this);
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            rateDialog.setContentView(R.layout.dialog_rate);
            rateDialog.getWindow().setGravity(Gravity.BOTTOM);
            rateDialog.setCanceledOnTouchOutside(false);
            rateDialog.setCancelable(true);
            // Full-screen window with a translucent status bar, bottom gravity and the
            // dialog_theme1 animations; outside taps do not close it but back does, which runs
            // RateCancelListener.
            rateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            rateDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_theme1;
            rateDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            rateDialog.setOnDismissListener(new RateDialogAdFlagListener());


            TextView done_btn = rateDialog.findViewById(R.id.rate_us);
            TextView btnCancel = rateDialog.findViewById(R.id.shareapp);
            ImageView img_close = rateDialog.findViewById(R.id.img_close);
            RatingBar dialogRatingBar = rateDialog.findViewById(R.id.dialogRatingBar);
            dialogRatingBar.setMaxCount(5);
            dialogRatingBar.setFillDrawableRes(R.drawable.fr_ic_star_selected);
            dialogRatingBar.setEmptyDrawableRes(R.drawable.fr_ic_star_unselected);
            dialogRatingBar.setSpace(20);
            dialogRatingBar.setTouchRating(true);
            dialogRatingBar.setClickRating(true);
            dialogRatingBar.setOnRatingChangeListener(new RatingCountListener());
            btnCancel.setOnClickListener(new RateShareClickListener(this, dialogRatingBar));
            done_btn.setOnClickListener(new RateSubmitClickListener(this, dialogRatingBar));
            img_close.setOnClickListener(new RateCloseClickListener(this, dialogRatingBar));
            rateDialog.setOnCancelListener(new RateCancelListener(dialogRatingBar));
            Handler handlerrr = new Handler();
            handlerrr.postDelayed(new RateDialogShowRunnable(this), 200);


        }
        // loadPdf takes night mode from pdf_night in rating_pref, which the bottom-menu toggle
        // writes.
        boolean night_mode_enable = ratingPrefs.getBoolean("pdf_night", false);
        if (uri != null) {

            try {
                // For a Uri, pdfPath is the Uri's path part, not a file-system path; favourites,
                // bookmarks and the contents screen all use it as the document key.
                pdfPath = uri.getPath();
                actionBar.setTitle(new File(resolvedPath).getName());
            } catch (Exception e2) {
                actionBar.setTitle("View PDF");
                e2.printStackTrace();
            }

            Log.e("kai---------", "uri------2222-" + uri);
            Log.e("kai---------", "uri------str-" + str);
            Log.e("kai---------", "uri------onPageChangeListener-" + pageChangeListener);

            PDFView.Configurator configurator = this.pdfView.fromUri(this.uri);

            // z switches horizontal swipe, auto spacing, page fling and page snap together, so
            // horizontal mode moves one page at a time while vertical mode scrolls freely.
            configurator.password(str);
            configurator.enableAnnotationRendering(true);
            configurator.pageFitPolicy(fitPolicy);
            configurator.spacing(6);
            configurator.defaultPage(i);
            configurator.swipeHorizontal(z);
            configurator.autoSpacing(z);
            configurator.pageFling(z);
            configurator.pageSnap(z);
            configurator.nightMode(night_mode_enable);
            configurator.onPageChange(pageChangeListener);
            configurator.onLoad(loadCompleteListener);
            configurator.onError(errorListener);
            configurator.load();
            pdfView.setNightMode(night_mode_enable);


        } else if (!TextUtils.isEmpty(pdfLocation)) {


            Log.e("aaaaaaaaaaaaaa", "pdfFileLocation-------" + pdfLocation);

            String path = pdfLocation;
            pdfPath = path;
            File file = new File(path);
            Log.d(TAG, "path from selection " + file.getPath());
            Log.e("aaaaaaaaaaaaaa", "file-------" + path);
            Log.e("kai---------", "getname-------" + path);
            actionBar.setTitle(file.getName());

            PDFView.Configurator configurator = this.pdfView.fromFile(file);

            configurator.password(str);
            configurator.enableAnnotationRendering(true);
            configurator.pageFitPolicy(fitPolicy);
            configurator.spacing(6);
            configurator.defaultPage(i);
            configurator.swipeHorizontal(z);
            configurator.autoSpacing(z);
            configurator.pageFling(z);
            configurator.pageSnap(z);
            configurator.nightMode(night_mode_enable);
            configurator.onPageChange(pageChangeListener);
            configurator.onLoad(loadCompleteListener);
            configurator.onError(errorListener);
            configurator.load();
            pdfView.setNightMode(night_mode_enable);


            // Only file-path loads are written to history_pdfs; replace inserts the absolute path
            // or rewrites the existing row for it.
            DbHelper dbHelper2 = this.dbHelper;
            String absolutePath = file.getAbsolutePath();
            SQLiteDatabase l = dbHelper2.openDb();
            ContentValues contentValues = new ContentValues();
            contentValues.put("path", absolutePath);
            l.replace("history_pdfs", null, contentValues);
            dbHelper2.closeDb();
        }

    }

    /**
     * Downloads the document on a background thread with automatic redirects off, following a
     * single 301 by hand when its target answers 200; an IOException anywhere yields a null
     * stream.
     */
    public class RetrievePdfStream extends AsyncTask<String, Void, InputStream> {


        @Override
        public final InputStream doInBackground(String... strings) {
            InputStream inputStream;
            Log.e("aaaaaaaaaaaaaa", "strings::::" + strings[0]);
            try {
                URL url = new URL(strings[0]);
                Log.e("aaaaaaaaaaaaaa", "url::::" + url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setInstanceFollowRedirects(false);
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();

                // Only a 301 is followed; any other status keeps the first connection's stream as
                // the result.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {
                    String header1 = urlConnection.getHeaderField("Location");
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(header1).openConnection();
                    Log.e("aaaaaaaaaaaaaa", "newResponseCode::::" + httpURLConnection.getResponseCode());
                    // Read the document from the redirect target
                    if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The first stream and connection are closed only when the redirect target
                        // is usable, just before its stream replaces them.
                        inputStream.close();
                        urlConnection.disconnect();
                        inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    }
                }
            } catch (IOException ex) {
                inputStream = null;
            }
            return inputStream;
        }


        @SuppressLint("WrongConstant")
        @Override
        public final void onPostExecute(InputStream inputStream) {

            // Stream loads get no password, start page, page-change, load or error listeners, so
            // the page counter never appears for them.
            progressBar.setVisibility(View.GONE);
            Log.e("aaaaaaaaaaaaaa", "ffffff::::::::inputStream" + inputStream);

            pdfView.fromStream(inputStream).load();


        }
    }


    /**
     * True only when both read and write storage are granted.
     */
    public final boolean hasStoragePermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Always requests both permissions under request code 1, which onRequestPermissionsResult
     * handles.
     */
    public final void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                1);
    }


    /**
     * Builds Glob.arrayList_1, one ImageAlbumInfo per folder holding images, from the MediaStore
     * image table sorted newest first, on a background thread.
     */
    public class JsonTask extends AsyncTask<String, String, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(String... params) {
            // The list is replaced at the start of each run, while scannedFolders keeps its
            // entries from earlier runs.
            Glob.arrayList_1 = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = { MediaStore.Files.FileColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED };
            Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            while (cursor.moveToNext()) {
                String orig = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String ex = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                try {
                    File f = new File(orig);
                    if (f.exists()) {
                        String currentOpenPath = openWithPath;
                        // Folders count, and files only when visible, non-empty and of an image type
                        boolean media;
                        if (f.isFile()) {
                            media = false;
                            String name = f.getName();
                            // A file counts only when its name has no leading dot, its length is
                            // non-zero and it ends with one of imageTypes; endsWith is
                            // case-sensitive, so a suffix matches only in the exact case listed.
                            if (!name.startsWith(".") && f.length() != 0) {
                                for (int i = 0; i < imageTypes.size(); i++) {
                                    if (name.endsWith(imageTypes.get(i))) {
                                        media = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            media = true;
                        }
                        boolean dublicate_folder = false;
                        // Rows come newest first, so each folder's album takes its bucket name
                        // from the most recently modified image there; later rows from the same
                        // parent are skipped.
                        if (!scannedFolders.isEmpty() && scannedFolders.contains(f.getParent())) {
                            dublicate_folder = true;
                        }

                        if (!dublicate_folder && media) {
                            scannedFolders.add(f.getParent());
                            ImageAlbumInfo apdfnfo = new ImageAlbumInfo();
                            apdfnfo.albumName =  ex;
                            Glob.arrayList_1.add(apdfnfo);
                        }
                    }
                } catch (Exception es) {

                }
            }
            cursor.close();



            return null;
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e(TAG, "onPostExecute: "+s);


        }
    }
    /**
     * Shows the access dialog unless the activity is finishing; the button listener is bound on
     * every call, replacing the one set before.
     */
    public final void showManageStorageDialog() {
        if (!isFinishing()) {

            if (permissionDialog != null) {
                permissionDialog.show();
            }

        }

        ((TextView) permissionDialog.findViewById(R.id.btn_mdata)).setOnClickListener(new ManageStorageListener(this));


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 7 is the contents screen; its page extra is one-based, so a value of 5 jumps to
        // index 4 with animation.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            int page = data.getIntExtra("com.cymelia.pdfeditor.allpdf.PAGE_NUMBER", pdfView.getCurrentPage());
            pdfView.jumpTo(page - 1, true);
        }
        // Request 101: granted storage starts the scan and the load and returns; otherwise
        // permission is requested again.
        if (requestCode == 101) {
            if (hasStoragePermission()) {
                runOnUiThread(() -> new JsonTask().execute());
                handleIntent(getIntent());
                Log.d("PDF_EVENT--","Permission_Act_per_alllow");
                AppMetrica.reportEvent("Permission_Act_per_alllow");
                return;
            } else {
                requestStoragePermission();
            }
        }
        // Request 333 returns from the all-files settings screen on Android 11 and later: granted
        // access closes the dialog, scans and loads, otherwise the dialog shows again.
        if (requestCode == 333) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {

                    if (permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    runOnUiThread(() -> new JsonTask().execute());
                    handleIntent(getIntent());
                } else {
                    showManageStorageDialog();
                }
            }
        }
    }

    /**
     * Image suffixes that JsonTask matches against file names.
     */
    public static ArrayList<String> imageTypes = new SelectImgAct.ImageTypeList();





    /**
     * Returns the DATA column of the Uri's first row. An empty cursor makes getString throw, a
     * cursor with no columns gives null, and any exception closes the cursor and returns null.
     */
    String getRealPathFromURI(Uri contentUri) {
        String path = null;
        String[] proj = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            cursor.moveToFirst();
            String found = cursor.getColumnCount() > 0 ? cursor.getString(0) : null;
            cursor.close();
            path = found;
        } catch (Exception e) {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ignored) {
            }
        }
        return path;
    }


    /**
     * Clears all of swip_pref so the next viewer starts in vertical mode, resets openWithPath so
     * the same Uri can be opened again, and hands the press to the dispatcher.
     */
    @Override
    public final void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putString("onclick", "PDF_VIEW_activit");
        AppMetrica.reportEvent("finish_from_device_backpress_btn");


        SharedPreferences.Editor preferedit = PDFViewerAct.this.getSharedPreferences("swip_pref", MODE_PRIVATE).edit();
        preferedit.clear();
        preferedit.apply();


        if (openwith) {
            openWithPath = "";
            Log.d("ppppppppp", "--PDFViewerAct_onBackPressed");
            AppMetrica.reportEvent("PDFViewerAct_onBackPressed");
            getOnBackPressedDispatcher().onBackPressed();


        } else {

            openWithPath = "";

            // Glob.random_openwith must parse as a positive int: parseInt throws on other text and
            // nextInt throws on zero or less. The drawn value is only logged.
            int val = new Random().nextInt(Integer.parseInt(Glob.random_openwith));
            Log.d("ppppppppp", "--ik--pdf back - " + val + " radom value from server = " + Glob.random_openwith);
            getOnBackPressedDispatcher().onBackPressed();

        }


        Log.d(">>>_back", "show ads - inter wll load onBackPressed");


    }

    /**
     * Inflates the top menu into menu and the bottom menu into the ActionMenuView, then sets
     * titles and icons from the favourites table, the swipe direction, pdf_night and
     * prefs_night_mode_enabled, and posts ToolsTutorialRunnable after two seconds.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.activity_pdf_viewer, menu);
        // pdfPath is null until loadPdf has run; during the one-second open-with delay the
        // favourite title keeps its default.
        if (pdfPath != null) {
            DbHelper dbHelper = DbHelper.getInstance(activity);
            if (dbHelper.isFavourite(pdfPath)) {
                menu.findItem(R.id.action_favourirte).setTitle(getResources().getString(R.string.remove_facourite));
            }
        }
        this.menu = menu;
        bottomMenu = bottomMenuView.getMenu();
        menuInflater.inflate(R.menu.activity_pdfgfgr_bottom, bottomMenu);

        MenuItem swipe = this.menu.findItem(R.id.action_toggle_view);
        MenuItem move = this.menu.findItem(R.id.action_toggle_night_mode);


        // The item advertises the direction a tap switches to, so a horizontal setting shows the
        // vertical icon.
        updateSwipeIcon(swipe, swipeHorizontal);

        boolean nightMode = nightModeEnabled;
        Resources resources = activity.getResources();

        // pdf_night drives rendering and the bottom toggle icon; nightModeEnabled below only picks
        // the toolbar colours and the icon set.
        nightModeOn = ratingPrefs.getBoolean("pdf_night", false);
        pdfView.setNightMode(nightModeOn);


        if (nightModeOn) {

            bottomMenu.findItem(R.id.action_toggle_night_mode).setIcon(R.drawable.ic_action_night_mode);
            Log.d("ff444", "setupNightModeIcons:333 ");

        } else {
            Log.d("ff444", "setupNightModeIcons:444 ");

            bottomMenu.findItem(R.id.action_toggle_night_mode).setIcon(R.drawable.ic_action_light_mode_night);

        }


        if (nightMode) {
            bottomMenu.findItem(R.id.action_toggle_night_mode).setTitle(R.string.light_mode);
            toolbarHome.setBackgroundColor(resources.getColor(R.color.colorPrimaryNight));
            toolbarHome.setTitleTextColor(resources.getColor(R.color.colorTitleTextNight));

            toolbarHome.setNavigationIcon(R.drawable.ic_action_back_night);
            bottomToolbar.setBackgroundColor(resources.getColor(R.color.colorPrimaryNight));
            pdfView.setBackgroundColor(resources.getColor(R.color.colorPrimaryDarkNight));
            divider.setBackgroundColor(resources.getColor(R.color.colorPrimaryDarkNight));
            this.menu.findItem(R.id.action_share).setIcon(R.drawable.ic_action_share_night);
            this.menu.findItem(R.id.action_share_as_picture).setIcon(R.drawable.ic_action_share_as_picture_night);
            this.menu.findItem(R.id.action_print).setIcon(R.drawable.ic_action_print_night);
            this.menu.findItem(R.id.shareapp).setIcon(R.drawable.ic_action_share_night);
            this.menu.findItem(R.id.action_bookmark).setIcon(R.drawable.ic_action_bookmark_night);
            this.menu.findItem(R.id.action_contents).setIcon(R.drawable.ic_action_contents_night);
            this.menu.findItem(R.id.action_jump_to_page).setIcon(R.drawable.ic_action_jump_to_page_night);
            bottomMenu.findItem(R.id.action_pdf_tools).setIcon(R.drawable.ic_action_pdf_tools_night);
            bottomMenu.findItem(R.id.action_share).setIcon(R.drawable.ic_action_share);

        } else {
            bottomMenu.findItem(R.id.action_toggle_night_mode).setTitle(R.string.night_mode);
            toolbarHome.setBackgroundColor(resources.getColor(R.color.white));
            toolbarHome.setTitleTextColor(activity.getResources().getColor(R.color.black));



            toolbarHome.setNavigationIcon(R.drawable.ic_action_back);
            bottomToolbar.setBackgroundColor(getResources().getColor(R.color.white));

            pdfView.setBackgroundColor(activity.getResources().getColor(R.color.colorPDFViewBg));
            divider.setBackgroundColor(resources.getColor(R.color.colorDividerLight));
            this.menu.findItem(R.id.action_share).setIcon(R.drawable.ic_action_share);
            this.menu.findItem(R.id.action_share_as_picture).setIcon(R.drawable.ic_action_share_as_picture);

            this.menu.findItem(R.id.action_print).setIcon(R.drawable.ic_action_print);
            this.menu.findItem(R.id.shareapp).setIcon(R.drawable.ic_action_share);
            this.menu.findItem(R.id.action_bookmark).setIcon(R.drawable.ic_action_bookmark);
            this.menu.findItem(R.id.action_contents).setIcon(R.drawable.ic_action_contents);
            this.menu.findItem(R.id.action_jump_to_page).setIcon(R.drawable.ic_action_jump_to_page);
            bottomMenu.findItem(R.id.action_pdf_tools).setIcon(R.drawable.ic_action_pdf_tools);
            bottomMenu.findItem(R.id.action_share).setIcon(R.drawable.action_share);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ToolsTutorialRunnable(this), 2000);


        return true;
    }

    /**
     * Bottom menu: tools, share, or the night toggle, which flips pdf_night, re-renders the shown
     * pages through invalidate and swaps the icon. Returns false for every item.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_pdf_tools) {
            Log.d(">>>>hhllll............", "pdf_view_bottom_navigat_toolsclick------   ");
            new Bundle();
            AppMetrica.reportEvent("pdf_view_bottom_navigat_toolsclick");
            openPdfTools();
        } else if (itemId == R.id.action_share) {
            Log.d(">>>>hhllll............", "pdf_view_bottom_navigat_pdffile_share------   ");
            new Bundle();
            AppMetrica.reportEvent("pdf_view_bottom_navigat_pdffile_share");
            sharePdf();
        } else if (itemId == R.id.action_toggle_night_mode) {
            Log.d(">>>>hhllll............", "pdf_view_bottom_navigat_night_click------   ");
            new Bundle();
            AppMetrica.reportEvent("pdf_view_bottom_navigat_night_click");
            nightModeOn = ratingPrefs.getBoolean("pdf_night", false);
            if (nightModeOn) {
                Log.d("ff444", "setupNightModeIcons:111 ");
                nightModeFlag = false;
                pdfView.setNightMode(false);
                pdfView.invalidate();
                prefsEditor = ratingPrefs.edit();
                prefsEditor.putBoolean("pdf_night", false);
                prefsEditor.apply();
                bottomMenu.findItem(R.id.action_toggle_night_mode).setIcon(R.drawable.ic_action_light_mode_night);
            } else {
                Log.d("ff444", "setupNightModeIcons:2222 ");
                nightModeFlag = true;
                pdfView.setNightMode(true);
                pdfView.invalidate();
                prefsEditor = ratingPrefs.edit();
                prefsEditor.putBoolean("pdf_night", true);
                prefsEditor.apply();
                bottomMenu.findItem(R.id.action_toggle_night_mode).setIcon(R.drawable.ic_action_night_mode);
            }
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            case R.id.shareapp:
                // AppOpenDelayRunnable is posted 500 ms ahead of leaving for the share sheet, the
                // same pairing sharePdf uses.
                new Handler(Looper.getMainLooper()).postDelayed(new AppOpenDelayRunnable(), 500);

                Log.d(">>>>hhllll............", "share_app_pdfview_act_menu------   ");
                new Bundle();
                AppMetrica.reportEvent("share_app_pdfview_act_menu");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.chooser_title));
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                Intent shareIntent = Intent.createChooser(sendIntent, activity.getResources().getString(R.string.chooser_title));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser starts only when some app can handle plain-text sends.
                if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(new Intent(shareIntent));
                }

                break;
            case R.id.action_toggle_view:
                // Reads the stored direction, reloads at the current page the other way and stores
                // the flip: stored false reloads horizontally with HEIGHT fit and stores true;
                // stored true reloads vertically with WIDTH and stores false.
                swipeHorizontal = swipePrefs.getBoolean("prefs_swipe_horizontal_enabled", false);
                boolean night_mode_enable = defaultPrefs.getBoolean("prefs_night_mode_enabled", false);
                SharedPreferences.Editor edit = swipePrefs.edit();

                updateSwipeIcon(item, !swipeHorizontal);
                Log.e("kai1---------", "1111---  " + swipeHorizontal);
                Log.e("kai1---------", "1111--ped_view_swip---  " + verticalSwipe);


                if (swipeHorizontal) {
                    loadPdf(password, pdfView.getCurrentPage(), !swipeHorizontal, FitPolicy.WIDTH);
                    edit.putBoolean("prefs_swipe_horizontal_enabled", !swipeHorizontal).apply();
                    Toast.makeText(activity, getResources().getString(R.string.vertical_swipe_enabled), Toast.LENGTH_SHORT).show();
                } else {
                    loadPdf(password, pdfView.getCurrentPage(), !swipeHorizontal, FitPolicy.HEIGHT);
                    edit.putBoolean("prefs_swipe_horizontal_enabled", !swipeHorizontal).apply();
                    Toast.makeText(activity, getResources().getString(R.string.horizontal_swipe_enabled), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_bookmark: {


                String str4 = pdfPath;
                // The bookmark page is one-based, so page index 0 is saved as 1.
                int i = pdfView.getCurrentPage() + 1;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                EditText bookmarkTitle = new EditText(this);
                bookmarkTitle.setHint(R.string.enter_title);
                float mDensity = getResources().getDisplayMetrics().density;

                builder.setTitle(R.string.add_bookmark)
                        .setPositiveButton(R.string.ok, new BookmarkDialogClickListener(this, bookmarkTitle, this, str4, i))
                        .setNegativeButton(R.string.cancel, null);
                AlertDialog alertD = builder.create();
                // Dialog padding in pixels: at density 3 this gives 72 left and right, 24 on top
                // and 15 below.
                int padding8dp = (int) (24 * mDensity);
                int padding5dp = (int) (8 * mDensity);
                int padding3dp = (int) (5 * mDensity);
                alertD.setView(bookmarkTitle, padding8dp, padding5dp, padding8dp, padding3dp);
                alertD.show();
                break;
            }
            case R.id.action_share:
                sharePdf();
                break;
            case R.id.action_share_as_picture:

                // The picture screen gets the data Uri or a file Uri made from pdfPath; any
                // failure, such as a null pdfPath, is swallowed and nothing opens.
                if (uri != null) {
                    Intent intent2 = new Intent(this, ShareAsPictureActivity.class);
                    intent2.putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", uri.toString());
                    startActivity(intent2);
                } else {
                    try {
                        Uri newUri = Uri.fromFile(new File(pdfPath));
                        Intent intent = new Intent(this, ShareAsPictureActivity.class);
                        intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", newUri.toString());
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                break;

            case R.id.action_favourirte:
                DbHelper dbHelper = DbHelper.getInstance(activity);
                // The favourites table is keyed by pdfPath, and the item title always names the
                // next action after the toggle.
                if (dbHelper.isFavourite(pdfPath)) {
                    item.setTitle(getResources().getString(R.string.add_facourite));
                    Toast.makeText(activity, getResources().getString(R.string.remove_facourite), Toast.LENGTH_SHORT).show();
                    dbHelper.removeFavourite(pdfPath);
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.add_facourite), Toast.LENGTH_SHORT).show();
                    dbHelper.addFavourite(pdfPath);
                    item.setTitle(getResources().getString(R.string.remove_facourite));
                }
                break;

            case R.id.action_jump_to_page: {
                float mDensity1 = activity.getResources().getDisplayMetrics().density;
                EditText pageNumberToJump = new EditText(activity);
                pageNumberToJump.setHint(R.string.enter_page_number);
                // Phone input type brings up a numeric keypad.
                pageNumberToJump.setInputType(InputType.TYPE_CLASS_PHONE);


                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setTitle(R.string.jump_to_page)
                        .setPositiveButton(R.string.ok, null)
                        .setNegativeButton(R.string.cancel, null);
                AlertDialog alertDialog = builder1.create();
                int padding24dp = (int) (24 * mDensity1);
                int padding8dp = (int) (8 * mDensity1);
                int padding5dp = (int) (5 * mDensity1);
                alertDialog.setView(pageNumberToJump, padding24dp, padding8dp, padding24dp, padding5dp);

                alertDialog.show();
                // Replacing the positive button's listener after show keeps the dialog open until
                // GoToPageClickListener closes it; getButton returns the button only once the
                // dialog has been shown.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setOnClickListener(new GoToPageClickListener(this, pageNumberToJump, alertDialog));
                break;
            }
            case R.id.action_contents:
                String pageTitle = pdfPath;
                Intent intent = new Intent(this, ContentsAct.class);
                intent.putExtra("com.cymelia.pdfeditor.allpdf.CONTENTS_PDF_PATH", pageTitle);
                // Request code 7 brings the chosen page back through onActivityResult.
                startActivityForResult(intent, 7);
                break;
            case R.id.action_print:

                Uri printUri = uri;
                Log.e("Kai111-----", "uri------  " + printUri);
                try {
                    if (printUri != null) {
                        // A data Uri prints as it is; otherwise a file Uri is built from pdfPath,
                        // and any error is ignored.
                        Utils.print(this, printUri);
                    } else {
                        Log.e("Kai111-----", "filePath------  " + pdfPath.length());
                        Uri newUri = Uri.fromFile(new File(pdfPath));
                        Utils.print(this, newUri);
                    }
                } catch (Exception e) {
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * horizontal says which mode is active now: true sets the vertical-swipe icon, false the
     * horizontal one, using the night variants when prefs_night_mode_enabled is set.
     */
    public final void updateSwipeIcon(MenuItem item, boolean horizontal) {
        boolean night_mode_enable = defaultPrefs.getBoolean("prefs_night_mode_enabled", false);
        Log.e("kai---------", "zzzzz---  " + horizontal);

        if (horizontal) {
            verticalSwipe = true;
            Log.e("kai---------", "11111111111---  " + night_mode_enable);
            Log.e("kai---------", "z2z2z2z2---  " + night_mode_enable);

            if (night_mode_enable) {
                item.setIcon(R.drawable.ic_action_swipe_vertical_night);
            } else {
                item.setIcon(R.drawable.ic_action_swipe_vertical);
                item.setTitle(R.string.swipe_vertical);
            }

        } else {
            if (night_mode_enable) {
                Log.e("kai---------", "2222222222222---  " + night_mode_enable);

                item.setIcon(R.drawable.ic_action_swipe_horizontal_night);
                item.setTitle(R.string.swipe_horizontal);
            } else {
                Log.e("kai---------", "333333333333333---  " + night_mode_enable);

                verticalSwipe = false;
                item.setIcon(R.drawable.ic_action_swipe_horizontal);
                item.setTitle(R.string.swipe_horizontal);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();


        // prefs_saved_state is reset to 0 on every stop.
        defaultPrefs.edit().putInt("prefs_saved_state", 0).apply();
        // Only file-path documents store their page; the zero-based current page is written over
        // any earlier row for pdfPath and read back as the start page on the next open.
        if (rememberLastPage && !TextUtils.isEmpty(pdfLocation)) {
            DbHelper helper = dbHelper;
            String path = pdfPath;
            int currentPage = pdfView.getCurrentPage();
            try {
                SQLiteDatabase database = helper.openDb();
                ContentValues values = new ContentValues();
                values.put("path", path);
                values.put("page_number", currentPage);
                database.replace("last_opened_page", null, values);
                helper.closeDb();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Posts AppOpenDelayRunnable 500 ms ahead, then shares the data Uri or a FileProvider content
     * Uri for pdfPath under this app's authority; failures are dropped without a message.
     */
    public final void sharePdf() {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new AppOpenDelayRunnable(), 500);


        if (uri != null) {
            Utils.shareFile(this, uri);
        } else {
            try {
                Uri contentUri = FileProvider.getUriForFile(activity, "com.cymelia.pdfeditor.fileprovider", new File(pdfPath));
                Utils.shareFile(this, contentUri);
            } catch (Exception e) {
            }
        }
    }

    public final void openPdfTools() {
        try {
            // The tools screen gets the data Uri or a file Uri for pdfPath as
            // PRE_SELECTED_PDF_PATH, with Glob.ped_view_swip set first; an exception stops the
            // launch.
            Uri pdfUri = uri == null ? Uri.fromFile(new File(pdfPath)) : uri;
            Glob.ped_view_swip = true;
            Intent intent = new Intent(this, PDFToolsActivity.class);
            intent.putExtra("com.cymelia.pdfeditor.allpdf.PRE_SELECTED_PDF_PATH", pdfUri.toString());
            startActivity(intent);
        } catch (Exception e) {
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Glob.openAds is cleared on each resume.
        Glob.openAds = false;

        swipeHorizontal = swipePrefs.getBoolean("prefs_swipe_horizontal_enabled", false);
        SharedPreferences.Editor edit = swipePrefs.edit();


        // A stored horizontal setting is reverted on every resume: the document reloads vertically
        // with WIDTH fit at the current page and false is written back.
        if (swipeHorizontal) {
            loadPdf(password, pdfView.getCurrentPage(), !swipeHorizontal, FitPolicy.WIDTH);
            edit.putBoolean("prefs_swipe_horizontal_enabled", !swipeHorizontal).apply();
        }

        Log.e("kai---------", "1111--onresume title---  " + verticalSwipe);

        // UpdateFlagRunnable runs 500 ms after each resume.
        new Handler().postDelayed(new UpdateFlagRunnable(), 500);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1: only the first result, write storage, is checked. When granted, the scan and
        // load start 20 ms later on the main thread.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> new JsonTask().execute());
                        handleIntent(getIntent());
                        Log.d("pdf_EVENT-", "Permission_Act_per_Allow");
                        AppMetrica.reportEvent("Permission_Act_per_Allow");
                    }
                }, 20);
            } else {
                boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                // When neither permission wants a rationale after a denial, the system usually
                // will not prompt again, so the dialog sends the user to app settings or leaves
                // through ExitDialogListener; otherwise a dialog asks again through
                // PermissionRequestAgainListener.
                if (!showRationale && !showRationale1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Required Permissions");
                    builder.setCancelable(false);
                    builder.setMessage("This app require permission to use awesome feature. Grant them in app settings.");
                    builder.setPositiveButton("Take Me To SETTINGS", new AppSettingsDialogListener(this));
                    builder.setNegativeButton("Cancle", new ExitDialogListener(this));
                    builder.create().show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Required Permission");
                    builder.setCancelable(false);
                    builder.setMessage("Give permission to access storage file").setCancelable(false)
                            .setPositiveButton("OK", new PermissionRequestAgainListener(this));

                    AlertDialog alert = builder.create();
                    alert.setTitle("Required Permission");
                    alert.show();
                }

            }
        }
    }



    /** Refreshes the pages on request (PdfViewerActionRunnable); null when none is set. */
    public interface PageController {
        void refresh();
    }

    public final PageController getPageController() {
        return pageController;
    }

    /** Loads an adaptive banner; ViewerBannerAdListener adds it to layout, or falls back to a more-app banner. */
    public final void loadAdaptiveBanner(PDFViewerAct act, String id, LinearLayout layout) {
        // The width rule matches onCreate's, pixels divided by density and truncated; the listener
        // is set before loadAd, so it sees the load result.
        adView = new AdView(act);
        adView.setAdUnitId(id);
        DisplayMetrics outMetrics = act.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.setAdListener(new ViewerBannerAdListener(act, layout, act, id));
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating);
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /** Shows the next app of the more-apps list in the banner area; a tap opens its link. */
    public final void loadMoreAppBanner() {
        // The counter is advanced before use and wraps only when it equals the list size: with
        // three apps and counter 2 it becomes 3, then 0, showing the first app. With an empty list
        // the get fails.
        Glob.ad_counter++;
        if (RemoteConfigManager.moreapp_list.size() == Glob.ad_counter) {
            Glob.ad_counter = 0;
        }
        int index = Glob.ad_counter;
        bannerText.setText(RemoteConfigManager.moreapp_list.get(index).getAppName());
        bannerLayout.setOnClickListener(new MoreAppTapListener(this, index));
        bannerText.setOnClickListener(new MoreAppTapListener(this, index));
    }

    public final void openAppLink(Context context, String url) {
        try {
            // With no app able to open the link, the ActivityNotFoundException is only logged.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final boolean isRateShown() {
        return Glob.rate_show;
    }

    public final void showRateDialog() {
        // Needs rateDialog to have been built by loadPdf first.
        rateDialog.show();
    }

    public final void showSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Closes any rate dialog, sets Glob.rate_dialog, and asks for the password in a dialog that
     * cannot be cancelled; its buttons get their listeners after show, when getButton can return
     * them, and PasswordClickListener takes the entered text.
     */
    private void showPasswordDialog() {

        try {
            if (rateDialog != null) {
                rateDialog.dismiss();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Glob.rate_dialog = true;
        final float mDensity = activity.getResources().getDisplayMetrics().density;
        final EditText editText = new EditText(activity);
        editText.setHint(R.string.enter_password);
        // The text field masks what is typed, as a password field.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.password_protected)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        int padding24dp = (int) (24 * mDensity);
        int padding8dp = (int) (8 * mDensity);
        int padding5dp = (int) (5 * mDensity);
        alertDialog.setView(editText, padding24dp, padding8dp, padding24dp, padding5dp);
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new PasswordClickListener(this, editText, alertDialog));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(new RateDialogExitListener(this, alertDialog));
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setOnClickListener(new RateDialogDismissListener());

    }

}
