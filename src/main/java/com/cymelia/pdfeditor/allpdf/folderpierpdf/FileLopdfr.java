package com.cymelia.pdfeditor.allpdf.folderpierpdf;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Loads the files of the media store, newest first, with their path, title, size and date.
 */
public class FileLopdfr extends CursorLoader {
    private static final String[] FILE_PROJECTION = {"_id", "title", "_data", "_size", "date_added", "mime_type"};

    public FileLopdfr(Context context) {
        super(context, MediaStore.Files.getContentUri("external"), FILE_PROJECTION, null, null, "date_added DESC");
    }
}
