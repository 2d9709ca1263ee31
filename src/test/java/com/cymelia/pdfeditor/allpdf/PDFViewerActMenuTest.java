/*
 * Exercises PDFViewerAct's toolbar and bottom menus and the ways a PDF reaches it. setUp calls
 * inbox, resets the FileProvider state, grants all-files access, clears the static
 * PDFViewerAct.openWithPath and writes a three-page manual.pdf; tearDown repeats the FileProvider
 * reset. Most tests open that file by path and wait for the page counter. They then press a menu
 * item and check the intent, toast, preference, print job or database state it leaves. The last
 * two tests deliver the same bytes another way: through a content provider and through a local
 * HTTP server.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.updfi.PDFToolsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

/** The viewer's menus (favourite, share, swipe, tools, back) and the ways other apps hand it a PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFViewerActMenuTest {
    Context context;
    File file;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        inbox();
        ShareAsPictureActivityTest.freshFileProvider();
        shadowOf(context.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // openWithPath is static on PDFViewerAct, so each test sets it to empty before any viewer
        // is built.
        PDFViewerAct.openWithPath = "";
        file = pdf(context, "manual.pdf", null, null, "one", "two", "three");
    }

    @org.junit.After
    public void tearDown() throws Exception {
        ShareAsPictureActivityTest.freshFileProvider();
    }

    /**
     * Returns only once pageNumberText is visible, which waitFor takes as the document having
     * loaded. Menu items then act on a PDF that is already shown.
     */
    PDFViewerAct open(Intent intent) throws InterruptedException {
        PDFViewerAct act = Robolectric.buildActivity(PDFViewerAct.class, intent).setup().get();
        waitFor(() -> act.pageNumberText.getVisibility() == View.VISIBLE);
        return act;
    }

    PDFViewerAct open(String location) throws InterruptedException {
        return open(new Intent(context, PDFViewerAct.class).putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", location));
    }

    @Test
    public void favouriteToggles() throws Exception {
        PDFViewerAct act = open(file.getAbsolutePath());
        // The same item toggles. The first click stores the path as a favourite and shows the
        // add_facourite toast, and the second click removes it.
        shadowOf(act).clickMenuItem(R.id.action_favourirte);
        assertTrue(DbHelper.getInstance(context).isFavourite(file.getAbsolutePath()));
        assertEquals(act.getString(R.string.add_facourite), ShadowToast.getTextOfLatestToast());
        shadowOf(act).clickMenuItem(R.id.action_favourirte);
        assertFalse(DbHelper.getInstance(context).isFavourite(file.getAbsolutePath()));
    }

    @Test
    public void sharesThePdfAndTheApp() throws Exception {
        PDFViewerAct act = open(file.getAbsolutePath());
        act.bottomMenuView.getMenu().performIdentifierAction(R.id.action_share, 0);
        // The share goes out as a chooser, and the chooser intent carries the real ACTION_SEND
        // intent in EXTRA_INTENT.
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri under the app's fileprovider authority, pointing at
        // manual.pdf in the Download folder.
        assertEquals("content://com.cymelia.pdfeditor.fileprovider/external/Download/manual.pdf", stream.toString());

        // sharing the app needs an app that takes text
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Share");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(chat, text);
        shadowOf(act).clickMenuItem(R.id.shareapp);
        Intent sendApp = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The app share sends the chooser_title string as its text.
        assertEquals(act.getString(R.string.chooser_title), sendApp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(shadows = BottomSheetDialFpdftTest.RecordingPrintManager.class)
    public void printHandsThePdfToThePrintService() throws Exception {
        // The shadow keeps its fields in statics, so adapter is cleared first. A non-null adapter
        // after the click then proves that this test started a print job.
        BottomSheetDialFpdftTest.RecordingPrintManager.adapter = null;
        PDFViewerAct act = open(file.getAbsolutePath());
        shadowOf(act).clickMenuItem(R.id.action_print);
        // The job name is the app name, a space, and the file name.
        assertEquals(act.getString(R.string.app_name) + " manual.pdf", BottomSheetDialFpdftTest.RecordingPrintManager.jobName);
        assertTrue(BottomSheetDialFpdftTest.RecordingPrintManager.adapter != null);
    }

    @Test
    public void swipeDirectionToggleReloadsSideways() throws Exception {
        PDFViewerAct act = open(file.getAbsolutePath());
        shadowOf(act).clickMenuItem(R.id.action_toggle_view);
        // The toggle writes true to prefs_swipe_horizontal_enabled in the swip_pref preferences.
        assertTrue(context.getSharedPreferences("swip_pref", Context.MODE_PRIVATE).getBoolean("prefs_swipe_horizontal_enabled", false));
        assertEquals(act.getString(R.string.horizontal_swipe_enabled), ShadowToast.getTextOfLatestToast());
        // The toggle reloads the document, so the test waits for all three pages again before
        // checking the swipe direction.
        waitFor(() -> act.pdfView.getPageCount() == 3);
        assertFalse(act.pdfView.isSwipeVertical());
    }

    @Test
    public void toolsButtonOpensTheToolsOnThisPdf() throws Exception {
        PDFViewerAct act = open(file.getAbsolutePath());
        act.bottomMenuView.getMenu().performIdentifierAction(R.id.action_pdf_tools, 0);
        Intent tools = shadowOf(act).getNextStartedActivity();
        assertEquals(PDFToolsActivity.class.getName(), tools.getComponent().getClassName());
        // The tools screen receives the PDF as a file uri string, not as a plain path.
        assertEquals(Uri.fromFile(file).toString(), tools.getStringExtra("com.cymelia.pdfeditor.allpdf.PRE_SELECTED_PDF_PATH"));
    }

    @Test
    public void backReturnsHomeOnlyWhenTheViewerIsTheTaskRoot() throws Exception {
        // When the viewer is not the task root, back only finishes it. When it is the root, back
        // also starts MainAct.
        PDFViewerAct inApp = open(file.getAbsolutePath());
        shadowOf(inApp).setIsTaskRoot(false);
        inApp.onBackPressed();
        assertTrue(inApp.isFinishing());
        assertNull(shadowOf(inApp).getNextStartedActivity());

        PDFViewerAct alone = open(file.getAbsolutePath());
        shadowOf(alone).setIsTaskRoot(true);
        alone.onBackPressed();
        assertTrue(alone.isFinishing());
        assertEquals(MainAct.class.getName(), shadowOf(alone).getNextStartedActivity().getComponent().getClassName());
    }

    /** Another app's files, shared by content uri as a file manager or mail app does. */
    public static class OtherAppFiles extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(inbox(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        /**
         * Every uri is reported as application/pdf, matching the type the VIEW intent declares.
         */
        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void opensAPdfAnotherAppSends() throws Exception {
        // Registers the provider under the com.example.files authority so the content uri resolves
        // to it.
        Robolectric.setupContentProvider(OtherAppFiles.class, "com.example.files");
        Intent view = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_DEFAULT)
                .setDataAndType(Uri.parse("content://com.example.files/manual.pdf"), "application/pdf");
        // The package manager resolves the ACTION_VIEW intent against the manifest filters, and
        // PDFViewerAct must come first. The intent is then made explicit so Robolectric can build
        // that activity from it.
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(PDFViewerAct.class.getName(), handlers.get(0).activityInfo.name);
        view.setClassName(context, handlers.get(0).activityInfo.name);
        PDFViewerAct act = open(view);
        assertEquals(3, act.pdfView.getPageCount());
    }

    @Test
    public void opensAPdfFromAWebAddress() throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Port 0 lets the system choose a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/docs/manual.pdf", exchange -> {
            // The length header is the exact byte count, and the handler writes the whole file in
            // one pass.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            Intent intent = new Intent(context, PDFViewerAct.class)
                    .putExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION", "http://127.0.0.1:" + server.getAddress().getPort() + "/docs/manual.pdf");
            PDFViewerAct act = Robolectric.buildActivity(PDFViewerAct.class, intent).setup().get();
            // the downloaded stream is shown without the page counter
            waitFor(() -> act.pdfView.getPageCount() == 3);
        } finally {
            // stop(0) closes the server at once. It runs in finally, so a wait that times out does
            // not leave the server running.
            server.stop(0);
        }
    }
}
