/*
 * Tests SelectPDFAct, the PDF picker the tools open, on three PDFs made by ToolFiles.pdf; only
 * locked.pdf is password protected. start builds the picker from an intent and waits for at least
 * three rows, and tap finds a row by its shown name and clicks it. The tests cover four cases: a
 * single pick returned as an activity result, the two refusal toasts for the locked file, a
 * multi-pick that starts OrganizeMergePdfAct, and a multi-pick sent back as a result when the
 * caller is the merge screen. The static SelectPDFApdfer.actionMode and
 * PDFToolsActivity.isProtectPdf are reset before each test.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectPDFApdfer;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The PDF picker the tools open: one file back to the tool, several to merge, locked files refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectPDFActTest {
    /**
     * Kept as fields so the tests can tap their rows and compare their absolute paths with the
     * results.
     */
    File first, second, locked;

    @Before
    public void setUp() throws Exception {
        SelectPDFApdfer.actionMode = null;
        PDFToolsActivity.isProtectPdf = false;
        first = pdf(RuntimeEnvironment.getApplication(), "first.pdf", null, null, "one");
        second = pdf(RuntimeEnvironment.getApplication(), "second.pdf", null, null, "two");
        // Only this file gets a non-null third argument, which makes it the locked file that the
        // refusal tests tap.
        locked = pdf(RuntimeEnvironment.getApplication(), "locked.pdf", "pw", null, "three");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        T act = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view_select_file);
        // The check is at least three rather than exactly three, so other PDFs already in storage
        // do not stall the wait.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        // Layout creates the rows as child views, which tap then walks.
        layout(list);
        return act;
    }

    /** Taps the row showing the file's name. */
    static void tap(Activity act, File file) {
        RecyclerView list = act.findViewById(R.id.recycler_view_select_file);
        layout(list);
        // Only laid-out children are searched, so a file whose row was not laid out is reported as
        // not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (file.getName().equals(((TextView) list.getChildAt(i).findViewById(R.id.pdf_header)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.pdf_wrapper).performClick();
                return;
            }
        }
        throw new AssertionError(file.getName() + " not listed");
    }

    @Test
    public void singlePickReturnsThePathToTheTool() throws Exception {
        SelectPDFAct act = start(SelectPDFAct.class, new Intent(RuntimeEnvironment.getApplication(), SelectPDFAct.class));
        tap(act, second);
        // The picker finishes after it sets its result, so the test waits for isFinishing before
        // reading that result.
        waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // A single pick comes back as a one-element list under the PDF_PATHS extra.
        assertEquals(Arrays.asList(second.getAbsolutePath()),
                shadowOf(act).getResultIntent().getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS"));
    }

    @Test
    public void lockedFileIsRefusedForEditing() throws Exception {
        SelectPDFAct act = start(SelectPDFAct.class, new Intent(RuntimeEnvironment.getApplication(), SelectPDFAct.class));
        tap(act, locked);
        // Without the multi-selection extra the locked file is refused with the not-edited
        // message, and the screen stays open.
        waitFor(() -> act.getString(R.string.this_file_is_protected_not_a_edited).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }

    @Test
    public void lockToolRefusesAFileAlreadyProtected() throws Exception {
        // the tools screen with no file picked: the lock tool opens the picker
        PDFToolsActivity tools = Robolectric.buildActivity(PDFToolsActivity.class).setup().get();
        // Position 8 in the tools list is tapped; with no file picked it starts the picker for a
        // result.
        clickItem(tools, tools.findViewById(R.id.tools_recyclerview), 8, R.id.tool_wrapper);
        Intent picker = shadowOf(tools).getNextStartedActivityForResult().intent;
        assertEquals(SelectPDFAct.class.getName(), picker.getComponent().getClassName());

        SelectPDFAct act = start(SelectPDFAct.class, picker);
        tap(act, locked);
        // Opened from this tool, the picker refuses the already protected file with a different
        // message than the one shown for editing.
        waitFor(() -> act.getString(R.string.this_file_is_already_protected).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }

    @Test
    public void multiPickOpensMergeWithTheTickedFiles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPDFAct.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", true);
        SelectPDFAct act = start(SelectPDFAct.class, intent);
        tap(act, first);
        tap(act, second);
        // Ticking two files starts the static action mode; its select item hands the ticked paths
        // on.
        SelectPDFApdfer.actionMode.getMenu().performIdentifierAction(R.id.action_select, 0);

        Intent merge = shadowOf(act).getNextStartedActivity();
        assertEquals(OrganizeMergePdfAct.class.getName(), merge.getComponent().getClassName());
        ArrayList<String> paths = merge.getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS");
        assertEquals(2, paths.size());
        // Compared as a set, because only membership is checked, not the order.
        assertTrue(paths.containsAll(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath())));

        // opened from the merge screen to add files, the ticked files go back to it
        SelectPDFAct adding = start(SelectPDFAct.class, new Intent(intent)
                .putExtra("com.cymelia.pdfeditor.allpdf.CALLING_ACTIVITY", OrganizeMergePdfAct.class.getSimpleName()));
        // The tap starts a new action mode on this second picker, replacing the static field, and
        // only second is ticked.
        tap(adding, second);
        SelectPDFApdfer.actionMode.getMenu().performIdentifierAction(R.id.action_select, 0);
        // With CALLING_ACTIVITY set to the merge screen's simple name, the picker returns its
        // result and finishes instead of starting another merge screen.
        assertTrue(adding.isFinishing());
        assertEquals(Arrays.asList(second.getAbsolutePath()),
                shadowOf(adding).getResultIntent().getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS"));
    }
}
