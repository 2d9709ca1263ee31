/*
 * Exercises the helper from DbHelper.getInstance against the Robolectric app database, using the
 * same calls and raw queries the screens use. Real files are written under external storage so
 * that the device listing has something to find. The tests cover the star table, the size sort
 * preference, bookmarks keyed by path and page, and a rename that rewrites the path column in four
 * tables. Opens and closes are paired in matched order here, with openDatabase or getDatabase
 * going with closeDatabase and openDb going with closeDb, and each cursor is closed before its
 * paired close call.
 */
package com.cymelia.pdfeditor.allpdf.datpdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The database's own rules, driven through the calls the screens make.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
    /**
     * Set before each test from the Robolectric application and used both for the helper and for
     * the default preferences.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes the given number of bytes into a folder under external storage, creating the folder
     * if needed; the content is no real PDF, since only paths, names and sizes are checked.
     */
    private static File pdfOnDevice(String folder, String name, int bytes) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Reduces Pdf objects to their absolute paths, so lists compare as plain strings and order
     * checks need no Pdf equality.
     */
    private static ArrayList<String> paths(ArrayList<Pdf> pdfs) {
        ArrayList<String> paths = new ArrayList<>();
        for (Pdf pdf : pdfs) paths.add(pdf.getAbsolutePath());
        return paths;
    }

    /** The star toggle of the lists (addFavorite / removeStarredPdf), then the device and starred lists. */
    @Test
    public void starredPdfIsListedAsStarred() throws IOException {
        String report = pdfOnDevice("Documents", "report.pdf", 10).getAbsolutePath();
        String invoice = pdfOnDevice("Download", "invoice.pdf", 10).getAbsolutePath();
        DbHelper helper = DbHelper.getInstance(context);

        // Only invoice is starred; report stays unstarred so the loop below can check the flag
        // both ways.
        helper.addFavorite(invoice);

        ArrayList<Pdf> device = helper.getAllPdfs();
        assertTrue(paths(device).contains(report));
        assertTrue(paths(device).contains(invoice));
        for (Pdf pdf : device) {
            // For every listed file, the starred flag must be true exactly when its path is
            // invoice.
            assertEquals(pdf.getAbsolutePath().equals(invoice), pdf.isStarred());
        }
        // StarredPDF.LoadStarredPdf reads the table this way.
        Cursor cursor = helper.getDatabase().rawQuery("SELECT * FROM stared_pdfs ORDER BY created_at DESC", null);
        ArrayList<String> starred = new ArrayList<>();
        while (cursor.moveToNext()) starred.add(cursor.getString(cursor.getColumnIndex("path")));
        cursor.close();
        // The cursor is closed first, and then getDatabase is paired with closeDatabase.
        helper.closeDatabase();
        assertEquals(1, starred.size());
        assertEquals(invoice, starred.get(0));

        // After removal, invoice is no longer a favourite; report was never starred, so isStarred
        // is false for it throughout.
        helper.removeStarredPdf(invoice);
        assertFalse(helper.isFavourite(invoice));
        assertFalse(helper.isStarred(report));
    }

    /** getAllPdfs follows prefs_sort_by, as the device list expects. */
    @Test
    public void deviceListFollowsSortPreference() throws IOException {
        // zebra.pdf is 5000 bytes and apple.pdf is 10 bytes, so their order by name and their
        // order by size disagree.
        String big = pdfOnDevice("Documents", "zebra.pdf", 5000).getAbsolutePath();
        String small = pdfOnDevice("Documents/AllPdf", "apple.pdf", 10).getAbsolutePath();
        DbHelper helper = DbHelper.getInstance(context);

        // With no sort preference set, apple.pdf comes first; with "size" set, the 5000-byte
        // zebra.pdf comes first.
        assertEquals(small, paths(helper.getAllPdfs()).get(0));
        // commit writes the change synchronously before the next getAllPdfs call reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("prefs_sort_by", "size").commit();
        assertEquals(big, paths(helper.getAllPdfs()).get(0));
        // A folder list holds only the files directly in it.
        assertEquals(1, helper.getAllPdfFromDirectory(new File(small).getParent()).size());
    }

    /** The viewer's bookmark dialog saves, BookmarksFrpdft lists by path, BookmarksApdfer deletes. */
    @Test
    public void bookmarkAddedIsListedForItsPath() {
        DbHelper helper = DbHelper.getInstance(context);
        String path = "/storage/emulated/0/Documents/book.pdf";
        // Pages 3 and 7 of book.pdf, plus page 3 of another path, show that the path keeps
        // bookmarks apart even when the page number is the same.
        helper.addBookmark(3, path, "Intro");
        helper.addBookmark(7, path, "Chapter 2");
        helper.addBookmark(3, "/storage/emulated/0/other.pdf", "Elsewhere");
        // The same page again replaces its bookmark instead of adding a second one.
        helper.addBookmark(3, path, "Intro again");

        Cursor cursor = helper.openDatabase().query("bookmarks", new String[]{"title", "path", "page_number"},
                "path = ? ", new String[]{path}, null, null, "created_at DESC");
        ArrayList<String> titles = new ArrayList<>();
        while (cursor.moveToNext()) {
            titles.add(cursor.getInt(cursor.getColumnIndex("page_number")) + " " + cursor.getString(cursor.getColumnIndex("title")));
        }
        cursor.close();
        helper.closeDatabase();
        // Two rows remain: page 3 with its replacing title and page 7; the other file's page 3 is
        // kept out by the path filter.
        assertEquals(2, titles.size());
        assertTrue(titles.contains("3 Intro again"));
        assertTrue(titles.contains("7 Chapter 2"));

        SQLiteDatabase db = helper.openDatabase();
        // The delete matches both path and page number, so only page 7's row goes and page 3
        // remains.
        db.delete("bookmarks", "path = ? AND page_number = ? ", new String[]{path, "7"});
        helper.closeDatabase();
        Cursor left = helper.openDatabase().query("bookmarks", null, "path = ? ", new String[]{path}, null, null, null);
        assertEquals(1, left.getCount());
        left.close();
        helper.closeDatabase();
    }

    /** A file renamed from the bottom sheet keeps its recent entry, star, bookmark and last page. */
    @Test
    public void renamedPathIsCarriedInEveryTable() throws IOException {
        File file = pdfOnDevice("Documents", "draft.pdf", 10);
        String oldPath = file.getAbsolutePath();
        DbHelper helper = DbHelper.getInstance(context);

        // What the viewer stores while the file is open.
        SQLiteDatabase db = helper.openDb();
        ContentValues history = new ContentValues();
        history.put("path", oldPath);
        db.replace("history_pdfs", null, history);
        helper.closeDb();
        helper.addFavourite(oldPath);
        helper.addBookmark(4, oldPath, "Summary");
        db = helper.openDb();
        ContentValues lastPage = new ContentValues();
        lastPage.put("path", oldPath);
        lastPage.put("page_number", 9);
        db.replace("last_opened_page", null, lastPage);
        helper.closeDb();

        // BottomSheetDialFpdft's rename: the file first, then each table in its own open and close.
        File renamed = new File(file.getParent(), "final.pdf");
        assertTrue(file.renameTo(renamed));
        String newPath = renamed.getAbsolutePath();
        // Every table is rewritten with the same where clause on path, each inside its own
        // getDatabase and closeDatabase pair.
        for (String table : new String[]{"history_pdfs", "stared_pdfs", "bookmarks", "last_opened_page"}) {
            SQLiteDatabase database = helper.getDatabase();
            ContentValues values = new ContentValues();
            values.put("path", newPath);
            database.update(table, values, "path =?", new String[]{oldPath});
            helper.closeDatabase();
        }

        ArrayList<String> recent = paths(helper.getRecentPdfs());
        // One recent entry, under the new path, shows the history row was moved rather than
        // copied.
        assertEquals(1, recent.size());
        assertEquals(newPath, recent.get(0));
        assertTrue(helper.isFavorite(newPath));
        // The old path is no longer a favourite, since the update changed the existing row rather
        // than adding one.
        assertFalse(helper.isFavorite(oldPath));
        Cursor bookmarks = helper.openDatabase().query("bookmarks", new String[]{"title"}, "path = ? ",
                new String[]{newPath}, null, null, "created_at DESC");
        assertTrue(bookmarks.moveToFirst());
        assertEquals("Summary", bookmarks.getString(0));
        bookmarks.close();
        helper.closeDatabase();
        Cursor page = helper.openDb().query("last_opened_page", new String[]{"page_number"}, "path = ? ",
                new String[]{newPath}, null, null, null);
        assertTrue(page.moveToFirst());
        // The page number 9 stored under the old path comes back under the new one.
        assertEquals(9, page.getInt(0));
        page.close();
        helper.closeDb();
    }
}
