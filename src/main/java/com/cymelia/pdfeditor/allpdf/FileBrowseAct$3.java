/*
 * Passes search text to FileListFragment's static filter, and uses an empty query when the search
 * box is cleared, so the list is shown unfiltered again.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.fragmetspdf.FileListFragment;
import com.cymelia.pdfeditor.allpdf.updfi.MaterialSeaVew;

class FileBrowseAct$3 implements MaterialSeaVew.OnQueryTextListener {
    @Override
    public final boolean onQueryTextChange(String newText) {
        FileListFragment.filter(newText);
        return false;
    }

    @Override
    public final boolean onQueryTextCleared() {
        FileListFragment.filter("");
        return false;
    }
}
