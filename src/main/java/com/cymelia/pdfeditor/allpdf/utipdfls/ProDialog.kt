/*
 * Shows an upgrade dialog over an Activity that cannot be cancelled, and routes its two buttons.
 * showProDialog dismisses any dialog this instance still has open and sizes the window to the
 * screen width minus a margin on each side. It wires the unlock layout to onShowProClick and the
 * close icon to onCloseClick. Both handlers set AppOpenManager.isShowingAd to false. Closing logs
 * an event and dismisses. Unlocking checks Utils.isConnected first: if connected, it logs an
 * event, opens the paywall through the SubscriptionController created for that showing, and
 * dismisses. Otherwise it shows a no-internet toast and leaves the dialog up.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.cymelia.pdfeditor.AnalyticsLogger
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.newUtils.AppOpenManager
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController

class ProDialog {
    /**
     * The last dialog this instance showed; it is dismissed at the next showProDialog, so each
     * instance keeps at most one open.
     */
    private var currentDialog: Dialog? = null
    /**
     * Set anew at the start of each showProDialog; onShowProClick reads it through the ProDialog
     * it receives, so that instance must have shown a dialog first.
     */
    private lateinit var subscriptionController: SubscriptionController

    @SuppressLint("MissingInflatedId")
    fun showProDialog(context: Context) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        val activity = context as Activity
        subscriptionController = SubscriptionController(activity)


        // Dismiss previous dialog if still open
        currentDialog?.dismiss()

        val customDialog = Dialog(context, R.style.DimDialogTheme)
        customDialog.setContentView(R.layout.custom_dialog_rateus)

        // With both cancel paths off, back presses and outside taps do nothing, so the two buttons
        // are the only ways to close the dialog.
        customDialog.setCancelable(false)
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.show()

        currentDialog = customDialog

        // Define custom width
        val params = customDialog.window?.attributes
        val margin: Int = activity.resources.getDimensionPixelSize(R.dimen.horizontal_margin)

        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // Example: a 1080 px wide screen with a 48 px margin gives a 984 px wide dialog.
        params?.width = screenWidth - (2 * margin)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        params?.y = 23

        customDialog.window?.attributes = params
        customDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background) // Optional: custom background

        customDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The non-null assertions make a missing view in the layout fail here with a
        // NullPointerException, not later on click.
        val closeButton = customDialog.findViewById<ImageView>(R.id.iv_close)!!
        val layUnlock = customDialog.findViewById<RelativeLayout>(R.id.lay_send)!!

        layUnlock.setOnClickListener {
            // Passes this instance so the handler can reach the subscriptionController set up for
            // this showing.
            onShowProClick(context, this@ProDialog,customDialog, it)
        }
        closeButton.setOnClickListener {
            onCloseClick(customDialog,it)
        }
    }

    fun onShowProClick(context: Context,dialog: ProDialog,customDialog:Dialog,view: View) {
        AppOpenManager.isShowingAd = false
        // When offline, only a toast appears: no event is logged and the dialog stays open for
        // another try.
        if(Utils.isConnected(context)){
            Log.e("Google_log_tab_tt--->","proDailog_btn_clk_show_pro_screen")
            AnalyticsLogger.logEvent(MyApplication.getInstance(), "proDailog_btn_clk_show_pro_screen","proDailog_btn_clk_show_pro_screen")
            dialog.subscriptionController.openPaywall(true)
            customDialog.dismiss()
        }else{
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Unlike the unlock path, this logs its event and dismisses without any connectivity check.
     */
    fun onCloseClick(dialog: Dialog,view: View) {
        Log.e("Google_log_tab_tt--->","proDailog_close")
        AnalyticsLogger.logEvent(MyApplication.getInstance(), "proDailog_close","proDailog_close")
        AppOpenManager.isShowingAd = false;
        dialog.dismiss()
    }
}
