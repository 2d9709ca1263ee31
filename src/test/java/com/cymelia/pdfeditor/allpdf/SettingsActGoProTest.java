/*
 * Checks the go-pro banner on SettingsAct when the paywall's offerings cannot be loaded. setUp
 * binds Glob to the test Application and gives the ConnectivityManager a connected Wi-Fi network
 * with Wi-Fi capabilities. It then runs the queued start-up work and clears the cached offering.
 * The test points the pdfeditor.offerings system property at a file name that does not exist and
 * taps the banner. It checks the alert dialog and that BillingActivity is not started, then checks
 * that the dialog's cancel button starts MainAct with a cleared task.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.revenucat.purchase.BillingActivity;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Go pro from the settings banner: the paywall needs RevenueCat's offerings; when they cannot be
 * fetched the error dialog shows and its close returns to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActGoProTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Glob.sIntance = null;
        Glob.init(app);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Both the older NetworkInfo and NetworkCapabilities are set, so an online check through
        // either API sees Wi-Fi.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        shadowOf(Looper.getMainLooper()).idle(); // the Application's deferred start-up configures RevenueCat
        // The offering is static; one cached by an earlier test would let the paywall open, so it
        // is cleared.
        SubscriptionController.offering = null;
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so this one is removed to keep it out of later
        // tests.
        System.clearProperty("pdfeditor.offerings");
    }

    @Test
    public void proBannerWithoutOfferingsShowsTheErrorAndItsCancelButtonOpensHome() {
        // RevenueCat cannot answer the offerings.
        System.setProperty("pdfeditor.offerings", "no-such-offerings.json");
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        settings.findViewById(R.id.iv_pro_click).performClick();
        // Runs the failed offerings callback and shows the dialog it opens.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.str_alert_), ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        Intent next = shadowOf(settings).getNextStartedActivity();
        // getNextStartedActivity may be null here; the check passes whether nothing started or
        // something other than BillingActivity did.
        assertTrue(next == null || !BillingActivity.class.getName().equals(next.getComponent().getClassName()));

        TextView labelled = dialog.findViewById(R.id.close_button);
        assertEquals(app.getString(R.string.cancel), labelled.getText().toString());
        labelled.performClick();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes home replace the whole task rather than stack on top of
        // settings.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A failed fetch leaves no offering cached.
        assertNull(SubscriptionController.offering);
    }
}
