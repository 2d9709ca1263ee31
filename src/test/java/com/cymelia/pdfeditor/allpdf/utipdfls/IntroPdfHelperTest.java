/*
 * Checks the intro PDF two ways. First, through the real home screen: MainAct lists the guide
 * above one ordinary PDF saved to external storage, and the copy it leaves in the app's files
 * directory must match the asset byte for byte. Second, through IntroPdfHelper directly: a later
 * ensure call keeps an edited copy until the package's version code changes. Both tests start from
 * PdfWatch.storage(), which grants storage and notification access and resets process-wide
 * singletons.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.StarredPDF;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The bundled intro guide: copied from the assets once per app version and pinned first in the device list. */
@RunWith(RobolectricTestRunner.class)
public class IntroPdfHelperTest {

    /**
     * Reads the same asset the helper copies from, so the copy on disk can be compared with it
     * byte for byte.
     */
    private static byte[] asset(Application app) throws Exception {
        try (InputStream in = app.getAssets().open("bundled_intro/Introduction_PDF.pdf")) {
            return in.readAllBytes();
        }
    }

    @Test
    public void introGuideIsPinnedFirstInTheDeviceList() throws Exception {
        Application app = PdfWatch.storage();
        // These static fields may still hold values from an earlier test, so they are cleared
        // first; the final null check then depends only on this test's long-click.
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        DevicePdfsAdpdfer.activeActionMode = null;
        // Sorting by name fixes where the ordinary files fall, but the guide must still come
        // before them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefs_sort_by", "name").commit();
        // A one-page PDF saved with PdfBox gives the device list exactly one ordinary entry beside
        // the guide.
        File alpha = new File(Environment.getExternalStorageDirectory(), "alpha.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(alpha);
        }

        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view_device_pdf);
        // RecyclerView creates child views only after it is measured and laid out, so each poll
        // lays it out at 720 x 4000 px. Two children means the guide and alpha.pdf are both bound.
        PdfWatch.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            return list.getChildCount() == 2;
        });
        View first = list.getChildAt(0);
        assertEquals("Introduction_PDF.pdf", ((TextView) first.findViewById(R.id.pdf_header)).getText().toString());
        assertEquals("alpha.pdf", ((TextView) list.getChildAt(1).findViewById(R.id.pdf_header)).getText().toString());
        assertArrayEquals(asset(app), Files.readAllBytes(new File(app.getFilesDir(), "Introduction_PDF.pdf").toPath()));
        // The guide cannot be selected.
        first.performLongClick();
        // activeActionMode is still null after the long-click, so no selection mode started for
        // the guide.
        assertNull(DevicePdfsAdpdfer.activeActionMode);
    }

    @Test
    public void introIsCopiedAgainOnlyForANewVersion() throws Exception {
        Application app = PdfWatch.storage();
        // The first call copies the asset. Overwriting the copy with 200 zero bytes makes any
        // later re-copy easy to detect.
        IntroPdfHelper.ensureIntroPdfOnDisk(app);
        File intro = IntroPdfHelper.getIntroFile(app);
        byte[] edited = new byte[200];
        Files.write(intro.toPath(), edited);

        // With the version code unchanged, the helper leaves the edited file as it is.
        IntroPdfHelper.ensureIntroPdfOnDisk(app);
        assertArrayEquals(edited, Files.readAllBytes(intro.toPath()));

        // Raising the package's version code to 2 through Robolectric's package-manager shadow
        // makes the next call copy the asset over the edit.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(2);
        IntroPdfHelper.ensureIntroPdfOnDisk(app);
        assertArrayEquals(asset(app), Files.readAllBytes(intro.toPath()));
    }
}
