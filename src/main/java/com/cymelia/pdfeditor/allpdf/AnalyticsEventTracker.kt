/*
 * Writes an event name to the log under Glob.Pdf_LOG and forwards it to AnalyticsLogger with the
 * application instance. The name is passed as both string arguments.
 */
package com.cymelia.pdfeditor.allpdf

import android.util.Log
import com.cymelia.pdfeditor.AnalyticsLogger
import com.cymelia.pdfeditor.MyApplication
import com.cymelia.pdfeditor.My_Ads.Glob

object AnalyticsEventTracker {
    @JvmStatic
    fun logEvent(eventName: String?) {
        Log.e(Glob.Pdf_LOG, eventName)
        AnalyticsLogger.logEvent(MyApplication.Companion.getInstance(), eventName, eventName)
    }
}
