/*
 * Drives MainAct end to end. setUp grants all-files access, clears the static adapters and action
 * mode, and writes two PDFs to external storage: alpha.pdf at the root and Beta.pdf under Docs.
 * The single test opens Beta.pdf from the device list and runs the viewer on the intent that was
 * started. It then checks the Recent page, deletes through the action mode, and verifies that the
 * file, the history_pdfs rows and the action mode are all gone. Writing, polling and row lookup
 * are done by helpers from MainActDocumentsTest.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.RecentPdfsAdapter;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The Documents tab's Recent page: a PDF opened in the viewer is listed there, and a multi-select
 * delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentPdfFragmentTest {
    /**
     * Kept as a field so the test can check the file on disk after the delete.
     */
    File beta;

    @Before
    public void setUp() throws Exception {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        // These adapters and the action mode are static, so values left by an earlier test would
        // otherwise be seen by the new activity.
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        RecentPdfsAdapter.actionMode = null;
        StarredPDF.adapter = null;
        // alpha.pdf is never opened, so it must stay off the Recent list; it shows that only
        // opened files are listed.
        MainActDocumentsTest.writePdf(new File(Environment.getExternalStorageDirectory(), "alpha.pdf"), 1_000_000L);
        beta = MainActDocumentsTest.writePdf(new File(Environment.getExternalStorageDirectory(), "Docs/Beta.pdf"), 2_000_000L);
    }

    @Test
    public void openedPdfIsListedOnTheRecentPageAndMultiSelectDeleteRemovesIt() throws Exception {
        ActivityController<MainAct> home = Robolectric.buildActivity(MainAct.class).setup();
        MainAct act = home.get();
        // The device list fills asynchronously, so the test polls until Beta.pdf appears before
        // tapping its row.
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_device_pdf).contains("Beta.pdf"));
        MainActDocumentsTest.row(act, R.id.recycler_view_device_pdf, "Beta.pdf").findViewById(R.id.pdf_wrapper).performClick();
        Intent viewer = shadowOf(act).getNextStartedActivity();
        assertEquals(PDFViewerAct.class.getName(), viewer.getComponent().getClassName());

        // Home is paused and stopped before the viewer runs, then restarted and resumed after it,
        // as happens when another screen covers it and then closes.
        home.pause().stop();
        // The viewer is built from the exact intent the click produced, so the file it opens is
        // Beta.pdf.
        Robolectric.buildActivity(PDFViewerAct.class, viewer).setup();
        home.restart().resume();
        // Switches the Documents tab to its Recent page.
        act.findViewById(R.id.recent_file).performClick();
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_history_pdf).contains("Beta.pdf"));
        assertFalse(MainActDocumentsTest.names(act, R.id.recycler_view_history_pdf).contains("alpha.pdf"));

        // A long press starts the multi-select action mode with Beta.pdf selected; the delete item
        // then asks for confirmation in an AlertDialog, whose positive button is pressed.
        MainActDocumentsTest.row(act, R.id.recycler_view_history_pdf, "Beta.pdf").findViewById(R.id.pdf_wrapper).performLongClick();
        RecentPdfsAdapter.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActDocumentsTest.idleUntil(() -> !MainActDocumentsTest.names(act, R.id.recycler_view_history_pdf).contains("Beta.pdf"));

        assertFalse(beta.exists());
        assertFalse(MainActDocumentsTest.names(act, R.id.recycler_view_history_pdf).contains("Beta.pdf"));
        // Reads the table directly: Beta.pdf was the only file opened, so after the delete the
        // table must hold no rows.
        Cursor rows = DbHelper.getInstance(act).openDb().rawQuery("SELECT path FROM history_pdfs", null);
        assertEquals(0, rows.getCount());
        rows.close();
        // Finishing the delete leaves the static action mode field null.
        assertTrue(RecentPdfsAdapter.actionMode == null);
    }
}
