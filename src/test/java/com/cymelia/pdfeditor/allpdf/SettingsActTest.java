/*
 * Drives SettingsAct the way a user does, through the preference list of SepdfngsFragment. setUp
 * binds Glob to the test Application, clears s_lun, resets static caches through newProcess, runs
 * the androidx start-up provider and forces day mode. tearDown restores day mode and drops sticky
 * EventBus events, since both are process-wide. open builds the screen and drains the main looper,
 * and tapRow lays the list out and clicks the row whose title matches a string resource. Each test
 * then checks a stored preference, a started intent, a dialog or a view's visibility.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.SepdfngsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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
 * The settings screen: its rows, switches and the default-reader sheet, as a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Glob.sIntance = null;
        Glob.init(app);
        // Cleared so that languageRowOpensTheLanguageScreen shows the tap is what sets it.
        Glob.s_lun = false;
        newProcess();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // The default night mode is static in AppCompatDelegate, so the night-mode test's change
        // would otherwise carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Sticky events stay in the default bus across tests, so any left from earlier ones are
        // dropped.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * A new process: no cached FileProvider roots from an earlier test's data folder, and no
     * earlier test's activities left for a night-mode change to recreate.
     */
    static void newProcess() {
        try {
            // FileProvider caches its path roots statically, so a root built for an earlier test's
            // data folder would otherwise be reused.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            // Both fields are private statics, so reflection must open them before they can be
            // read and cleared.
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // AppCompatDelegate keeps a static collection of live delegates, which a night-mode
            // change goes through to recreate activities; emptying it drops those left by earlier
            // tests.
            java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((java.util.Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If either field is not found, the reset cannot happen, so setUp fails instead of
            // running with stale state.
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        EventBus.getDefault().removeAllStickyEvents();
    }

    static SettingsAct open() {
        SettingsAct act = Robolectric.buildActivity(SettingsAct.class).setup().get();
        // Drains posted work so the preference rows exist before tapRow looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    // Taps the settings row showing this title.
    static void tapRow(SettingsAct act, int title) {
        SepdfngsFragment fragment = (SepdfngsFragment) act.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        // getListView returns the RecyclerView that holds the preference rows.
        RecyclerView list = fragment.getListView();
        // A RecyclerView creates child views only through measure and layout, so only rows that
        // fit in the 720 by 2000 pixel area can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        String wanted = act.getString(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(android.R.id.title);
            // Rows without an android.R.id.title view give null and are skipped.
            if (t != null && wanted.equals(t.getText().toString())) {
                list.getChildAt(i).performClick();
                // Idles after the click so the work the preference posts has run by the time
                // tapRow returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(wanted + " row not shown");
    }

    @Test
    public void gridSwitchTurnsTheHomeListIntoAGrid() throws Exception {
        // Gives MainAct a PDF to list, and clears the static adapters so the new activity builds
        // its own.
        MainActDocumentsTest.grantAllFilesAccess();
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        MainActDocumentsTest.writePdf(new File(android.os.Environment.getExternalStorageDirectory(), "alpha.pdf"), 1_000_000L);
        ActivityController<MainAct> home = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = home.get();
        try {
            MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(main, R.id.recycler_view_device_pdf).contains("alpha.pdf"));
            RecyclerView deviceList = main.findViewById(R.id.recycler_view_device_pdf);
            // The list starts without a grid, so a grid afterwards shows that the switch took
            // effect.
            assertFalse(deviceList.getLayoutManager() instanceof GridLayoutManager);

            // Settings covers home: home pauses, settings shows, home stops.
            home.pause();
            ActivityController<SettingsAct> settings = Robolectric.buildActivity(SettingsAct.class).setup();
            home.stop();
            tapRow(settings.get(), R.string.pref_grid_view);
            // The switch stores its value under prefs_grid_view_enabled in the default
            // SharedPreferences.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("prefs_grid_view_enabled", false));

            // Back from settings to home.
            settings.get().getOnBackPressedDispatcher().onBackPressed();
            // Follows the order Android uses on return: settings pauses, home restarts and
            // resumes, then settings stops and is destroyed; the grid is checked only after this
            // sequence.
            settings.pause();
            home.restart().resume();
            settings.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((RecyclerView) main.findViewById(R.id.recycler_view_device_pdf)).getLayoutManager() instanceof GridLayoutManager);
        } finally {
            // Home is taken through its whole end of life even when an assertion fails, so no live
            // activity is left for a later night-mode change to recreate.
            home.pause().stop().destroy();
        }
    }

    @Test
    public void nightModeSwitchIsStoredAndApplied() {
        SettingsAct act = open();
        tapRow(act, R.string.pref_night_mode);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("prefs_night_mode_enabled", false));
        // The tap both stores the flag and applies MODE_NIGHT_YES through AppCompatDelegate right
        // away.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languageRowOpensTheLanguageScreen() {
        SettingsAct act = open();
        tapRow(act, R.string.pref_language);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries "settingIntent" under the setVal extra, and the tap also sets
        // Glob.s_lun.
        assertEquals("settingIntent", next.getStringExtra("setVal"));
        assertTrue(Glob.s_lun);
    }

    @Test
    public void defaultReaderSheetSendsTheTestPdfToTheSystemPicker() {
        SettingsAct act = open();
        tapRow(act, R.string.pref_default_app);
        // The default-reader row opens a BottomSheetDialog; its OK button starts the rest of the
        // flow.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isShowing());
        // The OK button writes a non-empty test_default.pdf into the cache folder, and the view
        // intent shares it through the app's FileProvider content URI.
        assertTrue(new File(app.getCacheDir(), "test_default.pdf").length() > 0);
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().startsWith("content://com.cymelia.pdfeditor.fileprovider/"));
        // The isFromSetDefault extra and the stored default_event_source value SettingFrag mark
        // the request as coming from settings.
        assertTrue(view.getBooleanExtra("isFromSetDefault", false));
        assertEquals("SettingFrag", app.getSharedPreferences("default_app_prefs", 0).getString("default_event_source", null));
    }

    @Test
    public void shareRowOpensTheShareSheetWithTheStoreLink() {
        SettingsAct act = open();
        tapRow(act, R.string.pref_share_app);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the store path with the package name is checked, not the full share text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
    }

    @Test
    public void proBannerAndVersionRow() {
        SettingsAct act = open();
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_pro_click).getVisibility());
        // The version text is the version_text string, then one space, then the version.
        assertTrue(act.versionText.getText().toString().startsWith(act.getString(R.string.version_text) + " "));

        Glob.getInstance().putPrefBool(app, "myIspurchase", true);
        // Once myIspurchase is true, a newly opened screen hides the banner; the first screen is
        // not checked again.
        assertEquals(View.GONE, open().findViewById(R.id.iv_pro_click).getVisibility());
    }

    @Test
    public void subscriptionRowOpensThePlaySubscriptionsPage() {
        SettingsAct act = open();
        tapRow(act, R.string.pref_manage_subscription);
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + app.getPackageName(), view.getDataString());
    }

    @Test
    public void toolbarBackClosesSettings() {
        SettingsAct act = open();
        androidx.appcompat.widget.Toolbar toolbar = act.findViewById(R.id.toolbar_tools);
        // The navigation button is found by its type, not by an id, so every ImageButton child of
        // the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(act.isFinishing());
    }
}
