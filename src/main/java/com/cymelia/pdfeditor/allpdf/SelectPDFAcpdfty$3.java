/*
 * Orders Pdf items by mFileSize from largest to smallest; the size menu item uses it for sorting.
 */
package com.cymelia.pdfeditor.allpdf;

import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

import java.util.Comparator;

class SelectPDFAcpdfty$3 implements Comparator<Pdf>{
    @Override
    public int compare(final Pdf o1, final Pdf o2) {
        // The operands are reversed (o2 before o1), so the natural order of mFileSize is inverted
        // and larger values come first.
        return o2.mFileSize.compareTo(o1.mFileSize);
    }
}
