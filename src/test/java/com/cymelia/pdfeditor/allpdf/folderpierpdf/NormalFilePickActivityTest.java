/*
 * Runs the folder-grouped PDF picker against a fake media store. MediaStoreFiles is registered
 * under the "media" authority and answers every query with four fixed rows, and the activity is
 * started with the extras the drawer's listener sends. The test waits for the folder list and
 * checks its titles, opens Download and checks that only its PDFs are listed, then taps one and
 * checks that the viewer intent carries its path.
 */
package com.cymelia.pdfeditor.allpdf.folderpierpdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's "PDFs by folder" screen: folders of the media store's PDFs, then a folder's files,
 * then one opens in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalFilePickActivityTest {

    /** The media store of the device: two PDFs in Download, one in Documents, one text file. */
    public static class MediaStoreFiles extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The uri, projection, selection and order are ignored and the same rows always come back,
         * so any filtering by mime type or suffix seen on screen is done by the app on these rows.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "_data", "_size", "date_added", "mime_type"});
            cursor.addRow(new Object[]{1, "a", "/storage/emulated/0/Download/a.pdf", 10, 3, "application/pdf"});
            cursor.addRow(new Object[]{2, "notes", "/storage/emulated/0/Download/notes.txt", 10, 2, "text/plain"});
            // The upper-case suffix here is matched later, since the file list includes b.PDF.
            cursor.addRow(new Object[]{3, "b", "/storage/emulated/0/Download/b.PDF", 10, 2, "application/pdf"});
            cursor.addRow(new Object[]{4, "c", "/storage/emulated/0/Documents/c.pdf", 10, 1, "application/pdf"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Reads the text of each attached child row, so only rows that are laid out at that moment are
     * returned.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void folderListShowsItsPdfsAndOpensOne() throws Exception {
        // The androidx startup provider is set up first so its initializers have run before the
        // activity starts.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.cymelia.pdfeditor.androidx-startup");
        // "media" is the MediaStore authority, so the activity's media queries reach this fake.
        Robolectric.setupContentProvider(MediaStoreFiles.class, "media");
        // The intent of the drawer's FilePickClickListener.
        Intent intent = new Intent().putExtra("MaxNumber", 9).putExtra("isNeedFolderList", true)
                .putExtra("Suffix", new String[]{"pdf"});
        NormalFilePickActivity activity = Robolectric.buildActivity(NormalFilePickActivity.class, intent).setup().get();
        RecyclerView folders = activity.findViewById(R.id.rv_folder);
        // Polls up to 100 times, sleeping 20 ms and draining the main looper each time (about 2 s
        // at most), until a folder row appears.
        for (int i = 0; i < 100 && folders.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Documents comes from c.pdf alone, so a single PDF is enough to make a folder.
        assertEquals(List.of("All", "Download", "Documents"), texts(folders, R.id.tv_folder_title));

        // Index 1 is Download, after the "All" entry.
        folders.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening a folder hides the folder view.
        assertEquals(View.GONE, activity.findViewById(R.id.folderview).getVisibility());
        RecyclerView files = activity.findViewById(R.id.rv_file_pick);
        // notes.txt is left out although it sits in Download, and b.PDF is kept despite its
        // upper-case suffix.
        assertEquals(List.of("a.pdf", "b.PDF"), texts(files, R.id.tv_file_title));

        files.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewerAct.class.getName(), open.getComponent().getClassName());
        // The extra is the row's _data path exactly as given, with the suffix case kept.
        assertEquals("/storage/emulated/0/Download/b.PDF", open.getStringExtra("com.cymelia.pdfeditor.allpdf.PDF_LOCATION"));
    }
}
