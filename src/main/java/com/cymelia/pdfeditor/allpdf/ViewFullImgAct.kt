/*
 * Shows one image full screen from a URI string passed in the launching intent, under a toolbar
 * with white system bars. onCreate registers a back handler, styles the window and toolbar, and
 * loads the image. It then puts a listener in the shared Google_inter_ads.adCloseListener slot and
 * shows an interstitial unless a purchase flag is set. The listener is also kept in a field so
 * onDestroy can clear the shared slot only while it still holds this screen's listener. onCreate,
 * onResume and a back press each log and send an analytics event.
 */
package com.cymelia.pdfeditor.allpdf

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.cymelia.pdfeditor.AnalyticsLogger
import com.cymelia.pdfeditor.ClickDispatcher
import com.cymelia.pdfeditor.MultiTargetListener
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.UtilityCallbacks

class ViewFullImgAct : BaseActivity() {
    var imageUri: String? = null
    /**
     * Same instance as the one placed in Google_inter_ads.adCloseListener; onDestroy compares
     * against it by identity.
     */
    private var interAdCloseListener: Google_inter_ads.OnAdCloseListener? = null
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Tied to this activity as lifecycle owner, so the callback is dropped when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            public override fun handleOnBackPressed() {
                finish()
                Log.e(Glob.Pdf_LOG, "ViewFullImgAct_onBackPressed")
                val analytics: FirebaseAnalytics? = MyApplication.analytics
                AnalyticsLogger.logEvent(
                    MyApplication.getInstance(),
                    "ViewFullImgAct_onBackPressed",
                    "ViewFullImgAct_onBackPressed"
                )
            }
        })

        setContentView(R.layout.actiew_full_image)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<RelativeLayout>(R.id.view_pdf), UtilityCallbacks(15))

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Replaces the previous assignment, so both light-bar flags end up set and the bar icons
        // are drawn dark against the white bars set below.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        window.statusBarColor = getColor(R.color.white)
        window.navigationBarColor = getColor(R.color.white)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        var drawable: Drawable?
        setSupportActionBar(toolbar)
        drawable = toolbar.overflowIcon
        // overflowIcon may be null, in which case no tint is applied.
        drawable?.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        toolbar.setNavigationOnClickListener(  ClickDispatcher(this, 22))
        // If the "imageuri" extra is absent, imageUri stays null and the image view is left unset.
        imageUri = intent.getStringExtra("imageuri")
        val imageView = findViewById<ImageView>(R.id.imageview)
        val uri = imageUri
        if (uri != null && imageView != null) {
            imageView.setImageURI(Uri.parse(uri))
        }
        val stackTrace = Thread.currentThread().stackTrace
        // Logs stack frames at indices 1 to 6 of the current thread.
        for (i in 1..6) {
            val stackTraceElement = stackTrace[i]
            Log.d(">>>>>_..thread..", "$i : $stackTraceElement")
        }
        // Set before the interstitial is requested, so the ad's close callback reaches this
        // screen's listener.
        Google_inter_ads.adCloseListener = MultiTargetListener(
            this,
            13
        ).also { interAdCloseListener = it }
        // The preference "myIspurchase" being true skips the interstitial entirely.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google")
        }
        Log.e(Glob.Pdf_LOG, "ViewFullImgAct_onCreate")

        val analytics: FirebaseAnalytics? = MyApplication.analytics
        AnalyticsLogger.logEvent(
            MyApplication.getInstance(),
            "ViewFullImgAct_onCreate",
            "ViewFullImgAct_onCreate"
        )
    }

    public override fun onResume() {
        super.onResume()
        Glob.openAds = false
        Log.e(Glob.Pdf_LOG, "ViewFullImgAct_onResume")

        val analytics: FirebaseAnalytics? = MyApplication.analytics
        AnalyticsLogger.logEvent(
            MyApplication.getInstance(),
            "ViewFullImgAct_onResume",
            "ViewFullImgAct_onResume"
        )
    }

    public override fun onDestroy() {
        // The identity check leaves the slot alone if another screen has since replaced the
        // listener.
        if (Google_inter_ads.adCloseListener === interAdCloseListener) {
            Google_inter_ads.adCloseListener = null
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
