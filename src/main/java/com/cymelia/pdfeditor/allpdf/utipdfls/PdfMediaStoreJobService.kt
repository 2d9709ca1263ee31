/*
 * Scans for PDFs from a JobScheduler job service, using two jobs with fixed IDs. The first is a
 * content-trigger job that fires when the external MediaStore files URI, or Downloads on API 29+,
 * or anything below either of them changes. The second is a persisted 15-minute periodic job.
 * onStartJob hands the work to a new thread, which scans at 0, 2.5 and 7.5 seconds after firing,
 * finishes the job and calls schedule again. A content-trigger job fires once per scheduling, so
 * that re-scheduling keeps it watching. The periodic job is added only when none is pending.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.util.Log

class PdfMediaStoreJobService : JobService() {

    /**
     * Returning true tells JobScheduler the work continues on the new thread until runJob calls
     * jobFinished.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        Thread { runJob(this, params) }.start()
        return true
    }

    /**
     * Called when the system stops the job before jobFinished; schedule re-arms the content
     * trigger, and returning true also asks JobScheduler to reschedule this job.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        // Reschedule before we die.
        schedule(applicationContext)
        return true
    }

    companion object {
        private const val TAG = "PdfMediaStoreJob"
        /**
         * Scheduling a job with an ID that is already in use replaces that job, so each ID always
         * names one job.
         */
        const val CONTENT_JOB_ID = 19021
        const val PERIODIC_JOB_ID = 19022

        fun schedule(context: Context) {
            scheduleContentJob(context)
            schedulePeriodicJob(context)
        }

        private fun scheduleContentJob(context: Context) {
            try {
                val js = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                js.cancel(CONTENT_JOB_ID) // clear pending so we can re-add

                val trigger1 = JobInfo.TriggerContentUri(
                    MediaStore.Files.getContentUri("external"),
                    JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
                )

                // Example: changes at 0, 0.4 and 0.8 s each restart the 500 ms update delay, so
                // the job fires at about 1.3 s; if changes keep coming, the 3 s max delay still
                // forces a run.
                val builder = JobInfo.Builder(
                    CONTENT_JOB_ID, ComponentName(context, PdfMediaStoreJobService::class.java)
                )
                    .addTriggerContentUri(trigger1)
                    .setTriggerContentUpdateDelay(500L)   // batches rapid burst of changes
                    .setTriggerContentMaxDelay(3_000L)    // forces run within 3s of first change

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    builder.addTriggerContentUri(
                        JobInfo.TriggerContentUri(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
                        )
                    )
                }

                // The result is RESULT_SUCCESS or RESULT_FAILURE and is only logged.
                val res = js.schedule(builder.build())
                Log.d(TAG, "Content job scheduled result=$res")
            } catch (e: Exception) {
                Log.e(TAG, "Content job schedule failed: ${e.message}", e)
            }
        }

        private fun schedulePeriodicJob(context: Context) {
            try {
                val js = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // Skipping when a periodic job is already pending stops every re-schedule from
                // runJob from restarting the 15-minute period.
                if (js.getPendingJob(PERIODIC_JOB_ID) != null) {
                    // already scheduled
                    return
                }
                val builder = JobInfo.Builder(
                    PERIODIC_JOB_ID, ComponentName(context, PdfMediaStoreJobService::class.java)
                )
                    .setPeriodic(15 * 60_000L) // 15 min
                    .setPersisted(true)
                    .setRequiresCharging(false)
                    .setRequiresBatteryNotLow(false)

                val res = js.schedule(builder.build())
                Log.d(TAG, "Periodic job scheduled result=$res")
            } catch (e: Exception) {
                Log.e(TAG, "Periodic job schedule failed: ${e.message}", e)
            }
        }

        /**
         * Runs on the thread started by onStartJob, so the sleeps block only that thread; an
         * exception, including an interrupt during sleep, skips the remaining sweeps, but finally
         * still finishes the job and re-schedules.
         */
        @JvmStatic
        fun runJob(service: PdfMediaStoreJobService, params: JobParameters) {
            try {
                Log.d(TAG, "Job fired — scanning")
                PDFScanManager.scanForNewPdfs(service.applicationContext)

                // Follow-up sweep after a short delay.
                Thread.sleep(2500)
                PDFScanManager.scanForNewPdfs(service.applicationContext)


                // Another sweep after a longer delay.
                Thread.sleep(5000)
                PDFScanManager.scanForNewPdfs(service.applicationContext)

            } catch (e: Exception) {
                Log.e(TAG, "Job scan failed: ${e.message}", e)
            } finally {
                try {
                    // Passes false because the schedule call below re-arms both jobs itself.
                    service.jobFinished(params, /* wantsReschedule = */ false)
                } catch (e: Exception) { /* ignore */ }
                // Always re-schedule so the next change is kept.
                schedule(service.applicationContext)
            }
        }
    }
}
