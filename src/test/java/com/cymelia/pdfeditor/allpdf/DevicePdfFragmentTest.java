/*
 * Covers the device list of the Documents tab: sharing several PDFs picked by long press, and the
 * grid layout that the settings switch turns on. setUp resets Glob, the static adapters, the
 * action mode and sticky EventBus events, then writes alpha.pdf at the storage root and
 * Docs/Beta.pdf below it. launch opens MainAct and waits until Beta.pdf is listed. tearDown clears
 * sticky events again because the switch posts one.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.DevicePdfsAdpdfer;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * The device list of the Documents tab: multi-select share, and the grid view the settings switch
 * turns on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevicePdfFragmentTest {
    File alpha, beta;

    @Before
    public void setUp() throws Exception {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        BottomSheetDialFpdftTest.clearFileProviderCache();
        // The default bus lives for the whole process, so a sticky event left by an earlier test
        // would reach this test's fragments.
        EventBus.getDefault().removeAllStickyEvents();
        DevicePdfFragment.devicePdfAdapter = null;
        // The adapter keeps its action mode in a static field; null here means no selection is
        // carried in from an earlier test.
        DevicePdfsAdpdfer.activeActionMode = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        alpha = MainActDocumentsTest.writePdf(new File(Environment.getExternalStorageDirectory(), "alpha.pdf"), 1_000_000L);
        beta = MainActDocumentsTest.writePdf(new File(Environment.getExternalStorageDirectory(), "Docs/Beta.pdf"), 2_000_000L);
    }

    private MainAct launch() throws Exception {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // The list fills after launch, so the test polls until the file in the subfolder appears.
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_device_pdf).contains("Beta.pdf"));
        return act;
    }

    @Test
    public void longPressSelectsAndSharesSeveralPdfs() throws Exception {
        MainAct act = launch();
        // Both rows get a long press, and the mode's share item must then send both files: the
        // assertions expect two streams.
        MainActDocumentsTest.row(act, R.id.recycler_view_device_pdf, "alpha.pdf").findViewById(R.id.pdf_wrapper).performLongClick();
        MainActDocumentsTest.row(act, R.id.recycler_view_device_pdf, "Beta.pdf").findViewById(R.id.pdf_wrapper).performLongClick();
        DevicePdfsAdpdfer.activeActionMode.getMenu().performIdentifierAction(R.id.action_share, 0);

        Intent chooser = shadowOf(act).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        for (Uri uri : streams) assertEquals("com.cymelia.pdfeditor.fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // After sharing, the static action mode must be null again, meaning the selection mode has
        // ended.
        assertTrue(DevicePdfsAdpdfer.activeActionMode == null);
    }

    @Test
    public void gridSwitchInSettingsTurnsTheListIntoAGridWithThumbnails() throws Exception {
        ActivityController<MainAct> home = Robolectric.buildActivity(MainAct.class).setup();
        MainAct act = home.get();
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_device_pdf).contains("Beta.pdf"));
        // Settings opens over the home screen, which stops until the user comes back.
        home.pause().stop();
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
        ((SwitchPreferenceCompat) fragment.findPreference("prefs_grid_view_enabled")).performClick();
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(act).getBoolean("prefs_grid_view_enabled", false));
        RecyclerView list = act.findViewById(R.id.recycler_view_device_pdf);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // In grid mode the list lays rows out in two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(MainActDocumentsTest.names(act, R.id.recycler_view_device_pdf).contains("Beta.pdf"));

        // The next start of the home screen draws the thumbnails the grid rows show.
        launch();
        // Polls until the thumbnail for Beta.pdf's absolute path exists.
        MainActDocumentsTest.idleUntil(() -> Utils.isThumbnailPresent(act, beta.getAbsolutePath()));
        assertTrue(Utils.isThumbnailPresent(act, beta.getAbsolutePath()));
    }

    @After
    public void tearDown() {
        // The settings switch posts a sticky event, which the process keeps.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
