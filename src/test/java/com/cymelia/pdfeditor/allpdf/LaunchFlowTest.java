/*
 * Walks the launch path screen by screen under Robolectric: each test builds one activity, drives
 * it with clicks, looper time or results, and checks the next activity it starts. Two settings
 * decide the route: the PDF_LANG_VALUE_SET preference and the all-files app-op. launch() builds
 * SplashActivity with a launcher intent and lets twelve seconds of looper time pass, so tests
 * starting at the splash see where it leads. The other tests build LanguageActivity or
 * PermissionActivity directly.
 */
package com.cymelia.pdfeditor.allpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The launch path: launcher → splash → language (first run) → permission screen → home.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * Backs the shared storage volume and the remote-config file of the online test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A new process: the Glob singleton holds the preferences of this test's Application, not an earlier one's.
        Glob.sIntance = null;
        Glob.init(app);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // A device always has its shared storage volume.
        ShadowEnvironment.addExternalDir(tmp.getRoot().getPath());
    }

    // Starts the manifest's launcher activity the way the host does and returns the screen it opens.
    private Intent launch() {
        // The launcher entry is looked up from the manifest through the package manager, and its
        // name is put on the intent; the first match is taken.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        // SplashActivity itself is built here; the resolved name only travels on the intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Twelve seconds of main-looper time let the splash's delayed steps run up to the point
        // where it starts the next screen.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        // This is null when the splash has not started anything by then.
        return shadowOf(splash).getNextStartedActivity();
    }

    // All-files access as the system settings screen leaves it.
    private void setAllFilesAccess(boolean granted) {
        // Denied is written as MODE_IGNORED and granted as MODE_ALLOWED, for this package and the
        // process uid.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    @Test
    public void firstLaunchReachesLanguageScreen() {
        // With no language stored yet, the splash sends the first launch to the language screen.
        Intent next = launch();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOfflineSplashPausedBeforeItsTimerStillMovesOn() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Pausing and resuming before the timer fires, while offline, must not stop the splash
        // from moving on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineFirstLaunchAppliesRemoteConfigAndReachesLanguageScreen() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The setting points the more-apps URL at the local server; remote config then names a closed port, so
        // only the splash's first request, sent before remote config applies, can bring the list.
        assertEquals(System.getProperty("pdfeditor.more_app_url"), Glob.more_app_url);
        RemoteConfigManager.moreapp_list.clear();
        File config = tmp.newFile("remoteconfig.properties");
        // The file sets three keys: a list name checked below, updatenow set to no, and a list URL
        // on port 9 of the loopback address.
        Files.write(config.toPath(), "more_app_ac_name=local_list\nupdatenow=no\nmore_app_url=http://127.0.0.1:9/\n".getBytes());
        System.setProperty("pdfeditor.remoteconfig", config.getPath());
        // The finally block puts the property, the URL and the list back, so later tests start
        // from the defaults.
        try {
            assertEquals(LanguageActivity.class.getName(), launch().getComponent().getClassName());
            assertEquals("local_list", Glob.more_app_ac_name);
            // Polls up to ten seconds for the list without idling the looper.
            for (int i = 0; i < 200 && RemoteConfigManager.moreapp_list.isEmpty(); i++) Thread.sleep(50);
            assertEquals(3, RemoteConfigManager.moreapp_list.size());
        } finally {
            System.clearProperty("pdfeditor.remoteconfig");
            Glob.more_app_url = System.getProperty("pdfeditor.more_app_url");
            RemoteConfigManager.moreapp_list.clear();
        }
    }

    @Test
    public void languageChoiceIsStoredAndLeadsToPermissionScreenInThatLanguage() {
        setAllFilesAccess(false);
        // The intent the splash started is reused to build the language screen, so this test also
        // covers the first-launch route.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, launch()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.lan_recy);
        // Measuring and laying out the list creates its view holders; before that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // French
        activity.findViewById(R.id.lay_done).performClick();

        // The choice is stored as its code under PDF_LAN_CODE, and PDF_LANG_VALUE_SET marks that a
        // language was chosen. The launch tests set that flag to skip this screen.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("fr", prefs.getString("PDF_LAN_CODE", null));
        assertTrue(prefs.getBoolean("PDF_LANG_VALUE_SET", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        // The next screen shows the app's texts in French.
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        TextView title = permission.findViewById(R.id.permission_title);
        // The title comes from the French strings, so the stored code has taken effect by the time
        // the next screen is created.
        assertEquals("Autoriser l'accès à vos fichiers", title.getText().toString());
    }

    @Test
    public void launchWithStorageAccessReachesHome() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PDF_LANG_VALUE_SET", true).commit();
        setAllFilesAccess(true);
        assertEquals(MainAct.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void allowOpensAllFilesSettingsAndGrantOpensHome() {
        setAllFilesAccess(false);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.relative_permission_click).performClick();
        // Allow asks for a result from the system's all-files access settings screen instead of
        // just opening it.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());

        setAllFilesAccess(true);
        // The result code is CANCELED, yet home opens, so the screen decides on the app-op it
        // finds and not on the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(MainAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denyStillOpensHome() {
        setAllFilesAccess(false);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Deny also goes home, without access.
        activity.findViewById(R.id.lay_denny).performClick();
        assertEquals(MainAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithoutStorageAccessAsksForIt() {
        setAllFilesAccess(false);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PDF_LANG_VALUE_SET", true).commit();
        // A stored language with no access skips the language screen and lands on the permission
        // screen.
        assertEquals(PermissionActivity.class.getName(), launch().getComponent().getClassName());
    }
}
