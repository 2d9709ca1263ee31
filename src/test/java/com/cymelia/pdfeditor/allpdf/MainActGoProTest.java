/*
 * Prepares connected Wi-Fi through the shadow ConnectivityManager and storage access, and idles
 * the main looper so deferred Application start-up runs. It then clears SubscriptionController's
 * static offerings so that whatever each test sees was loaded by the paywall path. One test
 * follows the pro icon into BillingActivity, where a purchase attempt fails with a store error and
 * the paid flag stays false, and then checks that the drawer item reaches the same paywall. The
 * other marks the app as paid and checks that both entry points are hidden.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.TextView;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.revenucat.purchase.BillingActivity;
import com.cymelia.pdfeditor.revenucat.purchase.BillingActivityTest;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Go pro from the home screen: the drawer's remove-ads item and the Documents tab's pro icon both
 * open the paywall with RevenueCat's offering; a purchase hides them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActGoProTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        MainActDocumentsTest.grantAllFilesAccess();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(Looper.getMainLooper()).idle(); // the Application's deferred start-up configures RevenueCat
        // Cleared only after the idle above, because start-up may fill these fields and clearing
        // them earlier would not last.
        SubscriptionController.offering = null;
        SubscriptionController.fallbackOffering = null;
    }

    @After
    public void tearDown() {
        // The list is static and outlives the test, so it is emptied to keep entries from reaching
        // later tests.
        RemoteConfigManager.moreapp_list.clear();
    }

    /**
     * Skips other started activities, such as permission requests, until it reaches the
     * BillingActivity intent. It returns null if none was started, and the caller then throws.
     */
    private Intent nextStarted(MainAct act) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(act).getNextStartedActivity();
        while (next != null && !BillingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(act).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void proIconOpensThePaywallWhereAPurchaseDoesNotCompleteAndTheAppStaysUnpaid() {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        act.findViewById(R.id.iv_pro).performClick();
        Intent paywall = nextStarted(act);
        assertEquals("default", paywall.getStringExtra("offering_id"));
        // Opening the paywall loads the fallback offering, whose identifier is "offer".
        assertEquals("offer", SubscriptionController.fallbackOffering.getIdentifier());

        // The paywall is built from the captured intent so that it receives the same offering_id
        // extra.
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, paywall).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BillingActivityTest.button(billing, "remove_ads_yearly").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("There was a problem with the store.", ((TextView) dialog.findViewById(R.id.message_view)).getText().toString());
        // myIspurchase is the flag the second test sets to mark the app as paid; a failed purchase
        // leaves it false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("myIspurchase", false));
        assertFalse(billing.isFinishing());

        // The drawer's remove-ads item reaches the same paywall.
        act.findViewById(R.id.menu_adsremove).performClick();
        assertEquals("default", nextStarted(act).getStringExtra("offering_id"));
    }

    @Test
    public void purchaseHidesRemoveAdsItemAndProIcon() {
        // commit() makes the flag readable before onCreate runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("myIspurchase", true).commit();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, act.findViewById(R.id.menu_adsremove).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.iv_pro).getVisibility());
    }
}
