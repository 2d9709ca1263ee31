/*
 * Accepts file names that start with the stored prefix, compared case-sensitively; the directory
 * argument is ignored.
 */
package com.cymelia.pdfeditor;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(this.prefix);
    }
}
