/*
 * Orders Pdf objects by getLength with the largest first, because rhs is compared to lhs; used for
 * the "size" sort setting.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class RecentPdfFragment$2 implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        final Pdf lhsPdf = (Pdf) lhs;
        final Pdf rhsPdf = (Pdf) rhs;
        return rhsPdf.getLength().compareTo(lhsPdf.getLength());
    }

    public RecentPdfFragment$2() {}
}
