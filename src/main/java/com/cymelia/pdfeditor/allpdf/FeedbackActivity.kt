/*
 * Runs a feedback screen where the user picks one of five options and types a message. The send
 * row is restyled as the input changes. onCreate applies the stored language, styles the system
 * bars, logs the screen to several analytics sinks and binds the views. It then gives each option
 * row a FeedbackOptionClickListener with an index from 0 to 4, and gives the send and back rows a
 * FeedbackSendClickListener with 0 and 1. updateSendButton treats a non-empty pendingItems as a
 * selected option; no method of this class adds to that list. onResume applies the language again.
 */
package com.cymelia.pdfeditor.allpdf

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import com.cymelia.pdfeditor.AnalyticsLogger
import com.cymelia.pdfeditor.DelayedLaunchTask
import com.cymelia.pdfeditor.FeedbackOptionClickListener
import com.cymelia.pdfeditor.FeedbackSendClickListener
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.SdkCallbackHelper
import com.cymelia.pdfeditor.My_Ads.Glob
import io.appmetrica.analytics.AppMetrica

class FeedbackActivity : BaseActivity() {
    /**
     * This field is private; other code reaches it through getFeedbackEditText.
     */
    private lateinit var feedbackEditText: EditText
    @JvmField
    var feedbackText: String? = null
    lateinit var sendLayout: LinearLayout
    lateinit var sendText: TextView
    lateinit var backLayout: LinearLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContentView, so whatever setLanguage changes is
        // already in place when the layout is inflated.
        val language = Glob.getLanValue(this, "en")
        Glob.setLanguage(this, language)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        val feedback_main = findViewById<LinearLayout>(R.id.feedback_main)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // This assignment replaces the previous one, leaving both the light status bar flag and
        // the light navigation bar flag set.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        window.statusBarColor = getColor(R.color.startss)
        window.navigationBarColor = getColor(R.color.white)


