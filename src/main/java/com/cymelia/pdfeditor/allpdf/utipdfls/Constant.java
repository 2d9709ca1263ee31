/*
 * Holds process-wide mutable static flags and ad unit ID strings that screens read and change,
 * plus a lazily created single instance that wraps the default SharedPreferences with typed get
 * and put helpers. Call init with a Context before getInstance, which returns null until then.
 * Each setter commits its one key synchronously, and each getter falls back to a fixed default
 * when the key is absent.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.allpdf.VideoApdfnfo;

import java.util.ArrayList;

public class Constant {

    public static String Splash_Open_Ads = "/6499/example/app-open";
    public static String Splash_Open_Ads_Extra = "/6499/example/app-open";
    public static String Splash_appopn_show = "yes";

    public static String random_openwith = "3";
    public static String online_splash_appopn = "no";

    public static boolean App_open_dialog = false;
    public static boolean Activity_Pause = false;
    public static boolean Activity_pause_New = false;
    public static boolean first_offline_splash = false;
    public static boolean inter_ads_showor_not = false;
    public static int adWidth = 320;
    public static ArrayList<VideoApdfnfo> arrayList_1;
    public static boolean issplash_opensucess = false;
    public static boolean issplash_intercall = false;
    /**
     * Callback for when an ad closes; onAdsCloseListener holds at most one at a time, so assigning
     * a new listener replaces the previous one.
     */
    public interface onAdsClose {
        void Close_IsAds();
    }
    public static boolean iscall = false;
    public static boolean isloaded = false;
    public static boolean splash_call = false;

    public static boolean inter_show_val = true;
    public static boolean inter_show_val_exit = true;
    public static onAdsClose onAdsCloseListener;


    public static boolean isadclick = false;

    public static String GOOGLE_NATIVE_FOLDER = "ca-app-pub-3940256099942544/2247696110";
    /**
     * These aliases copy GOOGLE_NATIVE_FOLDER's value once, during class initialization, so a
     * later reassignment of GOOGLE_NATIVE_FOLDER does not change them; each must be reassigned on
     * its own.
     */
    public static String GOOGLE_NATIVE_DRAWER = GOOGLE_NATIVE_FOLDER;
    public static String GOOGLE_NATIVE_BANNER_MAIN = GOOGLE_NATIVE_FOLDER;
    public static String GOOGLE_NATIVE_FILE_MANGE = GOOGLE_NATIVE_FOLDER;
    public static String GOOGLE_NATIVE_BANNER_Parmission = GOOGLE_NATIVE_FOLDER;
    public static String GOOGLE_NATIVE_BANNER_EXIT = GOOGLE_NATIVE_FOLDER;
    public static boolean native_ads_click = false;
    public static boolean remove_ads = false;

    public static boolean viwer_act = false;
    public static int pos = 0;
    public static String vd_max_ad_content_rating = "PG";
    public static NativeAd unifiedNativeAds;        //This is Reference of NativeAds
    public static int rate_value = 0;
    public static String updatenow = "no";
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Assigned only inside init, so getInstance returns null until init has run once.
     */
    private static Constant sIntance;
    public static boolean g_fb_ads_load = false;

    /**
     * Public and per-instance, so every helper below re-fetches the default preferences if it
     * finds the field null before using it.
     */
    public SharedPreferences mSharedPreferences;

    public static boolean openAds = false;
    public static String SPlash_inter_show = "no";

    public static boolean ped_view_swip = false;

    public static boolean rate_dialog = false;
    public static boolean rate_show = false;
    public static boolean rate_dialog_pass = false;

    //================== For RateDialog ===============//
    public static boolean rate_show_new = false;
    public static boolean rate_show_main = false;
    public static boolean rate_flag1 = false;
    public static boolean ratecancle = false;
    public static int remove_act_no = 3;

    public static String home_google_native = "ca-app-pub-6480664593997158/7925203427";
    public static String permission_google_native = "ca-app-pub-6480664593997158/7925203427";

    public static String Google_Inter_Permision = "ca-app-pub-3940256099942544/1033173712";
    public static String Google_Inter_Id = "ca-app-pub-3940256099942544/1033173712";
    public static String banner_pdfview = "ca-app-pub-3940256099942544/6300978111";
    public static String banner_tools = "ca-app-pub-3940256099942544/6300978111";
    public static String banner_myfile = "ca-app-pub-3940256099942544/6300978111";
    public static String google_banner = "ca-app-pub-3940256099942544/6300978111";
    public static String App_Open_Ads = "-------";


    /**
     * The constructor is public, so extra instances can be made outside init; each still reads and
     * writes the same default preferences file.
     */
    public Constant(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call's Context is used to create the instance; later calls return it
     * unchanged and ignore their argument.
     */
    public static Constant init(Context context) {
        if (sIntance == null) {
            sIntance = new Constant(context);
        }
        return sIntance;
    }

    public static Constant getInstance() {
        return sIntance;
    }

    /**
     * Any exception from fetching the service or the active network leaves netInfo null, so the
     * result is false. A null ConnectivityManager makes the next call throw, which is caught and
     * also gives false. A network that is still connecting counts as connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = null;
        NetworkInfo netInfo = null;
        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            netInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return netInfo != null && (netInfo.isConnectedOrConnecting());
    }

    /**
     * commit writes to disk before returning, so the calling thread blocks; its boolean result is
     * discarded, so a failed write goes unnoticed.
     */
    public void SetBoolean(Context context, String key, boolean value) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void Setstring(Context context, String key, String value) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void Setinteger(Context context, String key, int value) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    /**
     * A key that was never written reads as false, so callers cannot tell an absent key from one
     * stored as false.
     */
    public boolean GetBoolean(Context context, String Key) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return mSharedPreferences.getBoolean(Key, false);
    }

    public String Getstring(Context context, String Key) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key returns an empty string, not null.
        return mSharedPreferences.getString(Key, "");
    }

    public int Getinteger(Context context, String Key) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key returns 0; a key stored with a non-int type makes getInt throw
        // ClassCastException.
        return mSharedPreferences.getInt(Key, 0);
    }


    /**
     * Identical to SetBoolean and writes the same store, so a key set here reads back through
     * GetBoolean or getPrefBool alike.
     */
    public void putPrefBool(Context context, String pref, boolean bool) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(pref, bool);
        editor.commit();
    }

    public boolean getPrefBool(Context context, String pref) {
        if (mSharedPreferences == null)
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return mSharedPreferences.getBoolean(pref, false);
    }


}
