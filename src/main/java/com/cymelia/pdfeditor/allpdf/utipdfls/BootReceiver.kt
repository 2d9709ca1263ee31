package com.cymelia.pdfeditor.allpdf.utipdfls

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reschedules PDF scanning after the device boots or the app is updated.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED ||
            intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // Boot and package-replaced both re-arm the same two schedulers; every other action is
            // ignored.
            PDFScanWorker.schedule(context)
            PdfMediaStoreJobService.schedule(context)
        }
    }
}
