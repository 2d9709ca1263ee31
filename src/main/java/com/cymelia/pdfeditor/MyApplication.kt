/*
 * Sets itself as the shared instance when constructed. onCreate then stores Firebase Analytics,
 * initializes Glob and posts the rest of start-up to the main looper: DeferredInitRunnable kind 2,
 * the intro PDF, the two scan schedules and the media observer. Purchase state flows from
 * handleCustomerInfo into PurchaseTracker, which writes one paid flag to LiveData and to two
 * preference stores. Every event-logging method ends in firebaseAnalytics, so each needs onCreate
 * to have run first.
 */
package com.cymelia.pdfeditor

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.allpdf.utipdfls.IntroPdfHelper
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFScanWorker
import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaObserver
import com.cymelia.pdfeditor.allpdf.utipdfls.PdfMediaStoreJobService
import com.cymelia.pdfeditor.newUtils.AdsBlocker
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.CustomerInfo

// The Application the manifest registers. It is also allpdf.MyApplication (analytics, the billing
// client, the old Glob), so one Application serves the callers of both names.
open class MyApplication : com.cymelia.pdfeditor.allpdf.MyApplication() {

    companion object {
        private lateinit var app: MyApplication
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var mFirebaseAnalytics: FirebaseAnalytics

        // The same instance the older name allpdf.MyApplication.analytics holds.
        val analytics: FirebaseAnalytics
            get() = com.cymelia.pdfeditor.allpdf.MyApplication.analytics

        @JvmField
        val appOpenBlocker = AdsBlocker()

        @JvmStatic
        fun getInstance(): MyApplication = app

        @JvmStatic
        fun getAppContext(): Context = app.applicationContext

        // Events are logged through the application itself.
        @JvmStatic
        fun getEventLogger(): MyApplication = app

        @JvmStatic
        fun getPurchaseTracker(): PurchaseTracker = app.tracker
    }

    val tag = "MyApplication"
    val revenueCatApiKey = "revenuecat_api_key"
    val clarityProjectId = "clarity_project_id"
    val isPurchased = MutableLiveData<Boolean>()
    private val tracker = PurchaseTracker(this)

    init {
        // Runs at construction, before onCreate; until then the static getters throw
        // UninitializedPropertyAccessException.
        app = this
    }

    override fun onCreate() {
        super.onCreate()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Both fields hold the same instance, so callers of either name log to one analytics
        // object.
        mFirebaseAnalytics = firebaseAnalytics
        Glob.init(this)
        // Posted, so it runs once the host's start-up providers (WorkManager) are in place.
        Handler(Looper.getMainLooper()).post {
            DeferredInitRunnable(this, 2).run()
            IntroPdfHelper.ensureIntroPdfOnDisk(this)
            PDFScanWorker.schedule(this)
            PdfMediaStoreJobService.schedule(this)
            PdfMediaObserver.start(this)
        }
    }

    fun handleCustomerInfo(customerInfo: CustomerInfo) {
        tracker.syncCustomerInfo(customerInfo)
    }

    fun logEvent(bundle: Bundle, name: String) {
        Log.d(tag, name)
        // firebaseAnalytics is lateinit, so a call before onCreate throws.
        firebaseAnalytics.logEvent(name, bundle)
    }

    fun logAnalyticsEvent(bundle: Bundle, name: String) = logEvent(bundle, name)

    fun logFirebaseEvent(bundle: Bundle, name: String) = logEvent(bundle, name)

    // Keeps the purchase state of the RevenueCat entitlements: paid only while one is active.
    class PurchaseTracker(private val app: MyApplication) {
        fun syncCustomerInfo(customerInfo: CustomerInfo) {
            // Paid means at least one active entitlement; an empty active map gives false.
            val paid = customerInfo.entitlements.active.isNotEmpty()
            // postValue hands the value to the main thread, so observers see it on a later
            // main-loop pass, not at once.
            app.isPurchased.postValue(paid)
            // The flag goes to two stores under different keys; PDFViewerAct reads myIspurchase
            // through Glob to decide whether to hide its ads.
            SharedPreferenceHelper.getInstance(app).preferences.edit().putBoolean("IS_PURCHASED", paid).apply()
            Glob.getInstance().SetBoolean(app, "myIspurchase", paid)
        }

        fun buildPurchaseMap(customerInfo: CustomerInfo): Map<String, Any> =
            customerInfo.entitlements.active
    }
}

/**
 * The event name is also the parameter key: logEvent("open", "pdf") sends event "open" with open =
 * "pdf".
 */
fun FirebaseAnalytics.logEvent(name: String, param: String) {
    val bundle = Bundle()
    bundle.putString(name, param)
    logEvent(name, bundle)
}

/**
 * For example, "report".withSuffix(".pdf") returns "report.pdf".
 */
fun String.withSuffix(suffix: String): String = this + suffix
