/*
 * Detects PDFs added to the device's media store and alerts once for each, keeping a watermark per
 * collection in preferences: the highest _id already seen. The first scanForNewPdfs call only
 * records the current maximum for the Files collection and, from Android Q, the Downloads
 * collection, then returns. Each later call reads rows above those marks, passes every row through
 * onNewPdfFound and stores the new maximum. markAsAlreadyNotified keeps a name for ten minutes in
 * an in-memory map and pulls the watermarks up, so a PDF the app itself announced is not alerted
 * again. Public and watermark methods synchronize on the object because receivers and delayed
 * callbacks call in at different times.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

/**
 * Centralized PDF watching with a **watermark** on MediaStore `_id`:
 * only rows added **after** the baseline get notifications (headsup + beep + vibrate).
 */
object PDFScanManager {

    private const val TAG = "PDFScanManager"
    private const val PREF_BASELINED = "pdf_watch_baselined_v3"
    private const val PREF_MAX_FILES_ID = "pdf_watch_max_files_id"
    private const val PREF_MAX_DOWNLOADS_ID = "pdf_watch_max_downloads_id"

    /** How long a name marked as notified suppresses further alerts for it. */
    private const val SUPPRESS_MS = 10 * 60 * 1000L

    /**
     * Maps a lowercased file name to the time it was marked. It lives only in memory, so
     * suppression lasts no longer than the process.
     */
    private val recentlyNotifiedNames = LinkedHashMap<String, Long>()
    /**
     * The delayed watermark catch-ups run on the main thread.
     */
    private val suppressHandler = Handler(Looper.getMainLooper())

    private fun prefs(context: Context): SharedPreferences = PdfWatchPrefs.get(context)

    /**
     * Records [fileName] as already notified so a following scan does not alert for it again,
     * and raises the watermarks to the current max `_id`.
     */
    @JvmStatic
    @Synchronized
    fun markAsAlreadyNotified(context: Context, fileName: String?) {
        if (fileName.isNullOrBlank()) return
        // Keys are lowercased, so marking "Report.PDF" also silences "report.pdf".
        recentlyNotifiedNames[fileName.lowercase()] = System.currentTimeMillis()
        pruneRecent()
        val appContext = context.applicationContext
        // Catch up watermarks now and again after 2 s and 8 s so the new _id is not treated as "new".
        catchUpWatermarks(appContext)
        suppressHandler.postDelayed({ catchUpWatermarks(appContext) }, 2_000L)
        suppressHandler.postDelayed({ catchUpWatermarks(appContext) }, 8_000L)
    }

    /**
     * newMax is never below the baseline passed in, so storing it cannot lower a watermark.
     */
    data class ScanResult(val newMax: Long)

    @Synchronized
    fun scanForNewPdfs(context: Context) {
        if (!hasStoragePermission(context)) {
            Log.d(TAG, "No storage permission, skipping scan")
            return
        }
        val appContext = context.applicationContext
        val p = prefs(appContext)
        /**
         * The first run sends no alerts, because every PDF already on the device is absorbed into
         * the baseline. Before Q there is no Downloads collection, so its mark stays 0.
         */
        if (!p.getBoolean(PREF_BASELINED, false)) {
            val maxFiles = queryMaxPdfId(appContext, MediaStore.Files.getContentUri("external"))
            val maxDl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                queryMaxPdfId(appContext, MediaStore.Downloads.EXTERNAL_CONTENT_URI)
            } else {
                0L
            }
            // commit() writes synchronously, so the baseline is stored before this call returns.
            p.edit()
                .putLong(PREF_MAX_FILES_ID, maxFiles)
                .putLong(PREF_MAX_DOWNLOADS_ID, maxDl)
                .putBoolean(PREF_BASELINED, true)
                .commit()
            Log.d(TAG, "Baseline done maxFiles=$maxFiles maxDownloads=$maxDl")
            return
        }

        var lastMaxFiles = p.getLong(PREF_MAX_FILES_ID, 0L)
        var lastMaxDownloads = p.getLong(PREF_MAX_DOWNLOADS_ID, 0L)
        /**
         * processed is shared by both passes, so a PDF found in Files and in Downloads under the
         * same name alerts only once per scan.
         */
        val notified = Ref.IntRef()
        val processed = HashSet<String>()

