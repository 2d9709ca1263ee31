/*
 * Runs the consent flow in Robolectric. setUp gives the app a connected Wi-Fi network, runs the
 * androidx start-up provider, clears any stored consent form and resets the static ad flags. Each
 * test then builds LanguageActivity and PermissionActivity and reads those flags. The flags are
 * static fields shared by every test in the process, so reset runs both before and after each
 * test, keeping one test's outcome out of the next.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.GDPRManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * GDPR consent: the language screen asks for the consent information, the permission screen shows
 * the form when one loaded and then preloads the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityConsentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Cleared before init so that a Glob instance left by an earlier test in the same process
        // is not kept.
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Runs the tasks that the provider and network setup posted before the form holder is
        // cleared.
        shadowOf(Looper.getMainLooper()).idle();
        GDPRManager.ConsentFormHolder.INSTANCE.setConsentForm(null);
        // Calling the @After method here as well means the flags start false and null even if an
        // earlier test class left them set.
        reset();
    }

    @After
    public void reset() {
        Glob.issplash_intercall = false;
        Glob.Inter_ads_Load_second_time_main_OnCreate = false;
        Google_inter_ads.aderror = false;
        Google_inter_ads.admobINter = null;
    }

    @Test
    public void consentUpdateWithoutFormStillPreloadsTheInterstitial() {
        Robolectric.buildActivity(LanguageActivity.class).setup();
        // Runs the queued consent callbacks so the consent information is settled before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GDPRManager.INSTANCE.getConsentInformation().isConsentFormAvailable());
        assertNull(GDPRManager.ConsentFormHolder.INSTANCE.getConsentForm());

        Robolectric.buildActivity(PermissionActivity.class).setup();
        // Checked before idling, because the flag is already set while the activity starts and
        // before the queued ad load runs.
        assertTrue(Glob.issplash_intercall);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Google_inter_ads.aderror); // the stand-in has no fill
    }

    @Test
    public void noPreloadAfterTheSplashAdWasShown() {
        // With this flag already true, the permission screen skips the preload, so
        // issplash_intercall must stay false.
        Glob.Inter_ads_Load_second_time_main_OnCreate = true;
        Robolectric.buildActivity(PermissionActivity.class).setup();
        assertFalse(Glob.issplash_intercall);
    }
}
