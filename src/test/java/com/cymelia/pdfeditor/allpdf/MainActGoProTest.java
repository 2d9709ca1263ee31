package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.revenucat.purchase.SubscriptionController;
import com.cymelia.pdfeditor.stubs.MoreAppsServer;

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
 * ask RevenueCat for the paywall; a purchase hides them.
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
        Glob.more_app_url = MoreAppsServer.start();
        shadowOf(Looper.getMainLooper()).idle(); // the Application's deferred start-up configures RevenueCat
        SubscriptionController.offering = null;
    }

    @After
    public void tearDown() {
        RemoteConfigManager.moreapp_list.clear();
    }

    private String shownErrorTitle() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String title = ((TextView) dialog.findViewById(R.id.title_view)).getText().toString();
        dialog.dismiss();
        return title;
    }

    @Test
    public void removeAdsItemAndProIconOpenThePaywallFlow() {
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        act.findViewById(R.id.menu_adsremove).performClick();
        assertEquals(app.getString(R.string.str_alert_), shownErrorTitle());

        act.findViewById(R.id.iv_pro).performClick();
        assertEquals(app.getString(R.string.str_alert_), shownErrorTitle());
    }

    @Test
    public void purchaseHidesRemoveAdsItemAndProIcon() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("myIspurchase", true).commit();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, act.findViewById(R.id.menu_adsremove).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.iv_pro).getVisibility());
    }
}
