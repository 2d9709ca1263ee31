/*
 * Builds FeedbackActivity after resetting the Glob singleton, taps its rows and checks the
 * outcome. A valid report starts a chooser wrapping a SENDTO mail and finishes the screen. A
 * missing reason or too little text only shows a toast, leaves the screen open and starts no
 * activity.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The feedback screen: a reason and at least six characters, then a mail draft with device info.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
    }

    /**
     * Idles the main looper after setup so work posted while the screen is created has run before
     * any tap.
     */
    static FeedbackActivity open() {
        FeedbackActivity act = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    @Test
    public void reasonAndTextSendAMailWithDeviceInfo() {
        FeedbackActivity act = open();
        // This is the first reason row; its text, feed_txt2, is the report line the body must
        // start with.
        act.findViewById(R.id.lay_feed1).performClick();
        ((EditText) act.findViewById(R.id.feedback_edittext)).setText("Pages go blank");
        act.findViewById(R.id.lay_send).performClick();

        // The started activity is a chooser; the mail itself travels in its EXTRA_INTENT.
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body runs Report, then the reason text, then Details with the typed text, then
        // System Info starting with Version, each block split by a blank line.
        assertTrue(body, body.startsWith("Report : \n" + act.getString(R.string.feed_txt2) + "\n\nDetails : Pages go blank\n\nSystem Info : \nVersion"));
        // The model is matched ignoring case, and the release must sit between two commas in the
        // system info.
        assertTrue(body, body.toLowerCase().contains(Build.MODEL.toLowerCase()) && body.contains(", " + Build.VERSION.RELEASE + ", "));
        assertTrue(act.isFinishing());
    }

    @Test
    public void sendIsRefusedWithoutAReasonOrWithShortText() {
        FeedbackActivity act = open();
        EditText text = act.findViewById(R.id.feedback_edittext);
        text.setText("Pages go blank");
        act.findViewById(R.id.lay_send).performClick();
        assertEquals(act.getString(R.string.repot_toast), ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.lay_feed3).performClick();
        // This text is nine characters counting spaces but only five letters, and it is refused,
        // so spaces do not count toward the six-character minimum.
        text.setText("a b c d e");
        act.findViewById(R.id.lay_send).performClick();
        assertEquals(act.getString(R.string.hint_txt), ShadowToast.getTextOfLatestToast());

        // A second tap takes the reason back.
        text.setText("Pages go blank");
        act.findViewById(R.id.lay_feed3).performClick();
        act.findViewById(R.id.lay_send).performClick();
        // With the reason gone, long text no longer suffices and the reason toast returns.
        assertEquals(act.getString(R.string.repot_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        assertFalse(act.isFinishing());
    }

    @Test
    public void backRowClosesTheScreen() {
        FeedbackActivity act = open();
        act.findViewById(R.id.lay_back).performClick();
        assertTrue(act.isFinishing());
    }
}
