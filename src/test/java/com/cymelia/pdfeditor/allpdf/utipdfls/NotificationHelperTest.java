package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.cymelia.pdfeditor.allpdf.PDFViewerAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The new-PDF alert: heads-up, its tap opens the viewer on that PDF; a tool's own alert is the only one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    /** The screen the tap on the alert whose text is {@code name} opens (the last of the task stack it starts). */
    private static Intent tap(Application app, String name) throws Exception {
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (name.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                assertEquals("You have a new PDF file", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
                Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
                return stack[stack.length - 1];
            }
        }
        throw new AssertionError(name + " not alerted: " + PdfWatch.alerts(app));
    }

    @Test
    public void tapOpensTheViewerOnTheNewPdf() throws Exception {
        Object[] saved = PdfWatch.pdf(8, "invoice.pdf");
        File file = new File(Environment.getExternalStorageDirectory(), "Download/invoice.pdf");
        saved[2] = file.getPath();
        Application app = PdfWatch.device(PdfWatch.pdf(5, "old.pdf"));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        PDFScanManager.INSTANCE.scanForNewPdfs(app);
        PdfWatch.add(saved);
        // A row whose file cannot be read by path (it has moved or lies outside reach).
        PdfWatch.add(PdfWatch.pdf(9, "moved.pdf"));
        PDFScanManager.INSTANCE.scanForNewPdfs(app);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("new_pdf_notifications_v2").getImportance());
        Intent viewer = tap(app, "invoice.pdf");
        assertEquals(PDFViewerAct.class.getName(), viewer.getComponent().getClassName());
        assertEquals(file.getPath(), viewer.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
        assertTrue(viewer.getBooleanExtra("isFromNotification", false));

        Intent byUri = tap(app, "moved.pdf");
        assertEquals(PDFViewerAct.class.getName(), byUri.getComponent().getClassName());
        assertNull(byUri.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
        assertEquals(Uri.parse("content://media/external/file/9"), byUri.getData());
    }

    @Test
    public void toolOutputRaisesTheWatermarkOnceItsRowAppears() throws Exception {
        Application app = PdfWatch.device(PdfWatch.pdf(5, "old.pdf"));
        PDFScanManager.INSTANCE.scanForNewPdfs(app);
        // A tool saved merged.pdf and shows its own alert; the media store lists it a second later.
        NotificationHelper.INSTANCE.showNewPdfNotification(app, "merged.pdf", "/storage/emulated/0/Documents/AllPdf/merged.pdf");
        assertEquals(java.util.List.of("merged.pdf"), PdfWatch.alerts(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PdfWatch.add(PdfWatch.pdf(9, "merged.pdf"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The watermark, kept across restarts, now lies past the tool's row.
        assertEquals(9L, PdfWatchPrefs.INSTANCE.get(app).getLong("pdf_watch_max_files_id", 0L));
    }
}
