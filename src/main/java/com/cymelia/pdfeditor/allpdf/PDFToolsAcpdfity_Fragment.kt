/*
 * Shows a two-column grid of PDF tools and sends each tap either straight to a tool, when the host
 * activity passed a pre-selected PDF path, or through a picker activity whose result comes back in
 * onActivityResult. onToolClick stores the tapped index in selectedToolIndex, and runToolAction
 * later switches on that index to open a dialog, start an activity or launch a background task.
 * The split and page-numbering tools first count pages with Pdfium in an AsyncTask, then build
 * their option dialogs on the main thread. While the view is created, the banner area gets a
 * cached or freshly loaded adaptive AdMob banner or an in-house app promotion, chosen by Glob
 * flags. Companion fields hold the progress view, handler and activity of the most recently
 * created view.
 */
package com.cymelia.pdfeditor.allpdf

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.InputFilter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import com.google.android.material.textfield.TextInputEditText
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.PermissionPreferencesProvider
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.allpdf.adaprspdf.ToolsAdpdfer
import com.cymelia.pdfeditor.allpdf.datpdf.ToolsData
import com.cymelia.pdfeditor.allpdf.utipdfls.InputFilterMax
import com.cymelia.pdfeditor.allpdf.utipdfls.PDFTpdfols
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils
import com.cymelia.pdfeditor.QualityChoiceListener
import com.cymelia.pdfeditor.ItemPositionCapture
import com.cymelia.pdfeditor.DismissDialogListener
import com.cymelia.pdfeditor.PageNumberInputClickListener
import com.cymelia.pdfeditor.CommonHelpers
import com.cymelia.pdfeditor.ToolbarClickListener
import com.cymelia.pdfeditor.ConfirmImageOptionsListener
import com.cymelia.pdfeditor.SplitPdfClickListener
import com.cymelia.pdfeditor.PasswordProtectClickListener
import com.cymelia.pdfeditor.MessageHandlerCallback
import com.cymelia.pdfeditor.MoreAppsBannerClickListener
import com.cymelia.pdfeditor.newUtils.AdsBlocker
import com.shockwave.pdfium.PdfiumCore

import java.io.File
import java.util.ArrayList

/**
 * Receives tool taps from ToolsAdpdfer as its OnToolClickListener. The same instance is handed to
 * several dialog listeners so they can call back into it.
 */
class PDFToolsAcpdfity_Fragment : Fragment (), ToolsAdpdfer.OnToolClickListener {
    private val logTag = PDFToolsAcpdfity_Fragment::class.java.simpleName

    /**
     * Set on each view creation from the PRE_SELECTED_PDF_PATH extra. While it is non-null, every
     * tool except image to PDF skips the picker and uses its path.
     */
    private var selectedPdfUri: Uri? = null

    /**
     * Written by onToolClick before any picker starts, and read by onActivityResult to know which
     * tool to run on the returned paths.
     */
    private var selectedToolIndex: Int = 0

