/*
 * Launches MainAct with Glob reset, storage and notification permission granted, and a package
 * manager that resolves a PDF view intent to the system chooser, so the app is not the default
 * reader. Tests check that the default-reader sheet appears on one launch only, that its OK button
 * writes a sample PDF to the cache and starts a view intent with a content URI, and that the
 * drawer's share, feedback and rate items start the expected screens. The review prompt depends on
 * how many times home has been launched, so each test builds its activities with home().
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.utipdfls.DefaultAppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Home's drawer items for sharing, rating and feedback, and the one-time "set as default PDF
 * reader" sheet, on a device where another PDF app is the default.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActDrawerItemsTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the instance before init makes Glob build fresh state for this test instead of
        // reusing an earlier one's.
        Glob.sIntance = null;
        Glob.init(app);
        SettingsActTest.newProcess();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        // Granted up front so the notification request that MainActHomeTest sees at launch is not
        // made in these tests.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        // Another PDF reader is installed and none is the default: the system answers with its chooser.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ResolverActivity";
        // Resolve info is matched against this exact intent, so the URI and MIME type must equal
        // the ones the app queries. An answer from the "android" package's ResolverActivity means
        // no app is the default.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://com.cymelia.pdfeditor.fileprovider/dummy.pdf"), "application/pdf"), chooser);
    }

    MainAct home() {
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        // Runs posted work, including showing the default-reader sheet.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    @Test
    public void defaultReaderSheetShowsOnceAndOpensTheSystemPicker() {
        // Checks the precondition set up above: the app is not the default reader.
        assertFalse(DefaultAppUtils.isDefaultPdfApp(app));
        MainAct act = home();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof BottomSheetDialog && shown.isShowing());
        // The flag is already false while the sheet is still open, so simply showing the sheet is
        // what uses up the one chance.
        assertFalse(app.getSharedPreferences("default_app_prefs", 0).getBoolean("show_default_dialog", true));

        shown.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-empty sample file in the cache shows that the app wrote a PDF to open before
        // asking the system to choose a reader.
        assertTrue(new File(app.getCacheDir(), "test_default.pdf").length() > 0);
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().startsWith("content://com.cymelia.pdfeditor.fileprovider/"));
        // The button also records "HomeAct" as the screen the request came from.
        assertEquals("HomeAct", app.getSharedPreferences("default_app_prefs", 0).getString("default_event_source", null));

        // A later start of home does not ask again.
        ShadowDialog.reset();
        // The sheet must not appear on this second launch even though the app is still not the
        // default.
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareItemSendsTheStoreLink() {
        MainAct act = home();
        act.findViewById(R.id.menu_shareapp).performClick();
        Intent send = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text ends with a details link built from the app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void feedbackItemOpensTheFeedbackScreen() {
        MainAct act = home();
        act.findViewById(R.id.menu_f_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateItemRequestsTheReviewFlowAndStaysOnHomeWithoutPlay() {
        MainAct act = home();
        act.findViewById(R.id.menu_rateus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the Play Store the flow fails and the app skips the review quietly.
        assertNotNull(act.reviewManager);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
    }

    @Test
    public void reviewIsAskedOnTheSecondLaunchOnly() {
        // The splash screen allows the prompt on every launch.
        Glob.rate_show_main = true;
        Glob.rate_flag1 = false;
        try {
            // Each home() call is a new launch; across three launches only the second creates a
            // reviewManager.
            assertNull(home().reviewManager);
            assertNotNull(home().reviewManager);
            assertNull(home().reviewManager);
        } finally {
            Glob.rate_show_main = false;
        }
    }
}
