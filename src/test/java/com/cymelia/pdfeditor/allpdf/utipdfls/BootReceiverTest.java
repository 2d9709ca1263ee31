/*
 * Checks that BootReceiver is the registered receiver for both boot completed and package
 * replaced. It then mimics a reboot by cancelling all WorkManager work and all JobScheduler jobs,
 * and sends the boot broadcast. The test waits until job 19022 is pending again, then checks
 * through MyApplicationTest that the watch is armed.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.work.WorkManager;

import com.cymelia.pdfeditor.MyApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** After a reboot or an app update the system's broadcast re-arms the new-PDF watch. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    /**
     * Asks the package manager which receivers in this package take the action and returns the
     * first one's class name; an empty result throws IndexOutOfBoundsException.
     */
    private static String receiverOf(Application app, String action) {
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(
                new Intent(action).setPackage(app.getPackageName()), 0);
        return found.get(0).activityInfo.name;
    }

    @Test
    public void bootCompletedReArmsWorkerAndJobs() throws Exception {
        Application app = PdfWatch.device();
        PdfWatch.started();
        assertEquals(BootReceiver.class.getName(), receiverOf(app, Intent.ACTION_BOOT_COMPLETED));
        assertEquals(BootReceiver.class.getName(), receiverOf(app, Intent.ACTION_MY_PACKAGE_REPLACED));
        // A reboot drops the scheduled work the app had not persisted.
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        app.getSystemService(JobScheduler.class).cancelAll();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        PdfWatch.idleUntil(() -> app.getSystemService(JobScheduler.class).getPendingJob(19022) != null);
        MyApplicationTest.assertWatchArmed(app);
    }
}
