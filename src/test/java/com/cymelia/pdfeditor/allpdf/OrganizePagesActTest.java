/*
 * Loads a three-page PDF into OrganizePagesAct, simulates one drag on the page grid, and checks
 * both the in-memory order and the order in the saved file. The drag calls the grid's touch
 * callback onMove directly, with view holders taken from the laid-out RecyclerView. The activity's
 * own move handling therefore updates screen.pages before the save runs.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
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

/** Organize pages: a page dragged to a new place is saved there in <name>-Organized.pdf. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizePagesActTest {
    @Test
    public void savesThePagesInTheDraggedOrder() throws Exception {
        File source = pdf(RuntimeEnvironment.getApplication(), "book.pdf", null, null, "p-one", "p-two", "p-three");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizePagesAct.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", source.getAbsolutePath());
        OrganizePagesAct screen = Robolectric.buildActivity(OrganizePagesAct.class, intent).setup().get();
        waitFor(() -> screen.recyclerView.getAdapter() != null);
        // Layout gives the grid its children. Without it, findViewHolderForAdapterPosition returns
        // null for positions 0 and 2 and onMove would get no holders.
        layout(screen.recyclerView);

        // drag the first page onto the third place, as the grid's ItemTouchHelper does
        new OrganizePagesAct$LoadPageThumbnails$1(screen.new LoadPageThumbnails()).onMove(screen.recyclerView,
                screen.recyclerView.findViewHolderForAdapterPosition(0), screen.recyclerView.findViewHolderForAdapterPosition(2));
        // Moving position 0 to position 2 takes page 1 out and puts it last: [1, 2, 3] becomes [2,
        // 3, 1].
        assertEquals("[2, 3, 1]", screen.getPageNumbers(screen.pages).toString());

        screen.findViewById(R.id.fab_save).performClick();
        Intent[] viewer = new Intent[1];
        waitFor(() -> (viewer[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The output takes the source name with -Organized added, so book.pdf becomes
        // book-Organized.pdf.
        File out = documents("AllPdf/book-Organized.pdf");
        assertEquals(out.getAbsolutePath(), viewer[0].getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
        String text = text(out);
        // The text is passed as the assertion message, so a failure shows the page order that was
        // found.
        assertTrue(text, text.indexOf("p-two") < text.indexOf("p-three") && text.indexOf("p-three") < text.indexOf("p-one"));
    }
}
