/*
 * Keeps PDF scans running while the process lives, using two mechanisms that start sets up
 * together. One is a ContentObserver on the external MediaStore files URI, plus Downloads on API
 * 29+, whose callbacks run on a dedicated HandlerThread. The other is a poll that rescans every 20
 * seconds on the main looper. Each change notification hops to the main thread. If the observer is
 * still set, it cancels any queued retries and posts four new scans at 0.8, 2.5, 6 and 12 seconds,
 * so a burst of changes collapses into one retry series. stop undoes everything start created.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

object PdfMediaObserver {
    /**
     * Cancelling the old series first means a change 3 s into a series restarts it: scans then run
     * about 3.8, 5.5, 9 and 15 s after the first change, instead of two series overlapping.
     */
    private fun scheduleRetries(context: Context) {
        pendingRetries.forEach { mainHandler.removeCallbacks(it) }
        pendingRetries.clear()

        longArrayOf(800L, 2500L, 6000L, 12000L).forEach { delayMs ->

            val r = Runnable { handleChange(delayMs, context) }

            pendingRetries.add(r)
            mainHandler.postDelayed(r, delayMs)
        }
    }

    /**
     * Runs on the main thread through mainHandler; a scan failure is logged and swallowed, so the
     * exception never reaches the main looper.
     */
    @JvmStatic
    fun handleChange(delayMs: Long, context: Context) {
        Log.d(TAG, "Retry scan after ${delayMs}ms")
        try {
            PDFScanManager.scanForNewPdfs(context)
        } catch (e: Exception) {
            Log.e(TAG, "Retry scan failed: ${e.message}", e)
        }
    }

    /**
     * Removes every queued retry from mainHandler; stop posts it to the main looper, so it runs on
     * the same thread as scheduleRetries, which edits the same unlocked list.
     */
    @JvmStatic
    fun clearPendingRetries() {
        pendingRetries.forEach { mainHandler.removeCallbacks(it) }
        pendingRetries.clear()
    }

    private const val TAG = "PdfMediaObserver"
    /**
     * Delay between poll scans, counted from the end of the previous scan, because the runnable
     * re-posts itself only after scanning.
     */
    private const val POLL_INTERVAL_MS = 20_000L

    /**
     * Created in start together with observer and quit in stop; its looper delivers the observer's
     * onChange calls.
     */
    private var handlerThread: HandlerThread? = null
    private var observer: ContentObserver? = null
    private var pollRunnable: Runnable? = null
    /**
     * Runnables of the current retry series, kept so they can be removed from mainHandler before a
     * new series or on stop.
     */
    private val pendingRetries = mutableListOf<Runnable>()

    /**
     * Called on the observer's thread; checking observer under the object's lock keeps a
     * notification that arrives after stop from starting a new series.
     */
    private fun scheduleRetryScans(appContext: Context) {
        mainHandler.post {
            if (synchronized(PdfMediaObserver) { observer != null }) scheduleRetries(appContext)
        }
    }

    /**
     * A non-null pollRunnable means the loop is already posted, so repeated start calls do not
     * double the poll rate.
     */
    private fun startPeriodicPoll(appContext: Context) {
        if (pollRunnable != null) return // already running
        val r = object : Runnable {
            override fun run() {
                try {
                    Log.d(TAG, "Periodic poll scan")
                    PDFScanManager.scanForNewPdfs(appContext)
                } catch (e: Exception) {
                    Log.e(TAG, "Periodic poll failed: ${e.message}", e)
                }
                // Re-posts after every scan, failed or not, so the loop continues until stop
                // removes this runnable.
                mainHandler.postDelayed(this, POLL_INTERVAL_MS)
            }
        }
        pollRunnable = r
        mainHandler.postDelayed(r, POLL_INTERVAL_MS)
    }

    /**
     * A second call before stop adds nothing: observer and pollRunnable are already set, so only
     * appContextRef is refreshed.
     */
    @Synchronized
    fun start(context: Context) {
        // The application context is held instead of the caller's, so the long-lived observer and
        // runnables do not keep an Activity alive.
        val appContext = context.applicationContext
        appContextRef = appContext

        // Register ContentObserver.
        if (observer == null) {
            // The observer's Handler uses this thread's looper, so onChange runs off the main
            // thread.
            val t = HandlerThread("PdfMediaObserver").apply { start() }
            handlerThread = t
            val h = Handler(t.looper)

            // Both onChange overloads are overridden because the platform may call either; each
            // one only starts a retry series.
            val obs = object : ContentObserver(h) {
                override fun onChange(selfChange: Boolean) {
                    scheduleRetryScans(appContext)
                }
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    Log.d(TAG, "onChange uri=$uri")
                    scheduleRetryScans(appContext)
                }
            }
            observer = obs

            // If registration throws, the failure is only logged and observer stays set, so later
            // start calls do not retry registration while the poll keeps running.
            try {
                val resolver = appContext.contentResolver
                // Watch descendants too so changes below these URIs are reported.
                resolver.registerContentObserver(
                    MediaStore.Files.getContentUri("external"), true, obs
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    resolver.registerContentObserver(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, true, obs
                    )
                }
                Log.d(TAG, "ContentObserver registered")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to register ContentObserver: ${e.message}", e)
            }
        }

        // Always also run the periodic poll.
        startPeriodicPoll(appContext)
    }

    /**
     * Removes the poll first so the loop stops re-posting, clears retries through a post to the
     * main thread, then unregisters the observer and quits the thread, so start can build
     * everything again.
     */
    @Synchronized
    fun stop(context: Context) {
        // Stop poll loop.
        pollRunnable?.let { mainHandler.removeCallbacks(it) }
        pollRunnable = null

        mainHandler.post { clearPendingRetries() }
        val obs = observer
        if (obs != null) {
            try {
                context.applicationContext.contentResolver.unregisterContentObserver(obs)
            } catch (e: Exception) { /* ignore */ }
        }

        // Cleared even if unregistering threw, so the next start creates a fresh observer and
        // thread.
        observer = null

        handlerThread?.quitSafely()
        handlerThread = null
        appContextRef = null
    }

    /**
     * Every poll and retry scan is posted here, so those scans execute on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var appContextRef: Context? = null
}
