/*
 * Runs the launch splash screen: it picks a wait time from connectivity and the "myIspurchase"
 * preference, and for non-purchased users it starts remote-config loading, an app-open ad request
 * and a native-ad preload for the language screen. startSplashTimer posts a
 * SplashNavigationRunnable on a main-looper handler. onPause cancels that post and onResume
 * reposts it, using the static wasPaused flag. launchNextScreen runs once per onCreate and chooses
 * the language, home or permission screen. Static flags on this class, Glob, SplashOpenAds,
 * AppOpenManager and RemoteConfigManager are reset in onCreate and shared with other screens, so
 * the order of steps in onCreate matters.
 */
package com.cymelia.pdfeditor.allpdf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.SplashOpenAds;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;
import com.cymelia.pdfeditor.PlatformHelpers;
import com.cymelia.pdfeditor.SplashNavigationRunnable;
import com.cymelia.pdfeditor.newUtils.AppOpenManager;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;
import com.cymelia.pdfeditor.MultiTargetListener;

public class SplashActivity extends BaseActivity {
    /**
     * Stays null until startSplashTimer runs; the back callback, onPause and onResume all
     * null-check it before cancelling or reposting splashRunnable.
     */
    public Handler splashHandler;

    /**
     * Static, so it outlives the instance; onResume reposts the timer only when this is true,
     * which keeps the first onResume after onCreate from posting a second task.
     */
    public static  boolean wasPaused = false;
    public SplashNavigationRunnable splashRunnable;
    /**
     * Makes launchNextScreen act at most once until the next onCreate resets it to false.
     */
    public static boolean navigationStarted = false;

    public static  boolean initialized = false;
    public static LinearProgressIndicator progressIndicator;
    public LinearLayout bottomLayout;
    public static boolean openAdsAllowed = false;

    /**
     * Holds 10000 on the online, non-purchased path and 1000 otherwise; startSplashTimer treats
     * any value other than 1000 as permission to request an app-open ad, and onResume reuses it
     * for the repost.
     */
    public int splashDelay = 1000; // to track current delay



