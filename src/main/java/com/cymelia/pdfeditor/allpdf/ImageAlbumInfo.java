/*
 * Holds an album's name in a public field and has no behaviour.
 */
package com.cymelia.pdfeditor.allpdf;

public class ImageAlbumInfo {

    public String albumName;
}
