/*
 * Orders Integers from largest to smallest; the delete action sorts selected positions with it.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import java.util.Comparator;

class ExtractTextsPagespdfer$2 implements Comparator<Integer> {


    @Override
    public int compare(Integer int1, Integer int2) {

        return int2 - int1;
    }
}
