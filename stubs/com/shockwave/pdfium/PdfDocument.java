// Stand-in for com.shockwave.pdfium.PdfDocument of pdfium-android (native only, not in the build):
// an open document of pdfbox-android, and the bookmark, link and meta types PdfiumCore answers with.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    public static class Meta {
        String title;
        String author;
        String subject;
        String keywords;
        String creator;
        String producer;
        String creationDate;
        String modDate;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSubject() {
            return subject;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreator() {
            return creator;
        }

        public String getProducer() {
            return producer;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getModDate() {
            return modDate;
        }
    }

    public static class Bookmark {
        final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }

    /**
     * pdfium-android keeps a native document pointer and a map of opened native pages here; this
     * stub keeps a pdfbox document and one renderer for it instead.
     */
    final PDDocument pdDocument;
    final PDFRenderer renderer;
    final ParcelFileDescriptor parcelFileDescriptor;

    /**
     * pdfium-android's constructor takes no arguments and PdfiumCore fills in its fields
     * afterwards; here both are passed in.
     */
    PdfDocument(PDDocument pdDocument, ParcelFileDescriptor parcelFileDescriptor) {
        this.pdDocument = pdDocument;
        this.renderer = new PDFRenderer(pdDocument);
        this.parcelFileDescriptor = parcelFileDescriptor;
    }
}
