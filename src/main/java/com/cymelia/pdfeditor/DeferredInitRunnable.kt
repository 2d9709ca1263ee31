package com.cymelia.pdfeditor

import android.content.SharedPreferences
import android.util.Log

import androidx.compose.material.ripple.RippleHostView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.gms.tasks.Task
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.media.Sn
import com.inmobi.media.W1
import com.inmobi.media.ci
import com.ironsource.O9
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.f.`f$a`
import com.microsoft.clarity.f.`f$b`
import com.microsoft.clarity.models.telemetry.ErrorType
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
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper
import com.unity3d.ironsourceads.InitListener
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector

import io.appmetrica.analytics.impl.Ob

import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks on [target], selected by [index].
 */
class DeferredInitRunnable(
    private val target: Any,
    private val index: Int
) : Runnable {

    /**
     * index selects the task, and target must be of the type that the chosen branch casts to, or a
     * ClassCastException is thrown. Any index above 28 falls through to the final branch.
     */
    override fun run() {
        when (index) {
            0 -> {
                MaterialTimePicker.OooO(target as MaterialTimePicker)
            }

            1 -> {
                MoreOfferContainerView.OooO0O0(target as MoreOfferContainerView)
            }

            2 -> {
                val application = target as MyApplication
                GoogleAdsRuntime.initialize(application)
                // The FirebaseMessaging instance is looked up while holding its class lock, once
                // for each of the two calls.
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(FirebaseApp.OooO0OO())
                }
                messaging.OooO0o()
                val tokenMessaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(FirebaseApp.OooO0OO())
                }
                tokenMessaging.OooO0Oo().addOnCompleteListener(TaskCompleteListener(4))
                // Clarity is initialised whether or not a RevenueCat key is set.
                val clarityProjectId = application.clarityProjectId
                val tag = application.tag
                val config = ClarityConfig(clarityProjectId)
                Clarity.initialize(application.applicationContext, config)
                val apiKey = application.revenueCatApiKey
                // With an empty RevenueCat key, all purchase setup is skipped and isPurchased is
                // not updated here.
                if (apiKey.length > 0) {
                    // The log level is set before configure so that configuration is logged at
                    // debug level.
                    Purchases.logLevel = LogLevel.DEBUG
                    Purchases.configure(PurchasesConfiguration.Builder(application, apiKey).build())
                    // A failure here is only logged, so the customer info fetch below still runs.
                    try {
                        val task: Task<*> = MyApplication.analytics.OooO00o()
                        val handler = SuccessHandler(9)
                        task.addOnSuccessListener(SuccessListenerAdapter(handler, 25))
                        Purchases.sharedInstance.updatedCustomerInfoListener =
                            CustomerInfoUpdateListener(application)
                    } catch (e: Exception) {
                        Log.e(tag, "Failed to set UpdatedCustomerInfoListener: " + e.message, e)
                    }
                    try {
                        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                            override fun onReceived(customerInfo: CustomerInfo) {
                                // Counts as purchased when at least one entitlement is active.
                                application.isPurchased.OooOO0(customerInfo.entitlements.active.isNotEmpty())
                            }

                            // On error, the stored IS_PURCHASED flag is used instead, defaulting
                            // to false when it is absent.
                            override fun onError(error: PurchasesError) {
                                val preferences: SharedPreferences =
                                    SharedPreferenceHelper.getInstance(application).preferences
                                application.isPurchased.OooOO0(preferences.getBoolean("IS_PURCHASED", false))
                            }
                        })
                    } catch (e: Exception) {
                        Log.e(tag, "fetchCustomerInfoOnStart exception: " + e.message, e)
                        // Fall back to the purchase state stored on the device
                        val preferences: SharedPreferences =
                            SharedPreferenceHelper.getInstance(application).preferences
                        application.isPurchased.OooOO0(preferences.getBoolean("IS_PURCHASED", false))
                    }
                }
            }

            3 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            4 -> {
                O9.OooO0OO(target as InitListener)
            }

            5 -> {
                OMInjector.OooO00o(target as OMInjector)
            }

            6 -> {
                Ob.a(target as Ob)
            }

            7 -> {
                val activity = target as PermissionActivity
                activity.checkPermissions()
                activity.updateViews()
            }

            // ON_PAUSE is dispatched only when OooOOo is zero. ON_STOP follows only when OooOOo0
            // is zero and OooOOoo is set, and OooOOoo is set together with ON_PAUSE.
            8 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.OooOo0O
                if (owner.OooOOo == 0) {
                    owner.OooOOoo = true
                    registry.OooO0OO(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.OooOOo0 == 0 && owner.OooOOoo) {
                    registry.OooO0OO(Lifecycle.Event.ON_STOP)
                    owner.OooOo00 = true
                }
            }

            9 -> {
                RemoteConfigManager.notifyLoadedCallback(target as RemoteConfigManager.MoreAppDataCallback)
            }

            10 -> {
                RippleHostView.OooO00o(target as RippleHostView)
            }

            11 -> {
                ScarBannerContainer.OooO00o(target as ScarBannerContainer)
            }

            12 -> {
                SearchBar.OooOOOo(target as SearchBar)
            }

            13 -> {
                ShowOperationState.OooO00o(target as ShowOperationState)
            }

            14 -> {
                SimulatedStoreBillingWrapper.OooO00o(target as SimulatedStoreBillingWrapper)
            }

            15 -> {
                Sn.c(target as Sn)
            }

            16 -> {
                StyleCpt.OooO00o(target as StyleCpt)
            }

            17 -> {
                TextInputLayout.OooO00o(target as TextInputLayout)
            }

            18 -> {
                UnclosedAdDetector.OooO0OO(target as UnclosedAdDetector)
            }

            19 -> {
                VungleInitializer.OooO0O0(target as VungleInitializer)
            }

            20 -> {
                W1.a(target as W1)
            }

            21 -> {
                WorkInitializer.OooO0O0(target as WorkInitializer)
            }

            22 -> {
                com.mbridge.msdk.config.component.info.provider.subprovider.a.OooO00o(
                    target as com.mbridge.msdk.config.component.info.provider.subprovider.a
                )
            }

            23 -> {
                // For this index, target is a String rather than an object instance.
                com.mbridge.msdk.config.component.common.file.a.OooO00o(target as String)
            }

            24 -> {
                com.ironsource.ac.OooO0oo(target as com.ironsource.ac)
            }

            25 -> {
                com.mbridge.msdk.config.component.status.b.OooO00o(
                    target as com.mbridge.msdk.config.component.status.b
                )
            }

            26 -> {
                com.mbridge.msdk.config.component.common.network.connect.socket.c.OooO00o(
                    target as com.mbridge.msdk.config.component.common.network.connect.socket.c
                )
            }

            27 -> {
                ci.a(target as ci)
            }

            28 -> {
                (target as io.appmetrica.analytics.impl.e).a()
            }

            else -> {
                val clarityTask = target as com.microsoft.clarity.f.f
                // Each pass creates fresh refs, with the error type preset to EventProcessing, and
                // passes them to both callbacks. The loop has no break, so this branch does not
                // return.
                while (true) {
                    val ref = Ref.ObjectRef<Any?>()
                    val errorType = Ref.ObjectRef<Any?>()
                    errorType.element = ErrorType.EventProcessing

                    com.microsoft.clarity.n.e.OooO00o(
                        `f$a`(clarityTask, errorType, ref),
                        `f$b`(clarityTask, errorType, ref),
                        null,
                        10
                    )
                }
            }
        }
    }
}
