/*
 * Runs the app's WorkManager requests by hand. It finds the enqueued work under the unique names
 * PDFScanWorker_periodic and PDFScanWorker_instant, looks up the JobScheduler job registered for
 * each, and starts that job with PdfWatch.runJob. The periodic run sets the baseline and the
 * instant run after a new row alerts. The test then waits for a fresh instant request with a
 * different id.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

/** The WorkManager watch: its periodic run records the PDFs present, a media-store change runs it and it alerts. */
@RunWith(RobolectricTestRunner.class)
public class PDFScanWorkerTest {

    /**
     * Returns the id of the first ENQUEUED work under that unique name, or null if there is none.
     * get() blocks on WorkManager's future.
     */
    private static UUID waiting(Application app, String name) throws Exception {
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) return info.getId();
        }
        return null;
    }

    /** The job WorkManager gives JobScheduler for that request (on its own thread). */
    private static JobInfo jobOf(Application app, UUID work) throws InterruptedException {
        JobInfo[] found = new JobInfo[1];
        PdfWatch.idleUntil(() -> {
            for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                // A job is matched through the work-spec id that WorkManager puts in its extras. A
                // one-element array lets the lambda hand the match out.
                if (work.toString().equals(job.getExtras().getString("EXTRA_WORK_SPEC_ID"))) found[0] = job;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void mediaStoreChangeRunsTheWorkerWhichAlertsAndRearms() throws Exception {
        Application app = PdfWatch.device(PdfWatch.pdf(5, "old.pdf"));
        PdfWatch.started();
        PdfWatch.runJob(app, jobOf(app, waiting(app, "PDFScanWorker_periodic")));
        PdfWatch.idleUntil(() -> PdfWatch.baselined(app));

        UUID instant = waiting(app, "PDFScanWorker_instant");
        PdfWatch.add(PdfWatch.pdf(8, "invoice.pdf"));
        PdfWatch.runJob(app, jobOf(app, instant));
        PdfWatch.idleUntil(() -> PdfWatch.alerts(app).size() > 0);
        assertEquals(List.of("invoice.pdf"), PdfWatch.alerts(app));
        // Consumed by the run, the content-triggered request is put back for the next change.
        PdfWatch.idleUntil(() -> {
            try {
                UUID next = waiting(app, "PDFScanWorker_instant");
                // A different id shows the request was replaced, not that the consumed one is
                // still listed.
                return next != null && !next.equals(instant);
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failure of the future is
                // wrapped.
                throw new RuntimeException(e);
            }
        });
    }
}
