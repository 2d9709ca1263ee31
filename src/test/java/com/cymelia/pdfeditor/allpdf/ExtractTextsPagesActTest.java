/*
 * Opens ExtractTextsPagesAct on a two-page PDF, ticks one page in its grid and saves. It then
 * checks the text handed to TextViewAct and the .txt file written under Documents. waitFor polls
 * until the grid's adapter exists and again until an activity has been started.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cymelia.pdfeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** Extract text: the text of the pages ticked in the grid goes to Documents/AllPdf/Texts and the text viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtractTextsPagesActTest {
    @Test
    public void savesAndShowsTheTextOfTheTickedPagesOnly() throws Exception {
        File source = pdf(RuntimeEnvironment.getApplication(), "notes.pdf", null, null, "first page words", "second page words");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtractTextsPagesAct.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", source.getAbsolutePath());
        ExtractTextsPagesAct screen = Robolectric.buildActivity(ExtractTextsPagesAct.class, intent).setup().get();
        waitFor(() -> screen.recyclerView.getAdapter() != null);

        // Position 1 is the second page, so the expected text is the second page's words and
        // nothing of the first.
        clickItem(screen, screen.recyclerView, 1, R.id.pdf_wrapper);
        screen.findViewById(R.id.fab_save).performClick();

        // A one-element array lets the lambda keep the intent it polled, since a lambda may only
        // capture effectively final locals.
        Intent[] shown = new Intent[1];
        waitFor(() -> (shown[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(TextViewAct.class.getName(), shown[0].getComponent().getClassName());
        assertEquals("second page words", shown[0].getStringExtra("com.cymelia.pdfeditor.allpdf.EXTRACTED_TEXTS"));
        // The saved file takes the source name with .txt in place of .pdf.
        String saved = new String(Files.readAllBytes(documents("AllPdf/Texts/notes.txt").toPath()));
        assertTrue(saved.contains("second page words"));
        assertFalse(saved.contains("first"));
    }
}
