/*
 * Turns the media store cursor from FileLopdfr into a list of folders, each holding its matching
 * files, and passes it to loaderListener once per finished load. The owner sets contextRef,
 * suffixRegex and loaderListener before the loader starts, since onCreateLoader and onLoadFinished
 * read them.
 */
package com.cymelia.pdfeditor.allpdf.folderpierpdf;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.cymelia.pdfeditor.allpdf.modpdfls.Directory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Runs FileLopdfr and groups the files whose names match suffixRegex (all files when it is unset)
 * by folder, then hands the folders to loaderListener.
 */
public class FileLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public WeakReference<Context> contextRef;
    public LoaderListener loaderListener;
    public int type;
    public String suffixRegex;

    public interface LoaderListener {
        void fileLoadComplete(ArrayList<Directory<NormalFile>> list);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new FileLopdfr(contextRef.get());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        ArrayList<Directory<NormalFile>> directories = new ArrayList<>();
        if (data != null) {
            // Rewinds the cursor, because the loader may deliver the same cursor again after it
            // has already been read.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                String path = data.getString(data.getColumnIndexOrThrow("_data"));
                // The regex must match the whole file name, not only its end, and is compiled
                // again for each row; for example .*\.pdf accepts Report.PDF.
                if (path == null || (suffixRegex != null
                        && !Pattern.compile(suffixRegex, Pattern.CASE_INSENSITIVE).matcher(new File(path).getName()).matches())) {
                    continue;
                }
                NormalFile file = new NormalFile();
                file.name = new File(path).getName();
                file.path = path;
                file.size = data.getLong(data.getColumnIndexOrThrow("_size"));
                file.date = data.getLong(data.getColumnIndexOrThrow("date_added"));
                // A new Directory is made per row only to look up an equal one with indexOf; the
                // entry added first keeps its place, so folders appear in the order of their
                // newest file from the date_added DESC cursor.
                Directory<NormalFile> directory = new Directory<>();
                directory.path = new File(path).getParent();
                directory.name = new File(directory.path).getName();
                // A folder already in the list receives the file; otherwise a new entry holds it.
                int index = directories.indexOf(directory);
                if (index == -1) {
                    directory.files.add(file);
                    directories.add(directory);
                } else {
                    directories.get(index).files.add(file);
                }
            }
        }
        // Without a listener the grouped result is dropped.
        if (loaderListener != null) {
            loaderListener.fileLoadComplete(directories);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
