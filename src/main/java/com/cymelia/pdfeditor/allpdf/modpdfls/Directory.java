package com.cymelia.pdfeditor.allpdf.modpdfls;

import java.util.ArrayList;

/**
 * A folder and the files found in it. An empty path stands for all folders. Two directories are
 * the same when their paths are equal.
 */
public class Directory<T> {
    public String name;
    public String path;
    public ArrayList<T> files = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Directory)) return false;
        String other = ((Directory<?>) obj).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
