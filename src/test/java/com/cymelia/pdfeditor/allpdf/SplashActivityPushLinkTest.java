/*
 * Launches SplashActivity with the extras a tapped push message brings, a google.message_id and a
 * link. It checks that the first activity started is an ACTION_VIEW for that link. Glob is rebuilt
 * and androidx.startup started as in the other splash tests.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cymelia.pdfeditor.My_Ads.Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message tapped while the app was in the background: its data reaches the launcher as extras. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityPushLinkTest {

    @Test
    public void launchWithALinkExtraOpensTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // google.message_id is the key Firebase Cloud Messaging sets on a tapped notification's
        // launch intent. link holds the url the browser intent must carry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class)
                .putExtra("google.message_id", "0:2")
                .putExtra("link", "https://example.com/offer");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // getNextStartedActivity returns the earliest queued start, so the browser must start
        // before any other screen.
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/offer"), browser.getData());
    }
}
