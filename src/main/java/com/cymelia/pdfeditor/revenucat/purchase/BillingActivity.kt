/*
 * Shows the RevenueCat paywall in an English-configured context, for the offering id passed in the
 * intent when there is one. It reports each purchase and restore outcome to logcat, Firebase and
 * AppMetrica. Errors go to PurchaseErrorAction on the UI thread. A completed purchase syncs the
 * customer info into the purchase tracker and marks the activity as purchased. A completed restore
 * syncs the info, builds a purchase map and runs AppOpenLoadTask. Dismissal goes to
 * BillingDismissAction, and back press finishes the activity.
 */
package com.cymelia.pdfeditor.revenucat.purchase

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.cymelia.pdfeditor.AdsLogger
import com.cymelia.pdfeditor.AppOpenLoadTask
import com.cymelia.pdfeditor.BillingDismissAction
import com.cymelia.pdfeditor.DelayedLaunchTask
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.PurchaseErrorAction
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.allpdf.BaseActivity
import com.cymelia.pdfeditor.databinding.ActivityPaywallViewBinding
import com.cymelia.pdfeditor.logEvent
import com.cymelia.pdfeditor.revenucat.LocaleContextWrapper
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import io.appmetrica.analytics.AppMetrica
import java.util.Locale

class BillingActivity : BaseActivity() {

    val tag = "BillingAct"
    /**
     * Becomes true once onPurchaseCompleted runs; nothing in this activity resets it.
     */
    var purchased = false
    var restored = false
    /**
     * Latest customer info from a completed purchase, cleared again in onDestroy.
     */
    var customerInfo: CustomerInfo? = null
    lateinit var binding: ActivityPaywallViewBinding
    /**
     * Lazy, so the dialog helper and its inflated binding exist only if something asks for them.
     */
    val statusDialogs by lazy { SubscriptionStatusDialogs(this) }

