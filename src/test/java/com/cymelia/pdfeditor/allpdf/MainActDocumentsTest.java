/*
 * Runs MainAct under Robolectric against two one-page PDFs written into a shadow external storage
 * volume that the app has all-files access to, and checks the Documents tab's device list,
 * starring, the drawer's favourites shortcut, rename and delete through the options sheet, sorting
 * and search. setUp grants access, clears the static list adapters and writes the files. Each test
 * then calls launch(), which returns only once Beta.pdf is listed. The static helpers
 * grantAllFilesAccess, writePdf, idleUntil, names and row are also called by the other home-screen
 * tests, so a change to any of them affects those tests too.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.BottomSheetDialFpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home screen's Documents tab on two real PDFs in external storage, storage access granted.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActDocumentsTest {
    /**
     * alpha sits at the storage root with a modification time of 1,000,000 ms, and beta sits in
     * Docs/ with 2,000,000 ms. The rename and delete test checks these exact paths on disk.
     */
    File alpha, beta;

    @Before
    public void setUp() throws Exception {
        // Registers androidx startup's provider under the app's authority so its initializers run
        // before any activity is built, as they would when a process starts.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        grantAllFilesAccess();
        // A new process starts with the lists' shared adapters empty.
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        File root = Environment.getExternalStorageDirectory();
        // Beta is the newer file by 1,000,000 ms, so it comes first in date order. Because it sits
        // in a subfolder, expecting it in the device list also requires the scan to look inside
        // folders.
        alpha = writePdf(new File(root, "alpha.pdf"), 1_000_000L);
        beta = writePdf(new File(root, "Docs/Beta.pdf"), 2_000_000L);
    }

    /**
     * All-files access (API 30+), as granted in the system settings screen, on the device's shared
     * storage volume (returned).
     */
    static File grantAllFilesAccess() {
        // The caller receives the new volume, but this file's own setUp locates its files through
        // Environment.getExternalStorageDirectory().
        File volume = ShadowEnvironment.addExternalDir("emulated/0");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The op is keyed by uid and package name. MainActHomeTest later sets the same key to
        // MODE_IGNORED to take access away, so both values must keep matching the app.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        return volume;
    }

    static File writePdf(File file, long modified) throws Exception {
        // Creates Docs/ for beta. mkdirs returns false when the folder already exists, and that
        // result is ignored.
        file.getParentFile().mkdirs();
        PDDocument doc = new PDDocument();
        doc.addPage(new PDPage());
        doc.save(file);
        doc.close();
        // The timestamp is set after save and close, because writing the file stamps the current
        // time, which would undo a timestamp set earlier.
        file.setLastModified(modified);
        return file;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 rounds. Each round advances the main looper clock by 100 ms and sleeps
        // 20 ms of real time so background loaders can post back, which caps the wait at 10 s of
        // looper time and about 2 s of real time. Running out of rounds does not fail the test;
        // the caller's next assertion does.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Drains whatever the last round posted, and also runs when the condition already held
        // before the loop.
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainAct launch() throws InterruptedException {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // Beta.pdf appearing means the device list has loaded, so each test begins with both files
        // listed.
        idleUntil(() -> names(act, R.id.recycler_view_device_pdf).contains("Beta.pdf"));
        return act;
    }

    static List<String> names(android.app.Activity act, int listId) {
        List<String> out = new ArrayList<>();
        RecyclerView list = act.findViewById(listId);
        // When the list is not in the view tree, for example while another tab is shown, an empty
        // list is returned instead of throwing.
        if (list == null) return out;
        // The RecyclerView has no child rows until it is measured and laid out. A 720 by 4000 px
        // box gives every row in these tests room to bind, but rows beyond 4000 px would not be
        // counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Expects every row to hold a pdf_header TextView; a row without one throws here.
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.pdf_header)).getText().toString());
        }
        return out;
    }

    static View row(android.app.Activity act, int listId, String name) {
        RecyclerView list = act.findViewById(listId);
        // Called only for its measure and layout side effect, so that getChildCount below reflects
        // the bound rows.
        names(act, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.pdf_header)).getText().toString())) return row;
        }
        throw new AssertionError(name + " not shown in " + names(act, listId));
    }

    Document_frpdft documents(MainAct act) {
        // Looks the fragment up by the tag MainAct adds it under. If that tag is absent the method
        // returns null and callers fail when they dereference it.
        return (Document_frpdft) act.getSupportFragmentManager().findFragmentByTag("Document_fragment");
    }

    @Test
    public void documentsTabListsTheDevicePdfs() throws Exception {
        MainAct act = launch();
        // The Documents item is selected on a plain launch, with no tab chosen by the test.
        assertEquals(R.id.Documents, act.bottomNavigation.getSelectedItemId());
        List<String> shown = names(act, R.id.recycler_view_device_pdf);
        assertTrue(shown.toString(), shown.contains("alpha.pdf") && shown.contains("Beta.pdf"));
    }

    @Test
    public void starredPdfAppearsOnTheStarredPage() throws Exception {
        MainAct act = launch();
        row(act, R.id.recycler_view_device_pdf, "Beta.pdf").findViewById(R.id.toggle_star).performClick();
        ViewPager pager = documents(act).viewPager;
        // The test treats page index 2 as the starred page, and
        // drawerFavouritesOpensTheStarredPage asserts that same index.
        pager.setCurrentItem(2);
        // The starred list fills asynchronously after the page switch, so it is polled rather than
        // read at once.
        idleUntil(() -> names(act, R.id.recyclerview_stared).contains("Beta.pdf"));
        assertEquals(List.of("Beta.pdf"), names(act, R.id.recyclerview_stared));
    }

    @Test
    public void drawerFavouritesOpensTheStarredPage() throws Exception {
        MainAct act = launch();
        act.findViewById(R.id.menu_Favourite_file).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer item must switch the bottom navigation back to Documents as well as move the
        // pager.
        assertEquals(R.id.Documents, act.bottomNavigation.getSelectedItemId());
        assertEquals(2, documents(act).viewPager.getCurrentItem());
    }

    @Test
    public void renameAndDeleteThroughTheOptionsSheet() throws Exception {
        MainAct act = launch();
        // The row's menu icon opens the options sheet as a BottomSheetDialFpdft fragment, which
        // sheet() finds.
        row(act, R.id.recycler_view_device_pdf, "Beta.pdf").findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet(act).getDialog().findViewById(R.id.action_edit_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name is entered without an extension. The check below expects Gamma.pdf in beta's
        // folder, so the app must add .pdf and keep the original directory.
        findEditText(rename.getWindow().getDecorView()).setText("Gamma");
        // The file checks follow the click with no idle in between, so the rename must happen
        // synchronously inside the click handler.
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File gamma = new File(beta.getParentFile(), "Gamma.pdf");
        assertTrue(gamma.exists());
        assertFalse(beta.exists());

        row(act, R.id.recycler_view_device_pdf, "alpha.pdf").findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sheet(act).getDialog().findViewById(R.id.action_delete_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alpha.exists());
    }

    static BottomSheetDialFpdft sheet(MainAct act) {
        BottomSheetDialFpdft shown = null;
        // If several sheets are still attached, the last one in the manager's list is returned.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetDialFpdft) shown = (BottomSheetDialFpdft) f;
        }
        if (shown == null) throw new AssertionError("options sheet not shown");
        return shown;
    }

    static EditText findEditText(View v) {
        // Depth-first search that returns the first EditText in the tree, or null when there is
        // none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void sortByNameReordersTheList() throws Exception {
        // commit() writes synchronously, so the preference is in place before the activity reads
        // it during launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefs_sort_by", "date modified").commit();
        MainAct act = launch();
        List<String> byDate = names(act, R.id.recycler_view_device_pdf);
        // In date order Beta.pdf (2,000,000 ms) is listed above alpha.pdf (1,000,000 ms).
        assertTrue(byDate.toString(), byDate.indexOf("Beta.pdf") < byDate.indexOf("alpha.pdf"));

        // performIdentifierAction runs the menu item's handler without showing the popup.
        documents(act).sortMenu.getMenu().performIdentifierAction(R.id.action_by_name, 0);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> byName = names(act, R.id.recycler_view_device_pdf);
        // In ASCII, 'B' (66) sorts before 'a' (97), so a case-sensitive compare would put Beta.pdf
        // first. Expecting alpha.pdf first means the name sort ignores case.
        assertTrue(byName.toString(), byName.indexOf("alpha.pdf") < byName.indexOf("Beta.pdf"));
        // The new choice must also be saved under prefs_sort_by as "name".
        assertEquals("name", PreferenceManager.getDefaultSharedPreferences(act).getString("prefs_sort_by", null));
    }

    @Test
    public void searchFiltersTheList() throws Exception {
        MainAct act = launch();
        act.findViewById(R.id.filter).performClick();
        ((EditText) act.findViewById(R.id.edit_text_search)).setText("bet");
        // The idle lets the filter run. Lowercase "bet" matches "Beta.pdf", so the match ignores
        // case, and alpha.pdf must disappear.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = names(act, R.id.recycler_view_device_pdf);
        assertEquals(List.of("Beta.pdf"), shown);
    }

    @Test
    public void drawerOpensFromTheMenuIcon() throws Exception {
        MainAct act = launch();
        act.findViewById(R.id.navigationview_icon).performClick();
        // The drawer slides in; its settling runs on computeScroll as the clock moves.
        idleUntil(() -> {
            MainAct.drawerLayout.computeScroll();
            return MainAct.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertTrue(MainAct.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
