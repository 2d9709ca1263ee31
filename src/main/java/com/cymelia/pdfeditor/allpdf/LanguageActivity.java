/*
 * Lets the user pick an app language from a fixed list and, when not opened from settings, shows a
 * bouncing bottom container and a native ad slot before moving on to the main or permission
 * screen. onCreate builds the list, then checks purchase state and either hides the ad containers
 * or calls initViewsAndAds. initViewsAndAds chooses between cross-promotion data through
 * loadMoreAppData and an AdMob native ad through loadNativeAd, whose cached result
 * populateNativeAd binds into a frame. Ad state lives in static Glob flags (isloaded,
 * ads_progress, unifiedNativeAds, isAdsClick) shared by all instances, and the static current
 * field lets an ad callback reach a live instance after the caller is gone.
 */
package com.cymelia.pdfeditor.allpdf;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.DelayedLaunchTask;
import com.cymelia.pdfeditor.LanguageClickListener;
import com.cymelia.pdfeditor.LanguageSelectListener;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.GDPRManager;
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.PlatformHelpers;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.SplashAdListener;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.ArrayList;

public class LanguageActivity extends BaseActivity {
    /**
     * Most recently created instance; onDestroy clears it only while it still points to that
     * instance, and the ad failure callback reads it.
     */
    public static LanguageActivity current;
    public LinearLayout backLayout;
    public RecyclerView languageRecycler;
    public LinearLayout doneLayout;
    public LinearLayout containerLayout;
    public ArrayList<LanguageModel> languageList;
    /**
     * Saved language code, defaulting to "en", handed to the adapter to mark the current row.
     */
    public String selectedLanguage;
    /**
     * Single bounce animator on containerLayout; starting or hiding always cancels a running one
     * first.
     */
    public ObjectAnimator animator;
    /**
     * Static because the static populateNativeAd hides both shimmers; they are assigned only in
     * initViewsAndAds, so populateNativeAd must not run before it.
     */
    public static ShimmerFrameLayout bigShimmerLayout, smallShimmerLayout;
    public RelativeLayout bigNativeLayout, smallNativeLayout;
    public static FrameLayout bigNativeFrame, smallNativeFrame;
    public Space space;
    /**
     * Display height in pixels measured in initViewsAndAds; populateNativeAd sizes the media view
     * from it.
     */
    public static int screenHeight;
    /**
     * Registered with RemoteConfigManager in loadMoreAppData and removed in onDestroy, so the same
     * instance must be used for both calls.
     */
    public final MoreAppAdCallback moreAppDataCallback = new MoreAppAdCallback(this, 0);

