/*
 * Holds process-wide ad and app settings as mutable static fields that screens read and overwrite,
 * plus a lazily created singleton that wraps the default SharedPreferences for boolean flags. init
 * must run before getInstance returns anything but null, and the instance methods fetch the
 * preferences again from the passed context if the field is ever null. Static helpers store the
 * chosen language code and a one-way "language set" flag in the same default preferences. Others
 * check connectivity and gesture navigation, and apply a locale to an activity's resources.
 */
package com.cymelia.pdfeditor.My_Ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.allpdf.ImageAlbumInfo;

import java.util.ArrayList;
import java.util.Locale;

public class Glob {

    /**
     * Shared singleton. It is null until init is first called, and init never replaces it
     * afterwards.
     */
    public static Glob sIntance = null;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public SharedPreferences mSharedPreferences;
    public static boolean isAdded;
    public static boolean isAddedMyFiles;
    public static boolean rate_flag1;
    public static boolean rate_dialog;
    public static boolean remove_ads;
    public static boolean rate_dialog_pass;
    public static NativeAd unifiedNativeAds;

    public static String Pdf_LOG = "Google_log_tab_tt--->";

    public static String appNewOffers = "offer";
    public static boolean isDialoagOpen = false;

    public static String Lange_native_Banner = "YOUR_NATIVE_AD_UNIT_ID";

    public static String Lange_Big_native = "YOUR_NATIVE_AD_UNIT_ID";


    public interface onAdsClose {
        void Close_IsAds();
    }

    /**
     * The defaults in this block are plain strings. Fields such as splash_CloseTimer use "yes" or
     * "no" as switches instead of booleans.
     */
    public static String splash_CloseTimer = "yes";
    public static String Splash_appopn_show = "yes";
    public static String online_splash_appopn = "no";
    public static String Gl_Splash_AppOpen_First = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String Gl_Splash_AppOpen_Second = "YOUR_APP_OPEN_AD_UNIT_ID";
    /**
     * Ad unit ID that Google_inter_ads passes to InterstitialAd.load for every interstitial
     * request.
     */
    public static String Gl_inter_first = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String app_openads = "-----";

    public static boolean Inter_ads_main_OnCreate;
    public static boolean Inter_ads_Load_second_time_main_OnCreate;

    public static String updatenow = "no";

    public static String gl_banner_pdf_viewer_act = "YOUR_PDF_VIEWER_BANNER_AD_UNIT_ID";

    public static String gl_banner_org_pdf_img = "YOUR_BANNER_AD_UNIT_ID";
    public static String gl_banner_pdf_tools_frag = "YOUR_BANNER_AD_UNIT_ID";
    public static String gl_banner_my_creation_frag = "YOUR_BANNER_AD_UNIT_ID";
    public static String gl_banner_nor_file_pick_act = "YOUR_BANNER_AD_UNIT_ID";

    public static String gl_banner_pdf_tools_act = "YOUR_BANNER_AD_UNIT_ID";
    public static String gl_banner_view_img_pdf_act = "YOUR_BANNER_AD_UNIT_ID";
    public static String gl_banner_main_act = "YOUR_MAIN_BANNER_AD_UNIT_ID";
    public static String gl_banner_select_img_pdf_act = "YOUR_BANNER_AD_UNIT_ID";

    public static int adWidth = 320;

    public static String gl_exit_ads = "------";
    public static ArrayList<ImageAlbumInfo> arrayList_1;

    public static AdView cachedAdsView;
    public static AdView cachedAdsViewMyFiles;
    public static String main_act_ads_showor_not = "yes";

    public static String My_creation_act_ads_showor_not = "yes";

    public static String banner_google_show_pdf_viewer_act = "yes";
    public static String banner_google_show_pdf_tools_frag = "yes";
    public static String banner_google_show_org_pdf_img_act = "yes";
    public static String banner_google_show_pdf_tools_act = "yes";
    public static String banner_google_show_nor_file_pick_act = "yes";
    public static String banner_google_show_view_img_pdf_act = "yes";
    public static String banner_google_show_select_img_act = "yes";


    public static String more_app_language_ad = "yes";

    public static boolean Gl_Banner_loaded = false;
    public static boolean openAds = false;
    public static boolean s_lun = false;
    public static boolean first_offline_splash = false;
    public static boolean isloaded;
    public static boolean ads_progress;

    public static String language_native_adshow = "yes";
    public static String language_native_bignative_show = "yes";

    public static boolean issplash_opensucess = false;
    public static boolean issplash_intercall = false;

    public static String Exit_dialog_ad_show = "yes";

    /**
     * Sent as the max_ad_content_rating network extra on each interstitial request built in
     * Google_inter_ads.GoogleIntrestial. A change affects only requests built afterwards.
     */
    public static String max_ad_content_rating = "PG";

