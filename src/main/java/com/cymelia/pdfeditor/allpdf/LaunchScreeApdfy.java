/*
 * Shows a launch screen, then sends the user to the storage-permission screen, the remove-ads
 * screen or the main PDF browsing screen. Premium users are routed after a fixed 3000 ms timer;
 * others are routed from app-open ad callbacks, when the ad fails to load, fails to show or is
 * closed. Each routing block checks storage access first (all-files access on API 30 and up, read
 * plus write permission below), then, for non-premium users, whether the persisted launch counter
 * equals Constant.remove_act_no. The splash finishes itself 3000 ms after starting the next
 * screen, and static fields and Constant flags set here carry its state outward.
 */
package com.cymelia.pdfeditor.allpdf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.cleveradssolutions.internal.impl.zc;
import com.cleveradssolutions.internal.impl.zj;
import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdStatusHandler;
import com.cleversolutions.ads.LoadAdCallback;
import com.cleversolutions.ads.android.CAS;
import com.ironsource.sdk.mediation.R;
import com.cymelia.pdfeditor.AppOpenManagerNew;
import com.cymelia.pdfeditor.ErrorLogger;
import com.cymelia.pdfeditor.LogHelper;
import com.cymelia.pdfeditor.MessageBuilder;
import com.cymelia.pdfeditor.allpdf.utipdfls.Constant;
import com.yandex.metrica.YandexMetrica;

/**
 * Every route out of this activity is a startActivity call followed by a finish() posted 3000 ms
 * later; the lifecycle overrides at the end only log and report analytics events.
 */
public class LaunchScreeApdfy extends AppCompatActivity   {

    /**
     * Wait in milliseconds; onCreate lowers it from 3000 to 2000 for premium users and logs it,
     * while the Handler posts in this class pass the literal 3000 themselves.
     */
    public int delayMillis = 3000;

    /**
     * Set to true on each onCreate; this class never sets it back to false, so within one process
     * it stays true after the first splash.
     */
    public static boolean splashStarted = false;

    /**
     * The two animation views looked up in onCreate; the ad's onShown callback reaches into both
     * while the ad covers the screen.
     */
    public LottieAnimationView lottieViewOne, lottieViewTwo;
    /**
     * Being static, it is readable without an instance; every routing block that opens
     * Remove_Ads_Activity sets it to true, and nothing in this class resets it.
     */
    public static boolean removeAdsShown = false;

    /**
     * Private "sp_remove_ads" preference file that stores the launch counter under "remove_count".
     */
    public SharedPreferences prefs;
    /**
     * Editor for prefs; onCreate uses commit(), which writes synchronously, so the stored counter
     * is updated before any routing can run.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * This launch's counter once onCreate has updated it, ranging from 1 up to
     * Constant.remove_act_no for non-premium users when that limit is at least 1; premium users
     * keep the stored value unchanged. Being static, it lets openNextScreen compare it without
     * reading prefs again, and each later onCreate overwrites it.
     */
    public static int removeCount = 0;

