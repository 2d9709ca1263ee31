package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The observer the app starts: a media-store change alerts within a second, and a 20 s poll catches the rest. */
@RunWith(RobolectricTestRunner.class)
public class PdfMediaObserverTest {

    @Test
    public void changeAlertsAtOnceAndThePollCatchesSilentRows() throws Exception {
        Application app = PdfWatch.device(PdfWatch.pdf(5, "old.pdf"));
        PdfWatch.started();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(PdfWatch.baselined(app));

        PdfWatch.add(PdfWatch.pdf(8, "photo-scan.pdf"));
        app.getContentResolver().notifyChange(MediaStore.Files.getContentUri("external"), null);
        PdfWatch.idleUntil(() -> PdfWatch.alerts(app).size() > 0);
        assertEquals(List.of("photo-scan.pdf"), PdfWatch.alerts(app));

        // Past the change's follow-up scans, a row the store adds without telling anyone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        PdfWatch.add(PdfWatch.pdf(9, "quiet.pdf"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(List.of("photo-scan.pdf", "quiet.pdf"), PdfWatch.alerts(app));
    }
}
