/*
 * Runs a WorkManager job that calls PDFScanManager.scanForNewPdfs, started in two ways. The first
 * is a one-time request whose constraint is a content-URI trigger on the external MediaStore files
 * collection, and on API 29+ also on Downloads. The second is a 15-minute periodic request.
 * schedule enqueues both under separate unique names, so calling it again replaces the existing
 * requests instead of adding copies. A content-triggered one-time request ends after one run, so
 * doWork enqueues it again only when the running request carries the instant tag; periodic runs
 * just scan.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class PDFScanWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Returns success after the scan no matter what the scan found, so WorkManager never retries a
     * run on its own.
     */
    override fun doWork(): Result {
        PDFScanManager.scanForNewPdfs(applicationContext)

        // Re-schedule the instant content-triggered work so it stays alive after being consumed.
        // Only do this for instant runs.
        if (tags.contains(TAG_INSTANT)) {
            scheduleInstant(applicationContext)
        }

        return Result.success()
    }

    companion object {
        /**
         * Base for the two unique work names, PDFScanWorker_instant and PDFScanWorker_periodic, so
         * the two requests never replace each other.
         */
        private const val WORK_NAME = "PDFScanWorker"
        /**
         * Only requests built in scheduleInstant carry this tag; doWork reads it to decide whether
         * to re-arm the trigger.
         */
        private const val TAG_INSTANT = "instant"
        private const val TAG_PERIODIC = "periodic"

        /**
         * Schedules a one-shot worker that fires as soon as
         * MediaStore changes. The request is consumed
         * after one run, so it is re-scheduled each time to keep the loop alive.
         */
        private fun scheduleInstant(context: Context) {
            val constraints = Constraints.Builder().apply {
                addContentUriTrigger(
                    MediaStore.Files.getContentUri("external"),
                    true // triggerForDescendants
                )
                // The Downloads collection exists only from API 29; any exception while adding its
                // trigger is swallowed, so the external-files trigger is still built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        addContentUriTrigger(MediaStore.Downloads.EXTERNAL_CONTENT_URI, true)
                    } catch (e: Exception) {
                    }
                }
            }.build()

            val request = OneTimeWorkRequestBuilder<PDFScanWorker>()
                .setConstraints(constraints)
                .addTag(TAG_INSTANT)
                .build()

            // REPLACE keeps at most one instant request under this name, no matter how often
            // schedule or doWork enqueues it.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "${WORK_NAME}_$TAG_INSTANT",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        /**
         * Schedules the periodic 15-min fallback scan.
         */
        private fun schedulePeriodic(context: Context) {
            // 15 minutes is WorkManager's minimum periodic interval; shorter values are raised to
            // it.
            val request = PeriodicWorkRequestBuilder<PDFScanWorker>(
                15, TimeUnit.MINUTES
            )
                .addTag(TAG_PERIODIC)
                .build()

            // REPLACE cancels the existing periodic request, so each schedule call restarts the
            // 15-minute timer.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "${WORK_NAME}_$TAG_PERIODIC",
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
        }

        /**
         * Public entry point; the two enqueues are independent, so their order does not matter.
         */
        fun schedule(context: Context) {
            scheduleInstant(context)
            schedulePeriodic(context)
        }
    }
}
