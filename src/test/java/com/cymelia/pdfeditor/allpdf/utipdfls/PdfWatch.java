package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A device for the new-PDF watch tests: storage and notifications allowed, a media store, the app started. */
public final class PdfWatch {
    private PdfWatch() {
    }

    /** Grants all-files access and notifications; the host's start-up provider is in place. */
    public static Application storage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A new process: the observer, WorkManager and start-up initializers of an earlier test's app are gone with it.
        PdfMediaObserver.INSTANCE.stop(app);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        return app;
    }

    /** {@link #storage()} with a media store holding {@code rows}. */
    public static Application device(Object[]... rows) {
        Robolectric.setupContentProvider(PDFScanManagerTest.MediaStorePdfs.class, "media");
        PDFScanManagerTest.ROWS.clear();
        for (Object[] row : rows) PDFScanManagerTest.ROWS.add(row);
        return storage();
    }

    /** A PDF row of the media store: (_id, _display_name, _data, mime_type). */
    public static Object[] pdf(long id, String name) {
        return new Object[]{id, name, "/storage/emulated/0/Download/" + name, "application/pdf"};
    }

    public static void add(Object[] row) {
        PDFScanManagerTest.ROWS.add(row);
    }

    /** Lets the app's start-up (posted from Application.onCreate) run. */
    public static void started() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True once a scan recorded the PDFs already on the device. */
    public static boolean baselined(Context context) {
        return PdfWatchPrefs.INSTANCE.get(context).getBoolean("pdf_watch_baselined_v3", false);
    }

    /** Starts the job as JobScheduler does when its time or trigger comes: the job's service, given the job's parameters. */
    public static void runJob(Application app, JobInfo job) throws Exception {
        List<Uri> triggered = new ArrayList<>();
        if (job.getTriggerContentUris() != null) {
            for (JobInfo.TriggerContentUri trigger : job.getTriggerContentUris()) triggered.add(trigger.getUri());
        }
        JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(), null, 0,
                false, false, false, triggered.toArray(new Uri[0]), new String[]{"media"}, null);
        @SuppressWarnings("unchecked")
        Class<? extends JobService> service = (Class<? extends JobService>) Class.forName(job.getService().getClassName());
        Robolectric.buildService(service).create().get().onStartJob(params);
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The texts of the notifications shown. */
    public static List<String> alerts(Context context) {
        List<String> texts = new ArrayList<>();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }
}
