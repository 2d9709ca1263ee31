/*
 * Static helpers shared across screens. One group belongs together: thumbnailPath names a JPEG in
 * cacheDir/Thumbnails, isThumbnailPresent checks for it, and generatePDFThumbnail renders page 1
 * into it. BackgroundGenerateThumbnails runs that render for every PDF that DbHelper lists and
 * that has no thumbnail yet. The status-bar helpers cast their context to Activity, so they need
 * one.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.PrintDocumenpdfter;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: network state, page-1 thumbnails in cacheDir/Thumbnails,
 * sharing and printing a file, file names and dates, memory, status bar.
 */
public class Utils {
    private static final String TAG = "Utils";

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not connected yet, counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits out of screenLayout, so large and xlarge screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** "report.pdf" gives "report"; a name without a dot is returned as it is. */
    public static String removeExtension(String name) {
        // lastIndexOf removes only the last extension, so archive.tar.pdf gives archive.tar. A
        // name that is only ".pdf" has its dot at 0 and gives an empty string.
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    public static String formatDateToHumanReadable(long time) {
        // A new formatter is made on each call: two-digit day, abbreviated month name in the
        // default locale, four-digit year.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(time));
    }

    /** A name is valid when it is not blank and holds none of \ / : * ? " < > | */
    public static boolean isFileNameValid(String name) {
        // The character class holds one backslash: it is doubled once for the Java string and once
        // for the regex. A name of only spaces fails the trim check.
        return name.trim().length() > 0 && !name.matches(".*[\\\\/:*?\"<>|].*");
    }

    public static ActivityManager.MemoryInfo getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Fills the MemoryInfo in place; callers read availMem, lowMemory and the other fields
        // from it.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /** Dark status bar icons, for a light status bar. */
    public static void setLightStatusBar(Context context) {
        View decorView = ((Activity) context).getWindow().getDecorView();
        // OR keeps the other system UI flags set. clearLightStatusBar below removes only this bit
        // with AND NOT.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void clearLightStatusBar(Context context) {
        View decorView = ((Activity) context).getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Removes a folder and everything in it. */
    public static void deleteFiles(String path) {
        File file = new File(path);
        // listFiles returns null for a plain file or an unreadable path, so the same method also
        // deletes single files. Children go first because File.delete fails on a non-empty folder,
        // and delete failures are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child.getAbsolutePath());
            }
        }
        file.delete();
    }

    public static void shareFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type comes from the content resolver. The read grant lets the receiving app
        // open a content Uri.
        intent.setType(context.getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void print(Context context, Uri uri) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // The job name is the app name plus the Uri's last path segment; PrintDocumenpdfter
        // supplies the pages.
        String jobName = context.getString(R.string.app_name) + " " + uri.getLastPathSegment();
        printManager.print(jobName, new PrintDocumenpdfter(context, uri), null);
    }

    public static void launchMarket(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static String thumbnailPath(Context context, String pdfPath) {
        // Only the file name without its extension is used, so /a/x.pdf and /b/x.pdf map to the
        // same thumbnail file.
        return context.getCacheDir() + "/Thumbnails/" + removeExtension(new File(pdfPath).getName()) + ".jpg";
    }

    public static boolean isThumbnailPresent(Context context, String pdfPath) {
        return new File(thumbnailPath(context, pdfPath)).exists();
    }

    /**
     * Renders page 1 of the PDF at half its size in points into cacheDir/Thumbnails/<name>.jpg.
     * A file that cannot be opened (e.g. protected) gets no thumbnail.
     */
    public static void generatePDFThumbnail(Context context, String pdfPath) {
        // mkdirs creates the Thumbnails folder in the cache on first use.
        File folder = new File(context.getCacheDir() + "/Thumbnails/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        ParcelFileDescriptor fd = null;
        PdfDocument pdfDocument = null;
        try {
            fd = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfDocument = pdfiumCore.newDocument(fd);
            // Page 0 is opened before the size and render calls that read it.
            pdfiumCore.openPage(pdfDocument, 0);
            // Half the page size in points, with integer division: a 595 x 842 point A4 page gives
            // a 297 x 421 bitmap.
            int width = pdfiumCore.getPageWidthPoint(pdfDocument, 0) / 2;
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, 0) / 2;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, 0, 0, 0, width, height, true);
            FileOutputStream out = new FileOutputStream(thumbnailPath(context, pdfPath));
            // JPEG at quality 50, written to the path that isThumbnailPresent checks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();
        } catch (Exception e) {
            Log.e(TAG, "No thumbnail for " + pdfPath, e);
        } finally {
            // closeDocument also closes the descriptor the document was opened on, so fd is closed
            // here only when opening the document failed.
            if (pdfDocument != null) {
                pdfiumCore.closeDocument(pdfDocument);
            } else if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Makes the missing page-1 thumbnails of every PDF on the device, for the grid views.
     */
    public static class BackgroundGenerateThumbnails extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the application context, so the task keeps no activity alive after a screen
         * closes.
         */
        private final Context context;

        public BackgroundGenerateThumbnails(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<Pdf> pdfs = DbHelper.getInstance(context).getAllPdfs();
            for (Pdf pdf : pdfs) {
                // Existing thumbnails are kept, so each run renders only files that lack one. A
                // file that failed is tried again on the next run.
                if (!isThumbnailPresent(context, pdf.getAbsolutePath())) {
                    generatePDFThumbnail(context, pdf.getAbsolutePath());
                }
            }
            return null;
        }
    }
}
