/*
 * Posts a high-importance alert for a newly found PDF, and tapping it opens the file path, a
 * content URI or the main screen. showNewPdfNotification checks that notifications may be posted,
 * ensures the channel exists, builds the tap target with buildOpenIntent, wraps it in a back-stack
 * PendingIntent and posts it. When called from outside a scan, it first has PDFScanManager record
 * the name, so the next scan does not alert for the same file again.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.allpdf.MainAct
import com.cymelia.pdfeditor.allpdf.PDFViewerAct
import java.io.File

/**
 * Shows heads-up notifications when new PDFs are detected.
 */
object NotificationHelper {

    private const val CHANNEL_ID = "new_pdf_notifications_v2"
    private const val CHANNEL_NAME = "New PDF Notifications"

    private const val TAG = "NotificationHelper"

    private fun canPostNotifications(context: Context): Boolean {
        // The user can turn notifications off for the app regardless of permissions; on API 33 and
        // later the runtime POST_NOTIFICATIONS grant is needed as well.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * Posts a notification for [fileName]. If [filePath] is set and the file exists, tapping opens
     * [PDFViewerAct]; else if [contentUri] is set, it opens that URI in [PDFViewerAct]; else [MainAct].
     */
    @JvmOverloads
    fun showNewPdfNotification(
        context: Context,
        fileName: String,
        filePath: String?,
        contentUri: String? = null,
        fromMediaScan: Boolean = false
    ) {
        // Scan-driven calls pass true and skip this. Other callers register the name and raise the
        // watermarks before posting, even when the permission check below then stops the alert.
        if (!fromMediaScan) {
            PDFScanManager.markAsAlreadyNotified(context, fileName)
        }

        if (!canPostNotifications(context)) {
            Log.w(TAG, "Notifications disabled or POST_NOTIFICATIONS not granted")
            return
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableVibration(true)
            vibrationPattern = longArrayOf(0, 500, 200, 500)
            setShowBadge(true)
        }
        // Re-creating an existing channel ID leaves its importance and vibration unchanged, so
        // running this on every post is harmless.
        notificationManager.createNotificationChannel(channel)

        val intent = buildOpenIntent(context, filePath, contentUri)
        // The same name always gives the same request code and notification ID. A second alert for
        // a.pdf replaces the first, and FLAG_UPDATE_CURRENT swaps in the new extras; different
        // names with equal hash codes collide in the same way.
        val pendingIntentRequestCode = fileName.hashCode()
        val pendingIntent: PendingIntent? = TaskStackBuilder.create(context).run {
            // buildOpenIntent always sets an explicit component, so the activity's declared
            // parents are pushed first and Back goes through them instead of leaving the app.
            val target = intent.component ?: intent.resolveActivity(context.packageManager)
            target?.let { addParentStack(it) }
            addNextIntent(intent)
            getPendingIntent(
                pendingIntentRequestCode,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val largeBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .apply {
                setSmallIcon(R.drawable.pdf_iconn)
                setLargeIcon(largeBitmap)
                setContentTitle("You have a new PDF file")
                setContentText(fileName)
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(fileName)
                )
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setCategory(NotificationCompat.CATEGORY_MESSAGE)
                setVibrate(longArrayOf(0, 500, 200, 500))
                setDefaults(Notification.DEFAULT_ALL)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                setColor(context.getColor(R.color.colorAccent))
            }

        val id = fileName.hashCode()
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build())
        } catch (e: SecurityException) {
            Log.e(TAG, "Failed to post notification: ${e.message}", e)
        }
    }

    /**
     * The file path is used only while the file still exists. For example, a deleted a.pdf that
     * has a content URI falls through to the URI branch, and with neither the tap opens MainAct.
     */
    private fun buildOpenIntent(context: Context, filePath: String?, contentUri: String?): Intent {
        if (!filePath.isNullOrBlank() && File(filePath).exists()) {
            return Intent(context, PDFViewerAct::class.java).apply {
                putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", filePath)
                putExtra("isFromNotification", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        if (!contentUri.isNullOrBlank()) {
            return Intent(context, PDFViewerAct::class.java).apply {
                data = Uri.parse(contentUri)
                putExtra("isFromNotification", true)
                // The read grant lets the viewer open the content URI passed in data.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }
        return Intent(context, MainAct::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
