/*
 * Keeps app-wide state in static fields: flags for ads, splash and rating dialogs, ad unit id
 * strings, and one cached native ad. GoogleNativeBanner fills that cache only when it is empty,
 * and click or load-failure callbacks empty it again, so the next call can request a new ad. The
 * other helpers read and write the app's default SharedPreferences. The static helpers handle the
 * language code and a one-way boolean, and a lazily built singleton offers generic getters and
 * setters. Call init before getInstance, since getInstance only returns what init created.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.AppUtils;
import com.cymelia.pdfeditor.allpdf.MyApplication;
import com.cymelia.pdfeditor.allpdf.VideoApdfnfo;
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Locale;

public class Glob {
    public static boolean Activity_Pause = false;
    public static int send_star = 0;
    public static int pos = 0;
    public static int remove_act_no = 3;
    public static String random_openwith = "3";
    public static String playstore_link = "";
    public static boolean issplash_intercall = false;
    public static boolean ratecancle = false;
    public static boolean g_fb_ads_load = false;
    /**
     * Set by the constructor. Each accessor re-fetches the default preferences from its context
     * argument if this is still null.
     */
    public SharedPreferences mSharedPreferences;
    /**
     * Key for the chosen language code. LansetValue writes it and getLanValue reads it.
     */
    public static String Select_Lunnn = "pdfllfLunnn";
    /**
     * Key for the boolean that setValueee turns on.
     */
    public static String set_valueee = "pdfllfvalueee";
    public static boolean inter_ads_showor_not = false;
    public static boolean issplash_opensucess = false;
    public static int rate_value = 0;
    public static String appopenads = "---------";
    public static boolean openAds;
    public static boolean s_lun = false;

    public static ArrayList<VideoApdfnfo> arrayList_1;
    public static boolean remove_ads = false;
    public static boolean viwer_act = false;
    public static boolean ped_view_swip = false;
    public static boolean intentPass = false;
    public static boolean main_intent = false;
    public static boolean first_offline_splash = false;
    public static boolean isadclick = false;
    public static boolean App_open_dialog = false;
    /**
     * Holds the single cached native ad. It is stored and cleared together with isloaded.
     */
    public static NativeAd unifiedNativeAds;
    /**
     * True only while unifiedNativeAds holds an ad. GoogleNativeBanner does nothing while it is
     * true.
     */
    public static boolean isloaded = false;
    public static String Splash_appopn_show = "yes";
    public static String splash_close_timer = "no";
    public static String online_splash_appopn = "no";
    public static boolean rate_dialog = false;
    public static boolean rate_dialog_pass = false;
    public static boolean rate_show_main = false;
    public static boolean rate_show_new = false;
    public static boolean rate_show = false;
    public static boolean splash_call = false;
    public static boolean rate_flag1;
    public static String language_native_adshow = "yes";
    public static String language_native_bignative_show = "no";
    public static String updatenow = "no";
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static boolean ads_progress = false;
    private static Glob sIntance = null;
    public static onAdsClose onAdsCloseListener;

    public static String max_ad_content_rating = "PG";
    public static String my_creation_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String all_pdf_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String select_img_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String select_pdf_banner = "ca-app-pub-0000000000000000/0000000000";

    public static String extra_text_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String file_browser_banner = "ca-app-pub-0000000000000000/0000000000";


    public static String pdf_tool_act_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String pdf_tool_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String view_img_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String pdf_viewer_banner = "ca-app-pub-0000000000000000/0000000000";

    public static String share_picture_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String normal_file_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String google_inter="ca-app-pub-0000000000000000/0000000000";
    public static String home_google_native = "ca-app-pub-0000000000000000/0000000000";
    public static String viewfull_page_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String storage_list_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String organi_page_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String organi_merge_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String organi_img_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String doc_pdffrg_banner = "ca-app-pub-0000000000000000/0000000000";
    public static int adWidth = 320;
    public static String unlock_pdf_banner = "ca-app-pub-0000000000000000/0000000000";
    public static String language_big_native = "ca-app-pub-0000000000000000/0000000000";
    public static String language_native_banner = "ca-app-pub-0000000000000000/0000000000";

    public static String SPLASH_APPOPENADS = "ca-app-pub-0000000000000000/0000000000";
    public static String SPLASH_APPOPENADS_EXTRA = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Single-method callback; an implementation can be kept in onAdsCloseListener.
     */
    public interface onAdsClose {
        void Close_IsAds();
    }

    /**
     * Starts an asynchronous native ad load for the ad unit id in str, unless an ad is already
     * cached. The method returns at once, and results arrive only through the callbacks below. A
     * second call made before the first load finishes will start another load, because isloaded is
     * set only on success.
     */
    public static void GoogleNativeBanner(String str, Activity context) {
        if (!isloaded) {
            AdLoader build = new AdLoader.Builder(context, str).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd nativeAd) {
                    Log.e("language----", "native_adload");
                    AppUtils.trackEvent(MyApplication.analytics, "native_adload", "native_adload");
                    // A newly loaded ad counts as unclicked, so isadclick is reset along with
                    // storing the ad.
                    isloaded = true;
                    isadclick = false;
                    unifiedNativeAds = nativeAd;
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("language----", "native_click");
                    MyApplication.analytics.logEvent("native_click", new Bundle());
                    YandexMetrica.reportEvent("native_click");
                    // The flag is written on the main looper 500 ms after the click rather than at
                    // once, from whatever thread the callback ran on.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            AppOpenManagerNew.wasAdShown = true;
                        }
                    }, 500);

                    // Clearing the cache here means the next GoogleNativeBanner call requests a
                    // fresh ad instead of reusing the clicked one.
                    unifiedNativeAds = null;
                    isloaded = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("language----", "native_failed");
                    AppUtils.trackEvent(MyApplication.analytics, "native_failed", "native_failed");
                    // A failed load leaves nothing cached and isloaded false, so a later call
                    // simply retries.
                    unifiedNativeAds = null;
                    isloaded = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("language----", "native_load");
                    AppUtils.trackEvent(MyApplication.analytics, "native_load", "native_load");
                }
            }).build();
            // The content rating in max_ad_content_rating ("PG" unless reassigned) goes to the
            // request builder together with the AdMob adapter class and this bundle.
            Bundle bundle = new Bundle();
            build.loadAd(AppUtils.buildAdRequestWithExtra(bundle, "max_ad_content_rating", max_ad_content_rating, AdMobAdapter.class, bundle));
        }
    }




    /**
     * Stores the language code with apply, which writes to disk in the background. The instance
     * setters below use commit, which writes synchronously.
     */
    public static void LansetValue(Activity context, String value) {
        SharedPreferences shred0 = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor0 = shred0.edit();
        editor0.putString(Select_Lunnn, value);
        editor0.apply();
    }

    /**
     * Returns the stored language code, or value when none has been saved yet.
     */
    public static String getLanValue(Context context, String value) {
        SharedPreferences shred0 = PreferenceManager.getDefaultSharedPreferences(context);
        return shred0.getString(Select_Lunnn, value).toString();
    }

    /**
     * Replaces the process default locale and the base context's resource configuration. The fresh
     * Configuration carries only the locale. For example, setLanguage(activity, "fr") makes
     * resources looked up afterwards resolve to French where they exist. Views already inflated
     * keep their old text.
     */
    public static void setLanguage(Activity context, String language) {
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getBaseContext().getResources().updateConfiguration(config, context.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Only ever writes true, and no method here clears it. So getValueee returns its caller's
     * default until this runs once, and true after that.
     */
    public static void setValueee(Context context) {
        SharedPreferences shred0 = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor0 = shred0.edit();
        editor0.putBoolean(set_valueee, true);
        editor0.apply();
    }

    public static Boolean getValueee(Context context, Boolean value0) {
        SharedPreferences shred0 = PreferenceManager.getDefaultSharedPreferences(context);
        return shred0.getBoolean(set_valueee, value0);
    }

    /**
     * Reports whether a network is active. Any exception while reaching ConnectivityManager is
     * treated the same as having no active network.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo activeNetworkInfo;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            activeNetworkInfo = null;
        }
        // A network that is still connecting counts as connected, while no active network gives
        // false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Public, so callers may build extra instances. All of them still read the same default
     * preferences file that the static helpers use.
     */
    public Glob(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Creates the singleton on the first call only, using that call's context. Later calls ignore
     * their context argument. The check is not synchronized.
     */
    public static Glob init(Context context) {
        if (sIntance == null) {
            sIntance = new Glob(context);
        }
        return sIntance;
    }

    /**
     * Writes with commit, so the value is on disk when this returns. The same null re-fetch guard
     * is used by every accessor below.
     */
    public void Setstring(Context context, String key, final String value) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String Getstring(Context context, final String key) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields an empty string.
        return mSharedPreferences.getString(key, "");
    }

    public void Setinteger(Context context, String key, int value) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int Getinteger(Context context, final String key) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing key yields 0.
        return mSharedPreferences.getInt(key, 0);
    }

    /**
     * Uses the same store and key space as putPrefBool. A value written by either method can be
     * read by GetBoolean or getPrefBool.
     */
    public void SetBoolean(Context context, String key, boolean value) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean GetBoolean(Context context, String key) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields false.
        return mSharedPreferences.getBoolean(key, false);
    }




    /**
     * Returns null until init has been called at least once.
     */
    public static Glob getInstance() {
        return sIntance;
    }


    /**
     * Behaves identically to SetBoolean, with a synchronous commit to the default preferences.
     */
    public void putPrefBool(Context context, String key, boolean value) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Behaves identically to GetBoolean and defaults to false for a missing key.
     */
    public boolean getPrefBool(Context context, String key) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return mSharedPreferences.getBoolean(key, false);
    }

}
