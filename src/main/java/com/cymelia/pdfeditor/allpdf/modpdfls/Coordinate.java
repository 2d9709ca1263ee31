package com.cymelia.pdfeditor.allpdf.modpdfls;

/**
 * A point on a PDF page, in points from the lower-left corner.
 */
public class Coordinate {
    public float x;
    public float y;

    public Coordinate() {
    }

    public Coordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
