/*
 * Orders Pdf items by name from Z to A, ignoring case, by comparing the second name against the
 * first.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class PdfNameDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        String mov1 = ((Pdf) o1).getName();
        String mov2 = ((Pdf) o2).getName();
        return mov2.compareToIgnoreCase(mov1);
    }
}
