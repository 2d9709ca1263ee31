package com.cymelia.pdfeditor.allpdf.modpdfls;

import android.net.Uri;

/**
 * One picked image and its 1-based position in the PDF being built.
 */
public class ImagPe {
    private final int pageNumber;
    private final Uri imageUri;

    public ImagPe(int pageNumber, Uri imageUri) {
        this.pageNumber = pageNumber;
        this.imageUri = imageUri;
    }

    public int getPageNumber() { return pageNumber; }
    public Uri getImageUri() { return imageUri; }
}
