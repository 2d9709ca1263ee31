/*
 * Shows a file picker that groups matching files by folder and shows banner and interstitial ads.
 * onCreate reads the suffix filter and selection limit from the intent, wires both RecyclerViews
 * to their adapters and picks which banner to show. loadData starts a LoaderManager load through
 * FileLoaderCallbacks. Its result fills the folder adapter, with an "All" entry first, and
 * refreshData copies every directory's files into the file adapter. loadData and refreshData use
 * folderAdapter, fileAdapter and progressBar, so onCreate must assign those before a load
 * finishes. onDestroy releases the shared interstitial close listener only if this activity still
 * owns it.
 */
package com.cymelia.pdfeditor.allpdf.folderpierpdf

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.loader.app.LoaderManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.cymelia.pdfeditor.MoreAppsBannerClickListener
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.ProDialogCloseListener
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads
import com.cymelia.pdfeditor.allpdf.modpdfls.Directory
import com.cymelia.pdfeditor.newUtils.AppOpenManager
import java.lang.ref.WeakReference

class NormalFilePickActivity : BaseActivity(), Glob.onAdsClose {
    lateinit var recyclerView: RecyclerView
    lateinit var folderRecyclerView: RecyclerView
    lateinit var folderAdapter: FolderListAdapter
    lateinit var fileAdapter: NormalFilePickAdapter

    /**
     * Holds the latest directory list from the loader; it stays null until the first load
     * completes.
     */
    var files: ArrayList<Directory<NormalFile>>? = null
    lateinit var adsLayout: RelativeLayout
    lateinit var progressBar: ProgressBar
    var suffixes: Array<String>? = null

    var folderTitle: TextView? = null

    var adView: AdView? = null
    lateinit var bannerLayout: LinearLayout
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var frameLayout: FrameLayout

    lateinit var emptyLayout: LinearLayout
    lateinit var folderView: FrameLayout

    /**
     * Files to mark as selected again after each reload; refreshData matches them by equality
     * against the new list.
     */
    private val mSelectedList = ArrayList<NormalFile>()
    /**
     * Keeps the listener this activity put into the shared Google_inter_ads slot, so onDestroy can
     * check whether that slot still holds it.
     */
    private var interAdCloseListener: Google_inter_ads.OnAdCloseListener? = null

    /**
     * Runs for Glob.onAdsClose. If the folder panel is hidden, it shows the panel again and resets
     * the title; otherwise it closes the activity.
     */
    override fun Close_IsAds() {
        if (folderLayout().visibility == View.GONE) {
            folderLayout().visibility = View.VISIBLE
            folderTitle?.text =
                "All Folders"
        } else {
            finish()
        }
    }

    override fun loadData() {
        val listener: FileLoaderCallbacks.LoaderListener = object : FileLoaderCallbacks.LoaderListener {
            override fun fileLoadComplete(list: ArrayList<Directory<NormalFile>>?) {
                // The folder panel lists "All" (an empty path) and then each folder.
                files = list
                val all = Directory<NormalFile>()
                all.name = resources.getString(R.string.all)
                folderAdapter.list.clear()
                folderAdapter.list.add(all)
                folderAdapter.list.addAll(list!!)
                folderAdapter.notifyDataSetChanged()
                refreshData(list!!)
            }
        }
        val manager = LoaderManager.getInstance(this)
        val callbacks = FileLoaderCallbacks()
        callbacks.contextRef = WeakReference(this)
        callbacks.loaderListener = listener
        // The type value also serves as the loader id in initLoader below, so this screen always
        // uses loader 3.
        callbacks.type = 3
        // Builds one alternation from the suffixes and strips every dot from each one. For
        // [".pdf", ".docx"] the builder holds "pdf|\.docx" and the regex becomes
        // ".+(\.pdf|\.docx)$". A suffix such as ".tar.gz" would become "targz". With no suffixes
        // suffixRegex is left unset.
        if (suffixes != null && suffixes!!.isNotEmpty()) {
            val builder = StringBuilder()
            for (i in suffixes!!.indices) {
                if (i == FIRST_INDEX) {
                    builder.append(suffixes!![i].replace(".", ""))
                } else {
                    builder.append("|\\.").append(
                        suffixes!![i].replace(".", "")
                    )
                }
            }
            // Regex matching any file name that ends with one of the requested suffixes
            callbacks.suffixRegex = ".+(\\." + builder.toString() + ")\$"
        }
        manager.initLoader(callbacks.type, null, callbacks)
    }

    fun folderLayout(): FrameLayout {
        return folderView
    }

