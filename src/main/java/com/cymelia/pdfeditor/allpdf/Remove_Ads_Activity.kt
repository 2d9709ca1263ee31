/*
 * Shows a remove-ads purchase screen. onCreate styles the system bars, marks the app-open ad
 * manager as active, binds a RecyclerView to a RemoveAdsAdapter and, when online, starts the
 * application's billing client and refreshes the list once it reports back. buyProduct checks
 * MyApplication's shared billing state (product list, selected index and existing purchases)
 * before it launches a Google Play billing flow for the chosen subscription offer. Results come
 * back as EventBus MessageEvents, which onMessageEvent turns into a success or cancel dialog, a
 * list refresh or a no-internet toast. Events arrive only between onStart and onStop, while the
 * activity is registered.
 */
package com.cymelia.pdfeditor.allpdf

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.crashlytics.internal.model.ImmutableList
import com.belsara.metaaiartgenerator.model.MessageEvent
import com.cymelia.pdfeditor.ActivityClickListener
import com.cymelia.pdfeditor.ActivityDelayedTask
import com.cymelia.pdfeditor.AdDelayRunnable
import com.cymelia.pdfeditor.MyBillingClient
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.TextBuilder
import com.cymelia.pdfeditor.allpdf.ads.AppOpenManagerNew
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Remove_Ads_Activity : AppCompatActivity() {

    /**
     * Both dialogs stay null until their purchase event arrives. cancelDialog keeps its value
     * afterwards, so a later cancel event finds it set and builds nothing new.
     */
    var successDialog: android.app.Dialog? = null
    var cancelDialog: android.app.Dialog? = null


    /**
     * Created in onCreate. refreshAdapter does nothing while this is still null.
     */
    var adapter: RemoveAdsAdapter? = null

    /**
     * The views are assigned in onCreate right after setContentView. Reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var privacy_policy: TextView
    lateinit var permi_ok: TextView
    lateinit var rcy_remove_ad: RecyclerView
    lateinit var btn_deny: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever this changes is already in place when the layout
        // is inflated.
        Glob.setLanguage(this, Glob.getLanValue(this, "en"))
        setContentView(R.layout.activity_remove_ads)
        val sdk = Build.VERSION.SDK_INT
        // Flags are set only from API 23. On API 26 and up, the second assignment replaces the
        // first value rather than adding to it.
        if (sdk >= 23) {
            this.window.decorView.systemUiVisibility = 8192
            if (sdk >= 26) {
                this.window.decorView.systemUiVisibility = 8208
            }
        }

        // Both branches colour the status bar. Only above API 23 is the navigation bar tinted too,
        // so API 23 itself takes the else branch.
        if (sdk > 23) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.statuss)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.statuss)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.statuss)
        }
        // Set before the delayed runnable is posted. onDestroy clears isAdActive again.
        AppOpenManagerNew.isAdActive = true
        AppOpenManagerNew.isShowingAd = true
        // AdDelayRunnable(4) runs on the main thread 500 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed(AdDelayRunnable(4), 500)

        rcy_remove_ad = findViewById<View>(R.id.rcy_remove_ad) as RecyclerView
        permi_ok = findViewById<TextView>(R.id.permi_ok)
        btn_deny = findViewById<ImageView>(R.id.btn_skip)
        privacy_policy = findViewById<TextView>(R.id.privacy_policy)
        rcy_remove_ad.layoutManager = LinearLayoutManager(this)

        adapter = RemoveAdsAdapter()
        rcy_remove_ad.adapter = adapter


        // The privacy link, OK button and skip button share one listener class and differ only by
        // the codes 0, 1 and 2.
        privacy_policy.setOnClickListener(
            ActivityClickListener(
                this,
                0
            )
        )
        // Billing is started only when a connection is reported. Offline, the user gets a toast
        // and no product data is requested.
        if (Glob.isConnected(this)) {
            // The callback logs how many product details and purchases are held, then calls
            // refreshAdapter. That call acts only if the product list is non-empty.
            MyApplication.instance.initBillingClient {
                Log.e(
                    "JP_INAPP",
                    "initBillingClient:PurchaseActivity: " + it + " :mProductDetails: " + MyApplication.instance.productDetailsList.size + " :mPurchasedList: " + MyApplication.instance.purchases.size
                )
                refreshAdapter()
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.toast_no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
        permi_ok.setOnClickListener(
            ActivityClickListener(
                this,
                1
            )
        )
        btn_deny.setOnClickListener(
            ActivityClickListener(
                this,
                2
            )
        )

        // Registered with this activity as lifecycle owner and enabled from the start, so this
        // callback handles back presses in place of the default behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The static flag is cleared before navigating, so it is consumed once. Later back
                // presses finish the activity unless the flag is set again.
                if (SplashActivity.isFromSplash) {
                    SplashActivity.isFromSplash = false

                    val intent1 = Intent(
                        this@Remove_Ads_Activity,
                        Main_BrowsePDFActipdfty::class.java
                    )
                    // The assignment replaces any existing flags, and then NEW_TASK and CLEAR_TASK
                    // are added. The main screen therefore starts in a fresh task, which clears
                    // this activity with the old one.
                    intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent1)
                } else {
                    finish()
                }
            }
        })
    }

    public override fun onDestroy() {
        super.onDestroy()
        AppOpenManagerNew.isAdActive = false
    }

    /**
     * Guards run in order: connectivity, billing client ready, product list non-empty, a plan
     * selected, index in range. For example, with two products and lastProductIndex 2, the size
     * check (2 <= 2) shows the billing-data toast. With lastProductIndex -1, the user is asked to
     * pick a plan.
     */
    fun buyProduct() {
        if (Glob.isConnected(this)) {
            if (MyApplication.instance.isBillingClientInitialized()) {
                if (MyApplication.instance.productDetailsList.isEmpty()) {
                    Toast.makeText(
                        this,
                        getString(R.string.billing_data_not_found_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (MyApplication.instance.lastProductIndex < 0) {
                    Toast.makeText(
                        this,
                        getString(R.string.select_plan_first_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else if (MyApplication.instance.productDetailsList.size <= MyApplication.instance.lastProductIndex) {
                    Toast.makeText(
                        this,
                        getString(R.string.billing_data_not_found_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // When a purchase is already held, no billing flow starts. Event 99 is posted
                    // instead, which onMessageEvent maps to refreshAdapter while the activity is
                    // registered.
                    if (MyApplication.instance.purchases.isNotEmpty()) {
                        MyBillingClient.logEvent("Multiple_Purchases")
                        try {
                            EventBus.getDefault().post(
                                MessageEvent(
                                    99
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val productDetails =
                            MyApplication.instance
                                .productDetailsList[MyApplication.instance.lastProductIndex].productDetails
                        MyBillingClient.logEvent("BuyReq:" + productDetails.productId)
                        // The first subscription offer supplies the offer token
                        val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
                        // If the product has no subscription offer, nothing is launched and no
                        // message is shown.
                        if (offerToken != null) {
                            // The flow is built for exactly one product: the selected one with its
                            // first offer.
                            val productDetailsParamsList = ImmutableList.from(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build()
                            )
                            val params = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                            // Launch the billing flow
                            val billingResult =
                                MyApplication.instance.mBillingClient
                                    .launchBillingFlow(this, params.build())
                            // Only the immediate launch result is logged here. The purchase
                            // outcome arrives later, as events handled in onMessageEvent.
                            TextBuilder.log(
                                TextBuilder.start(":buyProduct::responseCode::")
                                    .append(billingResult.responseCode).append("::debugMessage::"),
                                billingResult.debugMessage,
                                " HSINAPP "
                            )
                        }


                    }
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.billing_data_not_found_toast),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Posts ActivityDelayedTask(this, 7) to run 400 ms later, but only once product details exist
     * and the adapter has been created.
     */
    fun refreshAdapter() {
        if (MyApplication.instance.productDetailsList.isNotEmpty() && adapter != null) {
            Handler(Looper.getMainLooper()).postDelayed(
                ActivityDelayedTask(
                    this,
                    7
                ), 400
            )
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the dialogs and toasts below are built there
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.value) {
            0 -> {
                if (cancelDialog == null) {
                    // The dialog uses a transparent background, fills the screen, sits at the
                    // bottom with the PauseDialogAnimation style, and ignores back presses and
                    // outside touches. It can only be left through the listener with code 3 on its
                    // button.
                    successDialog = Dialog(this)
                    successDialog!!.setContentView(R.layout.dialog_purcahse_success)
                    successDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    successDialog!!.setCancelable(false)
                    successDialog!!.window!!
                        .setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                    successDialog!!.setCanceledOnTouchOutside(false)

                    val window: Window? = successDialog!!.window
                    val wlp = window!!.attributes

                    wlp.windowAnimations = R.style.PauseDialogAnimation
                    window.setGravity(Gravity.BOTTOM)
                    successDialog!!.show()
                    val btn_okk = successDialog!!.findViewById<TextView>(R.id.btn_okk)

                    btn_okk.setOnClickListener(
                        ActivityClickListener(
                            this,
                            3
                        )
                    )
                }
            }

            // Posted by buyProduct when a purchase already exists.
            99 -> refreshAdapter()
            1 -> {
                // Only the first cancel event builds a dialog. Its cancel and retry buttons use
                // listener codes 4 and 5.
                if (cancelDialog == null) {
                    cancelDialog = Dialog(this)
                    cancelDialog!!.setContentView(R.layout.dialog_purcahse_cancel)
                    cancelDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    cancelDialog!!.setCancelable(false)
                    cancelDialog!!.window!!
                        .setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )


                    cancelDialog!!.setCanceledOnTouchOutside(false)

                    val window: Window? = cancelDialog!!.window
                    val wlp = window!!.attributes

                    wlp.windowAnimations = R.style.PauseDialogAnimation
                    window.setGravity(Gravity.BOTTOM)
                    cancelDialog!!.show()
                    val btn_retry = cancelDialog!!.findViewById<TextView>(R.id.btn_retry)
                    val btn_cancel = cancelDialog!!.findViewById<TextView>(R.id.btn_cancel)

                    btn_cancel.setOnClickListener(
                        ActivityClickListener(
                            this,
                            4
                        )
                    )
                    btn_retry.setOnClickListener(
                        ActivityClickListener(
                            this,
                            5
                        )
                    )
                }
            }

            // Any other value not listed here is ignored.
            12 -> Toast.makeText(
                this,
                getString(R.string.toast_no_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    public override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop. Events posted while the activity is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    public override fun onPause() {
        super.onPause()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
