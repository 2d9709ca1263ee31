/*
 * Owns one reusable purchase-result dialog per helper, built lazily on the first request and
 * reconfigured in place by each show method. showSuccessDialog and showErrorDialog each log the
 * event, make the dialog non-cancelable and fill the shared binding. Both then end in showSafely,
 * which does nothing when the activity is finishing or destroyed or when the dialog is already
 * visible. The close button is the wired exit: it dismisses the dialog and then runs the caller's
 * callback.
 */
package com.cymelia.pdfeditor.revenucat.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.databinding.DialogPurchaseBinding
import com.cymelia.pdfeditor.withSuffix
import io.appmetrica.analytics.AppMetrica

@SuppressLint("UseKtx")
class SubscriptionStatusDialogs(val activity: Activity) {

    private var dialog: Dialog? = null
    /**
     * Inflated once, so both show methods overwrite the same views rather than building new ones.
     */
    val binding: DialogPurchaseBinding by lazy { DialogPurchaseBinding.inflate(activity.layoutInflater) }


    fun dismissSafely() {
        // Only a showing dialog is dismissed, and a failure to dismiss is logged instead of
        // thrown.
        if (dialog?.isShowing == true) {
            try {
                dialog?.dismiss()
                Log.d("SubscriptionStatusDialogs", "dismissSafely: dismissed")
            } catch (e: Exception) {
                Log.e("SubscriptionStatusDialogs", "dismissSafely: error dismissing dialog", e)
            }
        }
    }

    fun getDialog(): Dialog {

        if (dialog == null) {

            dialog = Dialog(activity).also {
                it.setContentView(binding.root)
                // Full width and content height on a transparent window, so only the layout's own
                // background shows.
                it.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            Log.d("SubscriptionStatusDialogs", "Dialog created")
        }

        return dialog!!
    }

    fun showSafely() {
        // A finishing or destroyed activity is refused before the dialog is even built.
        if (activity.isFinishing || activity.isDestroyed) {
            Log.w(
                "SubscriptionStatusDialogs",
                "showSafely: skipped — activity is finishing or destroyed"
            )
            return
        }
        val d = getDialog()
        // A call while the dialog is visible does nothing, so rewritten texts just update the open
        // dialog.
        if (!d.isShowing) {
            try {
                d.show()
                Log.d("SubscriptionStatusDialogs", "showSafely: shown")
            } catch (e: Exception) {
                Log.e("SubscriptionStatusDialogs", "showSafely: error showing dialog", e)
            }
        }
    }

    fun showSuccessDialog(title: String, productId: Map<*, *>, onClick: () -> Unit) {

        Log.e("Google_log_tab_tt--->", "dlg_purchase_success_show")
        MyApplication.firebaseAnalytics.logEvent("dlg_purchase_success_show", Bundle())

        AppMetrica.reportEvent("dlg_purchase_success_show")



        val dlg = getDialog()

        // Back and outside taps cannot close it, which leaves the close button's listener as the
        // way out.
        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)

        binding.apply {

            icon.visibility = View.VISIBLE
            closeButton.visibility = View.VISIBLE
            loading.visibility = View.GONE

            // Only the exact title "Purchase" gets the purchase texts; "Restore", "" or any other
            // value gets the restore title, with the same message and button text.
            when (title) {
                "Purchase" -> {
                    titleView.text = activity.getString(R.string.purchased_successful)
                    messageView.text =
                        activity.getString(R.string.purchased_successfully_des)
                    actionButton.text = activity.getString(R.string.restart_app)
                }

                else -> {
                    titleView.text = activity.getString(R.string.restore_successful)
                    messageView.text =
                        activity.getString(R.string.purchased_successfully_des)
                    actionButton.text = activity.getString(R.string.restart_app)
                }
            }

            // Dismisses first, so the callback runs with the dialog already closing.
            closeButton.setOnClickListener {
                dlg.dismiss()
                onClick.invoke()
            }
        }

        showSafely()
    }

    fun showErrorDialog(message: String?, onClick: () -> Unit) {

        Log.e("Google_log_tab_tt--->", "dlg_show_Error")

        MyApplication.firebaseAnalytics.logEvent("dlg_show_Error", Bundle())

        AppMetrica.reportEvent("dlg_show_Error")



        val dlg = getDialog()



        dlg.setCancelable(false)
        dlg.setCanceledOnTouchOutside(false)

        binding.apply {

            icon.visibility = View.VISIBLE
            closeButton.visibility = View.VISIBLE

            loading.visibility = View.GONE

            titleView.text = activity.getString(R.string.str_alert_)
            // A null message falls back to the something_went_wrong string passed through
            // withSuffix("."); an empty string is shown as it is.
            messageView.text =
                message ?: activity.getString(R.string.something_went_wrong).withSuffix(".")

            actionButton.text = activity.getString(R.string.cancel)

            // Replaces any listener that an earlier showSuccessDialog left on the same button.
            closeButton.setOnClickListener {
                dlg.dismiss()
                onClick.invoke()
            }
        }

        showSafely()
    }
}
