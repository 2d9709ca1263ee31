package com.cymelia.pdfeditor.allpdf.modpdfls;

import android.net.Uri;

/**
 * One page of a PDF (1-based number) and the image of it shown in the page grids.
 */
public class PDFPage {
    private final int pageNumber;
    private final Uri thumbnailUri;

    public PDFPage(int pageNumber, Uri thumbnailUri) {
        this.pageNumber = pageNumber;
        this.thumbnailUri = thumbnailUri;
    }

    public int getPageNumber() { return pageNumber; }
    public Uri getThumbnailUri() { return thumbnailUri; }
}
