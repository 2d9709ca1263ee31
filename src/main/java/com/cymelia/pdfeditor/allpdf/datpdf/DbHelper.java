/*
 * Keeps four SQLite tables and scans storage for PDFs and images. Every database method pairs
 * openDatabase with closeDatabase around a reference count, so a nested call such as the starred
 * look-up in toPdf reuses the connection an outer call opened, and only the outermost close
 * releases it. Device and folder listings walk the file system, turn each file into a Pdf with a
 * thumbnail path and a starred flag, then sort by the saved preference. Image lists come either
 * from a recursive walk into the static cachedImages or from a media store query.
 */
package com.cymelia.pdfeditor.allpdf.datpdf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.preference.PreferenceManager;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;
import com.cymelia.pdfeditor.allpdf.utipdfls.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The app's database: recently opened PDFs (history_pdfs), starred (favourite) PDFs (stared_pdfs),
 * bookmarks and the last opened page of each PDF. It also lists the PDFs on the device and in one
 * folder, and the images of a folder.
 * One open database is shared: every open is paired with a close, and the last close closes it.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "all_pdf.db";
    public static final int DATABASE_VERSION = 1;

    /** Images found by the last loadImages walk; emptied by its callers before a new walk. */
    public static ArrayList<Uri> cachedImages = new ArrayList<>();
    /**
     * A second name for the same list object, so additions made through either name show up in
     * both.
     */
    public static ArrayList<Uri> imageCache = cachedImages;

    /**
     * The single helper; getInstance replaces it when it is called with a different application
     * context.
     */
    private static DbHelper instance;

    public final Context context;
    /** Folder of the page-1 thumbnails: cacheDir/Thumbnails/. */
    public final String thumbDir;
    /**
     * The shared connection, held while openCount is above zero.
     */
    private SQLiteDatabase database;
    /**
     * How many opens have not yet been matched by a close.
     */
    private int openCount;

    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        this.thumbDir = context.getCacheDir() + "/Thumbnails/";
    }

    /** One helper per application (a new Application, as in each test run, gets its own). */
    public static synchronized DbHelper getInstance(Context context) {
        // Compares by identity with the application context, so passing an activity still finds
        // the existing helper as long as the application is the same.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static void initialize(Context context) {
        getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // path is UNIQUE in history_pdfs, stared_pdfs and last_opened_page, and bookmarks are
        // unique per path and page, so the replace calls below overwrite a row instead of adding a
        // duplicate.
        db.execSQL("CREATE TABLE IF NOT EXISTS history_pdfs (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE, last_accessed_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE TABLE IF NOT EXISTS stared_pdfs (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, path TEXT, page_number INTEGER, created_at DATETIME DEFAULT CURRENT_TIMESTAMP, UNIQUE (path, page_number))");
        db.execSQL("CREATE TABLE IF NOT EXISTS last_opened_page (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE, page_number INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same IF NOT EXISTS statements, so an upgrade only adds missing tables and
        // leaves existing tables and rows as they are.
        onCreate(db);
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Worked count: toSortedPdfs opens (0 to 1), each isStarred opens (1 to 2) and closes (2
        // to 1), and the final close (1 to 0) shuts the connection.
        openCount++;
        // A fresh connection is fetched on the first open and whenever the held one is missing or
        // was closed elsewhere.
        if (openCount == 1 || database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // An unmatched close leaves the count at zero instead of making it negative.
        if (openCount > 0) {
            openCount--;
        }
        if (openCount == 0 && database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * openDb and getDatabase each count as an open and need a matching closeDatabase or closeDb.
     */
    public SQLiteDatabase openDb() {
        return openDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public void closeDb() {
        closeDatabase();
    }

    // ---- starred (favourite) PDFs ----

    public boolean isStarred(String path) {
        SQLiteDatabase db = openDatabase();
        try {
            // True when at least one row has this path; the cursor is closed before the finally
            // block releases the database.
            Cursor cursor = db.rawQuery("SELECT path FROM stared_pdfs WHERE path = ?", new String[]{path});
            boolean starred = cursor.moveToFirst();
            cursor.close();
            return starred;
        } finally {
            closeDatabase();
        }
    }

    public void addStarredPdf(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // REPLACE on the UNIQUE path deletes an existing row and inserts a new one, so starring
        // again resets created_at and gives the row a new id.
        openDatabase().replace("stared_pdfs", null, values);
        closeDatabase();
    }

    public void removeStarredPdf(String path) {
        // Deleting a path that is not starred changes no rows.
        openDatabase().delete("stared_pdfs", "path = ?", new String[]{path});
        closeDatabase();
    }

    /**
     * Alternate names that only forward to the three starred methods above.
     */
    public boolean isFavourite(String path) { return isStarred(path); }
    public boolean isFavorite(String path) { return isStarred(path); }
    public void addStarred(String path) { addStarredPdf(path); }
    public void addFavourite(String path) { addStarredPdf(path); }
    public void addFavorite(String path) { addStarredPdf(path); }
    public void removeStarred(String path) { removeStarredPdf(path); }
    public void removeStaredPdf(String path) { removeStarredPdf(path); }
    public void removeFavourite(String path) { removeStarredPdf(path); }
    public void removeFavorite(String path) { removeStarredPdf(path); }

    // ---- recent PDFs and bookmarks ----

    /**
     * The opened PDFs, last opened first. Rows whose file is gone are deleted on the way.
     */
    public ArrayList<Pdf> getRecentPdfs() {
        ArrayList<Pdf> pdfs = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        try {
            // Rows with the same timestamp are ordered by the higher id first.
            Cursor cursor = db.rawQuery("SELECT path FROM history_pdfs ORDER BY last_accessed_at DESC, id DESC", null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                File file = new File(path);
                if (file.exists()) {
                    pdfs.add(toPdf(file));
                } else {
                    // removePdfEntry takes and releases its own count inside this one, so the
                    // connection stays open while the cursor is still being read.
                    removePdfEntry(path);
                }
            }
            cursor.close();
        } finally {
            closeDatabase();
        }
        return pdfs;
    }

    /** Removes the path from the recent list. */
    public void removePdfEntry(String path) {
        openDatabase().delete("history_pdfs", "path = ?", new String[]{path});
        closeDatabase();
    }

    public void deletePdfRecords(String path) {
        removePdfEntry(path);
    }

    public void addBookmark(int pageNumber, String path, String title) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("title", title);
        values.put("page_number", pageNumber);
        // Bookmarking the same page of the same path again replaces that row, so the newest title
        // wins and created_at is reset.
        openDatabase().replace("bookmarks", null, values);
        closeDatabase();
    }

    // ---- PDFs on the device ----

    /**
     * Every PDF under the external storage root, sorted by the "prefs_sort_by" preference.
     */
    public ArrayList<Pdf> getAllPdfs() {
        ArrayList<File> files = new ArrayList<>();
        // Walks the whole external storage tree synchronously, so the time taken grows with the
        // number of files and folders.
        findPdfs(Environment.getExternalStorageDirectory(), files, true);
        return toSortedPdfs(files);
    }

    /**
     * The PDFs directly inside one folder, sorted like getAllPdfs.
     */
    public ArrayList<Pdf> getPdfsInDirectory(String directory) {
        ArrayList<File> files = new ArrayList<>();
        // Not recursive: PDFs in subfolders are left out.
        findPdfs(new File(directory), files, false);
        return toSortedPdfs(files);
    }

    public ArrayList<Pdf> getAllPdfsFromDirectory(String directory) { return getPdfsInDirectory(directory); }
    public ArrayList<Pdf> getAllPdfFromDirectory(String directory) { return getPdfsInDirectory(directory); }
    public ArrayList<Pdf> getPdfsByDirectory(String directory) { return getPdfsInDirectory(directory); }
    public ArrayList<Pdf> getFilesInDirectory(String directory) { return getPdfsInDirectory(directory); }

    private void findPdfs(File directory, ArrayList<File> found, boolean recursive) {
        File[] files = directory.listFiles();
        // listFiles gives null for an unreadable path or one that is not a folder; such a path
        // adds nothing.
        if (files == null) {
            return;
        }
        // The extension check is case-insensitive, so report.PDF is found; folders are descended
        // only when recursive is true.
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    findPdfs(file, found, true);
                }
            } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                found.add(file);
            }
        }
    }

    private ArrayList<Pdf> toSortedPdfs(ArrayList<File> files) {
        ArrayList<Pdf> pdfs = new ArrayList<>();
        // One open for the whole list, so the starred look-ups share it.
        openDatabase();
        try {
            for (File file : files) {
                pdfs.add(toPdf(file));
            }
        } finally {
            closeDatabase();
        }
        // Any value other than the three named below, including the default name, sorts by name A
        // to Z ignoring case.
        String sortBy = PreferenceManager.getDefaultSharedPreferences(context).getString("prefs_sort_by", "name");
        if (sortBy.equals("date modified")) {
            // Newest first: pdf2 is compared to pdf1, so a file modified later sorts earlier.
            Collections.sort(pdfs, (pdf1, pdf2) -> Long.compare(pdf2.getLastModified(), pdf1.getLastModified()));
        } else if (sortBy.equals("size")) {
            // Largest file first, by the same swapped order.
            Collections.sort(pdfs, (pdf1, pdf2) -> pdf2.getLength().compareTo(pdf1.getLength()));
        } else if (sortBy.equals("descending")) {
            // Name Z to A, ignoring case.
            Collections.sort(pdfs, (pdf1, pdf2) -> pdf2.getName().compareToIgnoreCase(pdf1.getName()));
        } else {
            Collections.sort(pdfs, (pdf1, pdf2) -> pdf1.getName().compareToIgnoreCase(pdf2.getName()));
        }
        return pdfs;
    }

    private Pdf toPdf(File file) {
        Pdf pdf = new Pdf();
        pdf.setName(file.getName());
        pdf.setAbsolutePath(file.getAbsolutePath());
        pdf.setPdfUri(Uri.fromFile(file));
        pdf.setLength(file.length());
        pdf.setLastModified(file.lastModified());
        // The thumbnail Uri is only a path built from the file name; nothing here checks or
        // creates the image at that path.
        pdf.setThumbUri(Uri.parse(thumbDir + Utils.removeExtension(file.getName()) + ".jpg"));
        // Opens and closes the database once per file unless a caller already holds it open.
        pdf.setStarred(isStarred(file.getAbsolutePath()));
        return pdf;
    }

    // ---- images ----

    /**
     * Adds every image file under the folder and its subfolders to cachedImages and returns it.
     */
    public static ArrayList<Uri> loadImages(File directory) {
        // Recursion appends to the same static list, and the method returns that list itself
        // rather than a copy.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing first makes .JPG, .Jpeg and .PNG match as well.
                String name = file.getName().toLowerCase();
                if (file.isDirectory()) {
                    loadImages(file);
                } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    cachedImages.add(Uri.fromFile(file));
                }
            }
        }
        return cachedImages;
    }

    /**
     * Instance wrapper over the static walk, sharing the same cachedImages list.
     */
    public ArrayList<Uri> getImages(File directory) {
        return loadImages(directory);
    }

    /**
     * The images the media store holds in a folder whose path contains the given folder name.
     */
    public ArrayList<Uri> getImagesByFolder(String folder) {
        ArrayList<Uri> images = new ArrayList<>();
        // Both patterns are wrapped in %, so the folder name matches anywhere in the stored path
        // (Scan also matches Scans) and any MIME type containing image/ passes.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data LIKE ? AND mime_type LIKE ? ", new String[]{"%" + folder + "%", "%image/%"}, null);
        // A null cursor from the resolver yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex("_data")))));
            }
            cursor.close();
        }
        return images;
    }
}