    public static boolean ped_view_swip = false;

    /**
     * Preference keys. Select_Lunnn holds the language code read by getLanValue and written by
     * LansetValue. set_valueee holds the flag written by setValueee and read by getValueee.
     */
    public static String Select_Lunnn = "PDF_LAN_CODE";
    public static String set_valueee = "PDF_LANG_VALUE_SET";

    public static boolean isAdsClick = false;
    public static int send_star = 0;
    public static boolean intentPass = false;

    public static boolean unfav=false;
    public static boolean favvvv=false;

    //    ////////////////////////////////////////////  More App Offer  //////////////////////////////////////////////////////////
    public static boolean rate_show_main = false;
    // Viewer flags (PDFViewerAct and its rate dialog)
    public static boolean rate_show = false;
    public static int rate_value = 0;
    public static boolean splash_call = false;
    public static boolean viwer_act = false;
    public static String random_openwith = "3";

    // The setting "pdfeditor.more_app_url" (a system property) points it elsewhere before the first request.
    public static String more_app_url = System.getProperty("pdfeditor.more_app_url", "http://203.0.113.10/moreapps/api/");
    public static String playstore_link = "https://play.google.com/store/apps/details?id=";

    public static String only_show_more_app_native_banner = "no";
    public static String only_show_more_app_native = "no";
    public static String only_show_more_app_banner = "no";
    public static String only_show_more_languaged = "no";

    public static String show_more_app_native_banner = "yes";
    public static String show_more_app_native = "yes";
    public static String show_more_app_banner = "yes";

    public static String more_app_ac_name = "pdf_kicker";

    public static int pos = 0;


    ///////////////////////-------- App_Metrica  -------/////////////////////

    public static String App_Metrica_Key = "YOUR_APPMETRICA_API_KEY";

    /**
     * Reads the default preferences file of the given context. Because init builds only one
     * instance, contexts passed to init after the first call are ignored.
     */
    public Glob(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Creates the singleton on the first call and returns that same instance on every later call.
     */
    public static Glob init(Context context) {
        if (sIntance == null) {
            sIntance = new Glob(context);
        }

        return sIntance;
    }

    /**
     * Returns null until init has run once.
     */
    public static Glob getInstance() {
        return sIntance;
    }

    /**
     * Reads a boolean flag and returns false when the key is absent. If the field was cleared, it
     * fetches the preferences again from context. GetBoolean does exactly the same.
     */
    public boolean getPrefBool(Context context, String key) {

        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return mSharedPreferences.getBoolean(key, false);
    }

    public static int ad_counter = -1;

    /**
     * Returns false when there is no active network or when the lookup throws. A network that is
     * still connecting counts as connected, unlike Google_inter_ads.isOnline, which needs a
     * completed connection.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = null;
        try {
            info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {

        }
        return info != null && info.isConnectedOrConnecting();
    }

    /** Returns true when the system uses gesture navigation. */
    public static boolean isGestureNavigationEnabled(Context context) {
        try {
            // navigation_mode is read only on API 29 and later. Older versions fall through to
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // getInt without a default throws SettingNotFoundException when the setting is
                // absent, and the catch turns that into false.
                int mode = Settings.Secure.getInt(
                        context.getContentResolver(),
                        "navigation_mode"
                );

                // 2 = gesture navigation
                return mode == 2;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Writes with apply, so later reads on this instance see the value at once while the disk
     * write happens asynchronously. putPrefBool is identical.
     */
    public void SetBoolean(Context context, String key, boolean value) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean GetBoolean(Context context, String key) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return mSharedPreferences.getBoolean(key, false);
    }

    public void putPrefBool(Context context, String key,
                            boolean value) {

        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    /**
     * Changes the JVM-wide default locale as well as the activity's base resources. Views that are
     * already inflated keep their old text until the screen is recreated.
     */
    public static void setLanguage(Activity activity, String str) {
        Locale myLocale = new Locale(str);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns z until setValueee has run. After that it returns true whatever z is, because no
     * method in Glob writes false to that key.
     */
    public static Boolean getValueee(Context context, Boolean z) {
        return Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(set_valueee, z.booleanValue()));
    }

    /**
     * Returns the stored language code, or str when none is stored. toString is called on the
     * result, so a null str with nothing stored throws NullPointerException.
     */
    public static String getLanValue(Context context, String str) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(Select_Lunnn, str).toString();
    }

    /**
     * Only stores the code with apply. It does not change the locale; setLanguage does that.
     */
    public static void LansetValue(Activity activity, String str) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        edit.putString(Select_Lunnn, str);
        edit.apply();
    }

    public static void setValueee(Context context) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean(set_valueee, true);
        edit.apply();
    }

}