        try {
            val filesUri = MediaStore.Files.getContentUri("external")
            val r1 = notifyPdfsNewerThan(
                appContext,
                filesUri,
                lastMaxFiles,
                { id, fileName, filePath, pdfUri ->
                    onNewPdfFound(processed, appContext, notified, id, fileName, filePath, pdfUri)
                },
            )
            // Example: with a mark of 120 and new rows 121 and 125, two alerts are sent and the
            // mark becomes 125.
            lastMaxFiles = maxOf(lastMaxFiles, r1.newMax)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val dlUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val r2 = notifyPdfsNewerThan(
                    appContext,
                    dlUri,
                    lastMaxDownloads,
                    { id, fileName, filePath, pdfUri ->
                        onNewPdfFoundRetry(processed, appContext, notified, id, fileName, filePath, pdfUri)
                    },
                )
                lastMaxDownloads = maxOf(lastMaxDownloads, r2.newMax)
            }
        } catch (e: Exception) {
            Log.e(TAG, "scanForNewPdfs failed: ${e.message}", e)
        }

        /**
         * Marks reached before an exception are still stored here.
         */
        p.edit()
            .putLong(PREF_MAX_FILES_ID, lastMaxFiles)
            .putLong(PREF_MAX_DOWNLOADS_ID, lastMaxDownloads)
            .commit()

        Log.d(TAG, "Scan done notified=${notified.element} maxFiles=$lastMaxFiles maxDl=$lastMaxDownloads")
    }

    /**
     * One PDF row of the Files pass: alerts once per lowercase name per scan, unless the name was
     * marked as notified lately, and counts the alert.
     */
    @JvmStatic
    fun onNewPdfFound(
        processed: HashSet<*>, context: Context, notified: Ref.IntRef,
        id: Long, fileName: String, filePath: String?, pdfUri: String
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val names = processed as HashSet<String>
        if (names.add(fileName.lowercase())) {
            if (wasRecentlyNotified(fileName)) {
                Log.d(TAG, "Skip duplicate (in-app) for $fileName")
            } else {
                // Passing true tells NotificationHelper the call is scan-driven, so it does not
                // call markAsAlreadyNotified back and raise the watermarks in the middle of this
                // scan.
                NotificationHelper.showNewPdfNotification(context, fileName, filePath, pdfUri, true)
                notified.element++
            }
        }
        return Unit
    }

    /** The same for a row of the Downloads pass. */
    @JvmStatic
    fun onNewPdfFoundRetry(
        processed: HashSet<*>, context: Context, notified: Ref.IntRef,
        id: Long, fileName: String, filePath: String?, pdfUri: String
    ): Any? = onNewPdfFound(processed, context, notified, id, fileName, filePath, pdfUri)

    private fun hasStoragePermission(context: Context): Boolean {
        // From R the check is all-files access rather than the read permission; without it, scans
        // and catch-ups do nothing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun queryMaxPdfId(context: Context, collection: Uri): Long {
        // Matches by MIME type or by name. SQLite LIKE ignores ASCII case, so "A.PDF" counts too,
        // and the descending sort puts the highest _id first.
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.MediaColumns._ID),
            "${MediaStore.MediaColumns.MIME_TYPE} = ? OR ${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?",
            arrayOf("application/pdf", "%.pdf"),
            "${MediaStore.MediaColumns._ID} DESC",
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getLong(0)
            }
        }
        // The result is also 0 when the query returns null or finds no PDF rows, and a later scan
        // against a mark of 0 treats every PDF as new.
        return 0L
    }

    /**
     * @param baselineForNew PDFs with `_id` **greater** than this value are treated as newly scanned.
     */
    private fun notifyPdfsNewerThan(
        context: Context,
        collection: Uri,
        baselineForNew: Long,
        onNew: (Long, String, String?, String) -> Unit,
    ): ScanResult {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
        )
        // The _id bound keeps only rows after the watermark, and ascending order makes the alerts
        // follow insertion order.
        val selection =
            "(${MediaStore.MediaColumns.MIME_TYPE} = ? OR ${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?) AND ${MediaStore.MediaColumns._ID} > ?"
        val selectionArgs = arrayOf("application/pdf", "%.pdf", baselineForNew.toString())
        val sortOrder = "${MediaStore.MediaColumns._ID} ASC"
        // maxSeen starts at the baseline, so an empty result returns the baseline unchanged.
        var maxSeen = baselineForNew

        context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder,
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            // DATA may be absent from the cursor, which gives a null path; the tap then falls back
            // to the content URI.
            val pathCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                if (id > maxSeen) maxSeen = id
                // A row with a null display name still alerts, under "document.pdf".
                val name = cursor.getString(nameCol) ?: "document.pdf"
                val path = if (pathCol >= 0) cursor.getString(pathCol) else null
                // The row URI is the collection URI with the id appended, for example .../125.
                val imageUri = ContentUris.withAppendedId(collection, id).toString()
                Log.d(TAG, "New PDF id=$id name=$name uri=$imageUri")
                onNew(id, name, path, imageUri)
            }
        }
        return PDFScanManager.ScanResult(maxSeen)
    }

    @Synchronized
    private fun wasRecentlyNotified(fileName: String): Boolean {
        pruneRecent()
        val key = fileName.lowercase()
        // Example: a name marked at minute 0 and checked at minute 9 returns true; at minute 11
        // the entry has been pruned and the result is false.
        val t = recentlyNotifiedNames[key] ?: return false
        return System.currentTimeMillis() - t < SUPPRESS_MS
    }

    /**
     * Both callers already hold the object lock, so the map is not changed concurrently while it
     * is iterated.
     */
    private fun pruneRecent() {
        val now = System.currentTimeMillis()
        val it = recentlyNotifiedNames.entries.iterator()
        while (it.hasNext()) {
            if (now - it.next().value > SUPPRESS_MS) it.remove()
        }
    }

    @Synchronized
    private fun catchUpWatermarks(context: Context) {
        if (!hasStoragePermission(context)) return
        try {
            val c = prefs(context)
            val baselined = c.getBoolean(PREF_BASELINED, false)
            // Watermarks are only raised once the baseline has been recorded by scanForNewPdfs.
            if (!baselined) return

            val maxFiles = queryMaxPdfId(context, MediaStore.Files.getContentUri("external"))
            val maxDl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                queryMaxPdfId(context, MediaStore.Downloads.EXTERNAL_CONTENT_URI)
            } else {
                0L
            }
            val curF = c.getLong(PREF_MAX_FILES_ID, 0L)
            val curD = c.getLong(PREF_MAX_DOWNLOADS_ID, 0L)
            // maxOf only raises the marks. If the newest PDF was deleted and the query returns 128
            // against a stored 130, the mark stays at 130.
            c.edit()
                .putLong(PREF_MAX_FILES_ID, maxOf(curF, maxFiles))
                .putLong(PREF_MAX_DOWNLOADS_ID, maxOf(curD, maxDl))
                .commit()
            Log.d(TAG, "Watermarks caught up files=${maxOf(curF, maxFiles)} dl=${maxOf(curD, maxDl)}")
        } catch (e: Exception) {
            Log.e(TAG, "catchUpWatermarks failed: ${e.message}", e)
        }
    }
}
