/*
 * Shows a list of image URIs in a one-column RecyclerView, with a banner area and an interstitial
 * ad around it. onCreate builds the screen, picks either an adaptive AdMob banner or a house "more
 * apps" banner, then reads the launching intent to choose one of two AsyncTask loaders. Each
 * loader builds the adapter off the main thread and attaches it in onPostExecute. The imageList
 * field and the static lin_empty and adsLayout views are shared state, and onDestroy clears the
 * static ones only when they still belong to this instance.
 */
package com.cymelia.pdfeditor.allpdf

import android.annotation.SuppressLint
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.cymelia.pdfeditor.AnalyticsLogger
import com.cymelia.pdfeditor.ClickDispatcher
import com.cymelia.pdfeditor.UtilityCallbacks
import com.cymelia.pdfeditor.MoreAppsBannerClickListener
import com.cymelia.pdfeditor.MultiTargetListener
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads
import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper
import com.cymelia.pdfeditor.newUtils.AdsBlocker
import com.cymelia.pdfeditor.newUtils.AppOpenManager
import java.io.File
import java.util.Collections

class ViewImagesAct : BaseActivity(), Glob.onAdsClose {
    lateinit var progressBarViewImage: ProgressBar
    lateinit var recyclerViewImageView: RecyclerView
    var adView: AdView? = null
    lateinit var llBanner: LinearLayout
    lateinit var frmLayout: FrameLayout
    lateinit var shimmerLayout: ShimmerFrameLayout
    /**
     * Kept so onDestroy can tell whether the global interstitial close listener is still the one
     * this activity registered.
     */
    private var interAdCloseListener: Google_inter_ads.OnAdCloseListener? = null
    /**
     * Routes through the back dispatcher, so the callback registered in onCreate runs: it finishes
     * the activity and logs the event.
     */
    override fun Close_IsAds() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The llBanner parameter shadows the field. The width is read from the field, while onAdLoaded
     * adds the view to the parameter; every shown caller passes the same container.
     */
    fun loadAdaptiveBanner(
        act: ViewImagesAct,
        adUnitId: String,
        llBanner: LinearLayout
    ) {
        // Destroys any earlier AdView first, so a reload never leaves two live banners.
        adView?.destroy()
        adView = AdView(act)
        adView!!.adUnitId = adUnitId
        val extras = Bundle()
        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating)
        val request = AdRequest.Builder().addNetworkExtrasBundle(
            AdMobAdapter::class.java, extras
        ).build()
        // adaptive banner width is taken from the banner container, falling back to the screen width
        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.density
        var adWidthPixels = this.llBanner.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the adaptive size. For example, a 1080 px wide container at
        // density 2.75 gives 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        adView!!.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))
        adView!!.loadAd(request)
        // The listener callbacks run after the request has been issued; each callback updates the
        // banner container or the shimmer.
        adView!!.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Log.e(Glob.Pdf_LOG, "Banner_onAdClicked")
                AdsBlocker.blockAds()

