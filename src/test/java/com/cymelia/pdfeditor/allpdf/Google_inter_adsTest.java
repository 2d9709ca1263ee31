package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.Google_inter_ads;
import com.cymelia.pdfeditor.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

/**
 * The interstitial between screens: with every load failing the screen goes on, and the show rules
 * (first show at once, then every third request, a cooldown after a close, a cap per process).
 */
@RunWith(RobolectricTestRunner.class)
public class Google_inter_adsTest {
    // An ad as a loaded interstitial would be: it counts its shows.
    static class LoadedAd extends InterstitialAd {
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shows++;
        }
    }

    private boolean closed;

    @Before
    public void setUp() {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        reset();
    }

    @After
    public void reset() {
        Google_inter_ads.admobINter = null;
        Google_inter_ads.aderror = false;
        Google_inter_ads.firsttime = false;
        Google_inter_ads.AdsShowIntervaltime = false;
        Google_inter_ads.adsclick = 0;
        Google_inter_ads.Origional_ads_show = 0;
        Google_inter_ads.adCloseListener = null;
        Glob.issplash_intercall = false;
    }

    @Test
    public void screenOpensWithItsTextWhileTheInterstitialFailsToLoad() {
        Google_inter_ads.aderror = true; // the last load failed: the request loads again
        TextViewAct screen = Robolectric.buildActivity(TextViewAct.class,
                new Intent().putExtra("com.cymelia.pdfeditor.allpdf.EXTRACTED_TEXTS", "Page one text")).setup().get();
        Google_inter_ads.OnAdCloseListener screenListener = Google_inter_ads.adCloseListener;
        Google_inter_ads.adCloseListener = () -> closed = true;
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Glob.issplash_intercall);
        assertNull(Google_inter_ads.admobINter);
        assertTrue(Google_inter_ads.aderror);
        // A failed load is not a close: the screen's listener is not called.
        assertFalse(closed);
        assertNotNull(screenListener);
        TextView text = screen.findViewById(R.id.text_viewer);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("Page one text", text.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void firstShowAtOnceThenEveryThirdRequestOutsideCooldownUpToTheCap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadedAd ad = new LoadedAd();
        Google_inter_ads.admobINter = ad;

        // Before any ad was shown: every request shows.
        Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        assertEquals(2, ad.shows);

        // After the first show a request must be the third since the last show.
        Google_inter_ads.firsttime = true;
        Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        assertEquals(2, ad.shows);
        Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        assertEquals(3, ad.shows);
        assertEquals(0, Google_inter_ads.adsclick);

        // A close starts the cooldown: no show, however many requests, until it ends.
        Google_inter_ads.starttimner();
        for (int i = 0; i < 4; i++) {
            Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        }
        assertEquals(3, ad.shows);
        ShadowLooper.idleMainLooper(Google_inter_ads.ginter_CountDownTimer + 1000, TimeUnit.MILLISECONDS);
        assertFalse(Google_inter_ads.AdsShowIntervaltime);
        Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        assertEquals(4, ad.shows);

        // At the cap nothing is counted or shown.
        Google_inter_ads.Origional_ads_show = Google_inter_ads.ginter_max_inter_ads_show;
        Google_inter_ads.adsclick = 5;
        Google_inter_ads.googleinter_show(activity, "Inter_ad_act_google");
        assertEquals(4, ad.shows);
        assertEquals(5, Google_inter_ads.adsclick);
    }
}
