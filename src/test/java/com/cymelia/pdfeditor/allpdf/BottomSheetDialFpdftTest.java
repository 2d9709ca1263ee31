/*
 * Tests the options sheet that a row's menu opens in the device list. setUp resets Glob, registers
 * the FileProvider, grants all-files access, clears the static adapters, writes Docs/Beta.pdf and
 * launches MainAct until that row appears. open taps a row's menu and returns the sheet's dialog;
 * choose taps one action on Beta.pdf's sheet. The print test installs RecordingPrintManager as the
 * PrintManager shadow, which keeps the job name and adapter in static fields so the test can drive
 * the adapter's write step itself.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Environment;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;
import com.cymelia.pdfeditor.allpdf.utipdfls.IntroPdfHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The PDF options sheet opened from a row's menu: share, PDF tools, print, home-screen shortcut and
 * show location.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetDialFpdftTest {
    File beta;
    MainAct act;

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance makes init build Glob from this test's application.
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // The cache is cleared before the provider is created, so the provider's roots are read
        // again for this test.
        clearFileProviderCache();
        // The app's FileProvider as the manifest declares it (the host starts it).
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.cymelia.pdfeditor.fileprovider";
        provider.grantUriPermissions = true;
        // create(provider) attaches this ProviderInfo, so content URIs under this authority
        // resolve to files through this instance.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(provider);
        MainActDocumentsTest.grantAllFilesAccess();
        // The fragments keep their adapters in static fields; clearing them keeps one test's list
        // from carrying over into the next.
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        beta = MainActDocumentsTest.writePdf(new File(Environment.getExternalStorageDirectory(), "Docs/Beta.pdf"), 2_000_000L);
        act = Robolectric.buildActivity(MainAct.class).setup().get();
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_device_pdf).contains("Beta.pdf"));
        // Clearing the starts queued during launch leaves only what the chosen action starts.
        shadowOf(act).clearNextStartedActivities();
    }

    /** FileProvider keeps its roots in a static cache; a new process starts without one. */
    static void clearFileProviderCache() throws Exception {
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // setAccessible lets the field be read whatever its declared access; get(null) reads it as
        // a static field.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private android.app.Dialog open(String name) {
        MainActDocumentsTest.row(act, R.id.recycler_view_device_pdf, name).findViewById(R.id.menu).performClick();
        // Idling the main looper runs the fragment transaction that shows the sheet, so its dialog
        // exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return MainActDocumentsTest.sheet(act).getDialog();
    }

    private void choose(int action) {
        // Every action is taken on Beta.pdf's sheet, and idling afterwards lets the action's
        // posted work finish before the checks.
        open("Beta.pdf").findViewById(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theIntroductionGuideCannotBeSharedRenamedOrDeleted() {
        android.app.Dialog sheet = open(IntroPdfHelper.INTRO_FILE_NAME);
        // For the intro guide, share, rename and delete are hidden while print stays visible.
        for (int id : new int[]{R.id.action_share_container, R.id.action_edit_container, R.id.action_delete_container}) {
            assertEquals(android.view.View.GONE, sheet.findViewById(id).getVisibility());
        }
        assertEquals(android.view.View.VISIBLE, sheet.findViewById(R.id.action_print_container).getVisibility());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() {
        choose(R.id.action_share_container);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the app's provider authority, together with the read-grant flag
        // checked below, lets the receiving app open the file without file-path access.
        assertEquals("content", uri.getScheme());
        assertEquals("com.cymelia.pdfeditor.fileprovider", uri.getAuthority());
        assertEquals("application/pdf", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void pdfToolsOpensWithTheFilePreselected() {
        choose(R.id.action_pdf_tools_container);
        Intent tools = shadowOf(act).getNextStartedActivity();
        assertEquals(PDFToolsActivity.class.getName(), tools.getComponent().getClassName());
        assertEquals(Uri.fromFile(beta).toString(), tools.getStringExtra("com.cymelia.pdfeditor.allpdf.PRE_SELECTED_PDF_PATH"));
    }

    @Test
    public void showLocationToastsThePath() {
        choose(R.id.action_location_container);
        // The toast text must equal the absolute path exactly.
        assertEquals(beta.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutPinsAViewerShortcutAndSendsTheLegacyBroadcast() {
        ShortcutManager shortcuts = act.getSystemService(ShortcutManager.class);
        // Pinning is reported as supported, so the action takes the ShortcutManager path.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        choose(R.id.action_hortcut_container);

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast sent is checked; earlier ones may come from the launch.
        Intent legacy = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", legacy.getAction());

        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        // Exactly one shortcut is pinned, and its intent opens PDFViewerAct with the absolute path
        // in the PDF_LOCATION extra.
        assertEquals(1, pinned.size());
        Intent open = pinned.get(0).getIntent();
        assertEquals(PDFViewerAct.class.getName(), open.getComponent().getClassName());
        assertEquals(beta.getAbsolutePath(), open.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
    }

    @Test
    public void shortcutOnALauncherWithoutPinningSaysSo() {
        // With pinning reported as unsupported, the action must show the launcher message and pin
        // nothing.
        shadowOf(act.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        choose(R.id.action_hortcut_container);
        assertEquals(act.getString(R.string.launcher_does_not_support_short_cut_icon), ShadowToast.getTextOfLatestToast());
        assertEquals(0, act.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
    }

    /** The system print service: keeps the job it is handed (Robolectric has no print service). */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * These are static because Robolectric creates the shadow instance; the test reads them
         * after the click.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            // Returns no PrintJob; the recorded adapter is all the test uses.
            return null;
        }
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void printHandsTheWholeFileToThePrintService() throws Exception {
        // Cleared first, so an adapter recorded by an earlier run cannot satisfy the checks below.
        RecordingPrintManager.adapter = null;
        choose(R.id.action_print_container);
        // The job name is the app name, a space, then the file name, for example "<app name>
        // Beta.pdf".
        assertEquals(act.getString(R.string.app_name) + " Beta.pdf", RecordingPrintManager.jobName);

        // The spooler asks for the document; the app writes the PDF's bytes unchanged.
        File spooled = new File(act.getCacheDir(), "spooled.pdf");
        // The spool file is opened write-only and created if absent, giving the adapter a writable
        // descriptor as the print system would.
        ParcelFileDescriptor out = ParcelFileDescriptor.open(spooled, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        // A one-element array lets the anonymous callback store the pages it receives.
        final PageRange[][] written = new PageRange[1][];
        // onWrite is called directly with all pages; the check on written[0] requires
        // onWriteFinished to have run by the time onWrite returns.
        RecordingPrintManager.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = pages;
                    }
                });
        out.close();
        assertEquals(PageRange.ALL_PAGES, written[0][0]);
        // Byte-for-byte equality shows the PDF reached the spool file unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(beta.toPath()), Files.readAllBytes(spooled.toPath())));
    }
}
