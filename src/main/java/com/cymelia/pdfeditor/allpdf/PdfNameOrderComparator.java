/*
 * Orders Pdf items by name in ascending order, ignoring case, so "b.pdf" sorts before "C.pdf".
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class PdfNameOrderComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        String mov1 = ((Pdf) o1).getName();
        String mov2 = ((Pdf)o2) .getName();
        return (mov1.compareToIgnoreCase(mov2));
    }
}
