/*
 * Orders Integer positions descending, e.g. 7 before 5, so deletions run from the highest index
 * down.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import java.util.Comparator;

class ShareAsPictureAdapter$2 implements Comparator {
    ShareAsPictureAdapter$2() {
    }

    @Override // java.util.Comparator
    public int compare(Object lhs, Object rhs) {
        return ((Integer) rhs).intValue() - ((Integer) lhs).intValue();
    }
}
