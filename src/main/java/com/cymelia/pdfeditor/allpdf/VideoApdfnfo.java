/*
 * Plain data holder with one public mutable name field and no behaviour.
 */
package com.cymelia.pdfeditor.allpdf;

public class VideoApdfnfo {

    public String name;
}
