/*
 * Orders Pdf items by name from A to Z, ignoring letter case, so "Zed" and "zed" compare equal.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class NameIgnoreCaseAscComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        Pdf pdf1 = (Pdf) o1;
        Pdf pdf2 = (Pdf) o2;
        return pdf1.getName().compareToIgnoreCase(pdf2.getName());
    }
}
