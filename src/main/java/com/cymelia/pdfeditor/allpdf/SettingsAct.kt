/*
 * Builds the settings screen. It lays the window out edge to edge with white bars, shows the app
 * version, picks a white or black background from the night-mode preference and places
 * SepdfngsFragment in the container. The upgrade entry is hidden once the purchase flag is stored.
 * A log line and an analytics event record each create and resume, and the saved language is
 * reapplied on resume.
 */
package com.cymelia.pdfeditor.allpdf

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.preference.PreferenceManager
import com.cymelia.pdfeditor.AnalyticsLogger
import com.cymelia.pdfeditor.ClickHandler
import com.cymelia.pdfeditor.MultiInterfaceAdapter
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.ToolbarClickListener
import com.cymelia.pdfeditor.ClickDispatcher
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.allpdf.fragmetspdf.SepdfngsFragment
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController

class SettingsAct : BaseActivity() {

    /**
     * Assigned in onCreate, and reading these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var versionText: TextView
    lateinit var versionRelative: RelativeLayout

    lateinit var subscriptionController: SubscriptionController


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back simply finishes this activity.
        onBackPressedDispatcher.addCallback(this@SettingsAct, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        setContentView(R.layout.act_settings)

        val w: Window = window
        // Content is drawn behind the system bars, and window insets are passed to the listener
        // set on the root view below.
        WindowCompat.setDecorFitsSystemWindows(w, false)

        val rootView: View = findViewById<RelativeLayout>(R.id.activity_settings)

        versionRelative = findViewById(R.id.version_relative)
        versionText = findViewById(R.id.setting_txt_version)
        subscriptionController = SubscriptionController(this)

        try {
            // The label is version_text, a space and then versionName; with versionName 1.0 it
            // reads that string followed by " 1.0". If the package lookup fails, the label keeps
            // its layout text.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionText.text = resources.getString(R.string.version_text) + " " + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        versionRelative.setOnClickListener(ToolbarClickListener(3))

        ViewCompat.setOnApplyWindowInsetsListener(rootView, MultiInterfaceAdapter(13))

        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        w.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        w.setStatusBarColor(this.getColor(R.color.white))
        w.setNavigationBarColor(this.getColor(R.color.white))

        // setNavigationBarDividerColor exists only from Android 9 (P), which is why the version
        // check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            w.setNavigationBarDividerColor(this.getColor(R.color.gray))
        }


        val b = Bundle()
        b.putString("activtiy", "setting")


        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(this@SettingsAct)
        // A missing key defaults to false, so the background stays white unless night mode was
        // switched on.
        val nightMode: Boolean = prefs.getBoolean("prefs_night_mode_enabled", false)
        if (!nightMode) {
            rootView.setBackgroundColor(this.getColor(R.color.white))
        } else {
            rootView.setBackgroundColor(this.getColor(R.color.black))
        }


        val toolbar = findViewById<Toolbar>(R.id.toolbar_tools)
        toolbar.setNavigationOnClickListener(ClickDispatcher(this, 19))

        val fragment: SepdfngsFragment = SepdfngsFragment()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // replace removes any fragment already in the container, so after recreation only this new
        // instance, tagged SettingsFragment, remains.
        fragmentTransaction.replace(R.id.container, fragment, "SettingsFragment")
        fragmentTransaction.commit()


        val lProClick = findViewById<LinearLayout>(R.id.iv_pro_click)


        // A stored purchase flag hides the upgrade entry. The click handler below is still
        // attached, but a GONE view receives no clicks.
        if (Glob.getInstance().getPrefBool(this@SettingsAct, "myIspurchase")) {

            lProClick.visibility = View.GONE
        }


        lProClick.setOnClickListener(ClickHandler(5, this@SettingsAct, lProClick))

        Log.e(Glob.Pdf_LOG, "SettingsAct_onCreate")
        AnalyticsLogger.logEvent(MyApplication.getInstance(), "SettingsAct_onCreate", "SettingsAct_onCreate")


    }

    override fun onResume() {
        super.onResume()
        // The language is reapplied on every resume, with "en" as the fallback.
        val language = Glob.getLanValue(this, "en")
        Glob.setLanguage(this, language)
        Log.e(Glob.Pdf_LOG, "SettingsAct_onResume")
        AnalyticsLogger.logEvent(MyApplication.getInstance(), "SettingsAct_onResume", "SettingsAct_onResume")
    }

    companion object {
        const val NO_CODE = 0
        const val mode = 0
    }


}
