/*
 * Checks OrganizeMergePdfAct with two generated PDFs passed as absolute paths: a.pdf has one page
 * and b.pdf has two. After the save dialog is answered with a name, the test waits for the viewer
 * launch. It then reads the output's page count and text to prove the inputs were joined in list
 * order. A second save under the same name shows that an existing output blocks the save: the
 * dialog stays up and the file's modification time does not change.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.cymelia.pdfeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** Merge: the PDFs picked in SelectPDFAct joined in the order shown, into Documents/AllPdf/Merged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizeMergePdfActTest {
    @Test
    public void mergesThePickedFilesInOrderAndRefusesATakenName() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pdf(RuntimeEnvironment.getApplication(), "a.pdf", null, null, "alpha").getAbsolutePath());
        paths.add(pdf(RuntimeEnvironment.getApplication(), "b.pdf", null, null, "beta", "gamma").getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizeMergePdfAct.class)
                .putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", paths);
        OrganizeMergePdfAct screen = Robolectric.buildActivity(OrganizeMergePdfAct.class, intent).setup().get();
        // Both the activity's own adapter field and the list's adapter must be set before the save
        // button has pages to merge.
        waitFor(() -> screen.adapter != null && screen.recyclerView.getAdapter() != null);

        screen.findViewById(R.id.fab_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("joined");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = shadowOf(screen).getNextStartedActivity()) != null);
        File out = documents("AllPdf/Merged/joined.pdf");
        assertEquals(out.getAbsolutePath(), viewer[0].getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
        // One page from a.pdf plus two from b.pdf gives 3.
        assertEquals(3, pages(out));
        String text = text(out);
        // Text positions show the order: alpha, from a.pdf, must come before beta and gamma, which
        // come from b.pdf in that order.
        assertTrue(text.indexOf("alpha") < text.indexOf("beta") && text.indexOf("beta") < text.indexOf("gamma"));

        // the same name again: the dialog stays open and nothing is overwritten
        long written = out.lastModified();
        screen.findViewById(R.id.fab_save).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(again.getWindow().getDecorView()).setText("joined");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // isShowing after the positive click shows the handler kept the dialog open rather than
        // letting it dismiss.
        assertTrue(again.isShowing());
        assertEquals(written, out.lastModified());
    }
}