    /**
     * Passed to every startActivityForResult call here. onActivityResult does not compare it.
     */
    private  val  requestCode: Int = 4842
    private  val filePermissionsProvider by lazy(PermissionPreferencesProvider(this, 20))
    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Holds the AdView being loaded, so the load listener attaches this same view and caches it in
     * Glob.
     */
    var adView: AdView? = null
    var adsLayout: RelativeLayout? = null
    var bannerLayout: LinearLayout? = null
    var frameLayout: FrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_pdftools, container, false)
        // Stored in the companion before anything else, because the connectivity check, the ad
        // sizing and resetProgressView all read fragmentActivity.
        fragmentActivity = this.requireActivity()
        val myRecyclerView = view.findViewById<View>(R.id.tools_recyclerview) as RecyclerView
        adsLayout = view.findViewById<RelativeLayout>(R.id.ads_layout)
        bannerLayout = view.findViewById<LinearLayout>(R.id.ll_banner)
        val bannerText = view.findViewById<TextView>(R.id.banner_txt)
        frameLayout = view.findViewById<FrameLayout>(R.id.frm_layout)
        shimmerLayout = view.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout)
        progressLayout = view.findViewById<ConstraintLayout>(R.id.progress_view)

        // Two columns. ToolsData builds the list, and the adapter reports taps back through
        // toolClickListener.
        val layoutManager = GridLayoutManager(
            requireActivity(),
            2
        )
        val tools = ToolsData.createTools(requireActivity())
        val adapter = ToolsAdpdfer(requireActivity(), tools)
        myRecyclerView.layoutManager = layoutManager
        myRecyclerView.adapter = adapter
        adapter.toolClickListener = this


        // A plain file path is expected. Uri.parse("/storage/emulated/0/a.pdf") yields a Uri whose
        // path is that same string, and onToolClick reads it back with .path. An empty or missing
        // extra leaves no pre-selection.
        val pdfPath = activity?.intent?.getStringExtra( "com.cymelia.pdfeditor.allpdf.PRE_SELECTED_PDF_PATH")
        selectedPdfUri = if (!TextUtils.isEmpty(pdfPath)) Uri.parse(pdfPath) else null
        // Runs on the shared thread pool rather than the default serial executor, so clearing the
        // temp folder does not queue ahead of the split and page-numbering tasks started with
        // execute().
        ClearTempFolderContents().executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR)

        view.findViewById<ImageView>(R.id.navigationview_icon).setOnClickListener(ToolbarClickListener(0))

        val looper = Looper.getMainLooper()
        // Bound to the main looper and replaced in the companion every time a view is created.
        messageHandler = Handler(looper, MessageHandlerCallback(this, 1))
        progressLayout?.findViewById<View>(R.id.close_progress_view)?.setOnClickListener(ToolbarClickListener(1))

        Log.e("dsljdljd===", "adsSet:  PDFToolsActivity " )
        // A banner is tried only when the remote flag is yes, the device is online and the
        // myIspurchase preference is false. Otherwise the whole ads area is hidden.
        val isInternetActive = Glob.isConnected(fragmentActivity)

        if (Glob.banner_google_show_pdf_tools_frag == "yes" && isInternetActive
            && !Glob.getInstance().getPrefBool(requireActivity(), "myIspurchase")) {
            // When only the in-house banner is wanted and the app list is non-empty, it is shown
            // and the method returns early. An empty list falls through to the final return,
            // leaving the banner area as inflated.
            if (Glob. only_show_more_app_banner == "yes") {
                if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list.isEmpty()) {
                    loadMoreAppBanner()
                    return view
                }
            } else {
                val context = requireContext()
                val gl_banner_pdf_tools_frag = Glob.gl_banner_pdf_tools_frag
                val layout = bannerLayout

                // An AdView loaded for an earlier view is reused instead of requesting a new one.
                // It must first be removed from its old parent, because Android throws when a view
                // that already has a parent is added to another ViewGroup.
                if (Glob.cachedAdsView != null && Glob.isAdded == true) {
                    Log.e("ONETIME_BANNERADS__", "ONETIME_BANNERADS__ PriviewAct Show ads already loaded !!" )
                    val viewss = Glob.cachedAdsView

                    if (viewss != null) {
                        (viewss.parent as? ViewGroup)?.removeView(Glob.cachedAdsView)
                    }
                    layout?.removeAllViews()
                    layout?.addView(Glob.cachedAdsView)
                    layout?.visibility = View.VISIBLE
                    shimmerLayout?.visibility = View.GONE
                    return view
                } else {
                    // Glob.isAdded becomes true before the first request, so the reuse branch
                    // above then depends only on onAdLoaded having filled cachedAdsView.
                    if (Glob.isAdded == false) {
                        Glob.isAdded = true
                    }
                }
                // No request is made if the banner container was not found in the layout.
                if (layout != null) {
                    val adView = AdView(context)
                    adView.adUnitId = gl_banner_pdf_tools_frag
                    var adSize: AdSize
                    val activity = fragmentActivity ?: return view

                    if (activity != null) {
                        val display = activity.windowManager.defaultDisplay
                        val outMetrics = DisplayMetrics()
                        display.getMetrics(outMetrics)
                        val density = outMetrics.density

                        // The container usually still has width 0 at this point because layout has
                        // not run, so the screen width is used instead. The adaptive size takes
                        // dp: for example, 1080 px at density 2.625 gives 411 dp.
                        var adWidthPixels = bannerLayout?.width?.toFloat() ?: 0f
                        if (adWidthPixels == 0f) {
                            adWidthPixels = outMetrics.widthPixels.toFloat()
                        }
                        val adWidth = (adWidthPixels / density).toInt()
                        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                        adView.setAdSize(adSize)
                        this.adView = adView

                        // The content rating from Glob is sent to AdMob as a network extra on this
                        // request.
                        val extras = Bundle()
                        extras.putString("max_ad_content_rating", Glob.max_ad_content_rating)
                        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(
                            AdMobAdapter::class.java, extras
                        ).build()
                        // Loading is asynchronous, so attaching the listener right after loadAd
                        // still receives its callbacks.
                        adView?.loadAd(adRequest)

                        val fragment = this
                        adView?.setAdListener(object : AdListener() {
                            override fun onAdClicked() {
                                super.onAdClicked()
                                AdsBlocker.recordAdClick()
                                Log.e(Glob.Pdf_LOG, "Banner_onAdClicked" )

                            }

                            // On failure the shimmer animation stops but the shimmer stays
                            // visible. The in-house banner replaces it only when
                            // show_more_app_banner is yes and the app list is non-empty.
                            override fun onAdFailedToLoad(p0: LoadAdError) {
                                Log.e(Glob.Pdf_LOG, "Banner_onAdFailedToLoad$p0")
                                fragment.shimmerLayout?.stopShimmer()
                                if (Glob.show_more_app_banner == "yes") {
                                    if (RemoteConfigManager.moreapp_list != null && !RemoteConfigManager.moreapp_list.isEmpty()) {
                                        loadMoreAppBanner()
                                    }
                                }
                            }

                            // The loaded view becomes the process-wide cache that later views
                            // reuse. It then replaces the container's children and hides the
                            // shimmer placeholder.
                            override fun onAdLoaded() {
                                Log.e(Glob.Pdf_LOG, "Banner_onAdLoaded")
                                Glob.cachedAdsView = fragment.adView
                                layout.removeAllViews()
                                layout.addView(fragment.adView)
                                layout.setVisibility(View.VISIBLE)
                                fragment.shimmerLayout?.visibility = View.GONE

                            }
                        })
                    }
                }
            }
        } else {
            // Reached when the flag is off, the device is offline or the purchase preference is
            // set.
            adsLayout?.visibility = View.GONE
        }



        return view
    }

    /**
     * Performs the tool chosen by action on pdfPaths, which come from the pre-selection or a
     * picker result. Every branch except merge and the default reads pdfPaths[0], so callers pass
     * at least one path: onToolClick passes exactly one, and onActivityResult checks that the list
     * is non-empty. A null list is replaced by an empty one, so only merge and the default branch
     * can work with it.
     */
    fun runToolAction(action: Int, pdfPath_s: ArrayList<String>?) {
        var pdfPaths = pdfPath_s
        val toolsProvider = PDFTpdfols()

        if (pdfPaths == null) {
            pdfPaths = ArrayList()
        }

        when (action) {
            // merge
            1 -> {
                // With a pre-selected file, merge is started from onToolClick by opening
                // OrganizeMergePdfAct. Here it only logs.
                Log.d(logTag, "Just called but can't do anything")
                return
            }
            // split
            2 -> {
                // The split dialog needs the page count, so a background task reads it first and
                // builds the options when done.
                val splitPdfLoader = LoadSplittingOptions(pdfPaths[0])
                splitPdfLoader.execute()
                return
            }
            // extract images
            3 -> {
                val pdfPath = pdfPaths[0]
                // A one-element array lets QualityChoiceListener write the chosen level and
                // ConfirmImageOptionsListener read the same slot. It starts at the quality of the
                // checked item.
                val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
                // Saved index 0 maps to quality 30, index 2 to 100, and index 1 or any other value
                // to 65. With nothing saved, the default index 1 gives 65.
                val quality = intArrayOf(when (prefs.getInt("prefs_checked_img_quality", 1)) { 0 -> 30; 2 -> 100; else -> 65 })
                val editor = prefs.edit()
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(R.string.image_quality)
                // The same saved index preselects the radio item, so the dialog and the starting
                // quality agree. The compress branch passes 0 where this one passes 1 to the same
                // listener classes.
                builder.setSingleChoiceItems(R.array.compression_level,
                    prefs.getInt("prefs_checked_img_quality", 1), QualityChoiceListener(editor, quality, 1))
                builder.setPositiveButton(R.string.extract, ConfirmImageOptionsListener(editor, this, pdfPath, quality, 1))
                builder.setNegativeButton(R.string.cancel, DismissDialogListener(2))
                builder.show()
                return
            }
            // PDF to images
            4 -> {
                // The conversion task is handed the shared progressLayout of this screen.
                toolsProvider.ConvertPDFAsPictures(requireContext(), pdfPaths[0], progressLayout).execute()
                return
            }
            // organize pages
            5 -> {
                // Page organizing runs in its own activity, which gets the path under the PDF_PATH
                // extra.
                val intent = Intent(requireContext(), OrganizePagesAct::class.java)
                intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", pdfPaths[0])
                startActivity(intent)
                return
            }
            // compress
            6 -> {
                val pdfPath = pdfPaths[0]
                // When the lowMemory flag of the value from Utils.getAvailableMemory is set, no
                // dialog appears and a toast explains why.
                if (!Utils.getAvailableMemory(requireContext()).lowMemory) {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    // The compression mapping runs the other way: saved index 0 gives 70, index 2
                    // gives 20, and index 1 or anything else gives 50.
                    val quality = intArrayOf(when (prefs.getInt("prefs_checked_compression_quality", 1)) { 0 -> 70; 2 -> 20; else -> 50 })
                    val editor = prefs.edit()
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle(R.string.compression_level)
                    builder.setSingleChoiceItems(R.array.compression_level,
                        prefs.getInt("prefs_checked_compression_quality", 1), QualityChoiceListener(editor, quality, 0))
                    builder.setPositiveButton(R.string.compress, ConfirmImageOptionsListener(editor, this, pdfPath, quality, 0))
                    builder.setNegativeButton(R.string.cancel, DismissDialogListener(1))
                    builder.show()
                } else {
                    Toast.makeText(requireContext(), R.string.cant_compress_low_memory, Toast.LENGTH_LONG).show()
                }
                return
            }
            // extract text
            7 -> {
                val TextExtract = Intent(requireContext(), ExtractTextsPagesAct::class.java)
                TextExtract.putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", pdfPaths[0])
                startActivity(TextExtract)
                return
            }
            // protect
            8 -> {
                val pdfPath = pdfPaths[0]
                // The protect dialog collects two passwords and seven permission checkboxes. All
                // of these views go to PasswordProtectClickListener for the OK button. Cancel has
                // no listener, so it only dismisses.
                val protectView = layoutInflater.inflate(R.layout.diaer_protect_pdf, null)
                val userPassword = protectView.findViewById<TextInputEditText>(R.id.user_password)
                val ownerPassword = protectView.findViewById<TextInputEditText>(R.id.owner_password)
                val printing = protectView.findViewById<AppCompatCheckBox>(R.id.printing)
                val assembly = protectView.findViewById<AppCompatCheckBox>(R.id.assembly)
                val copying = protectView.findViewById<AppCompatCheckBox>(R.id.copying)
                val copyingAccessibility = protectView.findViewById<AppCompatCheckBox>(R.id.copyingAccessibility)
                val edit = protectView.findViewById<AppCompatCheckBox>(R.id.edit)
                val commenting = protectView.findViewById<AppCompatCheckBox>(R.id.commenting)
                val fillForms = protectView.findViewById<AppCompatCheckBox>(R.id.fillForms)
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle(R.string.protect)
                builder.setView(protectView)
                builder.setPositiveButton(R.string.ok,
                    PasswordProtectClickListener(ownerPassword, userPassword, this, pdfPath, printing, assembly,
                        copying, copyingAccessibility, edit, commenting, fillForms))
                builder.setNegativeButton(R.string.cancel, null)
                builder.create().show()
                return
            }
            // unprotect
            9 -> {
                // Unprotecting shows a password dialog from PDFTpdfols, with the same shared
                // progress view.
                val UnPassword = PDFTpdfols()
                UnPassword.showSetPasswordUnProtectDialog(requireContext(), pdfPaths[0], progressLayout)
                return
            }
            // page numbering
            10 -> {
                // Like split, page numbering counts pages in the background before showing its
                // settings dialog.
                val mLoadpageNb = LoadPageNumberingOptions(pdfPaths[0])
                mLoadpageNb.execute()
                return
            }
            else -> {
                // Indexes that have no tool here, such as 0, only show a toast.
                Toast.makeText(requireContext(), "Clicked", Toast.LENGTH_SHORT).show()
                return
            }
        }
    }
    /**
     * Called by ToolsAdpdfer with the tapped grid position. The index is stored first because,
     * with no pre-selection, a picker is started for a result, and onActivityResult later passes
     * the saved index to runToolAction. With a pre-selection, the path is wrapped in a one-element
     * list and the tool runs at once.
     */
    override fun onToolClick(position: Int)
    {
        selectedToolIndex = position
        Log.e("vp----", "onToolClicked------------- $selectedToolIndex")
        when (position) {
            // image to PDF
            0 -> {
                val ImageToPdfBtn_Click = Bundle()
                ImageToPdfBtn_Click.putString("ClickEvent", "image to pdf btn")
                // Image to PDF always opens the image picker, whether or not a PDF was
                // pre-selected.
                val intent = Intent(requireContext(), SelectImgAct::class.java)
                startActivityForResult(intent, this.requestCode)
            }

            2 -> {
                if (selectedPdfUri != null) {
                    // For example, a pre-selected "/storage/emulated/0/a.pdf" becomes the list
                    // ["/storage/emulated/0/a.pdf"], and a Uri with no path becomes [""].
                    runToolAction(position, ArrayList(listOf(selectedPdfUri!!.path ?: "")))
                } else {
                    val intent = Intent(requireContext(), SelectPDFAct::class.java)
                    startActivityForResult(intent, this.requestCode)
                }
            }

            // merge
            1 -> {
                if (selectedPdfUri != null) {
                    // A pre-selected PDF goes straight to OrganizeMergePdfAct
                    val intent = Intent(requireContext(), OrganizeMergePdfAct::class.java)
                    // Started without a result, so on this path merge never goes through
                    // runToolAction.
                    intent.putStringArrayListExtra(
                        "com.cymelia.pdfeditor.allpdf.PDF_PATHS",
                        arrayListOf(selectedPdfUri?.path ?: "")
                    )
                    startActivity(intent)
                } else {
                    // No pre-selection, go to SelectPDFAct in multi-selection mode
                    val intent = Intent(requireContext(), SelectPDFAct::class.java)
                    intent.putExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", true)
                    startActivityForResult(intent, this.requestCode)
                }
            }

            // Each of these tools takes a single file: it runs now with the pre-selection, or
            // after the picker returns.
            4,
            3,
            6, 7,10-> {
                if (selectedPdfUri != null) {
                    runToolAction(position, ArrayList(listOf(selectedPdfUri?.path ?: "")))
                } else {
                    startActivityForResult(Intent(requireContext(), SelectPDFAct::class.java), this.requestCode)
                }
            }

            8 -> {
                if (selectedPdfUri != null) {
                    runToolAction(position, arrayListOf(selectedPdfUri!!.path ?: ""))
                } else {
                    val intent = Intent(requireContext(), SelectPDFAct::class.java)
                    startActivityForResult(intent, this.requestCode)
                }
            }
            9 -> {
                if (selectedPdfUri != null) {
                    runToolAction(position, arrayListOf(selectedPdfUri!!.path ?: ""))
                } else {
                    // Without a pre-selection, unprotect opens UnLockPdfAct instead of the general
                    // PDF picker. Its result is handled like the others, with index 9.
                    startActivityForResult(Intent(requireContext(), UnLockPdfAct::class.java), this.requestCode)
                }
            }
            5-> {
                if (selectedPdfUri != null) {
                    runToolAction(position, arrayListOf(selectedPdfUri!!.path ?: ""))
                } else {
                    startActivityForResult(Intent(requireContext(), SelectPDFAct::class.java), this.requestCode)
                }
            }
            
            else -> {
                // Positions beyond the listed ones follow the same pattern, and runToolAction
                // shows its default toast for them.
                if (selectedPdfUri != null) {
                    runToolAction(position, arrayListOf(selectedPdfUri!!.path ?: ""))
                } else {
                    startActivityForResult(Intent(requireContext(), SelectPDFAct::class.java), this.requestCode)
                }
            }
        }
    }

    /**
     * Shows one entry of RemoteConfigManager.moreapp_list in the banner area, moving to another
     * entry on each call by advancing the shared Glob.ad_counter. Callers check first that the
     * list is non-empty. The counter wraps to 0 when it reaches the list size: with 3 entries and
     * a counter of 2, it becomes 3, resets to 0, and entry 0 is shown.
     */
    fun loadMoreAppBanner(){
        Log.e(Glob.Pdf_LOG, "PDFToolsFrag_MoreBanner_LoadStart" )
        shimmerLayout?.visibility = View.GONE
        val customView = layoutInflater.inflate(
            R.layout.banner_clone ,
            null
        )
        val app_icon = customView.findViewById<ImageView>(R.id.app_icon)
        val app_title = customView.findViewById<TextView>(R.id.app_title)
        val app_des = customView.findViewById<TextView>(R.id.app_des)
        val button_action = customView.findViewById<TextView>(R.id.button_action)

        // Replaces whatever the banner area held, including a loaded AdView.
        bannerLayout?.removeAllViews()
        bannerLayout?.addView(customView)
        Glob.ad_counter++

        if ((RemoteConfigManager.moreapp_list.size == Glob.ad_counter)) {
            Glob.ad_counter = 0
        }

        // Glide is bound to this fragment, so the icon request follows the fragment's lifecycle.
        Glide.with(this)
            .load(RemoteConfigManager.moreapp_list[Glob.ad_counter].appIcon)
            .into(app_icon)
        app_title.text = RemoteConfigManager.moreapp_list[Glob.ad_counter].appName
        app_des.text = RemoteConfigManager.moreapp_list[Glob.ad_counter].appDescription
        button_action.text = "Install"


        // The listener gets the index of the entry shown, so a click acts on that same app.
        val onClickListener = MoreAppsBannerClickListener(Glob.ad_counter
            ,1,this)
        customView.setOnClickListener(onClickListener)
        button_action.setOnClickListener(onClickListener)
        Log.e(Glob.Pdf_LOG, "moreapp_Banner_show")

    }

    /**
     * Deletes the contents of the Pictures/AllPdf/tmp folder under external storage on a
     * background thread. A missing folder is skipped, and any exception is only printed.
     */
    inner class ClearTempFolderContents :
        AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg p0: Void?): Void? {
            val tempFolderPath = CommonHelpers.concat(
                Environment.getExternalStorageDirectory().toString(), "/Pictures/AllPdf/tmp/")
            try {
                val tempFolder = File(tempFolderPath)
                if (tempFolder.exists()) {
                    Log.d(logTag, "Start clearing temp folder")
                    Utils.deleteFiles(tempFolderPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            Log.d(logTag, "Cleared temp folder")
        }
    }

    /**
     * Reads the PDF's page count off the main thread, then shows the page-numbering settings
     * dialog. onPreExecute runs first: it keeps the application context and shows a non-cancelable
     * loading dialog. If the fragment has no context at that point, appContext stays null,
     * doInBackground returns at once, and onPostExecute returns while the fragment is still
     * detached.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoadPageNumberingOptions(private val pdfPath: String) : AsyncTask<Void?, Void?, Void?>() {

        /**
         * Stays 0 when the file cannot be opened or parsed, and the dialog is then built with 0
         * pages.
         */
        private var pageCount = 0
        private var appContext: Context? = null
        private var dialog: AlertDialog? = null

        /**
         * Opens the file read-only through the content resolver. use closes the descriptor, and
         * the finally block closes the Pdfium document even when getPageCount throws.
         */
        override fun doInBackground(vararg voids: Void?): Void? {
            val context = appContext ?: return null
            val core = PdfiumCore(context)
            try {
                val fd = context.contentResolver.openFileDescriptor(Uri.fromFile(File(pdfPath)), "r")
                fd?.use {
                    val doc = core.newDocument(it)
                    try { pageCount = core.getPageCount(doc) } finally { core.closeDocument(doc) }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            runCatching { dialog?.dismiss() }
            // The result can arrive after the user has left the screen, so no dialog is built once
            // the fragment is detached.
            if (!this@PDFToolsAcpdfity_Fragment.isAdded || this@PDFToolsAcpdfity_Fragment.activity == null) return
            // The same one-element arrays go to the ItemPositionCapture listeners and to
            // PageNumberInputClickListener, so they all share these slots. Each slot starts at 0.
            val selection = intArrayOf(0)
            val position = intArrayOf(0)
            val alignment = intArrayOf(0)

            val dB = AlertDialog.Builder(this@PDFToolsAcpdfity_Fragment.requireActivity())
            dB.setTitle(R.string.page_numbers)
            dB.setView(layoutInflater.inflate(R.layout.diaer_settings, null))
            dB.setCancelable(false)
            // Both buttons get null listeners here, and OK is wired again after show(). getButton
            // returns null before the dialog is shown, and a click listener set directly on the
            // button is not followed by the automatic dismiss.
            dB.setPositiveButton(R.string.ok, null)
            dB.setNegativeButton(R.string.cancel, null)
            val settingDialog = dB.create()
            settingDialog.show()

            // These views come from the shown dialog, so the lookups must follow show(). Each may
            // be null if the layout lacks the id.
            val from_page = settingDialog.findViewById<TextInputEditText?>(R.id.from_page)
            val to_page = settingDialog.findViewById<TextInputEditText?>(R.id.to_page)
            val start_page = settingDialog.findViewById<TextInputEditText?>(R.id.start_at)

            // The to-page field starts at the last page, and both range fields get filters built
            // from 1 and pageCount.
            to_page?.setText(pageCount.toString())
            to_page?.setFilters(arrayOf<InputFilter>(InputFilterMax(1, pageCount)))
            from_page?.setFilters(arrayOf<InputFilter>(InputFilterMax(1, pageCount)))

            // format
            val format = settingDialog.findViewById<AutoCompleteTextView?>(R.id.number_format)
            val adA = ArrayAdapter(
                this@PDFToolsAcpdfity_Fragment.requireActivity(),
                R.layout.dru_popup_item,
                resources.getStringArray(R.array.number_format)
            )
            format?.setAdapter(adA)
            format?.setOnItemClickListener(ItemPositionCapture(selection, 2))
            // The preset texts fill the fields while the matching slots stay 0 until the user
            // picks an item.
            format?.setText("Arabic")

            // position
            val position_v = settingDialog.findViewById<AutoCompleteTextView?>(R.id.position)
            val adT = ArrayAdapter(
                this@PDFToolsAcpdfity_Fragment.requireActivity(),
                R.layout.dru_popup_item,
                resources.getStringArray(R.array.number_position)
            )
            position_v?.setAdapter(adT)
            position_v?.setOnItemClickListener(ItemPositionCapture(position, 0))
            position_v?.setText("Top")

            // alignment
            val alignment_v = settingDialog.findViewById<AutoCompleteTextView?>(R.id.alignment)
            val adG = ArrayAdapter(
                this@PDFToolsAcpdfity_Fragment.requireActivity(),
                R.layout.dru_popup_item,
                resources.getStringArray(R.array.number_alignment)
            )
            alignment_v?.setAdapter(adG)
            alignment_v?.setOnItemClickListener(ItemPositionCapture(alignment, 1))
            alignment_v?.setText("Left")

            val positiveButton = settingDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // settingDialog is passed in as well, so the listener itself decides when to close it.
            positiveButton?.setOnClickListener(
                PageNumberInputClickListener(
                this@PDFToolsAcpdfity_Fragment, format, position_v, alignment_v,
                from_page, to_page, start_page, pdfPath, selection, position, alignment,
                settingDialog))
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Returns without showing anything when the fragment is no longer attached. Only the
            // application context is kept for the background read, so the task does not hold the
            // activity.
            val context: Context = this@PDFToolsAcpdfity_Fragment.context ?: return
            appContext = context.applicationContext
            var view: View? = null
            var labelLoading: TextView? = null

            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.progress_dialog, null)
            labelLoading = view.findViewById(R.id.label_loading)
            labelLoading!!.text = this@PDFToolsAcpdfity_Fragment.getString(R.string.loading_wait)
            labelLoading.setTextColor(context.getColor(R.color.black))
            val builder = AlertDialog.Builder(context)
            builder.setView(view)
            builder.setCancelable(false)
            dialog = builder.create()
            val window = dialog!!.window
            // A transparent window background leaves only the inflated progress layout visible.
            window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.show()
        }
    }

    /**
     * The same page-count task as LoadPageNumberingOptions, but it ends in the split dialog. The
     * count is shown in the dialog and passed to SplitPdfClickListener.
     */
    @SuppressLint("StaticFieldLeak")
    inner class LoadSplittingOptions(private val pdfPath: String) : AsyncTask<Void?, Void?, Void?>() {

        private var dialog: AlertDialog? = null
        private var pageCount = 0
        private var appContext: Context? = null


        override fun doInBackground(vararg voids: Void?): Void? {
            val context = appContext ?: return null
            val core = PdfiumCore(context)
            try {
                val fd = context.contentResolver.openFileDescriptor(Uri.fromFile(File(pdfPath)), "r")
                fd?.use {
                    val doc = core.newDocument(it)
                    try { pageCount = core.getPageCount(doc) } finally { core.closeDocument(doc) }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            runCatching { dialog?.dismiss() }
            if (!this@PDFToolsAcpdfity_Fragment.isAdded || this@PDFToolsAcpdfity_Fragment.activity == null) return

            val mpageCount = pageCount
            val DB = AlertDialog.Builder(this@PDFToolsAcpdfity_Fragment.requireActivity())
            DB.setTitle(R.string.split_pdf)
            DB.setView(layoutInflater.inflate(R.layout.diallit_options, null))

            DB.setPositiveButton(R.string.ok, null)
            DB.setNegativeButton(R.string.cancel, null)
            val alertDialog = DB.create()
            alertDialog.show()

            val spinner = alertDialog.findViewById<AppCompatSpinner?>(R.id.spinner_splitting_options)
            val from_to = alertDialog.findViewById<AppCompatEditText?>(R.id.edit_from)
            val to = alertDialog.findViewById<AppCompatEditText?>(R.id.edit_to)
            val viewPageNumbers = alertDialog.findViewById<AppCompatTextView?>(R.id.num_pages)
            viewPageNumbers?.text =
                (this@PDFToolsAcpdfity_Fragment.getString(R.string.number_of_pages) + " " + mpageCount)

            // Holds the chosen split mode as 0, 1 or 2, matching the spinner position. The OK
            // listener receives this same array.
            val type = intArrayOf(0)

            spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Mode 0 hides both fields, mode 1 shows only the first with the "at" hint,
                    // and mode 2 shows both with the "from" hint. Both fields are cleared on every
                    // change, so a value typed for one mode is not carried into another.
                    when (position) {
                        0 -> {
                            type[0] = 0
                            from_to?.visibility = View.INVISIBLE
                            to?.visibility = View.INVISIBLE
                            from_to?.setText("")
                            to?.setText("")
                        }
                        1 -> {
                            type[0] = 1
                            from_to?.visibility = View.VISIBLE
                            to?.visibility = View.INVISIBLE
                            from_to?.setHint(R.string.at)
                            from_to?.setText("")
                            to?.setText("")
                        }
                        2 -> {
                            type[0] = 2
                            from_to?.visibility = View.VISIBLE
                            to?.visibility = View.VISIBLE
                            from_to?.setHint(R.string.from)
                            from_to?.setText("")
                            to?.setText("")
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }

            // As with page numbering, OK is wired after show(), so SplitPdfClickListener receives
            // the dialog and decides when to close it.
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton?.setOnClickListener(SplitPdfClickListener(
                type, this@PDFToolsAcpdfity_Fragment,
                pdfPath, alertDialog,
                    from_to, mpageCount, to))
        }

        /**
         * Works like the page-numbering loader: it keeps the application context for the
         * background read and shows a transparent, non-cancelable loading dialog.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val context: Context = this@PDFToolsAcpdfity_Fragment.context ?: return
            appContext = context.applicationContext
            var view_pr: View? = null
            var labelLoading: TextView? = null
            val inflater = LayoutInflater.from(context)
            view_pr = inflater.inflate(R.layout.progress_dialog, null)
            labelLoading = view_pr.findViewById(R.id.label_loading)
            labelLoading!!.text = this@PDFToolsAcpdfity_Fragment.getString(R.string.loading_wait)
            labelLoading.setTextColor(context.getColor(R.color.black))
            val builder = AlertDialog.Builder(context)
            builder.setView(view_pr)
            builder.setCancelable(false)
            dialog = builder.create()
            val window = dialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.show()
        }
    }

    /**
     * Process-wide state written by onCreateView. It stays null until a view has been created, and
     * afterwards refers to the most recent view's widgets and activity.
     */
    companion object {
        @JvmField
        var progressLayout: ConstraintLayout? = null

        /**
         * Returns the shared progress view to its starting state. The view, success icon, open and
         * close buttons are hidden, and the progress bar and percent are shown at 0 with "0%".
         * Texts are cleared, and the light status bar is cleared on the stored activity. Does
         * nothing before any view exists.
         */
        fun resetProgressView(progressLayout_: ConstraintLayout?) {
            val progressLayout = progressLayout ?: return

            progressLayout.visibility = View.GONE
            progressLayout.findViewById<View>(R.id.success_icon).visibility = View.GONE
            progressLayout.findViewById<View>(R.id.open_file).visibility = View.GONE
            progressLayout.findViewById<View>(R.id.close_progress_view).visibility = View.GONE

            progressLayout.findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
            progressLayout.findViewById<View>(R.id.percent).visibility = View.VISIBLE
            progressLayout.findViewById<View>(R.id.cancel_progress).visibility = View.GONE

            val progressBar = progressLayout.findViewById<ProgressBar>(R.id.progress_bar)
            val savedPath = progressLayout.findViewById<TextView>(R.id.saved_path)
            val percent = progressLayout.findViewById<TextView>(R.id.percent)
            val description = progressLayout.findViewById<TextView>(R.id.description)
            description?.visibility = View.GONE
            progressBar?.progress = 0
            percent?.text = "0%"
            savedPath?.text = ""
            description?.text = ""

            Utils.clearLightStatusBar(fragmentActivity)
        }
        
        /**
         * Bound to the main looper in onCreateView, so messages posted to it from worker threads
         * run on the UI thread.
         */
        @JvmField
        var messageHandler: Handler? = null
        
        
        /**
         * Set in onCreateView and read by the connectivity check, the ad sizing and
         * resetProgressView.
         */
        var fragmentActivity: FragmentActivity? = null
        

    }


    /**
     * Handles every picker started here. Only RESULT_OK with a non-empty PDF_PATHS list runs a
     * tool, so cancelled pickers and empty lists do nothing. The tool is the one saved in
     * selectedToolIndex, and the whole list is passed, though most tools use only its first path.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectedPdfPaths = data.getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS")

            if (selectedPdfPaths != null && selectedPdfPaths.isNotEmpty()) {
                // Run the tool the user clicked (selectedToolIndex saved in onToolClick)
                runToolAction(selectedToolIndex, selectedPdfPaths)
            }
        }
    }

}