    /**
     * Steps run in a set order: window styling and view lookup, then the static flags are reset,
     * then the counter is updated and committed, and only then is routing scheduled, since every
     * routing branch reads removeCount. The method returns before any routing happens; the next
     * screen is opened later from the timer or from an ad callback.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(com.cymelia.pdfeditor.R.layout.activity_splash);

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, the level checked here; it gives dark
        // status-bar icons to suit the white bar colour set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // setSystemUiVisibility replaces the whole flag set, so on API 26 and up the light
            // status-bar flag is passed again together with the light navigation-bar flag; passing
            // only the new flag would drop the first.
            if (Build.VERSION.SDK_INT >= 26) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }

        }

        // The check is strictly greater than M, so API 24 and up also colour the navigation bar
        // white, while API 23 and below colour only the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        } else {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }


        Log.e("hhhh", "=========splash oncreate=========");


        LottieAnimationView splashLottieView = findViewById(2131362971);
        lottieViewOne = findViewById(com.cymelia.pdfeditor.R.id.lottieTV);
        lottieViewTwo = findViewById(com.cymelia.pdfeditor.R.id.lottie_tv);


        // getBoolean yields false when "langKey" has never been written to the default
        // preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isLanguageSelected = sharedPreferences.getBoolean("langKey", false);


        // These statics are written on each splash creation, so values left by an earlier launch
        // in the same process do not carry into this one; AppOpenManagerNew.appOpenAd is dropped
        // as well.
        splashStarted = true;
        Constant.splash_call = true;
        Constant.issplash_opensucess = false;
        AppOpenManagerNew.appOpenAd = null;

        // Rating flags are reset to the same start values on every launch.
        Constant.rate_flag1 = false;
        Constant.rate_show_main = true;
        Constant.rate_show_new = true;


        // Premium users get the shorter 2000 ms value; everyone else keeps 3000. isPremium is read
        // again at every routing point rather than stored, so each check sees the status at that
        // moment.
        if (MyApplication.premiumManager.isPremium()){
            delayMillis = 2000;
        }

        // getInt returns 0 when "remove_count" has never been stored, so a first launch counts up
        // from 0.
        prefs = getSharedPreferences("sp_remove_ads", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        removeCount = prefs.getInt("remove_count", 0);



        // Counts launches so the remove-ads screen comes up every remove_act_no starts
        if (!MyApplication.premiumManager.isPremium()) {
            // Worked example with remove_act_no = 3: stored 0 becomes 1, then 2, then 3; on the
            // launch that stores 3, removeCount equals the limit and routing opens the remove-ads
            // screen; the next launch finds 3 and restarts at 1. A stored value above the limit,
            // for instance 5 with a limit of 3, also restarts at 1. Premium users skip this block,
            // so their stored count is left as is.
            if (removeCount == Constant.remove_act_no) {
                removeCount = 1;
                prefsEditor.putInt("remove_count", removeCount);
                // commit() writes synchronously on this thread, so the new count is persisted
                // before onCreate goes on.
                prefsEditor.commit();

                LogHelper.appendAndLog(new StringBuilder().append("onCreate----111-----: "), removeCount, "rrrrr22");
            }
            else if (removeCount < Constant.remove_act_no) {
                // Counts up by one; when this step brings the counter to the limit, this launch is
                // the one that shows the remove-ads screen.
                removeCount = removeCount + 1;
                prefsEditor.putInt("remove_count", removeCount);
                prefsEditor.commit();

                LogHelper.appendAndLog(new StringBuilder().append("onCreate----22-----: "), removeCount, "rrrrr22");
            } else  if (removeCount > Constant.remove_act_no) {
                // Out of range above the limit: the cycle restarts at 1 instead of counting
                // further.
                removeCount = 1;
                prefsEditor.putInt("remove_count", removeCount);
                prefsEditor.commit();

                LogHelper.appendAndLog(new StringBuilder().append("onCreate----22-----: "), removeCount, "rrrrr22");
            }
        }

        // Premium users never load the app-open ad; they are routed by a single 3000 ms timer.
        if (MyApplication.premiumManager.isPremium()) {

            // The no-argument Handler binds to the looper of the thread that creates it, here the
            // main thread running onCreate, so run() may start activities directly.
            new Handler().postDelayed(
                    new Runnable() {

                        @Override
                        public void run() {
                            if (isFinishing()) return; // the user left the splash before the wait ended
                            // On API 30 and up access is judged by
                            // Environment.isExternalStorageManager, meaning all-files access,
                            // instead of the runtime read/write permissions checked below.
                            if (Build.VERSION.SDK_INT >= 30) {
                                if (Environment.isExternalStorageManager()) {
                                    // isPremium is read again when the timer fires rather than
                                    // reusing the value read in onCreate.
                                    if (MyApplication.premiumManager.isPremium()) {

                                        Log.e("Avvv----", "........222---");
                                        // The next screen is started first and the splash is
                                        // finished 3000 ms later, so it leaves the back stack and
                                        // Back from the next screen does not return to it.
                                        startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                        new Handler().postDelayed(
                                                new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 3000);

                                    } else {
                                        // The remove-ads screen appears only on the launch where
                                        // the counter equals Constant.remove_act_no, e.g. the
                                        // third launch of each cycle when the limit is 3; every
                                        // other launch goes to the main screen.
                                        if (removeCount == Constant.remove_act_no) {

                                            removeAdsShown = true;

                                            Log.e("Avvv----", "........333---");
                                            // Constant.remove_ads and removeAdsShown are set
                                            // before startActivity, so both already hold true by
                                            // the time the next screen is created.
                                            Constant.remove_ads = true;
                                            Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                            startActivity(intent);
                                            new Handler().postDelayed(
                                                    new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    }, 3000);

                                        } else {

                                            Log.e("Avvv----", "........444---");
                                            startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                            new Handler().postDelayed(
                                                    new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    }, 3000);
                                        }
                                    }
                                } else {
                                    Log.e("Avvv----", "........111---");
                                    // Without all-files access the user goes to
                                    // Permission_Activity regardless of premium status or counter.
                                    startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);
                                }
                            } else {
                                // Below API 30 both READ_EXTERNAL_STORAGE and
                                // WRITE_EXTERNAL_STORAGE must be granted; if either is denied,
                                // canReadStorage is false and the permission screen opens.
                                int result = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                                int result1 = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                boolean canReadStorage = result == PackageManager.PERMISSION_GRANTED &&
                                        result1 == PackageManager.PERMISSION_GRANTED;

                                if (!canReadStorage) {
                                    startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                } else {
                                    if (MyApplication.premiumManager.isPremium()) {

                                        // Reached below API 30 with both permissions granted;
                                        // premium users skip the counter check here.
                                        startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                        new Handler().postDelayed(
                                                new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 3000);

                                    } else {
                                        if (removeCount == Constant.remove_act_no) {

                                            removeAdsShown = true;

                                            // The flags are set exactly as in the API 30 branch,
                                            // so Remove_Ads_Activity sees the same shared state
                                            // whichever storage check led here.
                                            Constant.remove_ads = true;
                                            Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                            startActivity(intent);
                                            new Handler().postDelayed(
                                                    new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    }, 3000);

                                        } else {
                                            // Any counter value other than the limit lands on the
                                            // main PDF screen.
                                            startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                            new Handler().postDelayed(
                                                    new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    }, 3000);
                                        }


                                    }
                                }
                            }

                        }
                    }, 3000);
        } else {
            // Non-premium path: no timer is set here, and this branch routes only from the
            // callbacks below, after the ad fails to load, fails to show or is closed.
            zj manager = CAS.c;
            zc appOpenContent;
            if (manager == null) {
                appOpenContent = new zc("demo");
            } else {
                appOpenContent = new zc(manager.j);
                appOpenContent.c = manager;
            }
            Log.e("hhhh", "=========createAppOpenAd=========");
            // This AdCallback routes in onShowFailed and onClosed; onShown, onClicked and
            // onComplete start no screen.
            appOpenContent.h = new AdCallback() {
                @Override
                public void onShowFailed(String reason) {
                    if (isFinishing()) return; // the user left the splash before the ad came back
                    //Ad failed to show
                    Log.e("hhhh", "=========App Open onShowFailed=========");

                    // A show failure routes at once with the same storage, then premium, then
                    // counter choice as the timer path, so the user is not left on the splash.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (Environment.isExternalStorageManager()) {
                            if (MyApplication.premiumManager.isPremium()) {

                                Log.e("Avvv----", "........222---");
                                startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                new Handler().postDelayed(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 3000);

                            } else {
                                // Compared against the static removeCount as updated in this
                                // onCreate.
                                if (removeCount == Constant.remove_act_no) {

                                    removeAdsShown = true;

                                    Log.e("Avvv----", "........333---");
                                    Constant.remove_ads = true;
                                    Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                    startActivity(intent);
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                } else {

                                    Log.e("Avvv----", "........444---");
                                    // Counter not at the limit: the main screen opens and no
                                    // remove-ads flags are touched.
                                    startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);
                                }
                            }
                        } else {
                            Log.e("Avvv----", "........111---");
                            startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                            new Handler().postDelayed(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);
                        }
                    } else {
                        // Pre-API-30 check: both storage permissions must be granted to get past
                        // Permission_Activity.
                        int result = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        int result1 = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        boolean canReadStorage = result == PackageManager.PERMISSION_GRANTED &&
                                result1 == PackageManager.PERMISSION_GRANTED;

                        if (!canReadStorage) {
                            // A denied permission wins over everything else, the ad outcome
                            // included.
                            startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                            new Handler().postDelayed(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);

                        } else {
                            if (MyApplication.premiumManager.isPremium()) {

                                startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                new Handler().postDelayed(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 3000);

                            } else {
                                if (removeCount == Constant.remove_act_no) {

                                    removeAdsShown = true;

                                    Constant.remove_ads = true;
                                    Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                    startActivity(intent);
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                } else {
                                    startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);
                                }


                            }
                        }
                    }
                }

                // No routing here: the screen change waits for onClosed or onShowFailed, so the
                // splash stays open behind the ad until it is dismissed.
                @Override
                public void onShown(AdStatusHandler adStatusHandler) {
                    Log.e("hhhh", "=========App Open Ad shown=========");
                    // stop the splash animations while the ad is on screen
                    lottieViewTwo.k = false;
                    lottieViewTwo.g.i();
                    lottieViewOne.k = false;
                    lottieViewOne.g.i();
                    lottieViewTwo.k = false;
                    lottieViewTwo.g.i();

                }

                // Closing the ad is the usual way out for non-premium users; it repeats the
                // routing choice used elsewhere in this class.
                @Override
                public void onClosed() {
                    if (isFinishing()) return; // the user left the splash before the ad came back
                    Log.e("hhhh", "=========App Open Ad closed=========");
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (Environment.isExternalStorageManager()) {
                            // isPremium is read at close time, after the ad has been on screen.
                            if (MyApplication.premiumManager.isPremium()) {

                                Log.e("Avvv----", "........222---");
                                startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                new Handler().postDelayed(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 3000);

                            } else {
                                if (removeCount == Constant.remove_act_no) {

                                    removeAdsShown = true;

                                    Log.e("Avvv----", "........333---");
                                    // The shared flag is set before the activity starts, so
                                    // Remove_Ads_Activity can already read it in its own onCreate.
                                    Constant.remove_ads = true;
                                    Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                    startActivity(intent);
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                } else {

                                    Log.e("Avvv----", "........444---");
                                    startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                }
                            }
                        } else {
                            Log.e("Avvv----", "........111---");
                            // No all-files access on API 30 and up: Permission_Activity opens
                            // whatever the counter says.
                            startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                            new Handler().postDelayed(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);

                        }
                    } else {
                        // Below API 30 the two runtime permissions decide instead of all-files
                        // access.
                        int result = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        int result1 = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        boolean canReadStorage = result == PackageManager.PERMISSION_GRANTED &&
                                result1 == PackageManager.PERMISSION_GRANTED;

                        if (!canReadStorage) {
                            // Permission_Activity opens when either storage permission is missing,
                            // even though the ad was already shown.
                            startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                            new Handler().postDelayed(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);


                        } else {
                            if (MyApplication.premiumManager.isPremium()) {

                                startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                new Handler().postDelayed(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 3000);


                            } else {
                                // Remove-ads only when the counter sits exactly at the limit; any
                                // other value goes to Main_BrowsePDFActipdfty.
                                if (removeCount == Constant.remove_act_no) {

                                    removeAdsShown = true;

                                    Constant.remove_ads = true;
                                    Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                    startActivity(intent);
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                } else {
                                    startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);
                                }


                            }
                        }
                    }


                }

                // Clicks start no screen; routing still waits for onClosed.
                @Override
                public void onClicked() {
                    //Ad clicked
                }

                // Nothing is done on completion, and no route depends on it.
                @Override
                public void onComplete() {
                    //User receive reward
                }
            };

            // True only for ORIENTATION_LANDSCAPE; portrait and undefined orientations both pass
            // false.
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // The LoadAdCallback passed here receives the load outcome: success calls
            // appOpenContent.c with this activity, failure routes straight away.
            appOpenContent.i(this, isLandscape, new LoadAdCallback() {
                @Override
                public void onAdLoaded() {
                    if (isFinishing()) return; // the user left the splash before the ad came back
                    Log.d("hhhh", "App Open Ad loaded 11111");


                    // Nothing routes from onAdLoaded itself; the routing calls in this branch sit
                    // in onShowFailed, onClosed and onAdFailedToLoad.
                    appOpenContent.c(LaunchScreeApdfy.this);


                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    if (isFinishing()) return; // the user left the splash before the ad came back
                    // The error is logged under the "hhhh" tag, then routing happens at once so a
                    // failed load does not hold the user on the splash.
                    ErrorLogger.logAdError(adError, MessageBuilder.newBuilder("App Open Ad failed to load: "), "hhhh");

                    // Same API 30 split as the other routes: all-files access decides whether
                    // Permission_Activity opens.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (Environment.isExternalStorageManager()) {
                            if (MyApplication.premiumManager.isPremium()) {

                                Log.e("Avvv----", "........222---");
                                startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                new Handler().postDelayed(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 3000);

                            } else {
                                if (removeCount == Constant.remove_act_no) {

                                    removeAdsShown = true;

                                    Log.e("Avvv----", "........333---");
                                    Constant.remove_ads = true;
                                    Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                    startActivity(intent);
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                } else {

                                    Log.e("Avvv----", "........444---");
                                    // Load failure with the counter off the limit: straight to
                                    // Main_BrowsePDFActipdfty.
                                    startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);
                                }
                            }
                        } else {
                            Log.e("Avvv----", "........111---");
                            startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                            new Handler().postDelayed(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);
                        }
                    } else {
                        int result = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        int result1 = ContextCompat.checkSelfPermission(LaunchScreeApdfy.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        boolean canReadStorage = result == PackageManager.PERMISSION_GRANTED &&
                                result1 == PackageManager.PERMISSION_GRANTED;

                        if (!canReadStorage) {
                            // A missing read or write permission after a load failure also lands
                            // on Permission_Activity.
                            startActivity(new Intent(LaunchScreeApdfy.this, Permission_Activity.class));
                            new Handler().postDelayed(
                                    new Runnable() {

                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);

                        } else {
                            if (MyApplication.premiumManager.isPremium()) {

                                startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                new Handler().postDelayed(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 3000);

                            } else {
                                if (removeCount == Constant.remove_act_no) {

                                    removeAdsShown = true;

                                    Constant.remove_ads = true;
                                    Intent intent = new Intent(LaunchScreeApdfy.this, Remove_Ads_Activity.class);
                                    startActivity(intent);
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);

                                } else {
                                    startActivity(new Intent(LaunchScreeApdfy.this, Main_BrowsePDFActipdfty.class));
                                    new Handler().postDelayed(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 3000);
                                }


                            }
                        }
                    }

                }
            });
        }




        // Debug logs of the wait, the counter and the limit after the counter update.
        Log.d("rrrrr22", "onCreate----111-----: " + delayMillis);
        Log.d("rrrrr22", "onCreate----0000-----: " + removeCount);
        Log.d("rrrrr22", "onCreate----remove_act_no-----: " + Constant.remove_act_no);

        Log.d("eeee111............", "editor_remove_Ads------   " + removeCount);


        Log.d(">>>>hhllll............", "splash_act_oncreate------   ");
        new Bundle();
        // Reports the splash-creation analytics event on every onCreate, after routing has been
        // scheduled.
        YandexMetrica.reportEvent("splash_act_oncreate");
    }


    /**
     * Static form of the routing choice used throughout onCreate, taking the activity explicitly.
     * It must run on a thread with a Looper, normally the main thread, because new Handler() with
     * no argument throws otherwise; it reads the static removeCount, so it sees the value from the
     * most recent onCreate.
     */
    public static void openNextScreen (LaunchScreeApdfy launchScreeApdfy) {
        // API 30 and up: all-files access gates the two content screens.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                if (MyApplication.premiumManager.isPremium()) {

                    Log.e("Avvv----", "........222---");
                    // startActivity is called on the passed instance, since this static method has
                    // no activity of its own.
                    launchScreeApdfy.startActivity(new Intent(launchScreeApdfy, Main_BrowsePDFActipdfty.class));
                    new Handler().postDelayed(
                            new Runnable() {

                                @Override
                                public void run() {
                                    // finish() runs on the given instance 3000 ms after its next
                                    // screen starts, removing the splash from the back stack.
                                    launchScreeApdfy.finish();
                                }
                            }, 3000);

                } else {
                    // Remove-ads opens only when removeCount equals the limit exactly; e.g. with a
                    // limit of 3 a counter of 2 goes to the main screen.
                    if (removeCount == Constant.remove_act_no) {

                        removeAdsShown = true;

                        Log.e("Avvv----", "........333---");
                        Constant.remove_ads = true;
                        Intent intent = new Intent(launchScreeApdfy, Remove_Ads_Activity.class);
                        launchScreeApdfy.startActivity(intent);
                        new Handler().postDelayed(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        launchScreeApdfy.finish();
                                    }
                                }, 3000);

                    } else {

                        Log.e("Avvv----", "........444---");
                        launchScreeApdfy.startActivity(new Intent(launchScreeApdfy, Main_BrowsePDFActipdfty.class));
                        new Handler().postDelayed(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        launchScreeApdfy.finish();
                                    }
                                }, 3000);
                    }
                }
            } else {
                Log.e("Avvv----", "........111---");
                // Permission screen when all-files access is missing.
                launchScreeApdfy.startActivity(new Intent(launchScreeApdfy, Permission_Activity.class));
                new Handler().postDelayed(
                        new Runnable() {

                            @Override
                            public void run() {
                                launchScreeApdfy.finish();
                            }
                        }, 3000);
            }
        } else {
            // Below API 30 both read and write storage permissions are required; one denial is
            // enough to open Permission_Activity.
            int result = ContextCompat.checkSelfPermission(launchScreeApdfy,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(launchScreeApdfy,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            boolean canReadStorage = result == PackageManager.PERMISSION_GRANTED &&
                    result1 == PackageManager.PERMISSION_GRANTED;

            if (!canReadStorage) {
                launchScreeApdfy.startActivity(new Intent(launchScreeApdfy, Permission_Activity.class));
                new Handler().postDelayed(
                        new Runnable() {

                            @Override
                            public void run() {
                                launchScreeApdfy.finish();
                            }
                        }, 3000);

            } else {
                // With both permissions granted, premium users skip the counter check and go
                // straight to the main screen.
                if (MyApplication.premiumManager.isPremium()) {

                    launchScreeApdfy.startActivity(new Intent(launchScreeApdfy, Main_BrowsePDFActipdfty.class));
                    new Handler().postDelayed(
                            new Runnable() {

                                @Override
                                public void run() {
                                    launchScreeApdfy.finish();
                                }
                            }, 3000);

                } else {
                    // Remove_Ads_Activity is chosen only on the launch where the counter hit the
                    // limit, and both flags are set before it starts.
                    if (removeCount == Constant.remove_act_no) {

                        removeAdsShown = true;

                        Constant.remove_ads = true;
                        Intent intent = new Intent(launchScreeApdfy, Remove_Ads_Activity.class);
                        launchScreeApdfy.startActivity(intent);
                        new Handler().postDelayed(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        launchScreeApdfy.finish();
                                    }
                                }, 3000);

                    } else {
                        // Counter not at the limit: the main PDF screen opens and neither
                        // remove-ads flag changes.
                        launchScreeApdfy.startActivity(new Intent(launchScreeApdfy, Main_BrowsePDFActipdfty.class));
                        new Handler().postDelayed(
                                new Runnable() {

                                    @Override
                                    public void run() {
                                        launchScreeApdfy.finish();
                                    }
                                }, 3000);
                    }


                }
            }
        }
    }


    /**
     * Reports an analytics event on pause; the pending timer and ad callbacks are not cancelled,
     * so routing can still fire while the splash is paused.
     */
    @Override

    public final void onPause() {

        super.onPause();


        YandexMetrica.reportEvent("SplashAct_onPause");
    }

    /**
     * Logs and reports an analytics event on each resume, including the first one after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();


        Log.e("aaaaaa", "pau_res:::: false");


        YandexMetrica.reportEvent("Splash_Act_resume");
    }

    /**
     * Reports an analytics event when the splash is destroyed, which normally follows the delayed
     * finish() from a routing block.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();


        YandexMetrica.reportEvent("Splash_Act_destroy");
    }

    /**
     * With no other back handling registered, super.onBackPressed() finishes the splash; pending
     * ad callbacks and the premium timer then hit their isFinishing checks and start no screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        YandexMetrica.reportEvent("Splash_Act_onbackpress");
    }
}
