/*
 * Drives a push message from delivery to tap. It builds the intent the messaging library delivers,
 * checks that the manifest routes it to MyFirebaseMessagingService, and starts that service; it
 * then reads back the posted notification and its channel. The notification's content intent is
 * launched as SplashActivity, and the test checks that the splash screen passes the message's link
 * on as a browsable VIEW intent. Glob is reset and the androidx.startup provider is set up first,
 * so the app starts from the same state it would on a device.
 */
package com.cymelia.pdfeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message: shown as a notification whose tap opens the splash screen, which opens the message's link. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushMessageIsShownAndItsTapOpensTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static instance before init makes Glob rebuild its state from this test's
        // application, instead of reusing one left by an earlier test in the same process.
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // The message as Firebase delivers it to the service the manifest registers.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("from", "1234567890")
                .putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.title", "New tools")
                .putExtra("gcm.n.body", "Try the merge tool")
                .putExtra("link", "https://example.com/news");
        // Resolving through the package manager checks the manifest's registration and not just
        // the class; get(0) throws if no service matches the action and package.
        String service = app.getPackageManager().queryIntentServices(message, 0).get(0).serviceInfo.name;
        assertEquals(MyFirebaseMessagingService.class.getName(), service);
        // startCommand passes the intent in the way the system's onStartCommand would, with flags
        // 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // getNotification(0) reads the notification posted with id 0 and no tag, so the service
        // must post under that id.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("notification_channel", shown.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("notification_channel").getImportance());
        assertEquals("New tools", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try the merge tool", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the message's data entry as two extras: "key" holds the entry's
        // name, "link", and "value" holds the URL.
        assertEquals("link", tap.getStringExtra("key"));
        assertEquals("https://example.com/news", tap.getStringExtra("value"));
        // setup() takes the splash screen through create, start and resume; the browser intent
        // read below has to be started during those steps.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/news"), browser.getData());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
