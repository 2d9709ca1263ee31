/*
 * Checks the image list screen for a folder of generated pictures: two JPEGs of different colours
 * go into a Pictures subfolder whose path is passed in the intent extra. A row tap then opens the
 * full-screen viewer, which must hold a drawable. The row menu's share starts an intent whose
 * inner EXTRA_INTENT carries a FileProvider content uri. Two confirmed deletes then remove the
 * files and rows until the empty view shows. The adapter's list is the state that the menu handler
 * and the assertions both read by position.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.ViewImageMenuHandler;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The images a tool wrote: listed, opened full screen, deleted and shared from the row's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewImagesActTest {
    /**
     * The FileProvider is reset after each test, as the test also does at its start, so each test
     * both begins and ends with a fresh one.
     */
    @org.junit.After
    public void tearDown() throws Exception {
        ShareAsPictureActivityTest.freshFileProvider();
    }

    @Test
    public void listsOpensDeletesAndSharesTheImages() throws Exception {
        inbox();
        ShareAsPictureActivityTest.freshFileProvider();
        File dir = pictures("AllPdf/album");
        dir.mkdirs();
        File red = new File(dir, "red.jpg");
        File blue = new File(dir, "blue.jpg");
        // Each image is made under a scratch name and then moved into the album folder, which
        // gives the rows their final names.
        jpeg("r.jpg", color(0)).renameTo(red);
        jpeg("b.jpg", color(1)).renameTo(blue);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewImagesAct.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.GENERATED_IMAGES_PATH", dir.getAbsolutePath() + File.separator);
        ViewImagesAct screen = Robolectric.buildActivity(ViewImagesAct.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_view_image);
        // The adapter is not there straight after setup, so the test polls until the list has one.
        waitFor(() -> list.getAdapter() != null);
        ViewImagesApdfer adapter = (ViewImagesApdfer) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        // a tap shows the image full screen
        clickItem(screen, list, 0, R.id.image_view);
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewFullImgAct.class.getName(), full.getComponent().getClassName());
        String first = full.getStringExtra("imageuri");
        // The extra is the adapter's uri string for row 0, which ties the tapped row to the list's
        // first entry.
        assertEquals(adapter.list.get(0).toString(), first);
        ViewFullImgAct shown = Robolectric.buildActivity(ViewFullImgAct.class, full).setup().get();
        assertNotNull(((ImageView) shown.findViewById(R.id.imageview)).getDrawable());

        // the row's menu: share sends a content uri of the file
        clickItem(screen, list, 1, R.id.moreoption);
        String second = adapter.list.get(1).toString();
        new ViewImageMenuHandler(adapter, 1, second).onMenuItemClick(new RoboMenuItem(R.id.action_share));
        // The started intent wraps the send intent as EXTRA_INTENT, and its stream must equal the
        // FileProvider uri for the file's path under the "com.cymelia.pdfeditor.fileprovider"
        // authority.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FileProvider.getUriForFile(screen, "com.cymelia.pdfeditor.fileprovider", new File(Uri.parse(second).getPath())),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        // delete asks first, then removes the file and its row
        new ViewImageMenuHandler(adapter, 0, first).onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(Uri.parse(first).getPath()).exists());
        assertEquals(1, adapter.getItemCount());
        // After the first delete the remaining image has moved to position 0, so the second
        // handler uses index 0 with the second uri.
        new ViewImageMenuHandler(adapter, 0, second).onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, adapter.getItemCount());
        // With no rows left, the empty-state view becomes visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_empty).getVisibility());
    }
}
