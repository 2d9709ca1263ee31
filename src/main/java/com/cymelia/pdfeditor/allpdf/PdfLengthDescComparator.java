/*
 * Orders Pdf items by length, largest first: for lengths 500 and 300, 300.compareTo(500) is
 * negative, so 500 comes first.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class PdfLengthDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        Long mov1 = ((Pdf) o1).getLength();
        Long mov2 = ((Pdf) o2).getLength();
        return mov2.compareTo(mov1);
    }
}
