package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** "My creations" on the Office tab: the PDFs the tools wrote to Documents/AllPdf/. */
@RunWith(RobolectricTestRunner.class)
public class MyCreatinFIleFragemtnTest {

    @Test
    public void officeTabListsTheCreatedPdfsNewestFirstAndOpensOne() throws Exception {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        File created = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "AllPdf");
        MainActDocumentsTest.writePdf(new File(created, "old-Compressed.pdf"), 1_000_000L);
        File newest = MainActDocumentsTest.writePdf(new File(created, "new-Page-Numbers.pdf"), 3_000_000L);
        MainActDocumentsTest.writePdf(new File(Environment.getExternalStorageDirectory(), "other.pdf"), 2_000_000L);

        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        act.bottomNavigation.findViewById(R.id.Office).performClick();
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_select_file).size() == 2);
        assertEquals(List.of("new-Page-Numbers.pdf", "old-Compressed.pdf"), MainActDocumentsTest.names(act, R.id.recycler_view_select_file));

        shadowOf(act).clearNextStartedActivities();
        MainActDocumentsTest.row(act, R.id.recycler_view_select_file, "new-Page-Numbers.pdf").findViewById(R.id.pdf_wrapper).performClick();
        Intent viewer = shadowOf(act).getNextStartedActivity();
        assertEquals(PDFViewerAct.class.getName(), viewer.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), viewer.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
    }
}
