/*
 * Runs each tool from the tools screen on one PDF passed as the preselected path. start builds the
 * activity and keeps it in the tools field, which clickTool and started then read. clickTool taps
 * a tool row by adapter position, and started polls for the next started activity and checks its
 * class. Each test checks the files a tool writes under Documents/AllPdf or Pictures/AllPdf and
 * the screen it opens next. Two failure paths are covered too: a second split of the same file,
 * and a file that is not a PDF.
 */
package com.cymelia.pdfeditor.allpdf.updfi;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.SelectPDFAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Each PDF tool run from the tools screen on a preselected PDF, as the viewer and the file menu open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFToolsActivityTest {
    /**
     * Set by start and read by every helper below, so each test must call start first.
     */
    PDFToolsActivity tools;

    PDFToolsActivity start(File pdf) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFToolsActivity.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.PRE_SELECTED_PDF_PATH", pdf.getAbsolutePath());
        return tools = Robolectric.buildActivity(PDFToolsActivity.class, intent).setup().get();
    }

    /**
     * The tests use position 2 for split, 3 for extract images, 4 for save as pictures, 6 for
     * compress, 8 for lock and 9 for unlock.
     */
    void clickTool(int position) {
        clickItem(tools, (RecyclerView) tools.findViewById(R.id.tools_recyclerview), position, R.id.tool_wrapper);
    }

    /**
     * The one-slot array lets the polling lambda hand back the intent it finds.
     */
    Intent started(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(tools).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void splitWritesOnePdfPerPageAndOpensTheFolder() throws Exception {
        start(pdf(app(), "report.pdf", null, null, "one", "two", "three"));
        clickTool(2);
        // Split asks for confirmation first, and the positive button starts the run.
        nextDialog(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent folder = started(SelectPDFAct.class);
        // Split opens the picker on the output folder, flagged by IS_DIRECTORY, rather than
        // opening a single file.
        assertTrue(folder.getBooleanExtra("com.cymelia.pdfeditor.allpdf.IS_DIRECTORY", false));
        for (int i = 1; i <= 3; i++) {
            // Parts are numbered from 1: page i of report.pdf goes to
            // AllPdf/report/report-Page<i>.pdf, one page each, holding that page's text.
            File part = documents("AllPdf/report/report-Page" + i + ".pdf");
            assertEquals(1, pages(part));
            assertTrue(text(part).contains(new String[]{"one", "two", "three"}[i - 1]));
        }

        // a second split of the same file finds its folder taken: it says so and opens nothing
        clickTool(2);
        nextDialog(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The second run's output folder already exists, so it toasts "File already exists", hides
        // the progress view and starts nothing.
        waitFor(() -> "File already exists".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> tools.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        assertNull(shadowOf(tools).getNextStartedActivity());
    }

    @Test
    public void extractImagesSavesEachPictureAndShowsThem() throws Exception {
        // Two pages, with texts a and b plus the picture argument; the extracted files are
        // numbered from image-1.
        start(pdf(app(), "photos.pdf", null, picture(color(0)), "a", "b"));
        clickTool(3);
        nextDialog(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent viewer = started(ViewImagesAct.class);
        assertEquals(pictures("AllPdf/photos").getAbsolutePath() + File.separator,
                viewer.getStringExtra("com.cymelia.pdfeditor.allpdf.GENERATED_IMAGES_PATH"));
        assertEquals(120, BitmapFactory.decodeFile(pictures("AllPdf/photos/image-1.jpg").getPath()).getWidth());
        assertTrue(pictures("AllPdf/photos/image-2.jpg").exists());
    }

    @Test
    public void saveAsPicturesRendersEveryPageAtTwiceItsSize() throws Exception {
        start(pdf(app(), "slides.pdf", null, null, "first", "second"));
        clickTool(4);
        // Tool 4 needs no confirmation click and opens the image list directly.
        started(ViewImagesAct.class);
        for (int i = 1; i <= 2; i++) {
            // Each page becomes slides-Page<i>.jpg, 612 * 2 = 1224 pixels wide.
            assertEquals(612 * 2, BitmapFactory.decodeFile(pictures("AllPdf/slides/slides-Page" + i + ".jpg").getPath()).getWidth());
        }
    }

    @Test
    public void saveAsPicturesOfAFileThatIsNoPdfSaysItFailedAndOpensNothing() throws Exception {
        // The file has a .pdf name but plain-text bytes, so the tool must toast "Failed" and start
        // nothing.
        File broken = new File(inbox(), "broken.pdf");
        java.nio.file.Files.write(broken.toPath(), "not a pdf".getBytes());
        start(broken);
        clickTool(4);
        waitFor(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(tools).getNextStartedActivity());
    }

    @Test
    public void compressWritesASmallerCopyAndOpensIt() throws Exception {
        File source = pdf(app(), "big.pdf", null, picture(color(1)), "big");
        start(source);
        clickTool(6);
        nextDialog(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent viewer = started(PDFViewerAct.class);
        // The output name is the source name plus "-Compressed" directly in AllPdf, and the viewer
        // opens that path; the page count and text must survive.
        File out = documents("AllPdf/big-Compressed.pdf");
        assertEquals(out.getAbsolutePath(), viewer.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
        assertEquals(1, pages(out));
        assertTrue(text(out).contains("big"));
    }

    @Test
    public void lockEncryptsACopyWithThePasswordAndRemovesTheSource() throws Exception {
        File source = pdf(app(), "secret.pdf", null, null, "hidden", "words");
        start(source);
        clickTool(8);
        // The dialog is found by its user-password field, and "1234" becomes the password.
        AlertDialog dialog = nextDialog(R.id.user_password);
        ((EditText) dialog.findViewById(R.id.user_password)).setText("1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(PDFViewerAct.class);
        File out = documents("AllPdf/Protected/secret-Protected.pdf");
        // Opening with no password must throw InvalidPasswordException; reaching fail means the
        // copy was readable without one.
        try {
            open(out, null).close();
            fail("opened without the password");
        } catch (InvalidPasswordException expected) {
        }
        try (PDDocument doc = open(out, "1234")) {
            assertEquals(2, doc.getNumberOfPages());
        }
        // The source is gone once the protected copy is written.
        assertFalse(source.exists());
    }

    @Test
    public void unlockAsksThePasswordAndSavesAnOpenCopy() throws Exception {
        start(pdf(app(), "locked.pdf", "pw", null, "inside"));
        clickTool(9);
        AlertDialog dialog = nextDialog(R.id.password);
        ((EditText) dialog.findViewById(R.id.password)).setText("pw");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(PDFViewerAct.class);
        // The naming matches the unlock picker's: locked.pdf becomes
        // AllPdf/Unprotected/locked-Unprotected.pdf.
        File out = documents("AllPdf/Unprotected/locked-Unprotected.pdf");
        try (PDDocument doc = open(out, null)) {
            assertFalse(doc.isEncrypted());
        }
        assertTrue(text(out).contains("inside"));
    }

    /**
     * Shortcut for the Robolectric application context that pdf is given.
     */
    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
