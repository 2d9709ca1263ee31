/*
 * Tests the image picker against an in-memory MediaStore images table. setUp registers
 * MediaStoreImages under the "media" authority and writes three JPEGs, two in DCIM/Camera and one
 * in Pictures/Screens. Each file gets a row whose bucket is its folder's name, and
 * Glob.arrayList_1 is filled with the albums Camera and Screens. start() builds SelectImgAct and
 * waits for its adapter. The tests then tap thumbnails, the action mode and the folder dialog, and
 * check what the screen shows and what it hands on to OrganizeImagesActivity.
 */
package com.cymelia.pdfeditor.allpdf;

import static com.cymelia.pdfeditor.allpdf.ToolFiles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.adaprspdf.SelectImagesApdfer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Images to PDF, first step: the image picker on the device's MediaStore images, folder by folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectImgActTest {
    /**
     * The three image files, kept so their file URIs can be compared with what the picker shows
     * and sends on.
     */
    File cat, dog, shot;

    /** The system's MediaStore images table, as far as the picker reads it. */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * Static, so add() and query() share the database that onCreate made; add() can only run
         * after the provider is registered.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path creates an in-memory database, so each setUp that registers the provider
            // again starts from an empty table.
            db = SQLiteDatabase.create(null);
            // Holds only the columns the picker reads: file path, MIME type, folder name and
            // modification time.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, bucket_display_name TEXT, date_modified INTEGER)");
            return true;
        }

        static void add(File file, String bucket) {
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("mime_type", "image/jpeg");
            row.put("bucket_display_name", bucket);
            // MediaStore keeps date_modified in seconds, while lastModified gives milliseconds;
            // for example, 5500 ms is stored as 5.
            row.put("date_modified", file.lastModified() / 1000);
            db.insert("images", null, row);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the URI and passes projection, selection, arguments and sort order straight
            // to SQLite, so the picker's own filter and ordering decide which rows it gets.
            return db.query("images", projection, selection, args, null, null, sort);
        }

        /**
         * The picker only reads from this table, so type, insert, delete and update return null or
         * zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        inbox();
        // MediaStore's authority is "media", so registering under it routes the picker's image
        // queries to this provider.
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
        // Each file gets a different color index, so the three JPEGs differ.
        cat = image("DCIM/Camera/cat.jpg", 0);
        dog = image("DCIM/Camera/dog.jpg", 1);
        shot = image("Pictures/Screens/shot.jpg", 2);
        // The adapter's selection lists are static and outlive each activity, so they are emptied
        // here.
        SelectImagesApdfer.selectedPositions.clear();
        SelectImagesApdfer.selectedImageUris = new ArrayList();
        // the albums MainAct's image scan leaves for the picker
        Glob.arrayList_1 = new ArrayList<>();
        // Album order decides the folders: Camera is first, so the picker opens on it, and Screens
        // is at index 1 in the folder dialog.
        for (String name : new String[]{"Camera", "Screens"}) {
            ImageAlbumInfo album = new ImageAlbumInfo();
            album.albumName = name;
            Glob.arrayList_1.add(album);
        }
    }

    File image(String path, int color) throws Exception {
        // Every path is resolved against the parent of the inbox folder, so cat.jpg and dog.jpg
        // share one DCIM/Camera folder there.
        File file = new File(inbox().getParentFile(), path);
        file.getParentFile().mkdirs();
        // The JPEG is written under a temporary name and then moved; the name of its parent folder
        // becomes its MediaStore bucket, so cat.jpg lands in Camera.
        jpeg("tmp.jpg", color(color)).renameTo(file);
        MediaStoreImages.add(file, file.getParentFile().getName());
        return file;
    }

    SelectImgAct start() throws InterruptedException {
        SelectImgAct screen = Robolectric.buildActivity(SelectImgAct.class).setup().get();
        // The adapter is set only once loading is done, so the test waits for it; laying out the
        // list then creates the item views that clickItem needs.
        waitFor(() -> screen.recyclerView.getAdapter() != null);
        layout(screen.recyclerView);
        return screen;
    }

    @Test
    public void picksImagesOfTheFirstFolderAndHandsThemToOrganize() throws Exception {
        SelectImgAct screen = start();
        assertEquals("Camera", screen.selectedFolderText.getText().toString());
        // Camera holds two rows, cat and dog; shot.jpg belongs to Screens and must not be shown.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        clickItem(screen, screen.recyclerView, 0, R.id.image_thumb);
        clickItem(screen, screen.recyclerView, 1, R.id.image_thumb);
        // Ticking the thumbnails starts the adapter's action mode, and its select item sends the
        // selection on.
        screen.imagesAdapter.actionMode.getMenu().performIdentifierAction(R.id.action_select, 0);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrganizeImagesActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> uris = next.getStringArrayListExtra("com.cymelia.pdfeditor.allpdf.IMAGE_URIS");
        assertEquals(2, uris.size());
        // Compared as a set, because the test checks which URIs are sent, not their order.
        assertTrue(uris.containsAll(Arrays.asList(Uri.fromFile(cat).toString(), Uri.fromFile(dog).toString())));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void folderDialogShowsTheOtherFolder() throws Exception {
        SelectImgAct screen = start();
        screen.findViewById(R.id.layout_select_folder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView folders = dialog.findViewById(R.id.recycler_folders);
        layout(folders);
        // Child 1 is the second album, Screens.
        assertEquals("Screens", ((TextView) folders.getChildAt(1).findViewById(R.id.txt_folder_name)).getText().toString());
        folders.getChildAt(1).performClick();

        // Picking a folder replaces the adapter's contents, so the test waits until it lists the
        // single Screens image.
        waitFor(() -> screen.recyclerView.getAdapter() != null && screen.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(!dialog.isShowing());
        assertEquals("Screens", screen.selectedFolderText.getText().toString());
        assertEquals(Uri.fromFile(shot), screen.imagesAdapter.imageUris.get(0));
    }
}
