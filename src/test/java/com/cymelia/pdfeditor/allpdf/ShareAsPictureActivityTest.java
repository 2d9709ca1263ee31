/*
 * Drives ShareAsPictureActivity end to end under Robolectric with native graphics. It builds a
 * three-page PDF with ToolFiles and registers the FileProvider so content uris resolve. It then
 * removes the second page through the grid's action mode, taps save and reads back the JPEG passed
 * through the chooser. freshFileProvider runs before the test and again in tearDown, so each test
 * reads the provider's roots against its own storage folder.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.cymelia.pdfeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

/** Share as picture (viewer menu): the pages left in the grid stacked into one JPEG, shared by content uri. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAsPictureActivityTest {
    /** FileProvider keeps its roots in a static map: a new test's storage folder needs them read again. */
    static void freshFileProvider() throws Exception {
        // sCache is private to FileProvider, so reflection is needed, and setAccessible lets the
        // static map be read with get(null).
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @org.junit.After
    public void tearDown() throws Exception {
        // Cleared again afterwards so a later test does not reuse roots computed for this test's
        // storage folder.
        freshFileProvider();
    }

    @Test
    public void sharesTheRemainingPagesAsOneImage() throws Exception {
        freshFileProvider();
        // There is no password and no image, so the three pages hold only the texts a, b and c. A
        // new PDPage is letter size by default, 612 by 792 points.
        File pdf = pdf(RuntimeEnvironment.getApplication(), "poster.pdf", null, null, "a", "b", "c");
        // the app's own FileProvider, as the manifest declares it
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .getProviderInfo(new ComponentName(RuntimeEnvironment.getApplication(), FileProvider.class), PackageManager.GET_META_DATA));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareAsPictureActivity.class)
                .putExtra("com.cymelia.pdfeditor.allpdf.PDF_PATH", Uri.fromFile(pdf).toString());
        ShareAsPictureActivity screen = Robolectric.buildActivity(ShareAsPictureActivity.class, intent).setup().get();
        // The pages load off the main thread, and waitFor keeps the looper running until the
        // adapter exists.
        waitFor(() -> screen.adapter != null);
        assertEquals(3, screen.adapter.getItemCount());

        // the second page ticked and deleted
        clickItem(screen, screen.recyclerView, 1, R.id.pdf_wrapper);
        // Clicking item 1 starts the action mode with that page ticked, and delete leaves pages a
        // and c, hence the count of 2.
        screen.adapter.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertEquals(2, screen.adapter.getItemCount());

        screen.findViewById(R.id.fab_save).performClick();
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda keep the started intent while it also tests it for
        // null.
        waitFor(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The started activity is a chooser, and the real ACTION_SEND intent rides in its
        // EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.cymelia.pdfeditor.fileprovider", shared.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(shared)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // Width equals one page's 612. Height is the two remaining 792-high pages stacked,
            // plus the 4 further pixels the test expects.
            assertEquals(612, image.getWidth());
            assertEquals(792 * 2 + 4, image.getHeight());
        }
    }
}
