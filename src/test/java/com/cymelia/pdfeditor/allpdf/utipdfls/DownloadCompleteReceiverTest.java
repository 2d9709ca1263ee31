/*
 * Shows why a finished download is scanned twice. The scan run on the broadcast only records a
 * baseline, the new PDF row is added after it, and the alert appears only when the delayed scan
 * runs. Idling 2900 ms shows nothing yet; 100 ms more, reaching 3000 ms, brings the alert for
 * report.pdf.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** A finished download is scanned for at once and again 3 s later. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCompleteReceiverTest {

    @Test
    public void downloadWhoseRowAppearsLateAlertsOnTheSecondScan() throws Exception {
        Application app = PdfWatch.device(PdfWatch.pdf(5, "old.pdf"));
        PdfWatch.started();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName());
        assertEquals(DownloadCompleteReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(done, 0).get(0).activityInfo.name);

        app.sendBroadcast(done);
        // Runs the immediate scan, which baselines old.pdf without alerting on it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PdfWatch.baselined(app));
        PdfWatch.add(PdfWatch.pdf(8, "report.pdf"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(List.of(), PdfWatch.alerts(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("report.pdf"), PdfWatch.alerts(app));
    }
}
