/*
 * Checks the Office tab's list of created files: only PDFs under Documents/AllPdf are listed,
 * newest first, and tapping one opens PDFViewerAct with its absolute path. A second test leaves
 * home while a list refresh and a banner answer are still pending, and passes only if nothing
 * throws. setUp resets Glob, grants all-files access and points the public directory at the
 * storage root, so the created files sit on the same volume the device scan reads.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.moregetdata.Moreapp_data;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.DevicePdfFragment;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.RecentPdfFragment;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;

/** "My creations" on the Office tab: the PDFs the tools wrote to Documents/AllPdf/. */
@RunWith(RobolectricTestRunner.class)
public class MyCreatinFIleFragemtnTest {

    @Before
    public void setUp() throws Exception {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        // With the public directory at the storage root, Documents/AllPdf lies inside the volume
        // the app scans.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @Test
    public void officeTabListsTheCreatedPdfsNewestFirstAndOpensOne() throws Exception {
        DevicePdfFragment.devicePdfAdapter = null;
        RecentPdfFragment.recentPdfsAdapter = null;
        StarredPDF.adapter = null;
        File created = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "AllPdf");
        // Times: new 3,000,000, other 2,000,000, old 1,000,000. other.pdf is outside AllPdf, so
        // the Office list must show only the new and old files, in that order.
        MainActDocumentsTest.writePdf(new File(created, "old-Compressed.pdf"), 1_000_000L);
        File newest = MainActDocumentsTest.writePdf(new File(created, "new-Page-Numbers.pdf"), 3_000_000L);
        MainActDocumentsTest.writePdf(new File(Environment.getExternalStorageDirectory(), "other.pdf"), 2_000_000L);

        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        act.bottomNavigation.findViewById(R.id.Office).performClick();
        // Polls until exactly the two AllPdf files are bound.
        MainActDocumentsTest.idleUntil(() -> MainActDocumentsTest.names(act, R.id.recycler_view_select_file).size() == 2);
        assertEquals(List.of("new-Page-Numbers.pdf", "old-Compressed.pdf"), MainActDocumentsTest.names(act, R.id.recycler_view_select_file));

        // Drops the activities started during launch, so the next started activity is the one the
        // tap opens.
        shadowOf(act).clearNextStartedActivities();
        MainActDocumentsTest.row(act, R.id.recycler_view_select_file, "new-Page-Numbers.pdf").findViewById(R.id.pdf_wrapper).performClick();
        Intent viewer = shadowOf(act).getNextStartedActivity();
        assertEquals(PDFViewerAct.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the file's absolute path in this string extra.
        assertEquals(newest.getAbsolutePath(), viewer.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
    }

    @Test
    public void leavingHomeBeforeARefreshOrTheBannerAnswerComesBackDoesNotCrash() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected network lets the network-dependent requests, such as the banner's, actually
        // start.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RemoteConfigManager.moreapp_list.clear();
        Glob.ad_counter = 0;
        // Adds one more-apps entry so the Office tab has content to show besides the file list.
        RemoteConfigManager.moreapp_list.add(new Gson().fromJson("{\"app_name\":\"Unit Converter\",\"app_link\":\"https://example.org/\"}", Moreapp_data.class));
        try {
            ActivityController<MainAct> home = Robolectric.buildActivity(MainAct.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            home.get().bottomNavigation.findViewById(R.id.Office).performClick();
            home.get().getSupportFragmentManager().executePendingTransactions(); // the banner's no-fill answer is still queued
            EventBus.getDefault().post(new DataUpdatedEpdfvent.PermanetlyDeleteEvent()); // the list refreshes

            // The activity is destroyed before the queued answers arrive.
            home.pause().stop().destroy();
            // 20 rounds of 50 ms give the background refresh about 1 s of real time to post back;
            // the test passes if none of those posts throws.
            for (int i = 0; i < 20; i++) { // the refresh's answer comes from a background thread
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The static list is emptied even when the test fails, so the entry does not reach
            // later tests.
            RemoteConfigManager.moreapp_list.clear();
        }
    }
}
