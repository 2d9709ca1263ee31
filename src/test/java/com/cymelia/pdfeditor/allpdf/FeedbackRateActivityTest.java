/*
 * Works like the plain feedback screen but for a low rating: Glob.send_star is set before each
 * test, and the stars end up in the mail body next to the chosen tags and text. A send with enough
 * text starts a chooser whose EXTRA_INTENT is the mail, then finishes the screen. Short text shows
 * the hint toast and starts nothing.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * The low-rating feedback screen: tags, text and the given stars go into a mail draft.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRateActivityTest {

    @Before
    public void setUp() {
        Glob.sIntance = null;
        Glob.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // This is the rating that must appear on the Ratting line of the body below.
        Glob.send_star = 2;
    }

    static FeedbackRateActivity open() {
        FeedbackRateActivity act = Robolectric.buildActivity(FeedbackRateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    @Test
    public void tagsTextAndStarsSendAMail() {
        FeedbackRateActivity act = open();
        act.findViewById(R.id.lay_feed5).performClick();
        // Two tags are chosen; the body expects feed_txt6 then feed_txt3, each on its own line
        // under Report.
        act.findViewById(R.id.lay_feed2).performClick();
        ((EditText) act.findViewById(R.id.feedback_edittext)).setText("Too slow to open");
        act.findViewById(R.id.lay_send).performClick();

        Intent mail = ((Intent) shadowOf(act).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The rating block sits between Details and System Info, so a body with tags, text and two
        // stars reads exactly as asserted here.
        assertTrue(body, body.startsWith("Report : \n" + act.getString(R.string.feed_txt6) + "\n" + act.getString(R.string.feed_txt3)
                + "\n\nDetails : Too slow to open\n\nRatting : 2\n\nSystem Info : \nVersion"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void sendIsRefusedWithShortText() {
        FeedbackRateActivity act = open();
        // A tag is chosen, so only the length check can refuse the four-letter text.
        act.findViewById(R.id.lay_feed4).performClick();
        ((EditText) act.findViewById(R.id.feedback_edittext)).setText("slow");
        act.findViewById(R.id.lay_send).performClick();
        assertEquals(act.getString(R.string.hint_txt), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
