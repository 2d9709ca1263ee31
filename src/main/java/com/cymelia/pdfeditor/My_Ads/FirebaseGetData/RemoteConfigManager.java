/*
 * Fetches Firebase Remote Config values into static settings on Glob and Google_inter_ads, then
 * loads a remote list of apps through a Retrofit client and reports the outcome to queued
 * callbacks on the main thread. RemoteConfigManager(Activity) starts a one-second counter and
 * fetches and activates the config. It copies each non-blank value, stops the counter, and only
 * then requests the app list, because that request reads the URL and account name it just copied.
 * A lock-guarded loading flag and pending-callback list make concurrent callers share one list
 * request, and completeMoreAppDataLoad drains that list once per request. Both timers share one
 * runnable slot, one handler and the running flag, and the static Activity context is reused by
 * the update dialog and the store link.
 */
package com.cymelia.pdfeditor.My_Ads.FirebaseGetData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cymelia.pdfeditor.AnalyticsLogger;
import com.cymelia.pdfeditor.ConcatHelpers;
import com.cymelia.pdfeditor.DeferredActionRunnable;
import com.cymelia.pdfeditor.DeferredInitRunnable;
import com.cymelia.pdfeditor.MyApplication;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.My_Ads.SplashOpenAds;
import com.cymelia.pdfeditor.My_Ads.moregetdata.APIClient;
import com.cymelia.pdfeditor.My_Ads.moregetdata.APIInterface;
import com.cymelia.pdfeditor.My_Ads.moregetdata.More_app;
import com.cymelia.pdfeditor.My_Ads.moregetdata.Moreapp_data;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.ToolbarClickListener;
import com.cymelia.pdfeditor.allpdf.SplashActivity;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static state and static methods, so every caller in the process shares one config
 * fetch, one app list and one set of timers.
 */
public class RemoteConfigManager {
    /**
     * Activity passed to RemoteConfigManager(Activity); the store link, the update dialog and the
     * firsttime_load preference all use it, so it must be set before any of them runs.
     */
    public static Activity context;
    /**
     * Seconds counted by the config-fetch timer since starttime reset it to zero; it is appended
     * to the success and failure event names.
     */
    public static int seconds = 0;
    /**
     * Seconds counted by the app-list timer since starttime_moreapp reset it; it is appended to
     * the app-list result event names.
     */
    public static int seconds_moreads = 0;
    /**
     * The runnable most recently created by starttime or starttime_moreapp; both stop methods
     * remove whichever one is stored here.
     */
    public static Runnable adsrunnable;
    /**
     * Shared by both timers: a timer only increments its counter while this is true, and either
     * stop method sets it false.
     */
    public static boolean running = true;
    /**
     * Bound to the main looper, so every posted callback result is delivered on the main thread
     * whatever thread finished the request.
     */
    private static final Handler MORE_APP_CALLBACK_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Callbacks waiting for the current app-list request; guarded by MORE_APP_LOCK and emptied
     * each time a request completes.
     */
    private static final List<MoreAppDataCallback> moreAppDataCallbacks = new ArrayList<>();

    /**
     * Filled in place with clear and addAll rather than reassigned, so holders of this reference
     * see new entries; writers and readers in this class hold MORE_APP_LOCK.
     */
    public static List<Moreapp_data> moreapp_list = new ArrayList<>();
    public static APIInterface more_interface;
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Created once on first use and then reused, so later calls restyle and reshow the same Dialog
     * instance.
     */
    public static Dialog updateAppDialog;
    /**
     * Set true only when the config fetch succeeds; nothing in this class resets it to false.
     */
    public static boolean isloaded_adsid = false;
    /**
     * Guards moreapp_list, moreAppDataCallbacks and isMoreAppDataLoading together, so the
     * emptiness check, callback registration and loading flag change as one step.
     */
    private static final Object MORE_APP_LOCK = new Object();
    /**
     * True from the moment a caller claims the app-list request until completeMoreAppDataLoad
     * runs, so a second caller queues its callback instead of starting another request.
     */
    private static boolean isMoreAppDataLoading = false;

    /**
     * Fire-and-forget load of the app list: passing null means no callback is queued, but a
     * request still starts when the list is empty and none is in flight.
     */
    public static void Load_moredata() {
        ensureMoreAppDataLoaded(null);
    }

    /**
     * Reports success to the callback unconditionally; a null callback throws
     * NullPointerException.
     */
    public static void invokeResultTrue(MoreAppDataCallback callback) {
        callback.onResult(true);
    }

    /**
     * Forwards the given outcome to the callback; a null callback throws NullPointerException.
     */
    public static void invokeResult(MoreAppDataCallback callback, boolean success) {
        callback.onResult(success);
    }

