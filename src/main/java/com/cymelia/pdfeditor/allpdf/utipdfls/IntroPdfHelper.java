/*
 * Keeps a guide PDF in app-internal storage and places it at the head of a recent-files list.
 * mergeIntroIntoRecentList first calls ensureIntroPdfOnDisk. That method rewrites the file when
 * the saved app version code differs from the installed one, or when the file is absent or under
 * 100 bytes. It copies the file from assets, or draws a one-page placeholder if the copy throws.
 * The list entry is then built from the file on disk, so its length and timestamp reflect whatever
 * was just written. The version code saved in default shared preferences is the only state kept
 * between calls.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Bundled intro guide under app-internal storage; appears first in the recent list.
 */
public final class IntroPdfHelper {

    private static final String TAG = "IntroPdfHelper";

    public static final String INTRO_FILE_NAME = "Introduction_PDF.pdf";
    /**
     * Optional designer-exported PDF from {@code app/src/main/assets/bundled_intro/}.
     * If missing, {@link #ensureIntroPdfOnDisk(Context)} falls back to a generated placeholder.
     */
    public static final String ASSET_INTRO = "bundled_intro/Introduction_PDF.pdf";
    /**
     * Holds the version code for which the intro file was last written; the default of -1 never
     * equals a real code read here, so a first run always writes the file.
     */
    private static final String PREF_INTRO_COPIED_FOR_VC = "intro_pdf_copied_for_vc";

    private IntroPdfHelper() {
    }

    public static File getIntroFile(Context context) {
        return new File(context.getFilesDir(), INTRO_FILE_NAME);
    }

    public static boolean isIntroPdf(Pdf pdf) {
        return pdf != null && pdf.isBundledIntroGuide();
    }

    /**
     * Single intro row for the recent list (used by {@link #mergeIntroIntoRecentList}).
     */
    public static Pdf buildIntroPdf(Context context, File introFile) {
        Pdf pdf = new Pdf();
        pdf.setName(INTRO_FILE_NAME);
        pdf.setAbsolutePath(introFile.getAbsolutePath());
        pdf.setPdfUri(Uri.fromFile(introFile));
        pdf.setLength(introFile.length());
        pdf.setLastModified(introFile.lastModified());
        // The thumbnail URI only points into the cache Thumbnails folder under the name returned
        // by Utils.removeExtension; no image is created here.
        pdf.setThumbUri(Uri.parse(context.getCacheDir() + "/Thumbnails/" + Utils.removeExtension(INTRO_FILE_NAME) + ".jpg"));
        pdf.setStarred(false);
        // isIntroPdf recognises the guide by this flag, not by its path or name.
        pdf.setBundledIntroGuide(true);
        return pdf;
    }

    /** Copy bundled PDF from assets when present. */
    private static void copyAssetToFile(Context context, String assetPath, File dest) throws IOException {
        // The asset is opened before dest, so if the asset cannot be opened no output file is
        // created; both streams close even when a read or write throws.
        try (InputStream in = context.getAssets().open(assetPath);
             FileOutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        }
    }

    /** Idempotent: creates or refreshes the intro PDF file for this install/version. */
    public static void ensureIntroPdfOnDisk(Context context) {
        if (context == null) {
            return;
        }
        File introFile = getIntroFile(context);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Example: saved 41 with installed 42 forces a rewrite even if a valid file exists, while
        // a matching code with a 50-byte file still rewrites because of the size floor.
        int saved = prefs.getInt(PREF_INTRO_COPIED_FOR_VC, -1);
        int vc = getAppVersionCode(context);
        boolean needVersionRefresh = saved != vc;
        boolean needFile = !introFile.isFile() || introFile.length() < 100;
        if (!needVersionRefresh && !needFile) {
            return;
        }
        try {
            // The old file is removed before either write path runs.
            if (introFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                introFile.delete();
            }
            try {
                // Any IOException from the copy, not only a missing asset, falls through to the
                // generated placeholder.
                copyAssetToFile(context, ASSET_INTRO, introFile);
                Log.i(TAG, "Intro PDF copied from assets: " + ASSET_INTRO);
            } catch (IOException e) {
                Log.w(TAG, "Asset missing: " + ASSET_INTRO + " — add designer PDF under app/src/main/assets/. Using generated placeholder.", e);
                writeIntroPdf(introFile);
            }
            // Reached only after one of the writes succeeded, so if the placeholder write also
            // throws, the old version code stays and the next call tries again.
            prefs.edit().putInt(PREF_INTRO_COPIED_FOR_VC, vc).apply();
        } catch (IOException e) {
            Log.e(TAG, "ensureIntroPdfOnDisk", e);
        }
    }

