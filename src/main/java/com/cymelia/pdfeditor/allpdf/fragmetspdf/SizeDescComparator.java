/*
 * Orders Pdf items by length, largest first, by comparing the second item's length with the
 * first's.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class SizeDescComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        Pdf pdf1 = (Pdf) o1;
        Pdf pdf2 = (Pdf) o2;
        return pdf2.getLength().compareTo(pdf1.getLength());
    }
}
