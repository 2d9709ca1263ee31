package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The content-triggered job: it sweeps the media store again after 2.5 s and re-arms both jobs. */
@RunWith(RobolectricTestRunner.class)
public class PdfMediaStoreJobServiceTest {

    @Test
    public void contentJobAlertsForARowThatAppearsLateAndRearms() throws Exception {
        Application app = PdfWatch.device(PdfWatch.pdf(5, "old.pdf"));
        PdfWatch.started();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        JobInfo content = jobs.getPendingJob(PdfMediaStoreJobService.CONTENT_JOB_ID);
        jobs.cancelAll();

        PdfWatch.runJob(app, content);
        // The first sweep records what is there; the media store adds the new row a moment later.
        PdfWatch.idleUntil(() -> PdfWatch.baselined(app));
        PdfWatch.add(PdfWatch.pdf(8, "scan.pdf"));
        PdfWatch.idleUntil(() -> PdfWatch.alerts(app).size() > 0);
        assertEquals(List.of("scan.pdf"), PdfWatch.alerts(app));

        PdfWatch.idleUntil(() -> jobs.getPendingJob(PdfMediaStoreJobService.CONTENT_JOB_ID) != null
                && jobs.getPendingJob(PdfMediaStoreJobService.PERIODIC_JOB_ID) != null);
    }
}
