/*
 * Runs one of three deferred jobs, chosen by an integer index, against an untyped target. Index 2
 * treats the target as the application. It starts ads, attaches a messaging-token listener and
 * starts Clarity. When a RevenueCat key is present, it also sets up purchases and publishes the
 * purchase state to application.isPurchased, taken from the server or, on failure, from the stored
 * IS_PURCHASED flag. Index 7 reports a storage grant and opens the main screen of a
 * PermissionActivity. Index 9 passes a callback to RemoteConfigManager.invokeResultTrue.
 */
package com.cymelia.pdfeditor

import android.content.SharedPreferences
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager
import com.cymelia.pdfeditor.My_Ads.GoogleAdsRuntime
import com.cymelia.pdfeditor.allpdf.PermissionActivity
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * Runs one of several deferred tasks on [target], selected by [index].
 */
class DeferredInitRunnable(
    private val target: Any,
    private val index: Int
) : Runnable {

    /**
     * index selects the task, and target must be of the type that the chosen branch casts to, or a
     * ClassCastException is thrown. An index with no branch does nothing.
     */
    override fun run() {
        when (index) {
            2 -> {
                val application = target as MyApplication
                GoogleAdsRuntime.initialize(application)
                // The FirebaseMessaging instance is looked up while holding its class lock.
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance()
                }
                val tokenMessaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance()
                }
                // The token request is asynchronous; only the listener is attached here, and the
                // token arrives later when the task completes.
                tokenMessaging.token.addOnCompleteListener(CompositeCallback(4) as OnCompleteListener<String>)
                val clarityProjectId = application.clarityProjectId
                val tag = application.tag
                val config = ClarityConfig(clarityProjectId)
                Clarity.initialize(application.applicationContext, config)
                val apiKey = application.revenueCatApiKey
                // An empty RevenueCat key skips all purchase setup, so isPurchased is not posted
                // at all on that path.
                if (apiKey.length > 0) {
                    Purchases.logLevel = LogLevel.DEBUG
                    // configure must run before Purchases.sharedInstance is read in the blocks
                    // below, which rely on it.
                    Purchases.configure(PurchasesConfiguration.Builder(application, apiKey).build())
                    // A failure in this block is only logged, so a missing listener does not stop
                    // the customer-info fetch in the next block.
                    try {
                        val task: Task<*> = MyApplication.analytics.appInstanceId
                        val handler = SuccessHandler(9)
                        task.addOnSuccessListener(TaggedCallback(handler, 25))
                        Purchases.sharedInstance.updatedCustomerInfoListener =
                            CustomerInfoUpdateListener(application)
                    } catch (e: Exception) {
                        Log.e(tag, "Failed to set UpdatedCustomerInfoListener: " + e.message, e)
                    }
                    try {
                        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                            override fun onReceived(customerInfo: CustomerInfo) {
                                // The user counts as purchased when at least one entitlement is
                                // active.
                                application.isPurchased.postValue(customerInfo.entitlements.active.isNotEmpty())
                            }

                            override fun onError(error: PurchasesError) {
                                val preferences: SharedPreferences =
                                    SharedPreferenceHelper.getInstance(application).preferences
                                // On a server error the last stored flag is used, and it defaults
                                // to false when nothing was saved.
                                application.isPurchased.postValue(preferences.getBoolean("IS_PURCHASED", false))
                            }
                        })
                    } catch (e: Exception) {
                        Log.e(tag, "fetchCustomerInfoOnStart exception: " + e.message, e)
                        // Fall back to the purchase state stored on the device
                        val preferences: SharedPreferences =
                            SharedPreferenceHelper.getInstance(application).preferences
                        application.isPurchased.postValue(preferences.getBoolean("IS_PURCHASED", false))
                    }
                }
            }

            7 -> {
                val activity = target as PermissionActivity
                activity.reportStorageGrantOnce()
                activity.navigateToMain()
            }

            9 -> {
                // The target must be a MoreAppDataCallback for this index, or the cast throws.
                RemoteConfigManager.invokeResultTrue(target as RemoteConfigManager.MoreAppDataCallback)
            }

        }
    }
}
