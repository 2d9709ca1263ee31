/*
 * Orders Pdf items by name from A to Z, ignoring case, so "apple" and "Apple" compare equal.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class PdfNameAscComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        String mov1 = ((Pdf) o1).getName();
        String mov2 = ((Pdf) o2).getName();
        return (mov1.compareToIgnoreCase(mov2));
    }
}