    /**
     * Glob.intentPass is set before the guard, so repeated calls still set it even though only the
     * first one starts an activity.
     */
    public final void launchNextScreen() {

        Glob.intentPass = true;

        if (navigationStarted) return;
        navigationStarted = true;

        Intent intent;

        // When Glob.getValueee returns false, the language screen wins and the storage checks are
        // skipped.
        boolean languageDone = Glob.getValueee(this, false);

        if (!languageDone) {
            intent = new Intent(this, LanguageActivity.class);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        } else {
            boolean hasPermission;

            // On API 30+ all-files access is required; on 29 read access is enough; below 29 both
            // read and write are needed. In every case a stored "show_home" flag skips the
            // permission screen, e.g. API 28 with read granted but write denied and "show_home"
            // true still goes to MainAct.
            if (Build.VERSION.SDK_INT >= 30) {
                hasPermission = Environment.isExternalStorageManager() || Glob.getInstance().GetBoolean(this, "show_home");
            } else if (Build.VERSION.SDK_INT >= 29) {
                hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        || Glob.getInstance().GetBoolean(this, "show_home");
            } else {
                boolean readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                hasPermission = (readPermission && writePermission) || Glob.getInstance().GetBoolean(this, "show_home");
            }

            if (hasPermission) {
                intent = new Intent(this, MainAct.class);
            } else {
                intent = new Intent(this, PermissionActivity.class);
            }
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        // This delayed task uses its own handler, not splashHandler, so onPause and the back
        // callback do not cancel it.
        Handler handlerTt = new Handler(Looper.getMainLooper());
        handlerTt.postDelayed(new SplashNavigationRunnable(this,1), 100);
    }
    /**
     * The remote-config, ad and preload steps run only for non-purchased users; the update dialog
     * and the delayed runnable are set up on every call.
     */
    public final void startSplashTimer(int delay) {
        SplashOpenAds.beginLaunchWindow(delay);

        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {

            if (Glob.isConnected(this)) {
                RemoteConfigManager.ensureMoreAppDataLoaded(null);
            }
            if (Glob.isConnected(this)) {
                RemoteConfigManager.RemoteConfigManager(SplashActivity.this);
            }
            // Reset first, then set true only when an app-open ad is requested, e.g. online with
            // delay 10000.
            Glob.first_offline_splash=false;
            // Splash OPEN ADS
            if (delay!=1000&& Glob.isConnected(this) ) {
                Glob.first_offline_splash=true;
                new SplashOpenAds(MyApplication.Companion.getInstance(), this, new MultiTargetListener(this, 5));
            }

            Log.e("Splash_open_ads-----", " Splash app-open flow completed ");
            // Native preload for the language screen
            if ( !Glob.getValueee(this, false)) {
                if (Glob.language_native_adshow.equals("yes")) {
                    Log.e("lange_spl", "language_native_adshow");
                    if (!Glob.getInstance().GetBoolean(this, "check_languagee")){
                        Log.e("lange_spl", "check_languagee");
                        if (!Glob.only_show_more_languaged.equals("yes")) {
                            Log.e("lange_spl", "only_show_more_languaged");
                            if (Glob.language_native_bignative_show.equals("yes") ) {
                                Log.e("lange_spl", "language_native_bignative_show");
                                LanguageActivity.loadNativeAd(Glob.Lange_Big_native, this);
                            } else {
                                Log.e("lange_spl", "language_native_native_show");
                                LanguageActivity.loadNativeAd(Glob.Lange_native_Banner, this);
                            }
                        }
                    }

                }
            }
        }
        // A new dialog is made on each call; recording the owner lets onDestroy dismiss only a
        // dialog that belongs to this instance.
        RemoteConfigManager.updateAppDialog = new Dialog(this);
        RemoteConfigManager.updateAppDialog.setOwnerActivity(this);

        // The handler and runnable are replaced on each call, including the call from onResume
        // when they were never created.
        splashHandler = new Handler(Looper.getMainLooper());
        splashRunnable =new SplashNavigationRunnable(this,0);
        splashHandler.postDelayed(splashRunnable, delay);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_splash);
        AnalyticsEventTracker.logEvent("AppSplashAct_onCreate");
        // The subscription check runs only when online and no local purchase flag is stored.
        SubscriptionController subscriptionController = new SubscriptionController(this);

        // Check the subscription only when online and not purchased locally
        if (Utils.isConnected(this) &&
                !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            subscriptionController.checkPurchaseStatus(false);
        }


        initialized = true;
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));

        View splashView = findViewById(R.id.splash);
        Glob.Gl_Banner_loaded=false;
        // Pads the root by the system-bar insets so content stays clear of the bars once
        // edge-to-edge is enabled below.
        ViewCompat.setOnApplyWindowInsetsListener(splashView, (v, windowInsets) -> {
            androidx.core.graphics.Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
            return windowInsets;
        });

        View decorView = getWindow().getDecorView();
        // Light-bar flags ask for dark bar icons, to match the white status-bar colour set next.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

        getWindow().setStatusBarColor(getColor(R.color.white));

// Navigation bar
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));

// API 28+ : Add line between nav bar & app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setNavigationBarDividerColor(getColor(R.color.gray));
        }

