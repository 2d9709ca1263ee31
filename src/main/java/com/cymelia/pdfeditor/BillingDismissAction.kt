/*
 * Callback object whose behaviour is fixed by an integer chosen at construction. The dismiss path
 * reads and flips the purchased and restored flags on the BillingActivity, so repeated dismissals
 * of the same activity move through successive outcomes. After a purchase, it shows a success
 * dialog and passes it a new instance of this class with kind 2, so closing the dialog opens the
 * main screen. With no purchase, an unused fallback offering is shown once, and a later dismissal
 * shows an interstitial and finishes.
 */
package com.cymelia.pdfeditor

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.cymelia.pdfeditor.My_Ads.Google_inter_ads
import com.cymelia.pdfeditor.allpdf.MainAct
import com.cymelia.pdfeditor.revenucat.purchase.BillingActivity
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionStatusDialogs

import io.appmetrica.analytics.AppMetrica

// kind 0: paywall dismiss handler, 1: lazy creation of the status dialogs, otherwise: open the main screen
class BillingDismissAction(
    val activity: BillingActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                Log.e(activity.tag, "BillingAct_setDismissHandler mIsPurchased=${activity.purchased}")
                // The flag is cleared first, so a later dismissal does not show the success dialog
                // again.
                if (activity.purchased) {
                    activity.purchased = false
                    // Missing customer info or entitlements give an empty map instead of failing.
                    val active = activity.customerInfo?.entitlements?.active.orEmpty()
                    activity.statusDialogs.showSuccessDialog(
                        "Purchase",
                        active,
                        BillingDismissAction(activity, 2),
                    )
                    return
                }
                // Setting restored lets the fallback offer appear at most once; the next dismissal
                // falls through to finishing.
                if (!activity.restored && SubscriptionController.fallbackOffering != null) {
                    activity.restored = true
                    Log.e("Google_log_tab_tt--->", "BillingAct_show_second_offer")
                    AnalyticsLogger.logEvent(
                        MyApplication.getInstance(),
                        "BillingAct_show_second_offer",
                        "BillingAct_show_second_offer",
                    )
                    activity.binding.paywallView.setOfferingId(
                        SubscriptionController.fallbackOffering!!.identifier
                    )
                    return
                }
                // Reached with no purchase and the fallback either absent or already shown.
                Log.e("Google_log_tab_tt--->", "BillingAct_finish")
                MyApplication.getInstance().logEvent(Bundle(), "BillingAct_finish")
                AppMetrica.reportEvent("BillingAct_finish")
                Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google")
                activity.finish()
                return
            }

            // Only constructs the dialogs; the new object is not kept here.
            1 -> SubscriptionStatusDialogs(activity)

            2 -> {
                Log.e("vp----", "dsssssssssssssssssssssssss")
                // Clearing the task leaves MainAct as the only activity, so back cannot return to
                // the paywall.
                activity.startActivity(
                    Intent(activity, MainAct::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                activity.finish()
                return
            }

            else -> {
                // Any kind other than 0, 1 or 2 behaves exactly like kind 2.
                Log.e("vp----", "dsssssssssssssssssssssssss")
                activity.startActivity(
                    Intent(activity, MainAct::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
                activity.finish()
                return
            }
        }
    }
}
