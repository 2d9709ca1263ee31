/*
 * Orders Pdf objects by name, A before Z, ignoring case, for the "ascending" sort setting read in
 * sortRecentPdfs.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class RecentPdfFragment$3 implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        final Pdf lhsPdf = (Pdf) lhs;
        final Pdf rhsPdf = (Pdf) rhs;
        return lhsPdf.getName().compareToIgnoreCase(rhsPdf.getName());
    }

    public RecentPdfFragment$3() {}
}