// API 29+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PlatformHelpers.disableNavigationBarContrastEnforced(getWindow());
        }
        progressIndicator = findViewById(R.id.linearProgress);
        bottomLayout = findViewById(R.id.linBottom);

        ImageView splashLogo = findViewById(R.id.splash_lottie);
        LottieAnimationView loadingLottie = findViewById(R.id.loading_lottie);
        SharedPreferences myPrefSplash =
                PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
        myPrefSplash.getBoolean("langKey", false);

        Glob.rate_flag1 = false;
        Glob.rate_show_main = true;
        Glob.intentPass = false;




        // Releases earlier SplashOpenAds state and clears its static flags, so a relaunch does not
        // see a loading or showing ad from a previous splash.
        SplashOpenAds.release(this);



        SplashOpenAds.splashOpenAds = null;
        SplashOpenAds.isLoadingAd = false;
        SplashOpenAds.isFailedtoLoad = false;
        SplashOpenAds.isShowingAd = false;





        // Draws edge to edge, hides the navigation bar and lets a swipe show it for a short time.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // A deep link arrives either as "key"/"value" extras or, failing both, as a "link" extra;
        // only key "link" is acted on.
        String key = getIntent().getStringExtra("key");
        String value = getIntent().getStringExtra("value");

        if (key == null && value == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getString("link") != null) {
                key = "link";
                value = bundle.getString("link");
            }
        }

        if (key != null && value != null) {
            if ("link".equals(key)) {
                Intent i3 = new Intent("android.intent.action.VIEW");
                i3.addCategory(Intent.CATEGORY_BROWSABLE);
                i3.setData(Uri.parse(value));
                // startActivity can throw if no app handles the URI, so the failure is caught and
                // the splash flow goes on.
                try {
                    startActivity(i3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Shared ad and navigation flags are reset before the timer starts, so nothing from an
        // earlier launch affects this one.
        openAdsAllowed = true;
        AppOpenManager.splashLaunched = true;
        wasPaused = false;
        RemoteConfigManager.isloaded_adsid = false;
        navigationStarted = false;
        Glob.issplash_opensucess = false;


        Glob.Inter_ads_main_OnCreate = false;
        Glob.Inter_ads_Load_second_time_main_OnCreate = false;

        AppOpenManager.pendingReference = null;
        Log.d("first_offline_splash", "starttimer:------qqq-------");
        // When online and not purchased, the bottom bar is shown and the wait is 10 s to give ads
        // time to load; otherwise the bar is hidden and the wait is 1 s.
        if (Glob.isConnected(SplashActivity.this)&&!Glob.getInstance().getPrefBool(this,"myIspurchase")) {
            Log.d("first_offline_splash", "starttimer:------ppp-------");
            bottomLayout.setVisibility(View.VISIBLE);


            splashDelay = 10000;
            startSplashTimer(splashDelay);
        } else {
            bottomLayout.setVisibility(View.GONE);
            splashDelay = 1000;
            startSplashTimer(splashDelay);
        }

        // Back cancels the pending navigation and finishes the activity, so the app exits from the
        // splash instead of moving on.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AnalyticsEventTracker.logEvent("AppSplashAct_onBack");
                SplashOpenAds.appOpenAd = null;
                try {
                    if (splashHandler != null && splashRunnable != null) {
                        splashHandler.removeCallbacks(splashRunnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AnalyticsEventTracker.logEvent("AppSplashAct_onDestroy");
        SplashOpenAds.appOpenAd=null;
        SplashOpenAds.release(this);
        // Checking the owner keeps this instance from dismissing a dialog that a newer
        // SplashActivity has put in the shared static field.
        if (RemoteConfigManager.updateAppDialog != null && RemoteConfigManager.updateAppDialog.getOwnerActivity() == this) {
            RemoteConfigManager.updateAppDialog.dismiss();
            RemoteConfigManager.updateAppDialog = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsEventTracker.logEvent("AppSplashAct_onPause");
        // The dialog is dismissed and the pending navigation is removed, so nothing fires while
        // the screen is in the background.
        if (RemoteConfigManager.updateAppDialog != null && RemoteConfigManager.updateAppDialog.isShowing()) {
            RemoteConfigManager.updateAppDialog.dismiss();
        }
        wasPaused = true;

        if (splashHandler != null && splashRunnable != null) {
            splashHandler.removeCallbacks(splashRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsEventTracker.logEvent("AppSplashAct_onResume");
        // The repost starts the full delay again, not the time that was left. Example: paused
        // after 4 s of a 10 s wait, resumed with ad ids not loaded, so navigation comes 10 s after
        // the resume.
        if (wasPaused) {
            wasPaused = false;
            // Once ad ids are loaded, the wait after a resume is cut to 3 s; if the timer was
            // never built, startSplashTimer runs in full.
            if (RemoteConfigManager.isloaded_adsid) {
                if (splashHandler != null && splashRunnable != null) {
                    splashHandler.postDelayed(splashRunnable, 3000);
                } else {
                    startSplashTimer(splashDelay);
                }
            } else if (splashHandler != null && splashRunnable != null) {
                splashHandler.postDelayed(splashRunnable, splashDelay);
            }
        }
    }

}
