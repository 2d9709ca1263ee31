/*
 * Holds process-wide state for loading a remote ads config, and applies the decoded config once it
 * arrives. applyAdsConfig reads a JSON document of key/value pairs and copies each key it
 * recognises into Glob or GoogleInterAds. It then stops the load timer, may show a non-cancellable
 * update dialog, starts SplashOpenAds the first time and requests a language native ad. The timer
 * fields are shared with StartTimeTask, which counts seconds on handler, and with
 * LoadAdsDataCallback, which calls stopTimer or applyAdsConfig when the request ends. activity
 * must be assigned before applyAdsConfig or showUpdateDialog runs, because both use it without a
 * check.
 */
package com.cymelia.pdfeditor.allpdf.ads.adsData

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.UpdateClickListener
import com.cymelia.pdfeditor.allpdf.MyApplication
import com.cymelia.pdfeditor.allpdf.SplashActivity
import com.cymelia.pdfeditor.allpdf.ads.GoogleInterAds
import com.cymelia.pdfeditor.allpdf.ads.SplashOpenAds
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob
import org.json.JSONException
import org.json.JSONObject

object GetKeyData {

    /**
     * Used to build the update dialog, to check isFinishing and to pass into SplashOpenAds and
     * native ad loading. Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    lateinit var api: GetApi
    /**
     * Raised by one on each StartTimeTask tick while timerRunning is true, and appended to the
     * analytics event names logged on success, failure and error status.
     */
    var elapsedSeconds = 0
    /**
     * Set to false only by stopTimer. StartTimeTask raises elapsedSeconds only while this is true.
     */
    var timerRunning = true
    /**
     * Handler() with no argument binds to the Looper of the thread that first initialises
     * GetKeyData, so timer ticks and removeCallbacks run on that thread.
     */
    val handler = Handler()
    /**
     * This is the runnable that stopTimer removes from handler. While it is null, stopTimer does
     * nothing.
     */
    var timerTask: StartTimeTask? = null
    var logTag = "pdf"
    /**
     * Set to true by LoadAdsDataCallback on an HTTP 200 response, before the body is parsed.
     */
    var dataLoaded = false
    /**
     * Created lazily and then reused, so every call shares one dialog, built with whichever
     * activity was set when it was first created.
     */
    var updateDialog: Dialog? = null


