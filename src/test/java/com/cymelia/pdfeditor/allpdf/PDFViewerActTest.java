/*
 * Drives PDFViewerAct and ContentsAct with PDFs that PDFBox writes into the shadow external
 * storage. Each viewer is opened through the PDF_LOCATION extra and then polled with waitUntil.
 * waitUntil sleeps and idles the main looper so the background load can post its result, and
 * waitLoaded treats a visible page counter as loaded. Dialogs are answered through latestAlert and
 * answerDialog, which type into the newest AlertDialog and press its positive button. The tests
 * cover history recording, password entry, bookmarks, the ContentsAct outline, go-to-page limits
 * and night mode kept across reloads.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** The viewer's jobs, driven through PDFViewerAct the way the app opens it (PDF_LOCATION extra). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFViewerActTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // androidx.startup's InitializationProvider is set up under the app's startup authority
        // before any activity is built.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // All-files access granted, as after PermissionActivity
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Writes blank pages of PDPage's default size at the external storage root. If a password is
     * given, it becomes the user password that is needed to open the file, and "owner" becomes the
     * owner password. The key is 128-bit, so the viewer has to prompt for the password.
     */
    private File writePdf(String name, int pages, String password) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        PDDocument doc = new PDDocument();
        for (int i = 0; i < pages; i++) {
            doc.addPage(new PDPage());
        }
        if (password != null) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            doc.protect(policy);
        }
        doc.save(file);
        doc.close();
        return file;
    }

    private PDFViewerAct open(File file) {
        Intent intent = new Intent(context, PDFViewerAct.class);
        intent.putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", file.getAbsolutePath());
        // setup runs create, start and resume. The single idle then runs work posted to the main
        // thread, though the load may still be in progress.
        ActivityController<PDFViewerAct> controller = Robolectric.buildActivity(PDFViewerAct.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Lets the PDF decode on its background task and the main looper deliver the result. */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of a 50 ms sleep plus a 10 ms looper idle give the load about ten
        // seconds. If the condition never holds, the final assertTrue fails with "timed out".
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.call());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static void waitLoaded(PDFViewerAct act) throws Exception {
        waitUntil(() -> act.pageNumberText.getVisibility() == View.VISIBLE);
    }

    private static EditText findEditText(View view) {
        // A depth-first search returns the first EditText found, or null if the tree has none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static AlertDialog latestAlert() {
        // Shown dialogs are searched newest first, and dialogs that are not AlertDialogs are
        // skipped, so a later dialog of another type does not hide the prompt.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    /** Types into the latest AlertDialog's field and presses its positive button. */
    private static AlertDialog answerDialog(String text) {
        AlertDialog dialog = latestAlert();
        findEditText(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the click's posted work before the caller checks the dialog.
        idle();
        return dialog;
    }

    @Test
    public void opensPdfShowsPageCountAndRecordsHistory() throws Exception {
        File file = writePdf("three.pdf", 3, null);
        PDFViewerAct act = open(file);
        waitLoaded(act);

        assertEquals(3, act.pdfView.getPageCount());
        // The page counter is one-based: the first of three pages reads "1 / 3".
        assertEquals("1 / 3", ((TextView) act.findViewById(R.id.page_numbers)).getText().toString());
        // Opening the file records its path exactly once in history_pdfs.
        Cursor cursor = DbHelper.getInstance(context).openDb().query("history_pdfs", new String[]{"path"},
                "path = ?", new String[]{file.getAbsolutePath()}, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
    }

    @Test
    public void protectedPdfAsksPasswordThenOpens() throws Exception {
        File file = writePdf("locked.pdf", 2, "secret");
        PDFViewerAct act = open(file);
        // The password prompt appears only after the viewer has tried the file, so the test polls
        // for it.
        waitUntil(() -> latestAlert() != null && latestAlert().isShowing());

        AlertDialog wrong = answerDialog("wrong");
        assertTrue(wrong.isShowing());
        // A wrong password keeps the dialog open and sets invalid_password as the field's error.
        assertEquals(act.getString(R.string.invalid_password), findEditText(wrong.getWindow().getDecorView()).getError().toString());

        AlertDialog right = answerDialog("secret");
        waitLoaded(act);
        assertTrue(!right.isShowing());
        assertEquals(2, act.pdfView.getPageCount());
    }

    @Test
    public void bookmarkedPageIsListedInContentsAndOpensIt() throws Exception {
        File file = writePdf("marks.pdf", 4, null);
        PDFViewerAct act = open(file);
        waitLoaded(act);
        // jumpTo is zero-based. Index 2 is the third page, which the bookmark list shows as page
        // 3.
        act.pdfView.jumpTo(2, false);
        idle();

        shadowOf(act).clickMenuItem(R.id.action_bookmark);
        answerDialog("Chapter two");

        shadowOf(act).clickMenuItem(R.id.action_contents);
        Intent contentsIntent = shadowOf(act).getNextStartedActivityForResult().intent;
        ContentsAct contents = Robolectric.buildActivity(ContentsAct.class, contentsIntent).setup().get();
        TabLayout tabs = contents.findViewById(R.id.tab_layout_bookmark);
        // Tab index 1 holds the bookmarks list.
        tabs.getTabAt(1).select();
        idle();
        RecyclerView list = contents.findViewById(R.id.recycler_view_bookmarks);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Chapter two", ((TextView) row.findViewById(R.id.bookmark_title)).getText().toString());
        assertEquals(act.getString(R.string.page) + " 3", ((TextView) row.findViewById(R.id.bookmark_page)).getText().toString());

        // A tap returns the page to the viewer, which moves there
        act.pdfView.jumpTo(0, false);
        row.findViewById(R.id.bookmark_wrapper).performClick();
        assertTrue(contents.isFinishing());
        // ContentsAct's result is handed to the viewer by hand, as the system would on return. The
        // one-second idle lets the jump finish.
        shadowOf(act).receiveResult(contentsIntent, Activity.RESULT_OK, shadowOf(contents).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, act.pdfView.getCurrentPage());
    }

    @Test
    public void contentsTabListsOutlineAndReturnsItsPage() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "outline.pdf");
        PDDocument doc = new PDDocument();
        PDDocumentOutline outline = new PDDocumentOutline();
        for (int i = 0; i < 3; i++) {
            PDPage page = new PDPage();
            doc.addPage(page);
            PDOutlineItem item = new PDOutlineItem();
            item.setTitle("Part " + (i + 1));
            // Each outline item points at its own page, so Part 1 to Part 3 match pages 1 to 3.
            item.setDestination(page);
            outline.addLast(item);
        }
        doc.getDocumentCatalog().setDocumentOutline(outline);
        doc.save(file);
        doc.close();

        Intent intent = new Intent(context, ContentsAct.class);
        intent.putExtra("com.cymelia.pdfeditor.allpdf.CONTENTS_PDF_PATH", file.getAbsolutePath());
        ContentsAct contents = Robolectric.buildActivity(ContentsAct.class, intent).setup().get();
        idle();
        RecyclerView list = contents.findViewById(R.id.recycler_view_contents);
        assertEquals(3, list.getAdapter().getItemCount());
        View third = list.getChildAt(2);
        assertEquals("Part 3", ((TextView) third.findViewById(R.id.content_title)).getText().toString());
        third.findViewById(R.id.content_wrapper).performClick();
        // The outline returns one-based page numbers: tapping Part 3 gives 3.
        assertEquals(3, shadowOf(contents).getResultIntent().getIntExtra("com.cymelia.pdfeditor.allpdf.PAGE_NUMBER", 0));
    }

    @Test
    public void goToPageJumpsAndRejectsOutOfRange() throws Exception {
        PDFViewerAct act = open(writePdf("jump.pdf", 5, null));
        waitLoaded(act);

        shadowOf(act).clickMenuItem(R.id.action_jump_to_page);
        // 9 is beyond the five pages, so the dialog stays open and the viewer stays on index 0.
        AlertDialog dialog = answerDialog("9");
        assertTrue(dialog.isShowing());
        assertEquals(0, act.pdfView.getCurrentPage());

        answerDialog("4");
        assertTrue(!dialog.isShowing());
        // Input is one-based, so typing 4 moves the viewer to index 3.
        assertEquals(3, act.pdfView.getCurrentPage());
    }

    @Test
    public void nightModeTogglePersistsAcrossReload() throws Exception {
        PDFViewerAct act = open(writePdf("night.pdf", 2, null));
        waitLoaded(act);

        // Night mode is set from the bottom menu. The swipe toggle in the options menu then
        // reloads the PDF, which tests whether the setting survives a reload.
        act.bottomMenuView.getMenu().performIdentifierAction(R.id.action_toggle_night_mode, 0);
        assertTrue(nightMode(act.pdfView));

        // Changing the swipe direction reloads the document
        shadowOf(act).clickMenuItem(R.id.action_toggle_view);
        waitLoaded(act);
        assertTrue(nightMode(act.pdfView));

        // and so does opening the viewer again
        PDFViewerAct again = open(new File(act.pdfPath));
        waitLoaded(again);
        assertTrue(nightMode(again.pdfView));
    }

    private static boolean nightMode(PDFView view) throws Exception {
        // nightMode is a private field of PDFView, so it is read by reflection.
        Field field = PDFView.class.getDeclaredField("nightMode");
        field.setAccessible(true);
        return field.getBoolean(view);
    }
}
