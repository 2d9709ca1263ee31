/*
 * Drives PDFScanManager.scanForNewPdfs against a fake media store registered under the authority
 * "media", then reads back the notifications it posts. The static ROWS list holds the store's
 * contents. The test appends rows between scans to simulate new files, and PdfWatch reuses both
 * the provider and the list for the other watch tests. The first scan only records what exists. A
 * row added later alerts once however many scans see it, and a file a tool has already announced
 * is not announced again.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-PDF watch: PDFs already on the device stay quiet, a PDF added later alerts once, and a
 * PDF the app wrote itself does not alert again.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFScanManagerTest {
    /**
     * Mutable, shared store contents, each row in the column order described below. It is static
     * so PdfWatch can fill it, and it is cleared at the start of each test.
     */
    static final List<Object[]> ROWS = new ArrayList<>();

    /** The media store: rows of (_id, _display_name, _data, mime_type). */
    public static class MediaStorePdfs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Only a third selection argument, when present, is read, and it is read as an id
         * threshold. Rows at or below it are skipped, so args {"x","y","8"} returns only ids above
         * 8. All selection text is ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            long after = args.length > 2 ? Long.parseLong(args[2]) : -1;
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object[]> rows = new ArrayList<>(ROWS);
            // ROWS is kept in insertion order, which here is ascending id. Reversing it serves any
            // order ending in DESC; every other order gets insertion order.
            if (order.endsWith("DESC")) java.util.Collections.reverse(rows);
            for (Object[] row : rows) {
                if ((Long) row[0] <= after) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Maps each requested column to its index in the row. A column name outside
                    // these four gives indexOf -1 and an ArrayIndexOutOfBoundsException.
                    values[i] = row[List.of("_id", "_display_name", "_data", "mime_type").indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
        /**
         * Writes change nothing and report zero rows or null.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * String.valueOf turns a notification with no EXTRA_TEXT into the string "null" rather than
     * skipping it.
     */
    private static List<String> alerts(Context context) {
        List<String> texts = new ArrayList<>();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    @Test
    public void onlyPdfsAddedAfterTheBaselineAlert() {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf((android.content.ContextWrapper) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The storage volume Environment.isExternalStorageManager() looks at.
        ShadowEnvironment.addExternalDir("emulated/0");
        // Registers the fake under "media", the authority MediaStore content URIs use.
        Robolectric.setupContentProvider(MediaStorePdfs.class, "media");
        ROWS.clear();
        ROWS.add(new Object[]{5L, "old.pdf", "/storage/emulated/0/Download/old.pdf", "application/pdf"});

        // This is the first scan on a fresh install: old.pdf counts as already present, so there
        // is no alert.
        PDFScanManager.INSTANCE.scanForNewPdfs(context);
        assertEquals(List.of(), alerts(context));

        ROWS.add(new Object[]{8L, "invoice.pdf", "/storage/emulated/0/Download/invoice.pdf", "application/pdf"});
        // Two scans after id 8 arrives still give a single alert, so a row is announced only once.
        PDFScanManager.INSTANCE.scanForNewPdfs(context);
        PDFScanManager.INSTANCE.scanForNewPdfs(context);
        assertEquals(List.of("invoice.pdf"), alerts(context));

        // A tool saved merged.pdf and showed its own notification; the scan that sees the new row
        // stays quiet.
        NotificationHelper.INSTANCE.showNewPdfNotification(context, "merged.pdf", "/storage/emulated/0/Documents/AllPdf/merged.pdf");
        assertEquals(List.of("invoice.pdf", "merged.pdf"), alerts(context));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        ROWS.add(new Object[]{9L, "merged.pdf", "/storage/emulated/0/Documents/AllPdf/merged.pdf", "application/pdf"});
        PDFScanManager.INSTANCE.scanForNewPdfs(context);
        assertEquals(List.of(), alerts(context));
    }
}
