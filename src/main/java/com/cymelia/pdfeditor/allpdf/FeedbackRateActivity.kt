/*
 * Shows a feedback form with five selectable option rows and a free-text box, and styles the send
 * button as active or inactive as the user types. onCreate binds the views, then hands this
 * activity to FeedbackSendClickListener2 (send and back rows) and FeedbackRateTagClickListener
 * (the option rows), so those listeners can reach its public fields and updateSendButton.
 * pendingItems is never filled in this class, yet the send button's look depends on it holding at
 * least one entry. System back is intercepted to log events before finishing.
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
import com.cymelia.pdfeditor.AnalyticsLogger
import com.cymelia.pdfeditor.FeedbackRateTagClickListener
import com.cymelia.pdfeditor.FeedbackSendClickListener2
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.My_Ads.Glob
import com.cymelia.pdfeditor.R
import io.appmetrica.analytics.AppMetrica

class FeedbackRateActivity : BaseActivity() {
    lateinit var backLayout: LinearLayout
    lateinit var sendLayout: LinearLayout
    lateinit var sendText: TextView
    lateinit var feedbackEditText: EditText
    @JvmField
    val pendingItems = ArrayList<String>()

    @JvmField
    var feedbackContent: String? = null

    /**
     * Only restyles the button; it does not enable or disable the send click, so the send listener
     * has to apply its own checks.
     */
    fun updateSendButton() {
        // Every whitespace character is stripped before counting, so "ok  fine" becomes "okfine"
        // (6 characters) and passes, while "a b c d e" becomes "abcde" (5) and fails; a null text
        // counts as empty.
        val text = feedbackEditText.text?.toString()?.replace("\\s".toRegex(), "") ?: ""
        val validOptions = pendingItems.isNotEmpty()
        val validText = text.length >= 6
        // Both conditions are needed: six letters with no option picked, or a picked option with a
        // short text, keeps the light style.
        if (validOptions && validText) {
            sendLayout.setBackgroundResource(R.drawable.main_bg_round)
            sendText.setTextColor(getColor(R.color.white))
        } else {
            sendLayout.setBackgroundResource(R.drawable.main_bg_light)
            sendText.setTextColor(getColor(R.color.black))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.statusBarColor = getColor(R.color.startss)
        window.navigationBarColor = getColor(R.color.white)
        Log.e(Glob.Pdf_LOG, "FeedbackRateAct_onCreate")
        MyApplication.getInstance().logFirebaseEvent(Bundle(), "FeedbackRateAct_onCreate")
        AppMetrica.reportEvent("FeedbackRateAct_onCreate")
        feedbackEditText = findViewById(R.id.feedback_edittext)
        sendLayout = findViewById(R.id.lay_send)
        sendText = findViewById(R.id.txtSend)
        backLayout = findViewById(R.id.lay_back)
        val layScore5 = findViewById<LinearLayout>(R.id.lay_feed5)
        val layScore4 = findViewById<LinearLayout>(R.id.lay_feed4)
        val layScore3 = findViewById<LinearLayout>(R.id.lay_feed3)
        val layScore2 = findViewById<LinearLayout>(R.id.lay_feed2)
        val layScore1 = findViewById<LinearLayout>(R.id.lay_feed1)
        val txtScore5 = findViewById<TextView>(R.id.txt_feed5)
        val txtScore4 = findViewById<TextView>(R.id.txt_feed4)
        val txtScore3 = findViewById<TextView>(R.id.txt_feed3)
        val txtScore2 = findViewById<TextView>(R.id.txt_feed2)
        val txtScore1 = findViewById<TextView>(R.id.txt_feed1)
        // Applies the starting style before any input; pendingItems is empty here, so the button
        // begins light.
        updateSendButton()
        feedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Re-evaluated on every edit, so deleting characters below six reverts the style at
            // once.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSendButton()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // Mode 0 marks the send action; the back row below reuses the same listener class with
        // mode 1.
        sendLayout.setOnClickListener(FeedbackSendClickListener2(this, 0))
        // The index counts down as the row number counts up: lay_feed5 gets 0 and lay_feed1 gets
        // 4.
        layScore5.setOnClickListener(FeedbackRateTagClickListener(this, layScore5, txtScore5, 0))
        layScore4.setOnClickListener(FeedbackRateTagClickListener(this, layScore4, txtScore4, 1))
        layScore3.setOnClickListener(FeedbackRateTagClickListener(this, layScore3, txtScore3, 2))
        layScore2.setOnClickListener(FeedbackRateTagClickListener(this, layScore2, txtScore2, 3))
        layScore1.setOnClickListener(FeedbackRateTagClickListener(this, layScore1, txtScore1, 4))
        backLayout.setOnClickListener(FeedbackSendClickListener2(this, 1))
        // Enabled from creation and tied to this activity's lifecycle, so every back press logs
        // both events and finishes.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.e("videodownload", "feedback_onBack")
                AnalyticsLogger.logEvent(MyApplication.getInstance(), "feedback_onBack", "feedback_onBack")
                Log.e(Glob.Pdf_LOG, "FeedbackRateAct_onBackPressed")
                AnalyticsLogger.logEvent(MyApplication.getInstance(), "FeedbackRateAct_onBackPressed", "FeedbackRateAct_onBackPressed")
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
