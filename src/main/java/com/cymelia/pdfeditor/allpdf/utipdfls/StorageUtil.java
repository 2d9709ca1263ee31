package com.cymelia.pdfeditor.allpdf.utipdfls;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The roots of the storage volumes the app can read (internal storage, SD cards, USB), each ending
 * in "/", e.g. "/storage/emulated/0/".
 */
public class StorageUtil {

    public static List<String> getStorageDirectories(Context context) {
        List<String> directories = new ArrayList<>();
        // Each app-specific folder is <volume root>/Android/data/<package>/files.
        for (File file : context.getExternalFilesDirs(null)) {
            if (file == null) {
                continue;
            }
            String path = file.getAbsolutePath();
            int index = path.indexOf("/Android/data/");
            if (index > 0) {
                directories.add(path.substring(0, index) + "/");
            }
        }
        if (directories.isEmpty()) {
            directories.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
        }
        return directories;
    }
}
