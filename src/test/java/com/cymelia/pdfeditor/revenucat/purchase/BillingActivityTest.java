/*
 * Opens BillingActivity with the offering id "default" and drives its paywall by clicking buttons
 * found by their labels. setUp rebuilds the Glob singleton and idles the main looper so the
 * application's deferred start-up can configure Purchases. tearDown resets the shared customer
 * info to no entitlements and clears the fallback offering. Both are static, so without the reset
 * they would leak into later tests.
 */
package com.cymelia.pdfeditor.revenucat.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.EntitlementInfos;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The paywall screen opened with an offering: its close (dismiss handler), the second offer shown
 * once, and restore.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static instance so this test does not reuse a value left by an earlier one.
        Glob.sIntance = null;
        Glob.init(app);
        shadowOf(Looper.getMainLooper()).idle(); // the Application's deferred start-up configures RevenueCat
        SubscriptionController.fallbackOffering = null;
    }

    @After
    public void tearDown() {
        SubscriptionController.fallbackOffering = null;
        Purchases.getSharedInstance().setCustomerInfo(new CustomerInfo(new EntitlementInfos(Collections.emptyMap())));
    }

    /**
     * setup() takes the activity through create, start and resume before the test touches it.
     */
    private BillingActivity open() {
        return Robolectric.buildActivity(BillingActivity.class,
                new Intent(app, BillingActivity.class).putExtra("offering_id", "default")).setup().get();
    }

    /** The paywall's button labelled text (its Close, Restore and package buttons). */
    public static Button button(BillingActivity activity, String text) {
        Button found = find(activity.binding.paywallView, text);
        if (found == null) throw new AssertionError("no button " + text);
        return found;
    }

    /**
     * Searches the view tree depth first and returns the first Button whose text equals the label
     * exactly. It returns null when none matches, and button() turns that into a test failure.
     */
    private static Button find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) return (Button) child;
            Button inner = child instanceof ViewGroup ? find((ViewGroup) child, text) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void closingThePaywallWithoutAPurchaseFinishes() {
        BillingActivity activity = open();
        button(activity, "Close").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSecondOfferIsShownOnceBeforeClosing() {
        // With a fallback offering set, the first Close stays on the screen. The offering has a
        // single package.
        SubscriptionController.fallbackOffering = new Offering("offer",
                Collections.singletonList(new Package("yearly", () -> "remove_ads_yearly")));
        BillingActivity activity = open();
        button(activity, "Close").performClick();
        assertFalse(activity.isFinishing());
        // The first Close is spent on the offer: the activity stays open and getRestored() reads
        // true.
        assertTrue(activity.getRestored());
        // The switch to the offer is posted on the main looper, so the looper is idled before
        // searching for its button.
        shadowOf(Looper.getMainLooper()).idle();
        // The label is the product id plus the offering's id, remove_ads_yearly + _offer, so
        // finding it proves the second offering is on screen.
        button(activity, "remove_ads_yearly_offer"); // the paywall now shows the offer's package
        // A second Close does not show the offer again and finishes the activity.
        button(activity, "Close").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restoreWithNothingToRestoreSaysSoAndStaysUnpaid() {
        BillingActivity activity = open();
        button(activity, "Restore purchases").performClick();
        // The restore answer arrives through the main looper, and idling delivers it before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_purchase_to_restore),
                ((TextView) dialog.findViewById(R.id.message_view)).getText().toString());
        // myIspurchase in the default shared preferences is the stored paid flag, and it must
        // remain false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("myIspurchase", false));
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restoreOfAnActiveSubscriptionStoresItAndRestartsHome() {
        // Only this test turns the RevenueCat stand-in paid.
        Purchases.getSharedInstance().setCustomerInfo(new CustomerInfo(new EntitlementInfos(
                Collections.singletonMap("pro", new EntitlementInfo("pro", true, "remove_ads_yearly")))));
        BillingActivity activity = open();
        button(activity, "Restore purchases").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.restore_successful),
                ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("myIspurchase", false));
        dialog.findViewById(R.id.close_button).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means home starts in a cleared task, so the paywall is not left
        // behind it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