    /**
     * Shows a centred, full-width dialog whose update button is handled by UpdateClickListener.
     * Because setCancelable(false) is used, a back press or a tap outside does not dismiss it.
     */
    fun showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = Dialog(activity)
        }
        // Runs before setContentView, so any locale change it makes applies to the layout inflated
        // next. The value "en" is what is passed to getLanValue.
        Glob.setLanguage(activity, Glob.getLanValue(activity, "en"))
        val dia = updateDialog!!

        // The layout is inflated again on every call and replaces the views from any earlier call,
        // which is why the click listener is attached again below.
        dia.setContentView(R.layout.dialog_update)
        val this_width = ViewGroup.LayoutParams.MATCH_PARENT
        val this_height = ViewGroup.LayoutParams.WRAP_CONTENT
        dia.window!!.setGravity(Gravity.CENTER)
        dia.window!!.setLayout(this_width,this_height)
        // A transparent window background leaves only the layout's own drawing visible.
        dia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dia.setCancelable(false)

        // Prevents show() from being called again on the reused dialog while it is already on
        // screen.
        if(!dia.isShowing)
        {
            dia.show()
        }

        val continueUpdate: View = dia.findViewById(R.id.btnUpdateApp)
        continueUpdate.setOnClickListener(UpdateClickListener())

         }
    /**
     * Expects JSON shaped like {"data":[{"config":[{"key":…,"value":…}]}]}. Keys not listed below
     * are ignored, and a later duplicate key overwrites an earlier one. A missing field or a wrong
     * type throws JSONException, which exits through the catch at the end, so later items and the
     * follow-up steps for that data element are skipped.
     */
    @SuppressLint("StaticFieldLeak")
    fun applyAdsConfig(adsData1: String) {
        try {
            val jsonObject = JSONObject(adsData1)
            val dataArray = jsonObject.getJSONArray("data")
            // Everything after the inner loop runs once per element of data, including stopTimer,
            // the update check and the ad requests. An empty data array applies nothing and leaves
            // the timer running.
            for (i in 0 until dataArray.length()) {
                val configData = dataArray.getJSONObject(i)
                val configArray = configData.getJSONArray("config")
                for (j in 0 until configArray.length()) {
                    val itemObject = configArray.getJSONObject(j)
                    val key = itemObject.getString("key")
                    val value1 = itemObject.getString("value")
                    Log.e("kicker_data", "getdata: " + key)
                    Log.e("kicker_data", "adsvalue 111: " + value1)
                    // Keys are compared exactly. A key whose case differs, or which lacks the v2
                    // suffix, matches no branch and is ignored.
                    if (key == "google_appopenv2") {
                        if (value1 != null) {
                            val value = itemObject.getString("value")
                            if (Glob.appopenads != value) {
                                Glob.appopenads = value
                            }
                        }
                    } else if (key == "SPLASH_APPOPENADSv2") {
                        if (value1 != null) {
                            val value = "" + itemObject.getString("value")
                            if (value != Glob.SPLASH_APPOPENADS) {
                                Glob.SPLASH_APPOPENADS = value
                            }
                        }
                    } else if (key == "SPLASH_APPOPENADS_EXTRAv2") {
                        if (value1 != null) {
                            val value = "" + itemObject.getString("value")
                            if (value != Glob.SPLASH_APPOPENADS_EXTRA) {
                                Glob.SPLASH_APPOPENADS_EXTRA = value
                            }
                        }
                    } else if (key == "google_interstitialv2") {
                        if (value1 != null) {
                            val value = itemObject.getString("value")
                            if (value != Glob.google_inter) {
                                Glob.google_inter = value
                            }
                        }
                    } else if (key == "max_ad_content_rating") {
                        if (value1 != null) {
                            Glob.max_ad_content_rating = itemObject.getString("value")
                        }
                    } else if (key == "ginter_max_inter_ads_show") {
                        if (value1 != null) {
                            val value = itemObject.getString("value")
                            // Numeric values go through toIntOrNull, so "3" gives 3. An empty or
                            // non-numeric string keeps the current value.
                            GoogleInterAds.maxShowCount = value.toIntOrNull() ?: GoogleInterAds.maxShowCount
                        }
                    } else if (key == "ginter_gapbetweentwointer") {
                        // Uses the same fallback as maxShowCount: "30" sets 30, while "" keeps the
                        // old threshold.
                        if (value1 != null) {
                            val value = itemObject.getString("value")
                            GoogleInterAds.requestThreshold = value.toIntOrNull() ?: GoogleInterAds.requestThreshold
                        }
                    } else if (key == "ginter_CountDownTimer") {
                        if (value1 != null) {
                            val value = itemObject.getString("value")
                            // A value that does not parse, such as "5s", keeps the previous
                            // cooldownMillis.
                            GoogleInterAds.cooldownMillis = value.toIntOrNull() ?: GoogleInterAds.cooldownMillis
                        }
                    } else if (key == "firsttime") {
                        if (value1 != null) {
                            // parseBoolean returns true only for "true" in any letter case. "yes",
                            // "1" and "" all give false.
                            GoogleInterAds.hasShownOnce =
                                java.lang.Boolean.parseBoolean(itemObject.getString("value"))
                        }
                    } else if (key == "online_splash_appopen") {
                        if (value1 != null) {
                            Glob.online_splash_appopn = itemObject.getString("value")
                        }
                    } else if (key == "splash_appopen_show") {
                        if (value1 != null) {
                            Glob.Splash_appopn_show = itemObject.getString("value")
                        }
                    } else if (key == "updatenow") {
                        if (value1 != null) {
                            Glob.updatenow = itemObject.getString("value")
                        }
                    } else if (key == "playstore_link") {
                        if (value1 != null) {
                            Glob.playstore_link = itemObject.getString("value")
                        }
                    } else if (key == "language_native_bannerv2") {
                        if (value1 != null) {
                            Glob.language_native_banner = itemObject.getString("value")
                        }
                    } else if (key == "language_big_native_showor_notv2") {
                        if (value1 != null) {
                            Glob.language_native_bignative_show = itemObject.getString("value")
                        }
                    } else if (key == "language_native_adshowor_notv2") {
                        if (value1 != null) {
                            Glob.language_native_adshow = itemObject.getString("value")
                        }
                    } else if (key == "splash_close_timer") {
                        if (value1 != null) {
                            Glob.splash_close_timer = itemObject.getString("value")
                        }
                    } else if (key == "pdf_tool_bannerv2") {
                        if (value1 != null) {
                            Glob.pdf_tool_banner = itemObject.getString("value")
                        }
                    } else if (key == "select_img_bannerv2") {
                        if (value1 != null) {
                            Glob.select_img_banner = itemObject.getString("value")
                        }
                    } else if (key == "storage_list_bannerv2") {
                        if (value1 != null) {
                            Glob.storage_list_banner = itemObject.getString("value")
                        }
                    } else if (key == "unlock_pdf_bannerv2") {
                        if (value1 != null) {
                            Glob.unlock_pdf_banner = itemObject.getString("value")
                        }
                    } else if (key == "organi_img_bannerv2") {
                        if (value1 != null) {
                            Glob.organi_img_banner = itemObject.getString("value")
                        }
                    } else if (key == "viewfull_page_bannerv2") {
                        if (value1 != null) {
                            Glob.viewfull_page_banner = itemObject.getString("value")
                        }
                    } else if (key == "view_img_bannerv2") {
                        if (value1 != null) {
                            Glob.view_img_banner = itemObject.getString("value")
                        }
                    } else if (key == "share_picture_bannerv2") {
                        if (value1 != null) {
                            Glob.share_picture_banner = itemObject.getString("value")
                        }
                    } else if (key == "select_pdf_bannerv2") {
                        if (value1 != null) {
                            Glob.select_pdf_banner = itemObject.getString("value")
                        }
                    } else if (key == "organi_page_bannerv2") {
                        if (value1 != null) {
                            Glob.organi_page_banner = itemObject.getString("value")
                        }
                    } else if (key == "organi_merge_bannerv2") {
                        if (value1 != null) {
                            Glob.organi_merge_banner = itemObject.getString("value")
                        }
                    } else if (key == "pdf_tool_act_bannerv2") {
                        if (value1 != null) {
                            Glob.pdf_tool_act_banner = itemObject.getString("value")
                        }
                    } else if (key == "pdf_viewer_bannerv2") {
                        if (value1 != null) {
                            Glob.pdf_viewer_banner = itemObject.getString("value")
                        }
                    } else if (key == "my_creation_bannerv2") {
                        if (value1 != null) {
                            Glob.my_creation_banner = itemObject.getString("value")
                        }
                    } else if (key == "extra_text_bannerv2") {
                        if (value1 != null) {
                            Glob.extra_text_banner = itemObject.getString("value")
                        }
                    } else if (key == "normal_file_bannerv2") {
                        if (value1 != null) {
                            Glob.normal_file_banner = itemObject.getString("value")
                        }
                    } else if (key == "all_pdf_bannerv2") {
                        if (value1 != null) {
                            Glob.all_pdf_banner = itemObject.getString("value")
                        }
                    } else if (key == "file_browser_bannerv2") {
                        if (value1 != null) {
                            Glob.file_browser_banner = itemObject.getString("value")
                        }
                    } else if (key == "doc_pdffrg_bannerv2") {
                        if (value1 != null) {
                            Glob.doc_pdffrg_banner = itemObject.getString("value")
                        }
                    } else if (key == "language_big_nativev2") {
                        if (value1 != null) {
                            Glob.language_big_native = itemObject.getString("value")
                        }
                    } else if (key == "home_google_nativev2") {
                        if (value1 != null) {
                            Glob.home_google_native = itemObject.getString("value")
                        }
                    }
                }
                // Stops the timer right after this element's items are applied, so the
                // elapsedSeconds logged below is the time taken to succeed.
                GetKeyData.stopTimer()

                // Prints the values as they stand after this data element. Fields whose keys were
                // absent keep whatever Glob or GoogleInterAds already held.
                Log.e("pdf", "APPOPENADS----" + Glob.appopenads)
                Log.e("pdf", "SPLASH_APPOPENADS---" + Glob.SPLASH_APPOPENADS)
                Log.e("pdf", "GOOGLE_INSTER---" + Glob.google_inter)
                Log.e("pdf", "ginter_max_inter_ads_show---" + GoogleInterAds.maxShowCount)
                Log.e("pdf", "ginter_gapbetweentwointer---" + GoogleInterAds.requestThreshold)
                Log.e("pdf", "ginter_CountDownTimer---" + GoogleInterAds.cooldownMillis)
                Log.e("pdf", "firsttime---" + GoogleInterAds.hasShownOnce)
                Log.e("pdf", "online_splash_appopn---" + Glob.online_splash_appopn)
                Log.e("pdf", "Splash_appopn_show---" + Glob.Splash_appopn_show)
                Log.e("pdf", "updatenow---" + Glob.updatenow)
                Log.e("pdf", "playstore_link---" + Glob.playstore_link)
                Log.e("pdf", "splash_close_timer---" + Glob.splash_close_timer)
                Log.e("pdf", "SPLASH_APPOPENADS_EXTRA---" + Glob.SPLASH_APPOPENADS_EXTRA)
                Log.e("pdf", "home_google_native---" + Glob.home_google_native)
                Log.e("pdf", "pdf_tool_banner---" + Glob.pdf_tool_banner)
                Log.e("pdf", "select_img_banner---" + Glob.select_img_banner)
                Log.e("pdf", "storage_list_banner---" + Glob.storage_list_banner)
                Log.e("pdf", "unlock_pdf_banner---" + Glob.unlock_pdf_banner)
                Log.e("pdf", "organi_img_banner---" + Glob.organi_img_banner)
                Log.e("pdf", "viewfull_page_banner---" + Glob.viewfull_page_banner)
                Log.e("pdf", "view_img_banner---" + Glob.view_img_banner)
                Log.e("pdf", "share_picture_banner---" + Glob.share_picture_banner)
                Log.e("pdf", "select_pdf_banner---" + Glob.select_pdf_banner)
                Log.e("pdf", "organi_page_banner---" + Glob.organi_page_banner)
                Log.e("pdf", "organi_merge_banner---" + Glob.organi_merge_banner)
                Log.e("pdf", "pdf_tool_act_banner---" + Glob.pdf_tool_act_banner)
                Log.e("pdf", "pdf_viewer_banner---" + Glob.pdf_viewer_banner)
                Log.e("pdf", "my_creation_banner---" + Glob.my_creation_banner)
                Log.e("pdf", "extra_text_banner---" + Glob.extra_text_banner)
                Log.e("pdf", "normal_file_banner---" + Glob.normal_file_banner)
                Log.e("pdf", "all_pdf_banner---" + Glob.all_pdf_banner)
                Log.e("pdf", "file_browser_banner---" + Glob.file_browser_banner)
                Log.e("pdf", "doc_pdffrg_banner---" + Glob.doc_pdffrg_banner)
                Log.e("pdf", "language_native_banner---" + Glob.language_native_banner)
                Log.e("pdf", "language_big_native---" + Glob.language_big_native)
                Log.e("pdf", "language_native_bignative_show---" + Glob.language_native_bignative_show)
                Log.e("pdf", "language_native_adshow---" + Glob.language_native_adshow)
                Log.e("pdf", "max_ad_content_rating---" + Glob.max_ad_content_rating)

                // Only the exact string "yes" triggers this; "Yes" or "true" do not.
                if(Glob.updatenow=="yes")
                {
                    // markAdShown runs whenever an update is flagged, even when the dialog is then
                    // suppressed below.
                    SplashOpenAds.markAdShown()
                    Log.e("pdf", "starttimer:::issplash_opensucess::"+Glob.issplash_opensucess)
                    Log.e("pdf", "starttimer:::222::"+SplashActivity.isAdShowing);
                    // The dialog is skipped when the activity is finishing, when a splash open ad
                    // has already succeeded, or while one is on screen.
                    if (!activity.isFinishing)
                    {
                        if (!Glob.issplash_opensucess && !SplashActivity.isAdShowing)
                        {
                            showUpdateDialog()
                        }
                    }
                }
                // The flag lets the SplashOpenAds constructor run only while first_offline_splash
                // is false, so later config loads skip it. MyApplication.getInstance() must be
                // non-null here, or the !! throws.
                if (!Glob.first_offline_splash) {
                    Glob.first_offline_splash = true
                    SplashOpenAds(MyApplication.getInstance()!!, activity)
                }
                // Both switches must be exactly "yes". The big-native switch decides which unit id
                // is passed to Glob.GoogleNativeBanner.
                if (Glob.language_native_adshow == "yes") {
                    if (Glob.language_native_bignative_show == "yes") {
                        Glob.GoogleNativeBanner(Glob.language_big_native, activity)
                    } else {
                        Glob.GoogleNativeBanner(Glob.language_native_banner, activity)
                    }
                }
                Log.e("pdf", "GETADSKEY_LOADDATA_SUCESSTIME" + GetKeyData.elapsedSeconds)
                // The event name carries the tick count. For example, a config applied after 12
                // ticks logs GETADSKEY_LOADDATA_SUCESSTIME12.
                MyApplication.analytics
                    .a(
                        Bundle(),
                        "GETADSKEY_LOADDATA_SUCESSTIME" + GetKeyData.elapsedSeconds
                    )
                Log.e(GetKeyData.logTag, "getdata:::000:::11:: " + Glob.online_splash_appopn)
            }
        } catch (e: JSONException) {
            // Only JSONException is handled here; any other exception thrown above goes to the
            // caller.
            e.printStackTrace()
        }
    }
    // Stops the seconds counter that runs while the ads config is loading.
    fun stopTimer() {
        // Clearing timerRunning stops further increments, and removeCallbacks drops the pending
        // tick. A second call has no further effect.
        if (handler != null && timerTask != null) {
            timerRunning = false
            handler.removeCallbacks(timerTask!!)
        }
    }

}
