/*
 * Covers the home screen's shell: which fragment each bottom tab puts in replace_fragment, the
 * overlay that blocks tabs and drawer until all-files access is granted, the notification
 * permission prompt and how many times it may be asked, back handling through selection mode and
 * the exit sheet, the colours of the Documents tab labels, and an e-book opened from another app.
 * setUp resets Glob and the static adapters and action mode, because those outlive a single
 * activity. Most tests grant storage access first; the overlay test then takes it away through the
 * same app-op key.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Ebookreader;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The home screen's frame: bottom tabs, the storage overlay, the notification prompt, the exit
 * sheet and an e-book opened from another app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActHomeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        // The back test checks this static directly, so a selection left over from another test
        // would change what the first back press does.
        DevicePdfsAdpdfer.activeActionMode = null;
    }

    private MainAct launch() {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private Fragment shown(MainAct act) {
        // Returns whatever fragment currently occupies the container the bottom tabs switch.
        return act.getSupportFragmentManager().findFragmentById(R.id.replace_fragment);
    }

    private void tab(MainAct act, int id) {
        act.bottomNavigation.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomTabsShowTheirFragments() {
        // Without access the overlay blocks tab changes, as the next test shows.
        MainActDocumentsTest.grantAllFilesAccess();
        MainAct act = launch();
        assertTrue(shown(act) instanceof Document_frpdft);
        tab(act, R.id.Toolset);
        assertTrue(shown(act) instanceof PDFToolsAcpdfity_Fragment);
        tab(act, R.id.Office);
        assertTrue(shown(act) instanceof MyCreatinFIleFragemtn);
        tab(act, R.id.Setting);
        // The item with id Setting hosts the Ebookreader fragment.
        assertTrue(shown(act) instanceof Ebookreader);
        assertEquals(R.id.Setting, act.bottomNavigation.getSelectedItemId());
        tab(act, R.id.Documents);
        assertTrue(shown(act) instanceof Document_frpdft);
    }

    @Test
    public void withoutStorageAccessTheOverlayLocksTabsAndDrawerAndAsksForAllFilesAccess() {
        MainActDocumentsTest.grantAllFilesAccess();
        // Same uid and package key as the grant, now set to MODE_IGNORED, which counts as no
        // access.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainAct act = launch();
        // permissionLayout and drawerLayout are static fields on MainAct, so the test reads them
        // from the class.
        assertEquals(View.VISIBLE, MainAct.permissionLayout.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, MainAct.drawerLayout.getDrawerLockMode(GravityCompat.START));

        tab(act, R.id.Toolset);
        assertEquals(app.getString(R.string.txt_allow_per_first), ShadowToast.getTextOfLatestToast());
        // The blocked tap leaves both the selected item and the shown fragment on Documents.
        assertEquals(R.id.Documents, act.bottomNavigation.getSelectedItemId());
        assertTrue(shown(act) instanceof Document_frpdft);

        act.findViewById(R.id.btn_mdata).performClick();
        ShadowActivity.IntentForResult request = shadowOf(act).getNextStartedActivityForResult();
        // The settings screen is started for a result with request code 333, which the result
        // handling matches.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", request.intent.getAction());
        assertEquals(333, request.requestCode);

        // Back from the settings screen without access: the overlay stays and can ask again.
        shadowOf(act).receiveResult(request.intent, 0, null);
        assertEquals(View.VISIBLE, MainAct.permissionLayout.getVisibility());
        act.findViewById(R.id.btn_mdata).performClick();
        request = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(333, request.requestCode);

        // The user turns access on in the settings screen and comes back.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The result code is 0 even though access is now on, so the app must decide by checking
        // access again rather than by the code the settings screen returns.
        shadowOf(act).receiveResult(request.intent, 0, null);
        assertEquals(View.GONE, MainAct.permissionLayout.getVisibility());
        tab(act, R.id.Toolset);
        assertTrue(shown(act) instanceof PDFToolsAcpdfity_Fragment);
    }

    /** Answers the pending system permission request the way the permission screen returns. */
    private void answer(MainAct act, String permission, int result) {
        // Other started-for-result intents, such as the storage settings request, are skipped. If
        // no permission request is pending, the loop throws.
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(act).getNextStartedActivityForResult();
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction()));
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // The extras carry the names and results the permission screen returns, which the activity
        // routes to its permission callback.
        shadowOf(act).receiveResult(request.intent, android.app.Activity.RESULT_OK, data);
    }

    @Test
    public void notificationPermissionIsAskedAtMostTwice() {
        MainActDocumentsTest.grantAllFilesAccess();
        PackageManager pm = app.getPackageManager();
        String notifications = Manifest.permission.POST_NOTIFICATIONS;
        MainAct act = launch();
        // Launch requests POST_NOTIFICATIONS with request code 1011.
        assertEquals(1011, shadowOf(act).getLastRequestedPermission().requestCode);
        assertEquals(notifications, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);

        // First denial: the system will explain next time, so the app shows its own explanation.
        shadowOf(pm).setShouldShowRequestPermissionRationale(notifications, true);
        answer(act, notifications, PackageManager.PERMISSION_DENIED);
        // Denials are counted in the home_notification_flow preferences, so the count survives
        // across launches.
        assertEquals(1, app.getSharedPreferences("home_notification_flow", 0).getInt("denial_count", 0));
        assertTrue(act.permissionDialog.isShowing());
        act.permissionDialog.findViewById(R.id.permission_allow_btn).performClick();
        // Tapping allow marks a new request as pending.
        assertTrue(act.notifPending);

        // Second denial ("don't ask again"): the count reaches the cap of 2 and asking stops.
        shadowOf(pm).setShouldShowRequestPermissionRationale(notifications, false);
        answer(act, notifications, PackageManager.PERMISSION_DENIED);
        assertEquals(2, app.getSharedPreferences("home_notification_flow", 0).getInt("denial_count", 0));
        assertFalse(act.notifPending);

        MainAct again = launch();
        // With the stored count at 2, a fresh launch requests no permission.
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void backEndsASelectionThenShowsTheExitSheetWhoseButtonLeaves() throws Exception {
        MainActDocumentsTest.grantAllFilesAccess();
        // setUp writes no files; alpha.pdf is written here so the device list has a row to
        // long-press.
        MainActDocumentsTest.writePdf(new File(android.os.Environment.getExternalStorageDirectory(), "alpha.pdf"), 1_000_000L);
        MainAct act = launch();
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_device_pdf).contains("alpha.pdf"));
        // A long press starts selection mode, held in the adapter's static activeActionMode.
        MainActDocumentsTest.row(act, R.id.recycler_view_device_pdf, "alpha.pdf").findViewById(R.id.pdf_wrapper).performLongClick();
        assertTrue(DevicePdfsAdpdfer.activeActionMode != null);

        act.getOnBackPressedDispatcher().onBackPressed();
        // The first back press only ends the selection: no exit sheet appears.
        assertNull(DevicePdfsAdpdfer.activeActionMode);
        assertFalse(act.exitDialog.isShowing());

        act.getOnBackPressedDispatcher().onBackPressed();
        // The second press shows the exit sheet, and only its button finishes the activity.
        assertTrue(act.exitDialog.isShowing());
        assertFalse(act.isFinishing());
        act.exitDialog.findViewById(R.id.tap_to_exit).performClick();
        assertTrue(act.isFinishing());
    }

    private TextView tabLabel(MainAct act, int text) {
        // Labels are found by their text rather than by id, so the test does not depend on which
        // id carries which label.
        for (int id : new int[]{R.id.file_text, R.id.recent_text, R.id.fav_text}) {
            TextView label = act.findViewById(id);
            if (label.getText().toString().equals(app.getString(text))) return label;
        }
        throw new AssertionError("no tab reads " + app.getString(text));
    }

    @Test
    public void byDayTheSelectedDocumentTabsLabelIsWhiteAndTheOthersBlack() {
        MainActDocumentsTest.grantAllFilesAccess();
        MainAct act = launch();
        // With the default theme, the selected All label is white and the unselected Recent label
        // is black.
        assertEquals(Color.WHITE, tabLabel(act, R.string.home_tab_all).getCurrentTextColor());
        assertEquals(Color.BLACK, tabLabel(act, R.string.home_tab_recent).getCurrentTextColor());

        act.findViewById(R.id.recent_file).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLACK, tabLabel(act, R.string.home_tab_all).getCurrentTextColor());
        assertEquals(Color.WHITE, tabLabel(act, R.string.home_tab_recent).getCurrentTextColor());
        act.findViewById(R.id.file_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, tabLabel(act, R.string.home_tab_all).getCurrentTextColor());
    }

    @Test
    public void backWithoutTheExitSheetLeavesHomeRatherThanEmptyingIt() {
        MainActDocumentsTest.grantAllFilesAccess();
        // Glob's value is static, so it is saved here and restored in finally; "no" turns the exit
        // sheet off.
        String exitSheet = Glob.Exit_dialog_ad_show;
        Glob.Exit_dialog_ad_show = "no";
        try {
            MainAct act = launch();
            act.getOnBackPressedDispatcher().onBackPressed();
            act.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(act.isFinishing());
            // After the two presses the activity is finishing and the container still holds the
            // Documents fragment.
            assertTrue(shown(act) instanceof Document_frpdft);
        } finally {
            Glob.Exit_dialog_ad_show = exitSheet;
        }
    }

    @Test
    public void anEbookFromAnotherAppOpensHomeBehindALoadingCover() {
        MainActDocumentsTest.grantAllFilesAccess();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File("/sdcard/book.epub")), "application/epub+zip");
        // The manifest's filters must send this epub view intent to MainAct.
        assertEquals(MainAct.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        view.setClassName(app, MainAct.class.getName());
        // Stops at resume without making the window visible, so the cover can be checked before
        // the delayed work that hides it runs.
        org.robolectric.android.controller.ActivityController<MainAct> home = Robolectric.buildActivity(MainAct.class, view).create().start().postCreate(null).resume();
        View cover = home.get().findViewById(R.id.splashscreen);
        assertEquals(View.VISIBLE, cover.getVisibility());
        home.visible();
        // Moving the looper clock 2 s ahead lets the delayed hide run; the following idle drains
        // anything it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cover.getVisibility());
    }
}
