/*
 * Runs a PDF scan when the download manager reports a finished download, then runs it again three
 * seconds later on the main thread.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Receives ACTION_DOWNLOAD_COMPLETE broadcasts.
 * Scans for new PDFs when a download finishes, and once more after 3 seconds.
 */
class DownloadCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return

        Log.d(TAG, "Download complete — scanning for new PDFs")
        val appContext = context.applicationContext
        PDFScanManager.scanForNewPdfs(appContext)
        // The second pass picks up a PDF whose media store row is only indexed within those three
        // seconds.
        Handler(Looper.getMainLooper()).postDelayed({
            PDFScanManager.scanForNewPdfs(appContext)
        }, 3000)
    }

    companion object {
        private const val TAG = "DownloadCompleteReceiver"
    }
}