    /**
     * Flattens every directory into one list, so a file appears once per directory that contains
     * it, then replaces the adapter data. Files found in mSelectedList get isSelected set on the
     * new objects, because the loader returns new instances on each load.
     */
    fun refreshData(list: ArrayList<Directory<NormalFile>>) {
        progressBar.setVisibility(View.GONE)
        val files = java.util.ArrayList<NormalFile>()
        for (directory in list) {
            files.addAll(directory.files)
        }
        for (normalFile in mSelectedList) {
            val indexOf = files.indexOf(normalFile)
            if (indexOf != -1) {
                files[indexOf].isSelected = true
            }
        }
        val dataList = fileAdapter.dataList
        dataList.clear()
        dataList.addAll(files)
        fileAdapter.notifyDataSetChanged()
        Log.e("bbb===", "refreshData: " + "list.size() == " + files.size)
        Log.e("bbb===", "refreshData: " + "mSelectedList.size() == " + mSelectedList.size)
        // An empty result shows the empty view and hides the ad area in every case.
        if (files.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE)
            adsLayout.setVisibility(View.GONE)
        } else {
            emptyLayout.setVisibility(View.GONE)
            //----------Ads------

            if (!Glob.getInstance().getPrefBool(this, "myIspurchase")) {
                adsLayout.setVisibility(View.GONE)
            }
            //----------Ads------
        }
    }

    /**
     * Sends the click through the back dispatcher, so it runs the same callback as the system back
     * gesture.
     */
    fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // This callback stays enabled, so back always finishes the activity, whether or not the
        // folder panel is showing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                Log.e(Glob.Pdf_LOG, "NormalFilePickAct_onBackPress")
                MyApplication.getInstance().logEvent(Bundle(), "NormalFilePickAct_onBackPress")
            }
        })

        setContentView(R.layout.actitdf__folders)
        val root: RelativeLayout = findViewById(R.id.nor_main)
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        emptyLayout = findViewById(R.id.lin_empty)
        adsLayout = findViewById(R.id.ads_layout)
        folderView = findViewById(R.id.folderview)
        // The limit defaults to 9 when the intent has no "MaxNumber". It is stored in the
        // companion, so every instance shares it and each onCreate overwrites it.
        maxSelectable = intent.getIntExtra("MaxNumber", 9)

        // Logs stack frames 1 to 6 of the current thread, which needs at least seven frames in the
        // trace.
        var e = Thread.currentThread().stackTrace
        for (n in 1..6) {
            Log.d(">>>>>_..thread..", n.toString() + " : " + e[n])
        }
        suffixes = intent.getStringArrayExtra("Suffix")
        recyclerView = findViewById(R.id.rv_file_pick)
        folderRecyclerView = findViewById(R.id.rv_folder)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        folderRecyclerView.setLayoutManager(LinearLayoutManager(this))
        folderAdapter = FolderListAdapter(this, java.util.ArrayList())
        fileAdapter = NormalFilePickAdapter(this, java.util.ArrayList())
        folderRecyclerView.setAdapter(folderAdapter)
        recyclerView.setAdapter(fileAdapter)
        // The folder panel background follows the "prefs_night_mode_enabled" preference: white
        // when it is off or missing, black when it is on.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("prefs_night_mode_enabled", false)
        ) {
            folderLayout().setBackgroundColor(getColor(R.color.white))
        } else {
            folderLayout().setBackgroundColor(getColor(R.color.black))
        }
        progressBar = findViewById(R.id.pb_file_pick)
        val toolbar = findViewById<RelativeLayout>(R.id.tb_pick)
        val folderHeader = findViewById<LinearLayout>(R.id.ll_folder)
        if (IS_KITKAT_OR_ABOVE) {
            folderHeader?.visibility = View.VISIBLE
            folderTitle = findViewById(R.id.tv_folder)
            folderTitle?.text = resources.getString(R.string.all)
            folderAdapter.listener = ProDialogCloseListener(this)
        }

        // The second assignment replaces the first, so only the combined flag value takes effect.
        window.decorView.systemUiVisibility =
            8192
        window.decorView.systemUiVisibility =
            8192 or 16
        window.statusBarColor = getColor(R.color.white)
        window.navigationBarColor = getColor(R.color.white)
        // Takes over the shared interstitial close listener and keeps the same instance in
        // interAdCloseListener for the ownership check in onDestroy.
        Google_inter_ads.adCloseListener = ProDialogCloseListener(this).also { interAdCloseListener = it }
        // The interstitial is requested only when the "myIspurchase" flag is false.
        if (!Glob.getInstance().getPrefBool(this, "myIspurchase"))
        Google_inter_ads.googleinter_show(
            this,
           "Inter_ad_act_google"
        )

        //----------Ads------
        bannerLayout = findViewById(R.id.ll_banner)
        val banner_txt: TextView = findViewById(R.id.banner_txt)
        frameLayout = findViewById(R.id.frm_layout)
        shimmerLayout = findViewById(R.id.shimmerLayout)


        // Banner choice: no banner if the flag is not "yes", or if the device is offline or the
        // "myIspurchase" flag is set. Otherwise a more-apps card is shown when
        // only_show_more_app_banner is "yes", and an AdMob adaptive banner is shown when it is
        // not.
        if (Glob.banner_google_show_nor_file_pick_act == "yes") {
            if (Glob.isConnected(this) && !Glob.getInstance().getPrefBool(this, "myIspurchase")) {
                if (Glob.only_show_more_app_banner == "yes") {

                    if (RemoteConfigManager.moreapp_list != null) {
                        if (!(RemoteConfigManager.moreapp_list.isEmpty())) {

                            Log.e(Glob.Pdf_LOG, "NormalFilePickAct_MoreBanner_LoadStart")
                            shimmerLayout.visibility = View.GONE
                            // This first value is replaced before use; the index comes from the
                            // counter after the increment below.
                            var more_runningad = Glob.ad_counter
                            val inflater = layoutInflater
                            val view: View = inflater.inflate(R.layout.banner_clone, null)
                            val appIcon = view.findViewById<ImageView>(R.id.app_icon)!!
                            val appTitle = view.findViewById<TextView>(R.id.app_title)!!
                            val appDescription = view.findViewById<TextView>(R.id.app_des)!!
                            val buttonAction = view.findViewById<TextView>(R.id.button_action)!!

                            bannerLayout.removeAllViews()
                            bannerLayout.addView(view)
                            // Glob.ad_counter is shared, so each screen that builds this card
                            // moves on to the next entry. With 3 entries and the counter at 2, it
                            // becomes 3 and wraps to 0, so entry 0 is shown.
                            Glob.ad_counter++
                            val size = RemoteConfigManager.moreapp_list!!.size
                            more_runningad = Glob.ad_counter
                            if (size <= more_runningad) {
                                Glob.ad_counter = 0
                                more_runningad = Glob.ad_counter
                            }
                            Glide.with(this)
                                .load(RemoteConfigManager.moreapp_list[more_runningad].appIcon).into(appIcon)
                            appTitle.text =
                                (RemoteConfigManager.moreapp_list[more_runningad].appName)
                            appDescription.text =
                                (RemoteConfigManager.moreapp_list[more_runningad].appDescription)
                            buttonAction.text =
                                ("Install")

                            // The same click listener handles taps on the whole card and on the
                            // button, and it receives the entry index shown.
                            var finalMore_runningad = more_runningad
                            MoreAppsBannerClickListener(finalMore_runningad, 0, this).let {
                                view.setOnClickListener(it)
                                buttonAction.setOnClickListener(it)
                            }

                            Log.e(Glob.Pdf_LOG, "moreapp_Banner_show")

                        }
                    }


                } else {
                    val gl_banner_nor_file_pick_act = Glob.gl_banner_nor_file_pick_act

                    adView = AdView(this)
                    adView!!.adUnitId = gl_banner_nor_file_pick_act!!

                    val extras = Bundle()
                    // Passes the content rating limit to AdMob as network extras on the request.
                    extras.putString("max_ad_content_rating", Glob.max_ad_content_rating)
                    val adRequest =
                        AdRequest.Builder().addNetworkExtrasBundle(
                            AdMobAdapter::class.java,
                            extras
                        ).build()

                    val displayMetrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val widthPixels = displayMetrics.widthPixels
                    val density = displayMetrics.density

                    // Before the first layout pass the banner container's width is 0, so the
                    // screen width is used instead. The value is converted to dp: 1080 px at
                    // density 2.75 gives 392 dp for the adaptive size.
                    val adWidthPixels = bannerLayout.width.toFloat()
                    val adWidth = if (adWidthPixels == 0f) {
                        widthPixels.toFloat()
                    } else adWidthPixels

                    adView?.setAdSize(
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            this,
                            (adWidth / density).toInt()
                        )
                    )
                    adView?.loadAd(adRequest)

                    // The banner view is only added to the container once loading succeeds; until
                    // then the shimmer placeholder stays visible. A failed load hides the whole ad
                    // area.
                    adView?.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            bannerLayout.removeAllViews()
                            bannerLayout.addView(adView)
                            shimmerLayout.visibility = View.GONE
                            adsLayout.visibility = View.VISIBLE
                            Log.e(Glob.Pdf_LOG, "NormalFilePickAct_Banner_Ads_Loaded")
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            adsLayout.visibility = View.GONE
                            Log.e(
                                Glob.Pdf_LOG,
                                "NormalFilePickAct_Banner_Ads_Failed: " + adError.message
                            )
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            Log.e(Glob.Pdf_LOG, "NormalFilePickAct_Banner_Ads_Clicked")
                        }
                    }
                }
            } else {
                adsLayout.visibility = View.GONE
            }


        } else {
            adsLayout.visibility = View.GONE
        }
        //----------Ads------

        Log.e(Glob.Pdf_LOG, "NormalFilePickAct_onCreate")
        MyApplication.getInstance().logEvent(Bundle(), "NormalFilePickAct_onCreate")
    }


    /**
     * Each time the screen resumes, it clears the app-open and openAds flags and applies the saved
     * language again, with "en" as the default.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.isShowingAd = false
        val languageCode = Glob.getLanValue(this, "en")
        Glob.setLanguage(this, languageCode)
        Glob.openAds = false

    }

    override fun onDestroy() {
        // Clears the shared listener only if it is still the one this activity set, so a listener
        // installed later by another screen is not removed.
        if (Google_inter_ads.adCloseListener === interAdCloseListener) {
            Google_inter_ads.adCloseListener = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Marks the first suffix, which gets no "|\." prefix when the regex is built.
         */
        const val FIRST_INDEX = 0
        @JvmField
        var maxSelectable = 9
    }
}
