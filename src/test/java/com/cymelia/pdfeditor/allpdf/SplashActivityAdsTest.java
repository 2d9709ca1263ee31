/*
 * Runs SplashActivity for a connected user who has not paid. It checks what each remote config
 * value or ad result leads to: the no-fill and network-error paths of the app-open ad, config
 * values copied into static ad switches, the forced update dialog and the stored purchase flag.
 * setUp rebuilds Glob for this Application, starts androidx.startup, adds an external dir and an
 * active Wi-Fi network, then resets the process lifecycle. tearDown restores the statics the tests
 * change, because statics outlive a test within one JVM. Remote config is supplied as a properties
 * file whose path is held in a system property.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.My_Ads.SplashOpenAds;
import com.cymelia.pdfeditor.R;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The online splash of a user who has not paid: remote config, the forced update, the app-open ad that
 * finds no fill, and the subscription status check.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityAdsTest {
    /**
     * A new folder per test serves both as the external storage dir and as the home of the
     * remoteconfig file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // sIntance is static, so it is nulled to make init build one for this test's Application
        // instead of keeping an earlier test's.
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        ShadowEnvironment.addExternalDir(tmp.getRoot().getPath());
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Wi-Fi is set as the active, connected network so every test runs with the device online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(Looper.getMainLooper()).idle(); // the Application's deferred start-up (RevenueCat)
        // Done last, after the start-up work queued on the main looper has run.
        freshProcessLifecycle(app);
    }

    // A new process: no activity started yet, and the process lifecycle follows this Application's
    // activities. (androidx.startup initializes once per test JVM, so later tests would otherwise
    // keep the first Application's process lifecycle and the counts of earlier tests' activities.)
    static void freshProcessLifecycle(Application app) throws Exception {
        // ProcessLifecycleOwner is a singleton, so resetting its private fields is what stands for
        // a new process.
        Object owner = ProcessLifecycleOwner.get();
        for (String name : new String[]{"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            // Counters become 0 and the pause and stop flags become true, the state with no
            // started or resumed activity. The (Object) casts let both branches box to one type.
            field.set(owner, name.endsWith("Counter") ? (Object) 0 : (Object) true);
        }
        // Hooks the owner to this Application's activity callbacks. The suffixed name is how
        // Kotlin exposes an internal method to Java.
        ProcessLifecycleOwner.init$lifecycle_process_release(app);
    }

    @After
    public void tearDown() {
        // Each value restored here is changed by a test below.
        System.clearProperty("pdfeditor.remoteconfig");
        Glob.updatenow = "no";
        Glob.Splash_appopn_show = "yes";
        Google_inter_ads.ginter_max_inter_ads_show = 10;
        Google_inter_ads.ginter_CountDownTimer = 10000;
        RemoteConfigManager.updateAppDialog = null;
        // No fill is the default failure that the first test relies on.
        AdLoadCallback.failureCode = AdRequest.ERROR_CODE_NO_FILL;
        // An empty entitlement map makes the customer unpaid again after the paid-customer test.
        Purchases.getSharedInstance().setCustomerInfo(new CustomerInfo(new EntitlementInfos(Collections.emptyMap())));
    }

    private void remoteConfig(String values) throws Exception {
        // newFile fails if the name already exists, so a test may call remoteConfig only once.
        File config = tmp.newFile("remoteconfig.properties");
        Files.write(config.toPath(), values.getBytes());
        // tearDown clears this property so later tests run without the file.
        System.setProperty("pdfeditor.remoteconfig", config.getPath());
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private long appOpenLoads() {
        // Load attempts are counted by this exact log message under tag SplashOpen, so renaming
        // the log text breaks the count.
        return ShadowLog.getLogsForTag("SplashOpen").stream().filter(l -> l.msg.equals("SplOpen_load_start")).count();
    }

    @Test
    public void appOpenAdWithNoFillStillOpensNextScreenLongBeforeTheTenSecondWindow() {
        SplashActivity splash = launch();
        // The splash window is 10000 ms.
        assertEquals(10000, splash.splashDelay);
        // Two simulated seconds are far short of the 10 s window, so a started screen here can
        // only come from the failed ad.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SplashOpenAds.isFailedtoLoad);
        assertEquals(1, appOpenLoads()); // no fill is not retried
        // The failed app-open ad lets the home screen show its interstitial instead.
        assertTrue(Glob.Inter_ads_main_OnCreate);
        // RevenueCat answers no entitlement: the user stays unpaid.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("myIspurchase", false));
    }

    @Test
    public void aNetworkErrorIsRetriedOnceThenTheNextScreenFollows() {
        // With a network error instead of no fill, the app-open load is tried a second time.
        AdLoadCallback.failureCode = AdRequest.ERROR_CODE_NETWORK_ERROR;
        SplashActivity splash = launch();
        // The retry comes 200 ms after the first failure; the screen follows 1 s after the second.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(2, appOpenLoads());
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, appOpenLoads());
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteConfigValuesReplaceAdSwitchesAndEmptyOnesKeepDefaults() throws Exception {
        // The more_app_url line repeats Glob's own value. gl_exit_ads is absent from the file, so
        // it must keep its default.
        remoteConfig("ginter_max_inter_ads_show=4\nginter_CountDownTimer=5000\nSplash_appopn_show=no\n"
                + "more_app_url=" + Glob.more_app_url + "\n");
        launch();
        // Idling lets the callbacks of the config load run before the statics are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, Google_inter_ads.ginter_max_inter_ads_show);
        assertEquals(5000, Google_inter_ads.ginter_CountDownTimer);
        assertEquals("no", Glob.Splash_appopn_show);
        assertEquals("------", Glob.gl_exit_ads);
        assertTrue(RemoteConfigManager.isloaded_adsid);
    }

    @Test
    public void forcedUpdateKeepsTheAppBlockedAndItsButtonOpensTheStore() throws Exception {
        remoteConfig("updatenow=yes\nplaystore_link=https://play.google.com/store/apps/details?id=com.cymelia.pdfeditor\n");
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back leaves the dialog showing, so the forced update cannot be skipped.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnUpdateApp).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cymelia.pdfeditor", store.getDataString());

        // When the splash window ends the dialog comes back and no screen follows.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The dialog is shown again and is reachable through the static updateAppDialog.
        assertTrue(RemoteConfigManager.updateAppDialog.isShowing());
    }

    @Test
    public void statusCheckOfAPaidCustomerStoresThePurchaseAndSettingsHidesItsProEntry() {
        // Only this test turns the RevenueCat stand-in paid.
        Purchases.getSharedInstance().setCustomerInfo(new CustomerInfo(new EntitlementInfos(
                Collections.singletonMap("pro", new EntitlementInfo("pro", true, "remove_ads_yearly")))));
        // The status check runs during launch, and the idle lets its answer be stored in the
        // default preferences.
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("myIspurchase", false));

        // A settings screen built afterwards must hide its pro entry, iv_pro_click, once the
        // purchase is stored.
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.iv_pro_click).getVisibility());
    }
}