    // The paywall is always shown in English.
    override fun attachBaseContext(newBase: Context) {
        val config = newBase.resources.configuration

        val locale = config.locales.get(0)

        // Only the language is compared, so "en-GB" or "en-US" keeps its region, while "fr-FR" is
        // replaced by plain "en", which also becomes the process default locale.
        if (locale.language != "en") {
            val newLocale = Locale.forLanguageTag("en")
            Locale.setDefault(newLocale)
            config.setLocale(newLocale)
        }

        // Resources from this context follow the edited configuration, so the paywall's strings
        // resolve in English.
        val newContext = newBase.createConfigurationContext(config)
        super.attachBaseContext(LocaleContextWrapper(newContext))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding = ActivityPaywallViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes "", which skips setOfferingId below.
        val offeringId = intent.getStringExtra("offering_id").orEmpty()

        if (offeringId.isNotEmpty()) {
            binding.paywallView.setOfferingId(offeringId)
        }

        Log.e("Google_log_tab_tt--->", "${tag}_onCreate")
        MyApplication.firebaseAnalytics.logEvent("${tag}_onCreate", "${tag}_onCreate")

        // Posted to the view's queue, so DelayedLaunchTask runs later on the main thread rather
        // than inside onCreate.
        binding.paywallView.post(DelayedLaunchTask(this@BillingActivity, 8))
        binding.paywallView.setPaywallListener(object : PaywallListener {

            override fun onPurchaseStarted(rcPackage: Package) {
                super.onPurchaseStarted(rcPackage)
                val id = rcPackage.product.id
                var event = "${tag}_onPurchaseStarted"
                Log.e("Google_log_tab_tt--->", event)
                MyApplication.firebaseAnalytics.logEvent(event, Bundle())


                AppMetrica.reportEvent(event)

                // Any character other than a letter, digit or underscore becomes an underscore, so
                // product id "pro.monthly:base" is logged as "productId_pro_monthly_base".
                event = String.format(
                    "productId_%s", id.replace("[^A-Za-z0-9_]".toRegex(), "_")
                )

                Log.e("Google_log_tab_tt--->", event)

                MyApplication.firebaseAnalytics.logEvent(event, event)
            }

            override fun onPurchaseError(error: PurchasesError) {
                super.onPurchaseError(error)
                Log.e(tag, "onPurchaseError code=${error.code} | msg=${error.message}")
                val event = "${tag}_onPurchaseError"
                Log.e("Google_log_tab_tt--->", event)
                MyApplication.firebaseAnalytics.logEvent(event, Bundle())
                AppMetrica.reportEvent(event)
                // The purchase error path passes 0 to PurchaseErrorAction, while the restore error
                // path passes 1.
                runOnUiThread(PurchaseErrorAction(this@BillingActivity, error,  0))
            }

            override fun onPurchaseCancelled() {
                super.onPurchaseCancelled()
                val event = "${tag}_purchaseCancelled"
                Log.e("Google_log_tab_tt--->", event)
                MyApplication.firebaseAnalytics.logEvent(event, event)
            }

            override fun onPurchaseCompleted(info: CustomerInfo, transaction: StoreTransaction) {
                super.onPurchaseCompleted(info, transaction)
                // firstOrNull().toString() turns an empty id list into the text "null", so the
                // event becomes "Purchase_success_null".
                val productId = transaction.productIds.firstOrNull().toString()

                AdsLogger.logError("Purchase_success_", productId, "Google_log_tab_tt--->")

                MyApplication.firebaseAnalytics.logEvent("Purchase_success_$productId", Bundle())
                AppMetrica.reportEvent("Purchase_success_$productId")

                purchased = true
                this@BillingActivity.customerInfo = info
                // Syncs the tracker, but unlike the restore path it builds no purchase map and
                // starts no follow-up task here.
                MyApplication.getPurchaseTracker().syncCustomerInfo(info)

            }

            override fun onRestoreError(error: PurchasesError) {
                super.onRestoreError(error)
                Log.e(tag, "onRestoreError code=${error.code} | msg=${error.message}")
                val event = "${tag}_onRestoreError"
                Log.e("Google_log_tab_tt--->", event)
                MyApplication.firebaseAnalytics.logEvent(event, Bundle())
                AppMetrica.reportEvent(event)
                runOnUiThread(PurchaseErrorAction(this@BillingActivity, error, 1))
            }

            override fun onRestoreCompleted(info: CustomerInfo) {
                super.onRestoreCompleted(info)
                val event = "${tag}_onRestoreCompleted"
                Log.e("Google_log_tab_tt--->", event)
                MyApplication.firebaseAnalytics.logEvent(event, Bundle())
                AppMetrica.reportEvent(event)

                MyApplication.getPurchaseTracker().syncCustomerInfo(info)
                // The map is built after the sync, from the same restored info that
                // AppOpenLoadTask also receives.
                val map = MyApplication.getPurchaseTracker().buildPurchaseMap(info)
                runOnUiThread(AppOpenLoadTask(map, this@BillingActivity, info, 3))
            }

        })
        binding.paywallView.setDismissHandler(BillingDismissAction(this@BillingActivity, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(tag, "${this.tag}_onDestroy")
        // Drops the reference so the customer info does not outlive the activity.
        this.customerInfo = null
    }

    override fun onResume() {
        super.onResume()
        Log.e(tag, "${this.tag}_onResume")
        val mWindow: Window = window
        // Reapplied on every resume: content draws under the system bars, which get dark icons
        // over the screen_bg status bar and the white navigation bar.
        WindowCompat.setDecorFitsSystemWindows(mWindow, false)
        val insetsController = WindowInsetsControllerCompat(mWindow, mWindow.decorView)
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true
        mWindow.statusBarColor = this.getColor(R.color.screen_bg)
        mWindow.navigationBarColor = this.getColor(R.color.white)
    }

    companion object {
        const val defaultFlag = 0
    }
}
