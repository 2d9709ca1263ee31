package com.cymelia.pdfeditor.allpdf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Input files for the tool tests, written with pdfbox-android, and small waits for the tools' AsyncTasks. */
public final class ToolFiles {
    private ToolFiles() {
    }

    private static Object hostedApp;

    /**
     * A folder for the inputs. Once per test it also sets up what a device has: the androidx.startup
     * provider (WorkManager), one external storage volume, the public folders (Documents, Pictures)
     * inside the external storage directory.
     */
    public static File inbox() {
        if (hostedApp != RuntimeEnvironment.getApplication()) {
            hostedApp = RuntimeEnvironment.getApplication();
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
            ShadowEnvironment.addExternalDir("sdcard");
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        return dir;
    }

    public static File documents(String path) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), path);
    }

    public static File pictures(String path) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
    }

    /** A PDF with one page per text; with an image, every page also shows that JPEG. */
    public static File pdf(Context context, String name, String password, Bitmap image, String... pageTexts) throws Exception {
        PDFBoxResourceLoader.init(context);
        File file = new File(inbox(), name);
        try (PDDocument doc = new PDDocument()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 14);
                    cs.newLineAtOffset(72, 700);
                    cs.showText(text);
                    cs.endText();
                    if (image != null) cs.drawImage(JPEGFactory.createFromImage(doc, image), 72, 300, 200, 200);
                }
            }
            if (password != null) doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            doc.save(file);
        }
        return file;
    }

    public static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.RGB_565);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static File jpeg(String name, int color) throws Exception {
        File file = new File(inbox(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(color).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static PDDocument open(File file, String password) throws Exception {
        return password == null ? PDDocument.load(file) : PDDocument.load(file, password);
    }

    public static String text(File file) throws Exception {
        try (PDDocument doc = PDDocument.load(file)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    public static int pages(File file) throws Exception {
        try (PDDocument doc = PDDocument.load(file)) {
            return doc.getNumberOfPages();
        }
    }

    /** Runs the main looper (and its clock) while the tools' background threads work, until done or 30 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            if (done.getAsBoolean()) return;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the screen shows a dialog with an OK button (and the view, when viewId is not 0). */
    public static AlertDialog nextDialog(int viewId) throws InterruptedException {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing()
                    && ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE
                    && (viewId == 0 || d.findViewById(viewId) != null);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Lays the list out like a tall phone screen, so its items have view holders. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
    }

    /** Taps the item at the position (or the view with viewId in it). */
    public static void clickItem(Activity activity, RecyclerView list, int position, int viewId) {
        layout(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
    }

    /** The first text field in a dialog's views. */
    public static android.widget.EditText findEditText(android.view.View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    public static int color(int i) {
        return i == 0 ? Color.RED : i == 1 ? Color.BLUE : Color.GREEN;
    }
}
