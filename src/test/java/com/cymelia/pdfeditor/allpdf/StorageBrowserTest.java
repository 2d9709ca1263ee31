/*
 * Walks the storage screens. StorageListAct shows a card per volume root, and a card's click
 * starts FileBrowseAct. In the browser a row opens a folder or the viewer, while back and search
 * change the listed folder. browserOverDocsWithBeta opens the browser straight at a root holding
 * Docs/Beta.pdf, and listId and row find the current list and a named row in it. File setup and
 * reading of row names come from MainActDocumentsTest.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.cymelia.pdfeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * Storage list → folder browser → a PDF opens in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageBrowserTest {

    @Test
    public void browserListsAFolderAndOpensAPdfInTheViewer() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        // The volume root as the app sees it: the part of its external files folder before
        // /Android/data/.
        String files = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        // Cuts the path before /Android/data/; for example /x/Android/data/pkg/files gives /x.
        File root = new File(files.substring(0, files.indexOf("/Android/data/")));
        File pdf = MainActDocumentsTest.writePdf(new File(root, "Docs/Beta.pdf"), 2_000_000L);
        // Card paths end with a slash, so the root is compared with one added.
        String rootPath = root.getAbsolutePath() + "/";

        StorageListAct storages = Robolectric.buildActivity(StorageListAct.class).setup().get();
        GridLayout grid = storages.findViewById(R.id.grid_layout_storages);
        View card = null;
        // Every card's path is kept so that a failure message lists what was found.
        List<String> roots = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView path = grid.getChildAt(i).findViewById(R.id.storage_path);
            roots.add(path.getText().toString());
            if (rootPath.equals(path.getText().toString())) card = grid.getChildAt(i);
        }
        assertTrue("no card for " + rootPath + " in " + roots, card != null);
        card.performClick();
        Intent browse = shadowOf(storages).getNextStartedActivity();
        assertEquals(FileBrowseAct.class.getName(), browse.getComponent().getClassName());

        FileBrowseAct browser = Robolectric.buildActivity(FileBrowseAct.class, browse).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The root holds only Android, which comes from the app's external files folder, and Docs.
        assertEquals(List.of("Android", "Docs"), MainActDocumentsTest.names(browser, listId(browser)));
        row(browser, "Docs").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Beta.pdf"), MainActDocumentsTest.names(browser, listId(browser)));
        row(browser, "Beta.pdf").performClick();

        Intent viewer = shadowOf(browser).getNextStartedActivity();
        assertEquals(PDFViewerAct.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the absolute path of the tapped file.
        assertEquals(pdf.getAbsolutePath(), viewer.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
    }

    @Test
    public void backStepsOutOfAFolderThenClosesTheBrowserAtTheRoot() throws Exception {
        FileBrowseAct browser = browserOverDocsWithBeta();
        row(browser, "Docs").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Beta.pdf"), MainActDocumentsTest.names(browser, listId(browser)));

        // Back inside Docs goes up one level and keeps the activity open.
        browser.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(browser.isFinishing());
        assertTrue(MainActDocumentsTest.names(browser, listId(browser)).contains("Docs"));
        // Back at the root finishes the browser.
        browser.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aRowTappedJustAfterASearchNarrowsTheListIsIgnored() throws Exception {
        FileBrowseAct browser = browserOverDocsWithBeta();
        View docs = row(browser, "Docs");
        // The text narrows the list before the click lands. docs is a row from the earlier list,
        // so its click must not open Docs, and the list stays at the search result.
        FileBrowseAct.searchView.editText.setText("Do");
        docs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Docs"), MainActDocumentsTest.names(browser, listId(browser)));
    }

    @Test
    public void closingTheSearchInAFolderLeavesTheRootAsTheBasePage() throws Exception {
        FileBrowseAct browser = browserOverDocsWithBeta();
        row(browser, "Docs").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Search is opened while Docs is listed.
        shadowOf(browser).clickMenuItem(R.id.action_search);

        // Closing the search brings back the root listing, so the root becomes the base page and a
        // single back finishes the browser.
        FileBrowseAct.searchView.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainActDocumentsTest.names(browser, listId(browser)).contains("Docs"));
        browser.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(browser.isFinishing());
    }

    // The browser at the storage root, which holds Docs/Beta.pdf.
    static FileBrowseAct browserOverDocsWithBeta() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        File root = MainActDocumentsTest.grantAllFilesAccess();
        MainActDocumentsTest.writePdf(new File(root, "Docs/Beta.pdf"), 2_000_000L);
        // The root passed as an extra opens the browser there without going through the storage
        // list.
        FileBrowseAct browser = Robolectric.buildActivity(FileBrowseAct.class, new Intent(RuntimeEnvironment.getApplication(), FileBrowseAct.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.STORATE_ROOT", root.getAbsolutePath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return browser;
    }

    static int listId(FileBrowseAct browser) {
        ViewGroup container = browser.findViewById(R.id.file_list_container);
        // The container's last child is taken as the list now shown.
        View list = container.getChildAt(container.getChildCount() - 1);
        // A list with no id gets a generated one, so it can be found by id like any other. Later
        // calls reuse that id.
        if (list.getId() == View.NO_ID) list.setId(View.generateViewId());
        return list.getId();
    }

    static View row(FileBrowseAct browser, String name) {
        // The clickable part of a row is its pdf_wrapper.
        return MainActDocumentsTest.row(browser, listId(browser), name).findViewById(R.id.pdf_wrapper);
    }
}