    /**
     * Returns 0 when the package lookup fails; on API 28 and later the long version code is cast
     * to int, keeping only its low 32 bits.
     */
    private static int getAppVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return (int) info.getLongVersionCode();
            }
            //noinspection deprecation
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Puts the intro entry first in the MRU list; removes any entry with the same path.
     */
    public static void mergeIntroIntoRecentList(Context context, List<Pdf> pdfList) {
        if (context == null || pdfList == null) {
            return;
        }
        ensureIntroPdfOnDisk(context);
        File intro = getIntroFile(context);
        // If the file still could not be produced, the list is left untouched.
        if (!intro.isFile()) {
            return;
        }
        Pdf entry = buildIntroPdf(context, intro);
        String path = intro.getAbsolutePath();
        // Removes every entry whose path matches the intro file, duplicates included, while
        // keeping null items, so after the insert the list holds exactly one intro row.
        Iterator<Pdf> it = pdfList.iterator();
        while (it.hasNext()) {
            Pdf item = it.next();
            if (item != null && path.equals(item.getAbsolutePath())) {
                it.remove();
            }
        }
        // Requires a mutable list that supports insertion at index 0.
        pdfList.add(0, entry);
    }

    /** Generates a placeholder intro page when the bundled asset is missing. */
    private static void writeIntroPdf(File dest) throws IOException {
        PdfDocument doc = new PdfDocument();
        // 595 by 842 points is an A4 page at 72 points per inch; all coordinates below are in that
        // space.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create();
        PdfDocument.Page page = doc.startPage(pageInfo);
        Canvas c = page.getCanvas();

        final int red = Color.parseColor("#C64B4B");
        final int pink = Color.parseColor("#FFF0F2");
        final int black = Color.BLACK;

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient fades from pink at y=0 to white at y=420 and clamps to white below; the
        // shader is then cleared so later shapes use flat colours.
        p.setShader(new LinearGradient(0, 0, 0, 420, pink, Color.WHITE, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, 595, 842, p);
        p.setShader(null);

        p.setColor(red);
        c.drawRoundRect(new RectF(44, 56, 132, 144), 14f, 14f, p);
        p.setColor(Color.WHITE);
        p.setTextSize(22f);
        p.setFakeBoldText(true);
        c.drawText("PDF", 64, 118, p);
        p.setFakeBoldText(false);

        p.setColor(black);
        p.setTextSize(17f);
        c.drawText("Hello Welcome", 44, 188, p);
        p.setColor(red);
        p.setTextSize(30f);
        p.setFakeBoldText(true);
        c.drawText("to PDF Editor!", 44, 232, p);
        p.setFakeBoldText(false);

        TextPaint bodyTp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bodyTp.setColor(Color.WHITE);
        bodyTp.setTextSize(11f);
        String guestText =
                "Go through our short introductory guide to learn the app's navigation, main features, and how to use them.";
        p.setColor(red);
        c.drawRoundRect(new RectF(44, 252, 551, 318), 10f, 10f, p);
        // Wrap width 483 plus the 56 left offset gives a right edge of 539, inside the red box
        // that ends at 551.
        StaticLayout guestLayout = StaticLayout.Builder.obtain(guestText, 0, guestText.length(), bodyTp, 483)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        // StaticLayout draws at the canvas origin, so the canvas is translated into the box and
        // restored afterwards to keep later drawing unshifted.
        c.save();
        c.translate(56, 266);
        guestLayout.draw(c);
        c.restore();

        p.setColor(black);
        p.setTextSize(9f);
        c.drawText("*Some tools require a premium subscription", 44, 338, p);

        TextPaint mapTp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mapTp.setColor(black);
        mapTp.setTextSize(12f);
        String mapCopy = "The first screen you'll see after opening the PDF Editor is the Home screen. Along with it at the bottom of the screen are the Create New button, Home, and the Files tab. These three will be one of your main ways of navigating through the app, so let's have a closer look at them.";
        // 44 plus 507 gives a right edge of 551, which lines the body text up with the red box
        // above.
        StaticLayout mapLayout = StaticLayout.Builder.obtain(mapCopy, 0, mapCopy.length(), mapTp, 507)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        c.save();
        c.translate(44, 368);
        mapLayout.draw(c);
        c.restore();

        doc.finishPage(page);
        try (FileOutputStream fos = new FileOutputStream(dest)) {
            doc.writeTo(fos);
        }
        doc.close();
    }
}
