/*
 * Checks that starting the application arms the new-PDF watch: PdfWatch.device supplies the
 * Application, PdfWatch.started runs the start, and assertWatchArmed then inspects what
 * WorkManager and JobScheduler hold. assertWatchArmed is public and static, so other tests can
 * repeat the same check after their own start path.
 */
package com.cymelia.pdfeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.provider.MediaStore;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cymelia.pdfeditor.allpdf.utipdfls.PdfWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Application's start: the new-PDF watch is armed. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /** The unique work of that name that is waiting to run. */
    static WorkInfo enqueued(Application app, String name) throws Exception {
        // get() blocks on the future that WorkManager returns, so the list holds every request
        // recorded under that unique name at this moment.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
        for (WorkInfo info : infos) {
            // Only an ENQUEUED entry counts, and the first one found is returned; a request in any
            // other state does not satisfy the check.
            if (info.getState() == WorkInfo.State.ENQUEUED) return info;
        }
        // The message carries the whole list, so the report shows which states were found instead.
        throw new AssertionError(name + " not enqueued: " + infos);
    }

    /** Checks WorkManager holds the worker's two requests and JobScheduler the content and periodic jobs. */
    public static void assertWatchArmed(Application app) throws Exception {
        assertTrue(enqueued(app, "PDFScanWorker_instant").getTags().contains("instant"));
        assertTrue(enqueued(app, "PDFScanWorker_periodic").getTags().contains("periodic"));
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        JobInfo content = jobs.getPendingJob(19021);
        // The content job must watch the external files collection; only its first trigger URI is
        // compared.
        assertEquals(MediaStore.Files.getContentUri("external"), content.getTriggerContentUris()[0].getUri());
        JobInfo periodic = jobs.getPendingJob(19022);
        // 15 × 60,000 ms = 900,000 ms, a fifteen-minute period; persisted means the job is kept
        // across reboots.
        assertEquals(15 * 60_000L, periodic.getIntervalMillis());
        assertTrue(periodic.isPersisted());
    }

    @Test
    public void startArmsTheNewPdfWatch() throws Exception {
        Application app = PdfWatch.device();
        PdfWatch.started();
        assertWatchArmed(app);
    }
}
