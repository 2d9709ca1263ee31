/*
 * Runs LanguageActivity with the remote-config flag for more-apps cards set to yes, waits for the
 * more-apps list to load, and checks the card it fills in the static bigNativeFrame. The list
 * lives in the static RemoteConfigManager.moreapp_list. It is cleared before and after each test,
 * so one test's load cannot satisfy another. The pdfeditor.moreapps system property points the
 * loader at a local file; without it, the default source answers with three apps.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * House ads: with remote config asking for more-apps cards only, the language screen shows an entry
 * of the list the (local) more-apps server answers, and its tap opens that app's store link.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityMoreAppsTest {
    /**
     * Holds the JSON file for the empty-list case; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The shadow reports a connected Wi-Fi network for the loads below.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // The value remote config sets: the language screen shows more-apps cards only.
        Glob.only_show_more_languaged = "yes";
        RemoteConfigManager.moreapp_list.clear();
        Glob.ad_counter = -1;
    }

    @After
    public void tearDown() {
        // The property is cleared here as well as in the test, so a failing assertion cannot leave
        // later tests reading the empty file.
        System.clearProperty("pdfeditor.moreapps");
        Glob.only_show_more_languaged = "no";
        RemoteConfigManager.moreapp_list.clear();
    }

    @Test
    public void houseCardShowsFirstListedAppAndItsTapOpensTheAppLink() throws Exception {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The list comes over the network (the local server); its answer is posted to the main looper.
        TextView headline = null;
        // Polls for up to 200 rounds of 50 ms, about ten seconds, idling the looper each round so
        // the posted answer can fill the card.
        for (int i = 0; i < 200 && headline == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            headline = LanguageActivity.bigNativeFrame.findViewById(R.id.appinstall_headline1);
        }
        assertEquals("Notes Keeper", headline.getText().toString());

        LanguageActivity.bigNativeFrame.findViewById(R.id.appinstall_call_to_action).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The call-to-action starts a VIEW intent on the first listed app's store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes", open.getDataString());
        assertEquals(3, RemoteConfigManager.moreapp_list.size());
    }

    /**
     * Asks for the list and waits up to ten seconds for the callback's first result; if none
     * arrives, results.get(0) throws instead of returning.
     */
    private Boolean load() throws InterruptedException {
        List<Boolean> results = new ArrayList<>();
        RemoteConfigManager.ensureMoreAppDataLoaded(results::add);
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.get(0);
    }

    @Test
    public void anEmptyListCountsAsFailureAndTheNextRequestAsksAgain() throws Exception {
        File empty = tmp.newFile("moreapps.json");
        // The file holds a success message with an empty DATA array, yet the load must still
        // report false and store nothing.
        Files.write(empty.toPath(), "{\"MESSAGE\":\"Success\",\"DATA\":[]}".getBytes());
        System.setProperty("pdfeditor.moreapps", empty.getPath());
        assertFalse(load());
        assertTrue(RemoteConfigManager.moreapp_list.isEmpty());

        System.clearProperty("pdfeditor.moreapps");
        // The failed load left nothing cached, so with the property cleared the next request
        // fetches again and gets three apps.
        assertTrue(load());
        assertEquals(3, RemoteConfigManager.moreapp_list.size());
    }
}