                // After blocking ads, a click reloads a fresh banner that replaces the clicked
                // one.
                loadAdaptiveBanner(
                    act,
                    Glob.gl_banner_view_img_pdf_act,
                    llBanner
                )
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad $adError")
                shimmerLayout.stopShimmer()
                // Falls back to the house banner only when its flag is "yes" and the remote list
                // has entries.
                if (Glob.show_more_app_banner == "yes") {
                    if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list!!
                            .isEmpty()
                    ) {
                        loadMoreAppBanner()
                    }
                }
            }

            override fun onAdLoaded() {
                Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded")
                // Hides the shimmer placeholder, then swaps the loaded AdView in as the only child
                // of the container.
                shimmerLayout.visibility = View.GONE
                llBanner.removeAllViews()
                llBanner.addView(adView)
            }
        }
    }

    /**
     * Rotates through RemoteConfigManager.moreapp_list using the global Glob.ad_counter, so
     * successive banners show different entries. Callers only invoke it after checking that the
     * list is non-empty.
     */
    fun loadMoreAppBanner() {
        Log.e(Glob.Pdf_LOG, "ViewImagesAct_MoreBanner_LoadStart")

        shimmerLayout.visibility = View.GONE
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.banner_clone, null)
        val appIcon = view.findViewById<ImageView>(R.id.app_icon)
        val appTitle = view.findViewById<TextView>(R.id.app_title)
        val appDes = view.findViewById<TextView>(R.id.app_des)
        val buttonAction = view.findViewById<TextView>(R.id.button_action)
        llBanner.removeAllViews()
        llBanner.addView(view)

        Glob.ad_counter = Glob.ad_counter + 1

        // Wraps the counter. For example, with 3 entries and a counter of 2, the increment gives
        // 3, which resets it to 0.
        if (RemoteConfigManager.moreapp_list.size <= Glob.ad_counter) {
            Glob.ad_counter = 0
        }
        Glide.with(this).load(RemoteConfigManager.moreapp_list[Glob.ad_counter].appIcon).into(appIcon)
        appTitle.text = RemoteConfigManager.moreapp_list[Glob.ad_counter].appName
        appDes.text = RemoteConfigManager.moreapp_list[Glob.ad_counter].appDescription
        buttonAction.text = "Install"


        // The listener receives the chosen list index, so the click acts on the entry that is
        // being shown.
        val clickListener = MoreAppsBannerClickListener(Glob.ad_counter, 3, this)
        view.setOnClickListener(clickListener)
        buttonAction.setOnClickListener(clickListener)

        Log.e(Glob.Pdf_LOG, "moreapp_Banner_show")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start, so every back press finishes the activity
        // instead of using the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                Log.e(Glob.Pdf_LOG, "ViewImagesAct_onBackPressed")

                AnalyticsLogger.logEvent(
                    MyApplication.getAppContext(),
                    "ViewImagesAct_onBackPressed",
                    "ViewImagesAct_onBackPressed"
                )
            }
        })


        setContentView(R.layout.ac_view_images)

        val screenMainLayout = findViewById<RelativeLayout>(R.id.mains)
        ViewCompat.setOnApplyWindowInsetsListener(screenMainLayout, UtilityCallbacks(16))

        AppOpenManager.skipAppOpenAd = false

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This assignment replaces the previous one, leaving both the light status-bar and light
        // navigation-bar flags set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.statusBarColor = getColor(R.color.white)
        window.navigationBarColor = getColor(R.color.white)

        // Writes the companion's static fields from this activity's layout, so they point at this
        // instance's views until onDestroy.
        lin_empty = findViewById(R.id.lin_empty)
        adsLayout = findViewById(R.id.ads_layout)
        llBanner = findViewById(R.id.ll_banner)
        val bannerTxt: TextView = findViewById(R.id.banner_txt)
        frmLayout = findViewById(R.id.frm_layout)
        shimmerLayout = findViewById(R.id.shimmerLayout)


        // A banner is requested only when its flag is "yes", the device is connected and no
        // purchase is recorded; otherwise the whole ad area is hidden.
        if (Glob.banner_google_show_view_img_pdf_act == "yes" && Glob.isConnected(this)
            && !Glob.getInstance()
                .getPrefBool(this, "myIspurchase")) {
            if (Glob.only_show_more_app_banner == "yes") {
                if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list!!
                        .isEmpty()
                ) {
                    loadMoreAppBanner()
                }
            } else  {
                loadAdaptiveBanner(
                    this,
                    Glob.gl_banner_view_img_pdf_act,
                    llBanner
                )
            }
        } else {
            adsLayout?.visibility = View.GONE
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar_view_image)
        recyclerViewImageView = findViewById(R.id.recyclerview_view_image)

        // The list background follows the night-mode preference, which defaults to off (white).
        val nightMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_night_mode_enabled", false)

        if (!nightMode) {
            recyclerViewImageView.setBackgroundColor(getColor(R.color.white))
        } else {
            recyclerViewImageView.setBackgroundColor(getColor(R.color.black))
        }

        val elements = Thread.currentThread().stackTrace
        for (i in 1..5)
            Log.d(">>>>>_..thread..", "" + i + " : " + elements[i])


        progressBarViewImage = findViewById(R.id.progress_bar_view_image)
        setSupportActionBar(toolbar)
        var actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(
            ClickDispatcher(
                this,
                23
            )
        )

        // The extras choose the loader: a generated-images path is listed as a directory,
        // otherwise an "Allimages" path goes through DbHelper. Without extras, or with neither
        // key, nothing loads and the progress bar stays visible.
        val bundle = intent.extras
        if (bundle != null) {
            val dir = bundle.getString("com.cymelia.pdfeditor.allpdf.GENERATED_IMAGES_PATH")
            if (dir == null) {
                val allImages = bundle.getString("Allimages")
                recyclerViewImageView.layoutManager = GridLayoutManager(this, 1)
                if (allImages != null) {
                    LoadImages1(this,allImages).execute()
                }
            } else {
                recyclerViewImageView.layoutManager = GridLayoutManager(this, 1)
                LoadImages(this,dir).execute()
            }
        }

        //inter_ad_show
        Google_inter_ads.adCloseListener = MultiTargetListener(this, 14).also { interAdCloseListener = it }
        // The close listener is registered for every user, but the interstitial is requested only
        // when no purchase is recorded.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
            Google_inter_ads.googleinter_show(this, "Inter_ad_act_google")
        }

        Log.e(Glob.Pdf_LOG, "ViewImagesAct_onCreate")
        AnalyticsLogger.logEvent(MyApplication.getAppContext(), "ViewImagesAct_onCreate", "ViewImagesAct_onCreate")

    }


    //load the image files found directly in a directory
    inner class LoadImages(val myAct: ViewImagesAct, path: String) :
        AsyncTask<Void?, Void?, Void?>() {
        val path: String
        lateinit var adapter: ViewImagesApdfer
        /**
         * Lists only the top level of the directory and skips subdirectories, keeping the order
         * listFiles returns. A null listing, such as for a missing path, yields an empty list.
         */
        override fun doInBackground(vararg voids: Void?): Void? {
            DbHelper.initialize(myAct)
            val imagesDir = File(path)
            val images = ArrayList<Uri>()

            //load all images from dir
            val allImages = imagesDir.listFiles()
            if (allImages != null) {
                for (file in allImages) {
                    if (!file.isDirectory) {
                        images.add(Uri.fromFile(File(file.path)))
                    }
                }
            }
            // Replaces the activity's shared list; the adapter is built from that list here, off
            // the main thread.
            imageList = images
            Log.e(TAG + "", "Images so far " + images.size)
            adapter = ViewImagesApdfer(myAct, imageList)
            return null
        }

        /**
         * Runs on the main thread, so the view changes happen here and not in doInBackground.
         * Unlike LoadImages1, this loader leaves the ad area and the empty view unchanged.
         */
        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            progressBarViewImage.visibility = View.GONE
            recyclerViewImageView.adapter = adapter
        }

        init {
            this.path = path
        }
    }


    //load images through DbHelper
    inner class LoadImages1(val myAct: ViewImagesAct, path: String) :
        AsyncTask<Void?, Void?, Void?>() {
        val path: String
        lateinit var adapter: ViewImagesApdfer
        /**
         * Clears the current list and DbHelper's cache before loading, so entries from an earlier
         * load are not shown again.
         */
        override fun doInBackground(vararg voids: Void?): Void? {
            imageList.clear()
            DbHelper.cachedImages.clear()

            DbHelper.initialize(myAct)
            val imageFile = File(path)
            // The field is then pointed at DbHelper's returned list, and the reverse below changes
            // that list in place; for example, [a, b, c] becomes [c, b, a].
            val images = DbHelper.loadImages(imageFile)
            imageList = images
            Log.e(TAG + "", "Images so far " + images.size)


            //reverse the list order
            Collections.reverse(imageList)
            adapter = ViewImagesApdfer(myAct, imageList)
            return null
        }

        override fun onPostExecute(unused: Void?) {
            super.onPostExecute(unused)
            progressBarViewImage.visibility = View.GONE
            recyclerViewImageView.adapter = adapter

            // With a purchase, the ad area stays hidden. Otherwise an empty result shows the empty
            // view and hides ads, and a non-empty one does the reverse.
            if (Glob.getInstance().getPrefBool(this@ViewImagesAct, "myIspurchase")) {
                adsLayout?.visibility = View.GONE
            } else {
                if (imageList.isEmpty()) {
                    adsLayout?.visibility = View.GONE
                    lin_empty?.visibility = View.VISIBLE
                } else {
                    adsLayout?.visibility = View.VISIBLE
                    lin_empty?.visibility = View.GONE
                }
            }
        }

        init {
            this.path = path
        }
    }

    @SuppressLint("StaticFieldLeak")
    override fun onResume() {
        super.onResume()
        // Glob.openAds is reset to false on every resume, including the first one after onCreate.
        Glob.openAds = false

        Log.e(Glob.Pdf_LOG, "ViewImagesAct_onResume")
        AnalyticsLogger.logEvent(MyApplication.getAppContext(), "ViewImagesAct_onResume", "ViewImagesAct_onResume")
    }

    /**
     * The AdView is destroyed before the activity goes away. Each static reference is cleared only
     * if it still points at this activity's views or listener, so a newer instance that has
     * already replaced them keeps its own.
     */
    override fun onDestroy() {
        adView?.destroy()
        adView = null
        if (lin_empty?.context === this) {
            lin_empty = null
        }
        if (adsLayout?.context === this) {
            adsLayout = null
        }
        if (Google_inter_ads.adCloseListener === interAdCloseListener) {
            Google_inter_ads.adCloseListener = null
        }
        super.onDestroy()
    }

    /**
     * Swapped out by whichever loader runs, then handed to the adapter that the loader creates.
     */
    var imageList: ArrayList<Uri> = ArrayList()
    val TAG = "ViewImagesAct"


    /**
     * These views are held statically across instances, which is why onDestroy compares contexts
     * before nulling them.
     */
    companion object {
        @JvmField
        var lin_empty: LinearLayout? = null
        @JvmField
        var adsLayout: RelativeLayout? = null
    }
}
