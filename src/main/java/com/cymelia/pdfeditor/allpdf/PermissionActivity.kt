/*
 * Asks for storage access before the main screen opens, then sends the user on to MainAct once
 * access is in place or the user backs out. The runtime read/write request goes out through
 * requestStoragePermissions and comes back in onRequestPermissionsResult. That method either
 * defers work after a grant or shows one of two blocking dialogs after a denial. All-files access
 * is tracked by manageAllPending, which onResume and the polling runnable check against
 * Environment.isExternalStorageManager on Android 11 and later. The homeNavigationStarted latch is
 * saved across recreation along with manageAllPending, so navigateToMain and the back handler
 * leave the screen at most once, and each exit clears mainHandler's queue.
 */
package com.cymelia.pdfeditor.allpdf

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.cymelia.pdfeditor.DeferredInitRunnable
import com.cymelia.pdfeditor.PermissionClickListener
import com.cymelia.pdfeditor.PermissionDialogClickListener
import com.cymelia.pdfeditor.PermissionResultCallback
import com.cymelia.pdfeditor.CompositeCallback
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.GDPRManager
import com.cymelia.pdfeditor.My_Ads.Glob
import kotlin.Lazy

class PermissionActivity : BaseActivity() {
    /**
     * Prefix for every analytics event name logged here and for the keys that mark a grant as
     * already reported.
     */
    @JvmField
    val logTag = "PerAct"
    /**
     * Both lateinit views are assigned in onCreate, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var relativePermissionClick: RelativeLayout
    lateinit var layDenny: LinearLayout
    /**
     * Stays null until the first runtime grant, and is kept so onDestroy can cancel the deferred
     * runnable posted on it.
     */
    var delayedHandler: Handler? = null


    /**
     * Resolved on first use, so the preferences singleton is only created when a grant is first
     * reported.
     */
    val preferencesLazy: Lazy<PermissionPreferences> =
        lazy { PermissionPreferences.getInstance(this) }

    /**
     * True only when both READ_ and WRITE_EXTERNAL_STORAGE are granted; if either one is missing
     * the result is false.
     */
    fun hasStoragePermissions(): Boolean {

        val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)


        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Logs the storage-grant event at most once while the app's preferences are kept. The flag is
     * persisted, so after the first true result every later call, even after a restart, finds it
     * set and logs nothing.
     */
    fun reportStorageGrantOnce() {
        val prefs = preferencesLazy.value
        // tryMarkReported reads and then writes with no lock of its own, and locking the shared
        // singleton keeps two callers from both seeing the flag unset.
        val shouldLog = synchronized(prefs) {
            prefs.tryMarkReported(logTag, "_storage_grant_reported")
        }
        if (shouldLog) {
            AnalyticsEventTracker.logEvent("${logTag}_Storage_Per_Grant")
        }
    }

    /**
     * Follows the same once-only pattern as reportStorageGrantOnce but with its own key, so the
     * two events are tracked independently.
     */
    fun reportManageAllGrantOnce() {
        val prefs = preferencesLazy.value
        val shouldLog = synchronized(prefs) {
            prefs.tryMarkReported(logTag, "_manage_all_grant_reported")
        }
        if (shouldLog) {
            AnalyticsEventTracker.logEvent("${logTag}_ManageAll_Per_Grant")
        }
    }

    /**
     * True while waiting for all-files access. It is restored in onCreate and cleared on a grant,
     * on back and in navigateToMain.
     */
    @JvmField
    var manageAllPending = false

    /**
     * Bound to the main looper, so polls run on the UI thread; removing with a null token drops
     * every callback queued on this handler.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A 500 ms delay gives about two checks per second while the all-files request is pending.
     */
    val pollIntervalMs = 500L

    /**
     * One-way latch: once it is set, navigateToMain and the back handler do nothing and the poll
     * stops at its next run.
     */
    @JvmField
    var homeNavigationStarted = false

