/*
 * Orders Pdf objects by name in reverse, Z before A, ignoring case, because rhs is compared to
 * lhs; used for "descending".
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class RecentPdfFragment$4 implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        final Pdf lhsPdf = (Pdf) lhs;
        final Pdf rhsPdf = (Pdf) rhs;
        return rhsPdf.getName().compareToIgnoreCase(lhsPdf.getName());
    }

    public RecentPdfFragment$4() {}
}
