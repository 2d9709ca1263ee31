/*
 * Orders Pdf items by name from Z to A, ignoring case, by comparing the second name against the
 * first.
 */
package com.cymelia.pdfeditor.allpdf.fragmetspdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class NameDescComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        Pdf pdf1 = (Pdf) o1;
        Pdf pdf2 = (Pdf) o2;
        return pdf2.getName().compareToIgnoreCase(pdf1.getName());
    }
}