    // Polls until all-files access is granted while that request is pending
    @JvmField
    val manageStorageCheckRunnable = object : Runnable {
        // Each run ends in one of three ways: it stops, it navigates, or it reposts itself once,
        // which keeps a single chain of checks going.
        override fun run() {
            // Ends the chain when the activity is going away, when navigation has already begun or
            // when the request is no longer pending.
            if (isFinishing || isDestroyed || homeNavigationStarted || !manageAllPending) {
                mainHandler.removeCallbacksAndMessages(null)
                return
            }

            // isExternalStorageManager exists only from Android 11 (R), so below that level the
            // runnable neither checks nor reposts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // The pending flag is cleared before navigating, so a later onResume finds
                    // nothing to do.
                    manageAllPending = false
                    reportManageAllGrantOnce()
                    mainHandler.removeCallbacksAndMessages(null)
                    navigateToMain()
                    return
                }
                mainHandler.postDelayed(this, pollIntervalMs)
            }
        }
    }


    /**
     * Registered in a field initializer, during construction, which satisfies the Activity Result
     * API rule that launchers are registered before the activity starts. Its result goes to
     * PermissionResultCallback with argument 1.
     */
    @JvmField
    val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 1)
    )

    /**
     * Request code 1 is the only code onRequestPermissionsResult acts on. WRITE is listed first,
     * so its result lands in grantResults[0].
     */
    fun requestStoragePermissions() {
        AnalyticsEventTracker.logEvent("${logTag}_Storage_Request")
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            1
        )
    }

    /**
     * Registered at construction like settingsLauncher, and its result goes to
     * PermissionResultCallback with argument 0.
     */
    @JvmField
    val manageStorageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 0)
    )


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AnalyticsEventTracker.logEvent("${logTag}_onReqPerResult")
        // Any other request code is only logged.
        if (requestCode == 1) {
            // Only the first result, WRITE_EXTERNAL_STORAGE given the request order, decides the
            // branch. An empty array, which is what a cancelled request returns, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A fresh handler is stored on each grant so onDestroy can remove the
                // DeferredInitRunnable, due 20 ms later, if the activity dies first.
                delayedHandler = Handler(Looper.getMainLooper())
                delayedHandler?.postDelayed(DeferredInitRunnable(this@PermissionActivity, 7), 20)

            } else {
                // shouldShowRequestPermissionRationale is true after a plain denial and false once
                // the system will no longer prompt. That difference picks between asking again
                // inside the app and pointing the user to settings.
                val writeExternalStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

                val readExternalStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

                if (writeExternalStorageRationale || readExternalStorageRationale) {
                    AnalyticsEventTracker.logEvent("${logTag}_Storage_Per_Deny")
                    // The dialog cannot be cancelled and an outside touch does not close it, so
                    // the allow button is the only way out.
                    val dialog = Dialog(this)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setContentView(R.layout.permission_dialog)
                    // Full width, content height and centered; the transparent window background
                    // lets the layout's own background show through.
                    dialog.window?.run {
                        setGravity(Gravity.CENTER)
                        setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val txtPermissionAllow: TextView =
                        dialog.findViewById(R.id.permission_allow_btn) as TextView
                    txtPermissionAllow.setOnClickListener(
                        PermissionDialogClickListener(
                            dialog,
                            this@PermissionActivity,
                            0
                        )
                    )


                    dialog.show()
                    AnalyticsEventTracker.logEvent("${logTag}_Storage_ReqDia_Show")

                } else {
                    // The settings dialog is equally non-cancelable but adds a visible close icon
                    // beside the go-to-settings button, and each is wired to
                    // PermissionDialogClickListener with its own code, 1 and 2.
                    AnalyticsEventTracker.logEvent("${logTag}_Storage_Per_Deny")
                    val dialog = Dialog(this)
                    dialog.setContentView(R.layout.permission_dialog_setting)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.window?.run {
                        setGravity(Gravity.CENTER)
                        setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val goToSetting = dialog.findViewById(R.id.go_to_setting) as TextView
                    val iv_close = dialog.findViewById(R.id.iv_close) as ImageView
                    iv_close.setVisibility(View.VISIBLE)
                    iv_close.setOnClickListener(PermissionDialogClickListener(dialog, this, 1))
                    goToSetting.setOnClickListener(PermissionDialogClickListener(dialog, this, 2))

                    dialog.show()
                    AnalyticsEventTracker.logEvent("${logTag}_Storage_SetDia_Show")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both flags are restored first, so a screen recreated while the all-files request was
        // pending still has onResume check for the grant, and it cannot navigate a second time.
        savedInstanceState?.let {
            manageAllPending = it.getBoolean("manage_all_pending", false)
            homeNavigationStarted = it.getBoolean("home_navigation_started", false)
        }

        // The saved language is read with "en" as the fallback and applied before setContentView
        // inflates the layout.
        val language = Glob.getLanValue(this, "en")
        Glob.setLanguage(this, language)

        setContentView(R.layout.activity_permission)
        GDPRManager.showConsentForm(this)

        val mainLayout: LinearLayout = findViewById(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, CompositeCallback(19))


        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // The light status and navigation bar flags ask for dark icons, which suits the white bar
        // colours set below.
        window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        )

        val w = window
        w.setStatusBarColor(this.getColor(R.color.white))
        w.setNavigationBarColor(this.getColor(R.color.white))


        val relativeOk: RelativeLayout = findViewById(R.id.permi_ok)
        relativePermissionClick = findViewById(R.id.relative_permission_click) as RelativeLayout
        layDenny = findViewById(R.id.lay_denny) as LinearLayout
        // Both entries share PermissionClickListener and are told apart by codes 0 and 1.
        relativePermissionClick.setOnClickListener(
            PermissionClickListener(
                this@PermissionActivity,
                0
            )
        )
        layDenny.setOnClickListener(PermissionClickListener(this@PermissionActivity, 1))

        onBackPressedDispatcher.addCallback(this@PermissionActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabled first, so further back presses are no longer routed to this callback.
                isEnabled = false
                // Uses the same guard and cleanup as navigateToMain, so back and a grant can never
                // both open MainAct. CLEAR_TOP with SINGLE_TOP reuses a MainAct already in the
                // task instead of stacking a new one.
                if (!homeNavigationStarted && !isFinishing && !isDestroyed) {
                    homeNavigationStarted = true
                    manageAllPending = false
                    mainHandler.removeCallbacksAndMessages(null)
                    AnalyticsEventTracker.logEvent("${logTag}_onBack")
                    val intent = Intent(this@PermissionActivity, MainAct::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    startActivity(intent)
                    finish()
                }
            }

        })
        AnalyticsEventTracker.logEvent("${logTag}_onCreate")


    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the queued poll and the deferred runnable, so neither one runs after the activity
        // is gone.
        mainHandler.removeCallbacksAndMessages(null)
        delayedHandler?.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving both flags lets them survive recreation; onCreate reads them back.
        outState.putBoolean("manage_all_pending", manageAllPending)
        outState.putBoolean("home_navigation_started", homeNavigationStarted)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Reapply language
        val language = Glob.getLanValue(this, "en")
        Glob.setLanguage(this, language)

        // Check if returning from Manage All Files Access settings
        AnalyticsEventTracker.logEvent("${logTag}_onResume")
        // Handles the return from the all-files settings screen. On Android 11 and later a grant
        // navigates at once; otherwise the flag stays set for the next resume or poll.
        if (manageAllPending) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    manageAllPending = false
                    reportManageAllGrantOnce()
                    navigateToMain()
                }
            }
        }
    }

    fun navigateToMain() {
        // The guard lets only the first call start MainAct. CLEAR_TASK with NEW_TASK makes MainAct
        // the root of a fresh task, so pressing back there cannot return here.
        if (homeNavigationStarted || isFinishing || isDestroyed) return
        homeNavigationStarted = true
        manageAllPending = false
        mainHandler.removeCallbacksAndMessages(null)
        AnalyticsEventTracker.logEvent("${logTag}_IntentIn_MainAct")
        val intent = Intent(this@PermissionActivity, MainAct::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }

    companion object {
        const val NO_RESULT_CODE = 0
        /**
         * Same value as the literal request code 1 used by requestStoragePermissions and
         * onRequestPermissionsResult.
         */
        const val permissionRequestCode = 1
    }
}