    /**
     * View-taking entry point that closes the update dialog and then opens the store link;
     * updateAppDialog must already exist, or the dismiss call throws.
     */
    public static void onUpdateDialogButtonClick(View view) {
        dismissDialogAndOpenStore(view);
    }

    private static void dismissDialogAndOpenStore(View view) {
        updateAppDialog.dismiss();
        gotoPlayStore();
    }

    /**
     * Exposes the monitor so code outside this class can read or change moreapp_list under the
     * same lock the loader uses.
     */
    public static Object getMoreAppLock() {
        return MORE_APP_LOCK;
    }

    /**
     * Public wrapper that ends the current app-list load with the given outcome, clearing the
     * loading flag and notifying every queued callback.
     */
    public static void finishMoreAppLoad(boolean success) {
        completeMoreAppDataLoad(success);
    }

    /**
     * Starts one Remote Config fetch for the given activity; the result is handled asynchronously
     * in the listener, and on success that listener also triggers the app-list load.
     */
    public static void RemoteConfigManager(Activity context2) {

        Log.e("kicker_data", "remort_data_loadstart");
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "remort_data_loadstart", "remort_data_loadstart");
        {
            // Set before starttime because that timer only increments while running is true; a
            // stop from an earlier run would otherwise leave the counter stuck at zero.
            running = true;
            starttime();
            // Assigned before the listener is registered, because the listener is scoped to this
            // activity and the success path reads context for preferences and the dialog.
            context = context2;
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // A zero minimum interval lets each fetch go to the server instead of being served
            // from the cached config.
            builder.setMinimumFetchIntervalInSeconds(0L);
            FirebaseRemoteConfigSettings configSettings = builder.build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            // fetchAndActivate fetches and makes the values live in one task; the activity-scoped
            // listener is removed when that activity stops, so a late result may never reach this
            // code.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(context, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {

                    // Success means the fetch and activation completed; the task result only tells
                    // whether the active values changed.
                    if (task.isSuccessful()) {
                        // True when activation replaced the previously active values, false when
                        // the fetched values were already active; only the logged event name
                        // depends on it.
                        boolean updated = task.getResult();
                        isloaded_adsid = true;
                        Log.e("kicker_data", "remort_data_success");
                        MyApplication.firebaseAnalytics.logEvent("remort_data_success", new Bundle());

                        AppMetrica.reportEvent("remort_data_success");
                        Log.e("kicker_data", "remort_data_successtime" + seconds);
                        MyApplication.firebaseAnalytics.logEvent("remort_data_successtime" + seconds, new Bundle());
                        AppMetrica.reportEvent("remort_data_successtime" + seconds);
                        Log.e("kicker_data", "Config params updated: " + updated);
                        if (updated) {
                            MyApplication.firebaseAnalytics.logEvent("remort_data_updated_true", new Bundle());
                        } else {
                            MyApplication.firebaseAnalytics.logEvent("remort_data_updated_false", new Bundle());

                        }
                        // Every key is read into a local first and copied into the static settings
                        // only if it is non-blank, so a missing key keeps the field's existing
                        // default.
                        String Gl_inter_first = mFirebaseRemoteConfig.getString("Gl_inter_first");

                        String gl_banner_my_creation_frag = mFirebaseRemoteConfig.getString("gl_banner_my_creation_frag");

                        String gl_banner_org_pdf_img = mFirebaseRemoteConfig.getString("gl_banner_org_pdf_img");

                        String gl_banner_pdf_tools_frag = mFirebaseRemoteConfig.getString("gl_banner_pdf_tools_frag");

                        String gl_banner_pdf_tools_act = mFirebaseRemoteConfig.getString("gl_banner_pdf_tools_act");

                        String gl_banner_pdf_viewer_act = mFirebaseRemoteConfig.getString("gl_banner_pdf_viewer_act");

                        String gl_banner_select_img_pdf_act = mFirebaseRemoteConfig.getString("gl_banner_select_img_pdf_act");

                        String gl_banner_view_img_pdf_act = mFirebaseRemoteConfig.getString("gl_banner_view_img_pdf_act");

                        String gl_banner_nor_file_pick_act = mFirebaseRemoteConfig.getString("gl_banner_nor_file_pick_act");

                        String gl_banner_main_act = mFirebaseRemoteConfig.getString("gl_banner_main_act");

                        String ginter_max_inter_ads_show = mFirebaseRemoteConfig.getString("ginter_max_inter_ads_show");

                        String ginter_gapbetweentwointer = mFirebaseRemoteConfig.getString("ginter_gapbetweentwointer");

                        String ginter_CountDownTimer = mFirebaseRemoteConfig.getString("ginter_CountDownTimer");

                        String firsttime = mFirebaseRemoteConfig.getString("firsttime");

                        String online_splash_appopn = mFirebaseRemoteConfig.getString("online_splash_appopen");

                        String Splash_appopn_show = mFirebaseRemoteConfig.getString("Splash_appopn_show");

                        String splash_CloseTimer = mFirebaseRemoteConfig.getString("splash_CloseTimer");
                        String updatenow = mFirebaseRemoteConfig.getString("updatenow");

                        String playstore_link = mFirebaseRemoteConfig.getString("playstore_link");

                        String max_ad_content_rating = mFirebaseRemoteConfig.getString("max_ad_content_rating");

                        String show_more_app_native = mFirebaseRemoteConfig.getString("show_more_app_native");
                        String more_app_language_ad = mFirebaseRemoteConfig.getString("more_app_language_ad");

                        String show_more_app_native_banner = mFirebaseRemoteConfig.getString("show_more_app_native_banner");

                        String show_more_app_banner = mFirebaseRemoteConfig.getString("show_more_app_banner");

                        String only_show_more_app_native = mFirebaseRemoteConfig.getString("only_show_more_app_native");

                        String only_show_more_app_native_banner = mFirebaseRemoteConfig.getString("only_show_more_app_native_banner");

                        String only_show_more_app_banner = mFirebaseRemoteConfig.getString("only_show_more_app_banner");

                        String more_app_url = mFirebaseRemoteConfig.getString("more_app_url");

                        String more_app_ac_name = mFirebaseRemoteConfig.getString("more_app_ac_name");

                        String main_act_ads_showor_not = mFirebaseRemoteConfig.getString("main_act_ads_showor_not");

                        String My_creation_act_ads_showor_not = mFirebaseRemoteConfig.getString("My_creation_act_ads_showor_not");

                        String banner_google_show_org_pdf_img_act = mFirebaseRemoteConfig.getString("banner_google_show_org_pdf_img_act");

                        String banner_google_show_pdf_tools_frag = mFirebaseRemoteConfig.getString("banner_google_show_pdf_tools_frag");

                        String banner_google_show_pdf_tools_act = mFirebaseRemoteConfig.getString("banner_google_show_pdf_tools_act");

                        String banner_google_show_pdf_viewer_act = mFirebaseRemoteConfig.getString("banner_google_show_pdf_viewer_act");

                        String banner_google_show_select_img_act = mFirebaseRemoteConfig.getString("banner_google_show_select_img_act");

                        String banner_google_show_view_img_pdf_act = mFirebaseRemoteConfig.getString("banner_google_show_view_img_pdf_act");

                        String banner_google_show_nor_file_pick_act = mFirebaseRemoteConfig.getString("banner_google_show_nor_file_pick_act");

                        String Exit_dialog_ad_show = mFirebaseRemoteConfig.getString("Exit_dialog_ad_show");

                        String gl_exit_ads = mFirebaseRemoteConfig.getString("gl_exit_ads");

                        String language_native_bignative_show = mFirebaseRemoteConfig.getString("language_native_bignative_show");
                        String language_native_adshow = mFirebaseRemoteConfig.getString("language_native_adshow");

                        String only_show_more_languaged = mFirebaseRemoteConfig.getString("only_show_more_languaged");

                        String app_openads = mFirebaseRemoteConfig.getString("app_openads");

                        mFirebaseRemoteConfig.getString("Gl_Splash_AppOpen_First");

                        mFirebaseRemoteConfig.getString("Gl_Splash_AppOpen_Second");

                        String appNewOffers = mFirebaseRemoteConfig.getString("appNewOffers");


                        // matches("") with an empty regex is true only for the empty string, so
                        // any non-empty value, even whitespace, overwrites the Glob field.
                        if (!Gl_inter_first.matches("")) {
                            Glob.Gl_inter_first = Gl_inter_first;
                        }

                        if (!gl_banner_my_creation_frag.matches("")) {
                            Glob.gl_banner_my_creation_frag = gl_banner_my_creation_frag;
                        }

                        if (!gl_banner_org_pdf_img.matches("")) {
                            Glob.gl_banner_org_pdf_img = gl_banner_org_pdf_img;
                        }

                        if (!gl_banner_pdf_tools_frag.matches("")) {
                            Glob.gl_banner_pdf_tools_frag = gl_banner_pdf_tools_frag;
                        }

                        if (!gl_banner_pdf_tools_act.matches("")) {
                            Glob.gl_banner_pdf_tools_act = gl_banner_pdf_tools_act;
                        }

                        if (!gl_banner_pdf_viewer_act.matches("")) {
                            Glob.gl_banner_pdf_viewer_act = gl_banner_pdf_viewer_act;
                        }

                        if (!gl_banner_select_img_pdf_act.matches("")) {
                            Glob.gl_banner_select_img_pdf_act = gl_banner_select_img_pdf_act;
                        }

                        if (!gl_banner_view_img_pdf_act.matches("")) {
                            Glob.gl_banner_view_img_pdf_act = gl_banner_view_img_pdf_act;
                        }

                        if (!gl_banner_nor_file_pick_act.matches("")) {
                            Glob.gl_banner_nor_file_pick_act = gl_banner_nor_file_pick_act;
                        }

                        if (!gl_banner_main_act.matches("")) {
                            Glob.gl_banner_main_act = gl_banner_main_act;
                        }


                        // Integer.parseInt throws NumberFormatException for a non-numeric value
                        // such as "5s", which ends this listener before the remaining fields are
                        // copied; "5" becomes 5.
                        if (!ginter_max_inter_ads_show.matches("")) {
                            Google_inter_ads.ginter_max_inter_ads_show = Integer.parseInt(ginter_max_inter_ads_show);
                        }

                        if (!ginter_gapbetweentwointer.matches("")) {
                            Google_inter_ads.ginter_gapbetweentwointer = Integer.parseInt(ginter_gapbetweentwointer);
                        }

                        if (!ginter_CountDownTimer.matches("")) {
                            Google_inter_ads.ginter_CountDownTimer = Integer.parseInt(ginter_CountDownTimer);
                        }

                        // Boolean.parseBoolean yields true only for "true" in any letter case;
                        // "yes" or "1" set the field to false.
                        if (!firsttime.matches("")) {
                            Google_inter_ads.firsttime = Boolean.parseBoolean(firsttime);
                        }


                        if (!online_splash_appopn.matches("")) {
                            Glob.online_splash_appopn = online_splash_appopn;
                        }

                        if (!Splash_appopn_show.matches("")) {
                            Glob.Splash_appopn_show = Splash_appopn_show;
                        }

                        if (!splash_CloseTimer.matches("")) {
                            Glob.splash_CloseTimer = splash_CloseTimer;
                        }

                        if (!updatenow.matches("")) {
                            Glob.updatenow = updatenow;
                        }

                        if (!playstore_link.matches("")) {
                            Glob.playstore_link = playstore_link;
                        }

                        if (!max_ad_content_rating.matches("")) {
                            Glob.max_ad_content_rating = max_ad_content_rating;
                        }

                        if (!show_more_app_native.matches("")) {
                            Glob.show_more_app_native = show_more_app_native;
                        }

                        if (!more_app_language_ad.matches("")) {
                            Glob.more_app_language_ad = more_app_language_ad;
                        }

                        if (!show_more_app_native_banner.matches("")) {
                            Glob.show_more_app_native_banner = show_more_app_native_banner;
                        }

                        if (!show_more_app_banner.matches("")) {
                            Glob.show_more_app_banner = show_more_app_banner;
                        }

                        if (!only_show_more_app_native.matches("")) {
                            Glob.only_show_more_app_native = only_show_more_app_native;
                        }

                        if (!only_show_more_app_native_banner.matches("")) {
                            Glob.only_show_more_app_native_banner = only_show_more_app_native_banner;
                        }

                        if (!only_show_more_app_banner.matches("")) {
                            Glob.only_show_more_app_banner = only_show_more_app_banner;
                        }

                        if (!more_app_url.matches("")) {
                            Glob.more_app_url = more_app_url;
                        }

                        if (!more_app_ac_name.matches("")) {
                            Glob.more_app_ac_name = more_app_ac_name;
                        }

                        if (!main_act_ads_showor_not.matches("")) {
                            Glob.main_act_ads_showor_not = main_act_ads_showor_not;
                        }

                        if (!My_creation_act_ads_showor_not.matches("")) {
                            Glob.My_creation_act_ads_showor_not = My_creation_act_ads_showor_not;
                        }

                        if (!banner_google_show_org_pdf_img_act.matches("")) {
                            Glob.banner_google_show_org_pdf_img_act = banner_google_show_org_pdf_img_act;
                        }

                        if (!banner_google_show_pdf_tools_frag.matches("")) {
                            Glob.banner_google_show_pdf_tools_frag = banner_google_show_pdf_tools_frag;
                        }

                        if (!banner_google_show_pdf_tools_act.matches("")) {
                            Glob.banner_google_show_pdf_tools_act = banner_google_show_pdf_tools_act;
                        }

                        if (!banner_google_show_pdf_viewer_act.matches("")) {
                            Glob.banner_google_show_pdf_viewer_act = banner_google_show_pdf_viewer_act;
                        }

                        if (!banner_google_show_select_img_act.matches("")) {
                            Glob.banner_google_show_select_img_act = banner_google_show_select_img_act;
                        }

                        if (!banner_google_show_view_img_pdf_act.matches("")) {
                            Glob.banner_google_show_view_img_pdf_act = banner_google_show_view_img_pdf_act;
                        }

                        if (!banner_google_show_nor_file_pick_act.matches("")) {
                            Glob.banner_google_show_nor_file_pick_act = banner_google_show_nor_file_pick_act;
                        }

                        if (!Exit_dialog_ad_show.matches("")) {
                            Glob.Exit_dialog_ad_show = Exit_dialog_ad_show;
                        }

                        if (!gl_exit_ads.matches("")) {
                            Glob.gl_exit_ads = gl_exit_ads;
                        }

                        if (!language_native_bignative_show.matches("")) {
                            Glob.language_native_bignative_show = language_native_bignative_show;
                        }

                        if (!language_native_adshow.matches("")) {
                            Glob.language_native_adshow = language_native_adshow;
                        }

                        if (!only_show_more_languaged.matches("")) {
                            Glob.only_show_more_languaged = only_show_more_languaged;
                        }

                        if (!app_openads.matches("")) {
                            Glob.app_openads = app_openads;
                        }

                        if (!appNewOffers.matches("")) {
                            Glob.appNewOffers = appNewOffers;
                        }

                        // The timer stops before the list load because starttime_moreapp replaces
                        // adsrunnable; the list load must also follow the copy loop, since it
                        // reads more_app_url and more_app_ac_name from Glob.
                        stoptime();
                        Load_moredata();

                        // Marks that config has loaded at least once, writing the flag only while
                        // it still reads false.
                        if (!Glob.getInstance().GetBoolean(context, "firsttime_load")) {

                            Glob.getInstance().SetBoolean(context, "firsttime_load", true);
                        }

                        // Each appendAndLog call receives the builder returned by the previous
                        // call, the current Glob value, the log tag and the label for the next
                        // field, so the labels and values stay paired in order.
                        StringBuilder adIdsLog = ConcatHelpers.appendAndLog(new StringBuilder("Gl_inter_first---|| "), Glob.Gl_inter_first, "kicker_data", "gl_banner_my_creation_frag---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_my_creation_frag, "kicker_data", "gl_banner_org_pdf_img---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_org_pdf_img, "kicker_data", "gl_banner_pdf_tools_frag---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_pdf_tools_frag, "kicker_data", "gl_banner_pdf_tools_act---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_pdf_tools_act, "kicker_data", "gl_banner_pdf_viewer_act---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_pdf_viewer_act, "kicker_data", "gl_banner_select_img_pdf_act---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_select_img_pdf_act, "kicker_data", "gl_banner_view_img_pdf_act---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_view_img_pdf_act, "kicker_data", "gl_banner_nor_file_pick_act---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_nor_file_pick_act, "kicker_data", "gl_banner_main_act---|| ");
                        adIdsLog = ConcatHelpers.appendAndLog(adIdsLog, Glob.gl_banner_main_act, "kicker_data", "ginter_max_inter_ads_show---|| ");
                        // The last label in the chain needs its value appended here, because no
                        // further appendAndLog call follows to supply it.
                        Log.e("kicker_data", adIdsLog.append(Google_inter_ads.ginter_max_inter_ads_show).toString());
                        Log.e("kicker_data", "ginter_gapbetweentwointer---|| " + Google_inter_ads.ginter_gapbetweentwointer);
                        Log.e("kicker_data", "ginter_CountDownTimer---|| " + Google_inter_ads.ginter_CountDownTimer);
                        Log.e("kicker_data", "firsttime---|| " + Google_inter_ads.firsttime);

                        StringBuilder settingsLog = ConcatHelpers.appendAndLog(new StringBuilder("online_splash_appopn---|| "), Glob.online_splash_appopn, "kicker_data", "Splash_appopn_show---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.Splash_appopn_show, "kicker_data", "splash_CloseTimer---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.splash_CloseTimer, "kicker_data", "updatenow---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.updatenow, "kicker_data", "playstore_link---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.playstore_link, "kicker_data", "max_ad_content_rating---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.max_ad_content_rating, "kicker_data", "show_more_app_native---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.show_more_app_native, "kicker_data", "more_app_language_ad---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.more_app_language_ad, "kicker_data", "show_more_app_native_banner---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.show_more_app_native_banner, "kicker_data", "show_more_app_banner---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.show_more_app_banner, "kicker_data", "only_show_more_app_native---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.only_show_more_app_native, "kicker_data", "only_show_more_app_native_banner---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.only_show_more_app_native_banner, "kicker_data", "only_show_more_app_banner---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.only_show_more_app_banner, "kicker_data", "more_app_url---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.more_app_url, "kicker_data", "more_app_ac_name---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.more_app_ac_name, "kicker_data", "main_act_ads_showor_not---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.main_act_ads_showor_not, "kicker_data", "My_creation_act_ads_showor_not---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.My_creation_act_ads_showor_not, "kicker_data", "banner_google_show_org_pdf_img_act---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.banner_google_show_org_pdf_img_act, "kicker_data", "banner_google_show_pdf_tools_frag---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.banner_google_show_pdf_tools_frag, "kicker_data", "banner_google_show_pdf_tools_act---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.banner_google_show_pdf_tools_act, "kicker_data", "banner_google_show_pdf_viewer_act---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.banner_google_show_pdf_viewer_act, "kicker_data", "banner_google_show_select_img_act---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.banner_google_show_select_img_act, "kicker_data", "banner_google_show_view_img_pdf_act---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.banner_google_show_view_img_pdf_act, "kicker_data", "banner_google_show_nor_file_pick_act---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.banner_google_show_nor_file_pick_act, "kicker_data", "Exit_dialog_ad_show---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.Exit_dialog_ad_show, "kicker_data", "gl_exit_ads---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.gl_exit_ads, "kicker_data", "language_native_bignative_show---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.language_native_bignative_show, "kicker_data", "language_native_adshow---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.language_native_adshow, "kicker_data", "only_show_more_languaged---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.only_show_more_languaged, "kicker_data", "app_openads---|| ");
                        settingsLog = ConcatHelpers.appendAndLog(settingsLog, Glob.app_openads, "kicker_data", "appNewOffers---|| ");
                        Log.e("kicker_data", settingsLog.append(Glob.appNewOffers).toString());

                        // Compares the raw fetched string, not Glob.updatenow, so a blank remote
                        // value never triggers the dialog; only the exact lowercase "yes" does.
                        if (updatenow.equals("yes")) {
                            // Set whenever "yes" is received, even when the checks below prevent
                            // the dialog from showing.
                            SplashOpenAds.isShowingAd = true;
                            // The dialog opens only while the activity is alive, before the splash
                            // ad has opened successfully and before the splash has started
                            // navigating; example: navigationStarted true means no dialog.
                            if (!context.isFinishing() && !Glob.issplash_opensucess && !SplashActivity.navigationStarted) {
                                openAppUpdateDialog();
                            }
                        }


                    } else {
                        // On failure the counter stops and the elapsed seconds go into the failure
                        // event names; the app-list load is not started on this path.
                        stoptime();
                        Log.e("kicker_data", "remort_data_failed");
                        MyApplication.firebaseAnalytics.logEvent("remort_data_failed", new Bundle());

                        AppMetrica.reportEvent("remort_data_failed");
                        Log.e("kicker_data", "remort_data_failedtime" + seconds);
                        MyApplication.firebaseAnalytics.logEvent("remort_data_failedtime" + seconds, new Bundle());
                        AppMetrica.reportEvent("remort_data_failedtime" + seconds);
                    }


                }
            });
        }
    }

    /**
     * Gives the caller the app list, loading it if needed. A non-empty list plus a callback means
     * the result is posted right away. An empty list queues the callback and starts a request only
     * if none is running. Example: callers A and B arrive while the list is empty; A starts the
     * request, B only queues, and both are notified when it completes.
     */
    public static void ensureMoreAppDataLoaded(MoreAppDataCallback callback) {
        boolean shouldStartRequest = false;
        boolean shouldNotifyImmediately = false;
        {
            // Only decisions are made under the lock; the network setup and the posting happen
            // after it is released, so the lock is never held across them.
            synchronized (getMoreAppLock()) {
                // With the list already filled and a null callback, nothing happens at all: no
                // callback and no refresh request.
                if (moreapp_list != null && !moreapp_list.isEmpty()) {
                    if (callback != null) {
                        shouldNotifyImmediately = true;
                    }
                } else {
                    // The contains check keeps a callback registered twice during one load from
                    // being notified twice.
                    if (callback != null && !moreAppDataCallbacks.contains(callback)) {
                        moreAppDataCallbacks.add(callback);
                    }
                    // The first caller to see the flag clear claims the request; later callers see
                    // it set and only wait for their queued callback.
                    if (!isMoreAppDataLoading) {
                        isMoreAppDataLoading = true;
                        shouldStartRequest = true;
                    }
                }
            }
            // The callback is handed to a DeferredInitRunnable posted on the main-looper handler,
            // so it runs after this method has returned rather than inline.
            if (shouldNotifyImmediately) {
                MORE_APP_CALLBACK_HANDLER.post(new DeferredInitRunnable(callback, 9));
                return;
            }
            if (shouldStartRequest) {
                startMoreAppDataRequest();
            }
        }
    }

    /**
     * Builds the API client from Glob.more_app_url and requests the list for
     * Glob.more_app_ac_name; every exit path ends in completeMoreAppDataLoad so the loading flag
     * clears and queued callbacks get a result.
     */
    private static void startMoreAppDataRequest() {
        starttime_moreapp();
        Log.e("kicker_data", "moreapp_req");
        AnalyticsLogger.logEvent(MyApplication.firebaseAnalytics, "moreapp_req", "moreapp_req");

        APIInterface apiInterface;
        try {
            // If building the client throws IllegalArgumentException, the load ends as failed
            // instead of leaving isMoreAppDataLoading stuck at true.
            apiInterface = APIClient.getClient(Glob.more_app_url).create(APIInterface.class);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            stoptime_moreapp();
            completeMoreAppDataLoad(false);
            return;
        }

        // A null interface is treated the same as a build failure: stop the timer and report false
        // to all waiters.
        if (apiInterface == null) {
            stoptime_moreapp();
            completeMoreAppDataLoad(false);
            return;
        }
        // Stored in the static field only after it is known to be non-null.
        more_interface = apiInterface;

        // enqueue runs the request asynchronously; Retrofit delivers onResponse or onFailure on
        // the Android main thread by default.
        more_interface.getmore_list(Glob.more_app_ac_name).enqueue(new Callback<More_app>() {
            @Override
            public void onResponse(Call<More_app> call, Response<More_app> response) {
                // Called for any HTTP response, including error statuses, so these success events
                // are logged even when the body is unusable.
                Log.e("kicker_data", "moreapp_success");
                MyApplication.firebaseAnalytics.logEvent("moreapp_success", new Bundle());

                AppMetrica.reportEvent("moreapp_success");
                Log.e("kicker_data", "moreapp_data_successtime" + seconds_moreads);
                MyApplication.firebaseAnalytics.logEvent("moreapp_data_successtime" + seconds_moreads, new Bundle());
                AppMetrica.reportEvent("moreapp_data_successtime");
                // The timer stops before the body is inspected, so the logged second count above
                // covers only the network wait.
                stoptime_moreapp();
                boolean success = false;
                // Success requires a 2xx status, a non-null body and a non-empty data list; an
                // empty list counts as failure and leaves the previous entries untouched.
                if (response.isSuccessful()) {
                    More_app listdata = response.body();
                    if (listdata != null) {
                        List<Moreapp_data> newList = listdata.getData();
                        if (newList != null && !newList.isEmpty()) {
                            success = true;
                            // Clear and addAll run under the lock so a concurrent
                            // ensureMoreAppDataLoaded never sees the list half-replaced.
                            synchronized (getMoreAppLock()) {
                                moreapp_list.clear();
                                moreapp_list.addAll(newList);
                            }
                        }
                    }
                }
                // Reached on every response path, so waiters are notified with the outcome whether
                // or not the list changed.
                finishMoreAppLoad(success);

            }

            // Runs on network errors or when the response cannot be converted; waiters are
            // notified with false and the list keeps its previous entries.
            @Override
            public void onFailure(Call<More_app> call, Throwable t) {
                Log.e("kicker_data", "moreapp_onFailure");
                MyApplication.firebaseAnalytics.logEvent("Load_moreapp_onFailure", new Bundle());

                AppMetrica.reportEvent("moreapp_onFailure");
                Log.e("kicker_data", "moreapp_data_onFailurtime" + seconds_moreads);
                MyApplication.firebaseAnalytics.logEvent("moreapp_data_onFailurtime" + seconds_moreads, new Bundle());
                AppMetrica.reportEvent("moreapp_data_onFailurtime" + seconds_moreads);
                // Cancels the call after failure before the timer stops and the waiters are
                // released.
                call.cancel();
                stoptime_moreapp();
                finishMoreAppLoad(false);
            }
        });
    }

    /**
     * Ends one load: clears the loading flag, snapshots and empties the waiting callbacks under
     * the lock, then posts each one with the outcome. A callback added after the snapshot waits
     * for the next request.
     */
    private static void completeMoreAppDataLoad(boolean success) {
        ArrayList<MoreAppDataCallback> callbacksToRun;
        // Clearing the flag together with the snapshot means the next ensureMoreAppDataLoaded call
        // on an empty list starts a fresh request.
        synchronized (getMoreAppLock()) {
            isMoreAppDataLoading = false;
            callbacksToRun = new ArrayList<>(moreAppDataCallbacks);
            moreAppDataCallbacks.clear();
        }

        // Posting happens outside the lock, and through the main-looper handler, so callbacks that
        // call back into this class cannot deadlock on MORE_APP_LOCK.
        for (MoreAppDataCallback callback : callbacksToRun) {
            MORE_APP_CALLBACK_HANDLER.post(new DeferredActionRunnable(callback, success, 1));
        }
    }

    /**
     * Drops a pending callback so it is not notified when the current load finishes; the request
     * itself keeps running, and a null argument is ignored.
     */
    public static void removeMoreAppDataCallback(MoreAppDataCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (getMoreAppLock()) {
            moreAppDataCallbacks.remove(callback);
        }
    }

    /**
     * Opens Glob.playstore_link with ACTION_VIEW from the stored activity; if that start throws,
     * the same link is retried in a browser app chosen through a selector intent.
     */
    public static void gotoPlayStore() {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Glob.playstore_link));
            context.startActivity(intent);
        } catch (Exception t) {
            t.printStackTrace();
            String socialUrl = Glob.playstore_link;
            final Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(socialUrl));
            context.startActivity(intent);
        }
    }

    /**
     * Receives the outcome of an app-list load: true when a non-empty list was stored or was
     * already present.
     */
    public interface MoreAppDataCallback {
        void onResult(boolean success);
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that first
     * initializes this class and throws if that thread has none.
     */
    public static final Handler adshandler = new Handler();

    /**
     * Resets the fetch counter and posts a runnable that ticks roughly once per second. Example:
     * after three ticks with running true, seconds is 3 and a success reports
     * "remort_data_successtime3". At 120 the timer logs a timeout and stops itself.
     */
    public static void starttime() {
        seconds = 0;
        adsrunnable = new Runnable() {
            @Override
            public void run() {

                int secs = (seconds % 60);
                String time = String.format(Locale.getDefault(), "%02d", secs);

                // Checked before incrementing, so the timeout fires on the tick after the counter
                // reaches 120, about two minutes in.
                if (seconds == 120) {
                    Log.e("kicker_data", "Remort_120_TIMEOUT");
                    MyApplication.firebaseAnalytics.logEvent("Remort_120_TIMEOUT" + seconds, new Bundle());

                    AppMetrica.reportEvent("Remort_120_TIMEOUT");
                    stoptime();
                    return;
                }

                // While running is false the counter holds its value but the runnable keeps
                // rescheduling until it is removed.
                if (running) {
                    seconds++;
                }
                // Reposting itself from inside run makes the runnable repeat; removeCallbacks in
                // stoptime breaks the chain.
                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);
    }

    /**
     * Sets running false and removes the runnable currently stored in adsrunnable; if
     * starttime_moreapp ran later, that timer's runnable is the one removed.
     */
    public static void stoptime() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }

    /**
     * Same ticking scheme as starttime for the app-list request, but it sets running true itself
     * and counts into seconds_moreads.
     */
    public static void starttime_moreapp() {
        seconds_moreads = 0;
        // Needed here because stoptime has just set running false on the config success path
        // before this timer starts.
        running = true;
        adsrunnable = new Runnable() {
            @Override
            public void run() {

                int secs = (seconds_moreads % 60);
                String time = String.format(Locale.getDefault(), "%02d", secs);

                // At 120 ticks the list request is still unanswered; the timeout is logged and the
                // timer stops, but the request itself is not cancelled.
                if (seconds_moreads == 120) {
                    Log.e("kicker_data", "moreapp_DATA_120_TIMEOUT");
                    MyApplication.firebaseAnalytics.logEvent("moreapp_DATA_120_TIMEOUT" + seconds_moreads, new Bundle());

                    AppMetrica.reportEvent("moreapp_DATA_120_TIMEOUT");
                    stoptime_moreapp();
                    return;
                }

                if (running) {
                    seconds_moreads++;
                }
                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);
    }

    /**
     * Identical to stoptime: it clears running and removes whichever runnable adsrunnable holds at
     * the time.
     */
    public static void stoptime_moreapp() {
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);
        }
    }

    /**
     * Shows the blocking update prompt on the stored activity, creating the dialog on first use
     * and restyling it on each call.
     */
    public static void openAppUpdateDialog() {
        // Created only once, with the activity stored at that moment.
        if (updateAppDialog == null) {
            updateAppDialog = new Dialog(context);
        }
        updateAppDialog.setContentView(R.layout.dialog_update);
        updateAppDialog.getWindow().setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and
        // fits its content's height.
        updateAppDialog.getWindow().setLayout(-1, -2);
        // Colour 0 is fully transparent, so only the dialog_update layout's own background is
        // visible.
        updateAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and touches outside cannot close it; only the button wired below can.
        updateAppDialog.setCancelable(false);

        // Guarded so a second call while the dialog is visible does not show it again.
        if (!updateAppDialog.isShowing()) {
            updateAppDialog.show();
        }

        // The click listener is attached after show on each call, replacing any listener set on an
        // earlier call.
        updateAppDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new ToolbarClickListener(2));
    }
}
