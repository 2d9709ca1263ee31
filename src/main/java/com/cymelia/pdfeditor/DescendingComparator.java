package com.cymelia.pdfeditor;

import java.util.Comparator;

/**
 * Kind 11 orders selected positions from the highest down (OrganizeImagesAdapter removes pages in
 * that order so lower indices stay valid).
 */
public final class DescendingComparator implements Comparator<Integer> {
    public final int kind;

    public DescendingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return b.compareTo(a);
    }
}