        // The soft input mode is set again after the views are bound, and that later value is the
        // one that stays in effect.
        window.setSoftInputMode(16)
        ViewCompat.setOnApplyWindowInsetsListener(feedback_main, SdkCallbackHelper(1))
        // The screen opening is recorded three ways: logcat, the application instance and
        // AppMetrica.
        Log.e(Glob.Pdf_LOG, "feedback_onCreate")
        MyApplication.Companion.getInstance().logAnalyticsEvent(Bundle(), "feedback_onCreate")
        AppMetrica.reportEvent("feedback_onCreate")
        feedbackEditText = findViewById(R.id.feedback_edittext)
        sendLayout = findViewById(R.id.lay_send)
        sendText = findViewById(R.id.txtSend)
        backLayout = findViewById(R.id.lay_back)
        val feedbackOption5 = findViewById<LinearLayout>(R.id.lay_feed5)
        val feedbackOption4 = findViewById<LinearLayout>(R.id.lay_feed4)
        val feedbackOption3 = findViewById<LinearLayout>(R.id.lay_feed3)
        val feedbackOption2 = findViewById<LinearLayout>(R.id.lay_feed2)
        val feedbackOption1 = findViewById<LinearLayout>(R.id.lay_feed1)
        val text5 = findViewById<TextView>(R.id.txt_feed5)
        val text4 = findViewById<TextView>(R.id.txt_feed4)
        val text3 = findViewById<TextView>(R.id.txt_feed3)
        val text2 = findViewById<TextView>(R.id.txt_feed2)
        val text1 = findViewById<TextView>(R.id.txt_feed1)
        sendLayout.setVisibility(View.VISIBLE)
        // This task is queued on the edit text to run 200 ms later, after onCreate has returned.
        getFeedbackEditText().postDelayed(DelayedLaunchTask(this, 16), 200L)
        window.setSoftInputMode(21)
        // This is called once before any typing. Both the text and pendingItems start empty, so
        // the send row starts with the light background and black text.
        updateSendButton()
        getFeedbackEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The style is re-evaluated on every edit, so it follows deletions as well as
                // additions.
                updateSendButton()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })


        // Send and back share one listener class and are told apart by the second argument:
        // INITIAL_STATE (0) for send and 1 for back.
        sendLayout.setOnClickListener(FeedbackSendClickListener(this, INITIAL_STATE))
        // Option indexes run opposite to the view ids: lay_feed5 gets 0 and lay_feed1 gets 4.
        feedbackOption5!!.setOnClickListener(
            FeedbackOptionClickListener(
                this,
                feedbackOption5!!,
                text5!!,
                INITIAL_STATE
            )
        )
        feedbackOption4!!.setOnClickListener(
            FeedbackOptionClickListener(
                this,
                feedbackOption4!!,
                text4!!,
                1
            )
        )
        feedbackOption3!!.setOnClickListener(
            FeedbackOptionClickListener(
                this,
                feedbackOption3!!,
                text3!!,
                2
            )
        )
        feedbackOption2!!.setOnClickListener(
            FeedbackOptionClickListener(
                this,
                feedbackOption2!!,
                text2!!,
                3
            )
        )
        feedbackOption1!!.setOnClickListener(
            FeedbackOptionClickListener(
                this,
                feedbackOption1!!,
                text1!!,
                4
            )
        )
        backLayout.setOnClickListener(FeedbackSendClickListener(this, 1))

        // This callback replaces the default back handling: it logs the exit to logcat and
        // AnalyticsLogger, then finishes the activity.
        getOnBackPressedDispatcher().addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.e(Glob.Pdf_LOG, "FeedbackAct_onBack")
                    AnalyticsLogger.logEvent(MyApplication.Companion.getInstance(), "FeedbackAct_onBack", "FeedbackAct_onBack")
                    finish()
                }
            })
        Log.e(Glob.Pdf_LOG, "FeedbackAct_onCreate")
        AnalyticsLogger.logEvent(MyApplication.Companion.getInstance(), "FeedbackAct_onCreate", "FeedbackAct_onCreate")
    }

    fun getFeedbackEditText(): EditText {
        return feedbackEditText
    }

    /**
     * This only changes the send row's look; the send listener stays attached whether or not the
     * conditions are met.
     */
    fun updateSendButton() {
        val text = getFeedbackEditText().getText()
        var textFeedback = ""
        if (text != null) {
            // Whitespace is stripped before counting, so "ab c d e" counts as 5 characters and
            // stays below the threshold, while "abcdef" counts as 6.
            textFeedback = text.toString().replace("\\s".toRegex(), "")
        }
        val isOptionSelected = pendingItems.isNotEmpty()

        // Sending needs a selected option and at least six non-whitespace characters
        val hasEnoughText = textFeedback.isNotEmpty() && textFeedback.length >= 6
        // If either condition is missing, the row gets the light background with black text. If
        // both hold, it gets the rounded background with white text.
        if (!(isOptionSelected && hasEnoughText)) {
            sendLayout.setBackgroundResource(R.drawable.main_bg_light)
            sendText.setTextColor(getColor(R.color.black))
        } else {
            sendLayout.setBackgroundResource(R.drawable.main_bg_round)
            sendText.setTextColor(getColor(R.color.white))
        }
    }

    /**
     * The language is applied on every resume, not only in onCreate.
     */
    public override fun onResume() {
        super.onResume()
        val language = Glob.getLanValue(this, "en")
        Glob.setLanguage(this, language)
    }


    /**
     * This is initialized when the activity is constructed, so it already exists when onCreate
     * calls updateSendButton, even though it is declared further down.
     */
    @JvmField
    val pendingItems = ArrayList<Any>()

    companion object {
        // This value is used both as the index for the lay_feed5 option and as the mode for the
        // send row.
        const val INITIAL_STATE: Int = 0
    }
}
