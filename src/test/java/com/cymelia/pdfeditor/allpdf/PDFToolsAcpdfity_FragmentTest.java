/*
 * Tests the Toolset tab of MainAct. setUp resets Glob, grants the all-files app op in the shadow
 * AppOpsManager, builds the home screen, selects the Toolset item and waits for the tools grid to
 * appear. tap clicks one tile by adapter position and returns the picker launch it caused. One
 * test checks which picker each tile opens and its multi-selection flag. The other feeds a picked
 * PDF back as the picker's result and checks the page images the tool writes.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

/** The home screen's Toolset tab: each tile opens its picker, and a PDF picked there runs the tool. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFToolsAcpdfity_FragmentTest {
    MainAct home;

    @Before
    public void setUp() throws Exception {
        // Glob.sIntance is cleared before init, so this test does not start with a value an
        // earlier test left in that static.
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        inbox();
        // all-files access, as PermissionActivity leaves it
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        home = Robolectric.buildActivity(MainAct.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.Toolset);
        waitFor(() -> home.findViewById(R.id.tools_recyclerview) != null);
    }

    /**
     * The click lands on the row's tool_wrapper view. The launch is read from the for-result
     * queue, and one entry is also taken off the plain started-activity queue. Later polls of
     * getNextStartedActivity then see only launches made after the tap.
     */
    ShadowActivity.IntentForResult tap(int tile) throws InterruptedException {
        clickItem(home, (RecyclerView) home.findViewById(R.id.tools_recyclerview), tile, R.id.tool_wrapper);
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivityForResult()) != null);
        shadowOf(home).getNextStartedActivity();
        return next[0];
    }

    @Test
    public void eachTileOpensItsPicker() throws Exception {
        assertEquals(SelectImgAct.class.getName(), tap(0).intent.getComponent().getClassName());
        Intent merge = tap(1).intent;
        assertEquals(SelectPDFAct.class.getName(), merge.getComponent().getClassName());
        // Merge picks several PDFs and split picks one; the MULTI_SELECTION flag carries that
        // choice to SelectPDFAct.
        assertTrue(merge.getBooleanExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", false));
        Intent split = tap(2).intent;
        assertEquals(SelectPDFAct.class.getName(), split.getComponent().getClassName());
        assertFalse(split.getBooleanExtra("com.cymelia.pdfeditor.allpdf.MULTI_SELECTION", false));
        assertEquals(UnLockPdfAct.class.getName(), tap(9).intent.getComponent().getClassName());
    }

    @Test
    public void pickedPdfRunsTheTool() throws Exception {
        File pdf = pdf(RuntimeEnvironment.getApplication(), "deck.pdf", null, null, "first", "second");
        // Tile 4's picker result is delivered through receiveResult, in the form the picker would
        // return: a PDF_PATHS list holding one absolute path.
        ShadowActivity.IntentForResult picker = tap(4);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pdf.getAbsolutePath());
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.cymelia.pdfeditor.allpdf.PDF_PATHS", picked));

        // the home screen may start other things meanwhile; the images screen comes when the pages are saved
        waitFor(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            return next != null && next.getComponent() != null && ViewImagesAct.class.getName().equals(next.getComponent().getClassName());
        });
        for (int i = 1; i <= 2; i++) {
            // Both pages of deck.pdf must become images 1224 pixels wide, twice 612. They are
            // named deck-Page1.jpg and deck-Page2.jpg under AllPdf/deck in the pictures folder.
            assertEquals(612 * 2, BitmapFactory.decodeFile(pictures("AllPdf/deck/deck-Page" + i + ".jpg").getPath()).getWidth());
        }
    }
}