    /**
     * Starts one AdMob native ad load for the given unit key; the loaded ad goes to
     * SplashAdListener, while clicks and failures are handled here.
     */
    public static void loadNativeAd(String key, BaseActivity activity) {

        // Skips the request when an ad is already loaded or a load is in flight, so repeated
        // callers never start a second request.
        if (Glob.isloaded || Glob.ads_progress) {
            return;
        }
        // Set before the request is built; the click and failure callbacks below clear it again.
        Glob.ads_progress = true;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        AdLoader.Builder builder = new AdLoader.Builder(activity, key);
        AdRequest adRequest = new AdRequest.Builder().build();

        builder.forNativeAd(new SplashAdListener(activity)).withAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("lange_spl", "big_native_ad_click");

                // Dropping the cached ad after a click makes the next initViewsAndAds load a fresh
                // one; isAdsClick lets onResume restore the bottom container on return.
                Glob.isloaded = false;
                Glob.ads_progress = false;
                Glob.unifiedNativeAds = null;
                Glob.isAdsClick = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError tg) {
                super.onAdFailedToLoad(tg);
                Log.e("lange_spl", "big_native_ad_failed" + tg.getCode());

                Glob.isloaded = false;
                Glob.ads_progress = false;
                Glob.unifiedNativeAds = null;
                // The activity that started the load may be finishing by now, so the fallback
                // targets whichever LanguageActivity is still alive, preferring the caller.
                LanguageActivity safeActivity = null;
                if (activity instanceof LanguageActivity &&
                        !((LanguageActivity) activity).isFinishing() &&
                        !activity.isDestroyed()) {
                    safeActivity = (LanguageActivity) activity;
                } else if (LanguageActivity.current != null &&
                        !LanguageActivity.current.isFinishing() &&
                        !LanguageActivity.current.isDestroyed()) {
                    safeActivity = LanguageActivity.current;
                }
                // With cross-promotion enabled a failed load falls back to more-app data; with no
                // live activity it still asks RemoteConfigManager to load that data, passing no
                // callback.
                if (Glob.more_app_language_ad.equals("yes")) {
                    if (safeActivity != null) {
                        safeActivity.loadMoreAppData();
                    } else {
                        RemoteConfigManager.ensureMoreAppDataLoaded(null);
                    }
                } else {
                    if (safeActivity != null) {
                        // Without cross-promotion the failure just hides both ad containers.
                        safeActivity.showNativeAdLayouts();
                    }
                }
            }
        }).build().loadAd(adRequest);
    }

    /**
     * Inflates a big or small native ad view, binds the cached Glob.unifiedNativeAds assets into
     * it and replaces rootView's contents; that ad must be non-null and the static shimmers
     * already found.
     */
    public static void populateNativeAd(final Activity activity, FrameLayout rootView) {
        smallShimmerLayout.setVisibility(View.GONE);
        bigShimmerLayout.setVisibility(View.GONE);
        NativeAdView layout;
        // This flag must match the one initViewsAndAds used to pick the frame, since the media
        // view is looked up only in the big layout.
        if (Glob.language_native_bignative_show.equals("yes")) {
            layout = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_native, null);
        } else {
            layout = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_google_native, null);
        }

        NativeAd unifiedNativeAds = Glob.unifiedNativeAds;
        layout.setIconView(layout.findViewById(R.id.appinstall_app_icon));
        layout.setHeadlineView(layout.findViewById(R.id.appinstall_headline1));
        layout.setBodyView(layout.findViewById(R.id.appinstall_body));

        if (Glob.language_native_bignative_show.equals("yes")) {
            MediaView mediaView = layout.findViewById(R.id.ad_media);
            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
            // For example a 2400px screen gives 480px, while a 1200px screen gives 240px, which is
            // raised to 300px.
            int dynamicHeight = screenHeight / 5; // a fifth of the screen height, at least 300px
            if (dynamicHeight > 300) {
                layoutParams.height = dynamicHeight;
            } else {
                layoutParams.height = 300;
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            mediaView.setLayoutParams(layoutParams);

            // Each image the ad SDK adds to the media view adjusts its bounds to keep its aspect
            // ratio.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ImageView imageView = (ImageView) child;
                        imageView.setAdjustViewBounds(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });
            layout.setMediaView(mediaView);
        }
        layout.setCallToActionView(layout.findViewById(R.id.appinstall_call_to_action));
        // A missing icon removes its view entirely, while a missing body or call to action below
        // becomes INVISIBLE and keeps its space.
        if (unifiedNativeAds.getIcon() == null) {
            layout.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) layout.getIconView()).setImageDrawable(unifiedNativeAds.getIcon().getDrawable());
            layout.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) layout.getHeadlineView()).setText(unifiedNativeAds.getHeadline());

        if (unifiedNativeAds.getBody() == null) {
            layout.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            layout.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) layout.getBodyView()).setText(unifiedNativeAds.getBody());
        }

        if (unifiedNativeAds.getCallToAction() == null) {
            layout.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            layout.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) layout.getCallToActionView()).setText(unifiedNativeAds.getCallToAction());
        }
        // The ad is attached only after every asset view is registered, so those views are the
        // ones tied to it.
        layout.setNativeAd(unifiedNativeAds);

        // Clearing first keeps a repeated populate from stacking ad views in the same frame.
        rootView.removeAllViews();
        rootView.addView(layout);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved locale is applied before setContentView so the layout inflates with that
        // language's strings.
        Glob.setLanguage(this, Glob.getLanValue(this, "en"));
        setContentView(R.layout.activity_language);
        AnalyticsEventTracker.logEvent("LangAct_onCreate");
        // Published early so an ad failure arriving later can reach this instance.
        current = this;
        // Resets a click flag that an ad clicked elsewhere may have left set.
        Glob.isAdsClick = false;
        LinearLayout parentLayout = findViewById(R.id.language_lay);
        ViewCompat.setOnApplyWindowInsetsListener(parentLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Pads the root by the insets of the types in this mask and returns the insets
                // unconsumed, so child views still receive them.
                Insets systemBars = insets.getInsets(519);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        });

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This call replaces the flags set on the line above, leaving both the light status bar
        // and light navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().setNavigationBarColor(getColor(R.color.nav_bar_color));
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().setNavigationBarDividerColor(getColor(R.color.gray));
        }
        if (Build.VERSION.SDK_INT >= 29) {
            PlatformHelpers.disableNavigationBarContrastEnforced(getWindow());
        }

        // Logs stack frames one through six at debug level, showing the calls that led into
        // onCreate.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 1; i <= 6; i++) {
            Log.d(">>>>>_..thread..", i + " : " + stackTraceElements[i].toString());
        }

        backLayout = findViewById(R.id.layBack);
        languageRecycler = findViewById(R.id.lan_recy);
        doneLayout = findViewById(R.id.lay_done);
        containerLayout = findViewById(R.id.ll_container);

        selectedLanguage = Glob.getLanValue(this, "en");
        languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        languageList = new ArrayList<>();
        // Each entry holds an English name, a native name, the locale code that gets saved and a
        // flag drawable.
        languageList.add(new LanguageModel("English", "English", "en", R.drawable.ic_english));
        languageList.add(new LanguageModel("Spanish", "Española", "es", R.drawable.ic_spanish));
        languageList.add(new LanguageModel("French", "Français", "fr", R.drawable.ic_french));
        languageList.add(new LanguageModel("Arabic", "عربي", "ar", R.drawable.ic_arabic));
        languageList.add(new LanguageModel("Portuguese", "Português", "pt", R.drawable.ic_portuguese));
        languageList.add(new LanguageModel("German", "Deutsch", "de", R.drawable.ic_german));
        languageList.add(new LanguageModel("Urdu", "اردو", "ur", R.drawable.ic_urdu));
        languageList.add(new LanguageModel("Bengali", "বাংলা", "bn", R.drawable.ic_bengali));
        languageList.add(new LanguageModel("Mandarin", "普通话", "zh", R.drawable.ic_chinese));
        languageList.add(new LanguageModel("Japanese", "日本", "ja", R.drawable.ic_japanese));
        languageList.add(new LanguageModel("Russian", "Русский", "ru", R.drawable.ic_russian));
        languageList.add(new LanguageModel("Hindi", "हिंदी", "hi", R.drawable.ic_hindi));

        // Adapter fields are set directly and must all be filled before setAdapter binds the rows.
        LanguageAdapter languageAdapter = new LanguageAdapter();
        languageAdapter.activity = this;
        languageAdapter.selectedCode = selectedLanguage;
        languageAdapter.languages = languageList;
        languageAdapter.callback = new LanguageSelectListener(this, 11);
        languageRecycler.setAdapter(languageAdapter);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out);
        doneLayout.startAnimation(animation);
        doneLayout.setOnClickListener(new LanguageClickListener(this, 0));
        backLayout.setOnClickListener(new LanguageClickListener(this, 1));


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AnalyticsEventTracker.logEvent("LangAct_onBack");
                // When s_lun is set, back only finishes this screen and clears the flag; otherwise
                // it takes the same route onward as navigateToMain.
                if (Glob.s_lun) {
                    Glob.s_lun = false;
                    finish();
                    return;
                }
                navigateToMain();


            }
        });

        String setVal = getIntent().getStringExtra("setVal");
        // Opened with setVal "settingIntent": the bottom container stays hidden, a back button
        // appears, and no purchase check, ad setup or consent request happens.
        if (setVal != null && setVal.equals("settingIntent")) {

            containerLayout.setVisibility(View.GONE);
            backLayout.setVisibility(View.VISIBLE);
            if (bigNativeLayout != null && bigNativeLayout.getVisibility() == View.VISIBLE) {
                bigNativeLayout.setVisibility(View.GONE);
            }
            if (smallNativeLayout != null && smallNativeLayout.getVisibility() == View.VISIBLE) {
                smallNativeLayout.setVisibility(View.GONE);
            }
        } else {
            containerLayout.setVisibility(View.VISIBLE);
            startBounceAnimation();
            // A stored purchase flag skips the RevenueCat lookup and hides the ad containers at
            // once.
            if (Glob.getInstance().getPrefBool(LanguageActivity.this, "myIspurchase")) {
                showNativeAdLayouts();
            } else {
                // Any exception thrown while starting the lookup is swallowed, and then neither
                // callback branch runs, so no ad setup happens.
                try {
                    Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
                        @Override
                        public void onReceived(CustomerInfo customerInfo) {
                            // Despite its name, isActive is true when there are no active
                            // entitlements, so the stored flag is true only for a subscriber; one
                            // active entitlement gives isActive false, stores true and hides the
                            // ads.
                            boolean isActive = customerInfo.getEntitlements().getActive().isEmpty();
                            Glob.getInstance().SetBoolean(LanguageActivity.this, "myIspurchase", !isActive);

                            if (!isActive) {
                                showNativeAdLayouts();
                            } else {
                                initViewsAndAds();
                            }
                        }

                        @Override
                        public void onError(PurchasesError error) {
                            // A failed lookup is treated as not purchased and goes on to ad setup.
                            initViewsAndAds();
                        }
                    });
                } catch (Exception e) {
                    // ignored
                }
            }

            GDPRManager.INSTANCE.requestConsentForm(this);

        }

        // Tapping the bottom container hides it and stops its bounce.
        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBottomContainer();
            }
        });
    }

    /**
     * Hides both ad containers, finding them first when initViewsAndAds has not run; it never
     * makes them visible.
     */
    public final void showNativeAdLayouts() {
        if (bigNativeLayout == null) {
            bigNativeLayout = findViewById(R.id.bignative_rel);
        }
        if (smallNativeLayout == null) {
            smallNativeLayout = findViewById(R.id.small_native_layout);
        }

        if (bigNativeLayout != null) {
            bigNativeLayout.setVisibility(View.GONE);
        }
        if (smallNativeLayout != null) {
            smallNativeLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Finds the ad views into fields, measures the screen, then fills the ad slot with nothing
     * (offline or purchased), cross-promotion data, or an AdMob native ad.
     */
    public final void initViewsAndAds() {
        bigNativeLayout = findViewById(R.id.bignative_rel);
        space = findViewById(R.id.space);
        bigShimmerLayout = findViewById(R.id.shimmerLayoutBig);
        bigNativeFrame = findViewById(R.id.big_native_frame);
        smallNativeLayout = findViewById(R.id.small_native_layout);
        smallShimmerLayout = findViewById(R.id.shimmerLayout);
        smallNativeFrame = findViewById(R.id.framelayout_small_native);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        // Offline, only the small container is hidden before returning; the big one is left
        // untouched.
        if (Glob.isConnected(this)) {
            boolean myIspurchase = Glob.getInstance().getPrefBool(LanguageActivity.this, "myIspurchase");
            if (myIspurchase) {
                if (bigNativeLayout != null && bigNativeLayout.getVisibility() == View.VISIBLE) {
                    bigNativeLayout.setVisibility(View.GONE);
                }
                if (smallNativeLayout != null && smallNativeLayout.getVisibility() == View.VISIBLE) {
                    smallNativeLayout.setVisibility(View.GONE);
                }
                return;
            }
        } else {
            smallNativeLayout.setVisibility(View.GONE);
            return;
        }
        if (Glob.language_native_adshow.equals("yes")) {
            // Cross-promotion mode shows the chosen container and fills it from more-app data,
            // never from AdMob.
            if (Glob.only_show_more_languaged.equals("yes")) {
                if (Glob.language_native_bignative_show.equals("yes")) {
                    bigNativeLayout.setVisibility(View.VISIBLE);
                    int dynamicHeight = screenHeight / 5; // a fifth of the screen height
                    int heightToSet = dynamicHeight > 300 ? dynamicHeight : 300; // Ensure a minimum height
                    if (space != null) {
                        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                        layoutParams.height = heightToSet;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        space.setLayoutParams(layoutParams);
                    }
                    // The shimmer image gets the same height as the space, for example 480px each
                    // on a 2400px screen.
                    ImageView adMediaShimmer = findViewById(R.id.ad_media_shimmer);
                    if (adMediaShimmer != null) {
                        ViewGroup.LayoutParams layoutParams = adMediaShimmer.getLayoutParams();
                        layoutParams.height = heightToSet;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        adMediaShimmer.setLayoutParams(layoutParams);
                    }

                    loadMoreAppData();
                } else {
                    smallNativeLayout.setVisibility(View.VISIBLE);
                    loadMoreAppData();
                    return;
                }
            } else {
                if (Glob.language_native_bignative_show.equals("yes")) {
                    bigNativeLayout.setVisibility(View.VISIBLE);

                    int dynamicHeight = screenHeight / 5; // a fifth of the screen height
                    int heightToSet = dynamicHeight > 300 ? dynamicHeight : 300; // Ensure a minimum height

                    if (space != null) {
                        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
                        layoutParams.height = heightToSet;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        space.setLayoutParams(layoutParams);
                    }


                    ImageView adMediaShimmer = findViewById(R.id.ad_media_shimmer);
                    if (adMediaShimmer != null) {
                        ViewGroup.LayoutParams layoutParams = adMediaShimmer.getLayoutParams();
                        layoutParams.height = heightToSet;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        adMediaShimmer.setLayoutParams(layoutParams);
                    }

                    // A cached ad from an earlier load is shown at once; otherwise a load starts
                    // unless one is already running.
                    if (Glob.unifiedNativeAds != null && Glob.isloaded) {
                        populateNativeAd(this, bigNativeFrame);
                    } else if (!Glob.ads_progress) {
                        loadNativeAd(Glob.Lange_Big_native, this);
                    }
                } else {
                    // The small variant uses the banner unit key and fills the small frame.
                    smallNativeLayout.setVisibility(View.VISIBLE);
                    if (Glob.unifiedNativeAds != null && Glob.isloaded) {
                        populateNativeAd(this, smallNativeFrame);
                    } else if (!Glob.ads_progress) {
                        loadNativeAd(Glob.Lange_native_Banner, this);
                    }
                }
            }
        }
    }

    /**
     * Registers the callback for more-app data, skipped once the activity is finishing or
     * destroyed so a dead instance is never registered.
     */
    public final void loadMoreAppData() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        RemoteConfigManager.ensureMoreAppDataLoaded(moreAppDataCallback);
    }

    /**
     * Cancelling here stops the animator from running on a container that is no longer visible.
     */
    public final void hideBottomContainer() {
        containerLayout.setVisibility(View.GONE);
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }



    public final void startBounceAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // Moves the container 20px up and back, one second each way, repeating until cancelled.
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0f, -20f);
        animator = ObjectAnimator.ofPropertyValuesHolder(containerLayout, translationY);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    /**
     * Opens MainAct when storage access is granted or show_home is set, otherwise
     * PermissionActivity, and in both cases posts a DelayedLaunchTask one second later.
     */
    public final void navigateToMain() {
        // From Android 11 the check is all-files access; earlier versions need both the read and
        // the write storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager() || Glob.getInstance().GetBoolean(this, "show_home")) {
                Intent homeIntent = new Intent(this, MainAct.class);
                // CLEAR_TOP removes activities above an existing MainAct in the task instead of
                // stacking another one.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                // A Handler built with no looper argument uses the calling thread's looper, the
                // main thread here, so the task runs on the UI thread.
                Handler handler2 = new Handler();
                handler2.postDelayed(new DelayedLaunchTask(this, 22), 1000);
            } else {
                startActivity(new Intent(this, PermissionActivity.class));
                Handler handler2 = new Handler();
                handler2.postDelayed(new DelayedLaunchTask(this, 22), 1000);
            }
        } else {
            boolean readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if ((readPermission && writePermission) || Glob.getInstance().GetBoolean(this, "show_home")) {
                Intent homeIntent = new Intent(this, MainAct.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                Handler handler2 = new Handler();
                handler2.postDelayed(new DelayedLaunchTask(this, 22), 1000);
            } else {
                startActivity(new Intent(this, PermissionActivity.class));
                Handler handler2 = new Handler();
                handler2.postDelayed(new DelayedLaunchTask(this, 22), 1000);
            }
        }

    }


    @Override
    public final void onDestroy() {
        AnalyticsEventTracker.logEvent("LangAct_onDestroy");
        // Unregistering here keeps RemoteConfigManager from calling back into a destroyed
        // activity.
        RemoteConfigManager.removeMoreAppDataCallback(moreAppDataCallback);
        // A newer instance may already have replaced current, so it is cleared only when it still
        // points here.
        if (current == this) {
            current = null;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsEventTracker.logEvent("LangAct_onResume");
        // The ad click callback sets isAdsClick, so returning from an ad shows the bottom
        // container again and restarts the bounce.
        if (Glob.isAdsClick) {
            Glob.isAdsClick = false;
            containerLayout.setVisibility(View.VISIBLE);
            startBounceAnimation();
        }
    }


    /**
     * Opens appLink in whichever app handles ACTION_VIEW, shows a toast when none does, then calls
     * AdsBlocker.blockAds.
     */
    public static void openLink(Context context, String appLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appLink));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.no_browser_found_to_open_the_link), Toast.LENGTH_SHORT).show();
        }

        // Runs after the attempt whether or not an app opened the link.
        AdsBlocker.blockAds();
    }
}
