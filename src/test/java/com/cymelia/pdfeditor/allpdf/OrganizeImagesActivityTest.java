/*
 * Drives OrganizeImagesActivity end to end under Robolectric with native graphics. Three small
 * JPEGs are handed in as file uri strings, and the save button's name dialog is answered. The test
 * then checks the viewer intent and the PDF that was written. waitFor polls first until the grid
 * adapter is set and later until the viewer launch appears, so each step runs only after the one
 * before has finished.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** Images to PDF: the picked images, as SelectImgAct hands them on, saved one per A4 page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizeImagesActivityTest {
    @Test
    public void savesEachImageOnItsOwnA4Page() throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        // Each image gets its own colour from color(i), so the three files differ from one
        // another.
        for (int i = 0; i < 3; i++) uris.add(Uri.fromFile(jpeg("img" + i + ".jpg", color(i))).toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizeImagesActivity.class)
                .putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.IMAGE_URIS", uris);
        OrganizeImagesActivity screen = Robolectric.buildActivity(OrganizeImagesActivity.class, intent).setup().get();
        waitFor(() -> screen.recyclerView.getAdapter() != null);

        screen.findViewById(R.id.fab_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        name.setText("album");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent[] viewer = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, since a lambda can only
        // read effectively final locals.
        waitFor(() -> (viewer[0] = shadowOf(screen).getNextStartedActivity()) != null);
        File out = documents("AllPdf/album.pdf");
        assertEquals(out.getAbsolutePath(), viewer[0].getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
        try (PDDocument doc = open(out, null)) {
            assertEquals(3, doc.getNumberOfPages());
            // 595 points is the width of an A4 page, and the cast drops any fraction. Page index 2
            // is the third image, so the last page is checked too.
            assertEquals(595, (int) doc.getPage(2).getMediaBox().getWidth());
        }
    }

}
