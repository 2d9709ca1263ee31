/*
 * Runs one tick of the config-load timer. Each run schedules itself again on GetKeyData.handler
 * 1000 ms later and raises elapsedSeconds while timerRunning is true. When the count reaches
 * exactly 120, it logs a timeout event and stops the timer instead of rescheduling.
 */
package com.cymelia.pdfeditor.allpdf.ads.adsData

import android.os.Bundle
import android.util.Log
import com.cymelia.pdfeditor.allpdf.MyApplication
import java.util.Locale

// Counts the seconds spent waiting for the ads config; gives up at 120.
class StartTimeTask : Runnable {
    override fun run() {
        val seconds = GetKeyData.elapsedSeconds % 60
        String.format(Locale.getDefault(), "%02d", seconds)
        // Checked before incrementing. Starting from 0, the 121st run sees 120, about two minutes
        // after the first run.
        if (GetKeyData.elapsedSeconds == 120) {
            Log.e("pdf", "GETADSKEY_120_TIMEOUT")
            MyApplication.analytics.a(Bundle(), "GETADSKEY_120_TIMEOUT")
            GetKeyData.stopTimer()
        } else {
            if (GetKeyData.timerRunning) {
                GetKeyData.elapsedSeconds++
            }
            GetKeyData.handler.postDelayed(this, 1000)
        }
    }
}
