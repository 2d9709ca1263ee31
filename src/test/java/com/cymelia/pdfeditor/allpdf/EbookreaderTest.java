/*
 * Drives MainAct under Robolectric to check the two ways an EPUB reaches the e-book reader:
 * tapping its row in the Setting tab's list of storage files, and a VIEW intent from another app.
 * Each test resets the Glob singleton, starts the androidx startup provider and writes its files
 * under external storage before building the activity. Helpers in MainActDocumentsTest grant
 * all-files access, write a PDF, idle the looper until a condition holds and read the names and
 * rows of a RecyclerView.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.folioreader.FolioReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The e-book list on the Setting tab, and an e-book opened from another app. */
@RunWith(RobolectricTestRunner.class)
public class EbookreaderTest {

    @Test
    public void settingTabListsTheEpubsOnStorageAndATapOpensTheEbookReader() throws Exception {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        // These adapters are static, so they outlive a single test; clearing them makes the
        // fragments build fresh ones against this test's files.
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Books").mkdirs();
        Files.write(new File(root, "Books/Moby Dick.epub").toPath(), new byte[]{'P', 'K', 3, 4});
        // A PDF is written next to the book. The list asserted below holds only the book's name,
        // which shows the Setting tab leaves PDFs out.
        MainActDocumentsTest.writePdf(new File(root, "alpha.pdf"), 1_000_000L);

        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        act.bottomNavigation.findViewById(R.id.Setting).performClick();
        // Listing storage finishes after the click returns, so the looper is idled until the name
        // appears instead of asserting at once.
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_select_file).contains("Moby Dick"));
        assertEquals(List.of("Moby Dick"), MainActDocumentsTest.names(act, R.id.recycler_view_select_file));

        // Anything started during setup is cleared, so the check below sees only what the tap
        // starts.
        shadowOf(act).clearNextStartedActivities();
        int opened = act.openCount;
        MainActDocumentsTest.row(act, R.id.recycler_view_select_file, "Moby Dick").findViewById(R.id.pdf_wrapper).performClick();
        // The row goes to the home screen's openPdf, which hands an .epub to the e-book reader
        // rather than the PDF viewer.
        assertEquals(opened + 1, act.openCount);
        // The counter rose by one and nothing new was started, so the open was handled without
        // launching another activity.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void anEpubOpenedFromAnotherAppHidesTheCoverAndReachesTheReader() throws Exception {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        File book = new File(MainActDocumentsTest.grantAllFilesAccess(), "Download/Emma.epub");
        book.getParentFile().mkdirs();
        Files.write(book.toPath(), new byte[]{'P', 'K', 3, 4});

        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(book), "application/epub+zip");
        MainAct act = Robolectric.buildActivity(MainAct.class, view).setup().get();
        // Two seconds of main-looper time let the posted and delayed work of handling the intent
        // run before the splash view is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, act.findViewById(R.id.splashscreen).getVisibility());
        // FolioReader keeps the opened path in a private field, so the test reads it by reflection
        // and compares it with the file the intent handed in.
        Field opened = FolioReader.class.getDeclaredField("bookPath");
        opened.setAccessible(true);
        assertEquals(book.getPath(), opened.get(act.folioReader));
    }
}
