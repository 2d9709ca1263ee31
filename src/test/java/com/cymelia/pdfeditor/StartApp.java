/*
 * Walks through the app's first and second launch as a user would. start prepares the host side:
 * the startup provider, an external storage directory with two generated PDFs, and all-files
 * access denied. run then follows each activity the app starts from the launcher intent. For each
 * screen it builds the activity, lets the main looper run, records the screen through show, acts
 * as the user through userActs, and answers system screens through hostAnswers, which changes the
 * shared all-files-access mode. The shot field numbers the screens across both launches, so the
 * PNG names stay in order.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cymelia.pdfeditor.My_Ads.FirebaseGetData.RemoteConfigManager;
import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.My_Ads.moregetdata.Moreapp_data;
import com.cymelia.pdfeditor.stubs.MoreAppsServer;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command: runs the app under Robolectric (its host here) from the manifest's launcher, as a new user would.
 * It does what the host does (the androidx.startup provider, a storage volume holding two PDFs, the all-files-access
 * settings screen, launching the activities the app starts) and what the user does (Done on the language screen,
 * Allow on the permission screen, opening the drawer, launching the app again); the app does the rest.
 * It prints each screen's activity and visible texts and writes a PNG of each to target/start/.
 * Run with `mvn -B -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The path is relative to the working directory, so under Maven the pictures are written to
     * the module's target folder.
     */
    static final File OUT = new File("target/start");
    /**
     * Counts screens across both launches; show increments it before use, so the first picture is
     * numbered 1.
     */
    int shot = 0;
    Application app;

    /**
     * Allows the walkthrough to run from a plain JVM, where the more-apps URL has to be set before
     * JUnit runs the class.
     */
    public static void main(String[] args) throws Exception {
        // The host's setting: the app's more-apps requests go to the local stand-in server (stubs/).
        System.setProperty("pdfeditor.more_app_url", MoreAppsServer.start());
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        // The exit code is 0 when every test passed and 1 otherwise, so a calling script can check
        // the result.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The authority is built from the package name, so the provider matches the app's own
        // androidx.startup entry and its registered initialisers run before any activity does.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        File storage = Environment.getExternalStorageDirectory();
        // Registering the directory lets the app's storage lookups treat it as an external volume,
        // which is where the two PDFs below are written.
        ShadowEnvironment.addExternalDir(storage.getPath());
        // Access starts denied, so a new user's permission flow is taken; hostAnswers grants
        // access when the app opens the settings screen.
        allFilesAccess(false);
        writePdf(new File(storage, "Download/Invoice.pdf"), "Invoice 2026-001");
        writePdf(new File(storage, "Documents/Report.pdf"), "Quarterly report");
        OUT.mkdirs();

        System.out.println("== first launch");
        run(launcherIntent());
        // The more-apps list fills in the background; this waits at most 100 × 50 ms = 5 seconds
        // and then prints whatever has arrived.
        for (int i = 0; i < 100 && RemoteConfigManager.moreapp_list.isEmpty(); i++) Thread.sleep(50);
        StringBuilder apps = new StringBuilder();
        // Adds ", " only before the second and later names, so the printed list has no leading
        // separator.
        for (Moreapp_data d : RemoteConfigManager.moreapp_list) apps.append(apps.length() > 0 ? ", " : "").append(d.getAppName());
        System.out.println("more-apps list from " + Glob.more_app_url + ": " + apps);
        System.out.println("== second launch");
        // The second launch starts from the preferences and access left by the first, showing the
        // path a returning user takes.
        run(launcherIntent());
    }

    Intent launcherIntent() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first matching launcher activity is used; get(0) throws if the manifest declares
        // none for this package.
        return launch.setClassName(app, found.get(0).activityInfo.name);
    }

    // Follows the screens the app opens from `next`, acting as the user on each.
    void run(Intent next) throws Exception {
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) ;
        // Follows at most eight screens per launch, so a loop between activities still ends;
        // following also stops when a screen starts nothing within its waiting time.
        for (int screen = 0; next != null && screen < 8; screen++) {
            // Every followed intent names its target class; asSubclass throws if that class is not
            // an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, next).setup().get();
            // Running 900 ms of main-looper time lets delayed main-thread work run before the
            // screen is captured.
            ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
            show(a, "");
            userActs(a);
            next = null;
            ShadowActivity sa = Shadows.shadowOf(a);
            // Waits for up to 15 one-second looper steps for the screen to start something; each
            // step advances the looper's clock rather than waiting in real time.
            for (int waited = 0; waited < 15 && next == null; waited++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                ShadowActivity.IntentForResult forResult = sa.getNextStartedActivityForResult();
                // A for-result request with no component is a system screen, so the host answers
                // it and the loop goes on waiting for the app's next screen.
                if (forResult != null && forResult.intent.getComponent() == null) {
                    hostAnswers(a, forResult);
                    continue;
                }
                // A start is looked for in three places in turn: the activity's for-result queue,
                // its plain queue, then the application's queue.
                next = forResult != null ? forResult.intent : sa.getNextStartedActivity();
                if (next == null) next = Shadows.shadowOf(app).getNextStartedActivity();
                // the host records a start in two queues: drop the second record
                while (next != null && (sa.getNextStartedActivity() != null || sa.getNextStartedActivityForResult() != null)) ;
                // An intent with no component leaves the app, so following stops there and the
                // launch ends.
                if (next != null && next.getComponent() == null) {
                    System.out.println("  opens outside the app: " + next);
                    next = null;
                    break;
                }
            }
        }
    }

    // What a user does on each screen.
    void userActs(Activity a) throws Exception {
        // Screens are matched by simple class name; an activity with any other name gets no user
        // action and is only captured.
        String name = a.getClass().getSimpleName();
        if (name.equals("LanguageActivity")) {
            System.out.println("  user taps Done");
            a.findViewById(R.id.lay_done).performClick();
        } else if (name.equals("PermissionActivity")) {
            System.out.println("  user taps Allow");
            a.findViewById(R.id.relative_permission_click).performClick();
        } else if (name.equals("MainAct")) {
            // The drawer is found by walking the view tree, so no id is needed; a MainAct without
            // one is simply not opened.
            DrawerLayout drawer = find(a.getWindow().getDecorView(), DrawerLayout.class);
            if (drawer != null) {
                System.out.println("  user opens the drawer");
                drawer.openDrawer(GravityCompat.START);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                show(a, "-drawer");
                // Closing without animation restores the layout at once, so later captures show
                // the plain screen.
                drawer.closeDrawer(GravityCompat.START, false);
            }
        }
    }

    // The system's settings screen: the user grants all-files access there and comes back.
    void hostAnswers(Activity a, ShadowActivity.IntentForResult forResult) {
        System.out.println("  opens outside the app: " + forResult.intent.getAction());
        // Only the all-files-access settings screen changes state; any other system request is
        // answered with no change.
        if ("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION".equals(forResult.intent.getAction())) {
            System.out.println("  user grants all-files access and comes back");
            allFilesAccess(true);
        }
        // The result is always RESULT_CANCELED, so the app can see the grant only by reading the
        // app-op mode again.
        Shadows.shadowOf(a).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
    }

    void allFilesAccess(boolean granted) {
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this process's uid and the app's package:
        // MODE_ALLOWED when granted, MODE_IGNORED otherwise.
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    void writePdf(File f, String text) throws Exception {
        // PDFBox on Android needs its resource loader initialised with a context before it can
        // load fonts such as Helvetica.
        PDFBoxResourceLoader.init(app);
        // Callers pass nested paths such as Download/Invoice.pdf, so the parent folder is created
        // first.
        f.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                cs.beginText();
                cs.setFont(PDType1Font.HELVETICA, 24);
                // A default PDPage is letter size, 792 points tall, so the offset (72, 700) puts
                // the line near the top-left corner.
                cs.newLineAtOffset(72, 700);
                cs.showText(text);
                cs.endText();
            }
            doc.save(f);
        }
    }

    void show(Activity a, String suffix) throws Exception {
        shot++;
        System.out.println("Screen " + shot + ": " + a.getClass().getName() + suffix);
        View root = a.getWindow().getDecorView();
        texts(root, "  ");
        // An activity that has not been laid out reports 0 × 0; 720 × 1280 is used instead, which
        // is the configured 360 × 640 dp at xhdpi's scale of 2.
        int w = root.getWidth() > 0 ? root.getWidth() : 720, h = root.getHeight() > 0 ? root.getHeight() : 1280;
        // Measuring and laying out with exact specs forces the view tree to the bitmap's size
        // before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File(OUT, shot + "-" + a.getClass().getSimpleName() + suffix + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    static void texts(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                // Only positive ids are looked up; an id with no resource entry makes the lookup
                // throw, and the text is then printed without a name.
                if (v.getId() > 0) id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
            System.out.println(indent + v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
    }

    /**
     * Searches depth-first, root included, and returns the first view of the given type, or null
     * when none exists.
     */
    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
