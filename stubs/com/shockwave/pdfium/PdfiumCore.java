// Stand-in for com.shockwave.pdfium.PdfiumCore of pdfium-android, whose work is all native code and does not
// run on the JVM. The members the app and android-pdf-viewer call hand on to pdfbox-android: open a file or bytes
// with a password, page count and sizes (points), render a page region into a Bitmap, links, outline and metadata.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {

    // One document is not safe across threads (PDFView renders on its own thread), as with the native library.
    private static final Object lock = new Object();

    public PdfiumCore(Context ctx) {
        if (!PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(ctx.getApplicationContext());
        }
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The descriptor stays open with the document, and closeDocument closes it.
        return open(new FileInputStream(fd.getFileDescriptor()), password, fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(new ByteArrayInputStream(data), password, null);
    }

    private static PdfDocument open(InputStream in, String password, ParcelFileDescriptor fd) throws IOException {
        synchronized (lock) {
            try {
                return new PdfDocument(PDDocument.load(in, password == null ? "" : password), fd);
            } catch (InvalidPasswordException e) {
                throw new PdfPasswordException(e.getMessage());
            }
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.pdDocument.getNumberOfPages();
        }
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            doc.pdDocument.getPage(pageIndex);
            // Returns the index itself, where pdfium-android returns a native page pointer that
            // later page calls need.
            return pageIndex;
        }
    }

    // The page as shown: crop box in points, width and height swapped for a page turned by 90 or 270 degrees.
    private static SizeF pointSize(PdfDocument doc, int index) {
        synchronized (lock) {
            PDPage page = doc.pdDocument.getPage(index);
            PDRectangle box = page.getCropBox();
            return page.getRotation() % 180 == 0 ? new SizeF(box.getWidth(), box.getHeight())
                    : new SizeF(box.getHeight(), box.getWidth());
        }
    }

    public Size getPageSize(PdfDocument doc, int index) {
        SizeF size = pointSize(doc, index);
        // Truncated points, not pixels: pdfium-android scales this size by the screen density
        // (points × dpi / 72), so a 595.3 × 841.9 crop box gives 595 × 841 here but about 1240 ×
        // 1754 at 160 dpi there.
        return new Size((int) size.getWidth(), (int) size.getHeight());
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        // Answers for any page here, where pdfium-android gives 0 for a page not opened with
        // openPage.
        return (int) pointSize(doc, index).getWidth();
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) pointSize(doc, index).getHeight();
    }

    // Draws the page, scaled to sizeX x sizeY pixels and placed at startX/startY, into the bitmap (the part
    // outside the bitmap is clipped), on a white page.
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // Draws any page here, opened or not, and a render failure throws IllegalStateException,
        // where pdfium-android draws only pages opened with openPage and logs failures instead of
        // throwing.
        SizeF size = pointSize(doc, pageIndex);
        synchronized (lock) {
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(startX, startY);
            Paint white = new Paint();
            white.setColor(Color.WHITE);
            white.setStyle(Paint.Style.FILL);
            doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
            try {
                doc.renderer.renderPageToGraphics(pageIndex, white, canvas,
                        drawSizeX / size.getWidth(), drawSizeY / size.getHeight());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            // Gives links for any page here, where pdfium-android returns an empty list for a page
            // that openPage has not opened.
            List<PdfDocument.Link> links = new ArrayList<>();
            try {
                for (PDAnnotation annotation : doc.pdDocument.getPage(pageIndex).getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) continue;
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDAction action = link.getAction();
                    PDDestination dest = link.getDestination();
                    if (dest == null && action instanceof PDActionGoTo) dest = ((PDActionGoTo) action).getDestination();
                    if (dest instanceof PDNamedDestination) {
                        dest = doc.pdDocument.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
                    }
                    PDRectangle r = link.getRectangle();
                    // Page coordinates, as pdfium gives them: y grows upwards, so top > bottom.
                    links.add(new PdfDocument.Link(
                            new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY()),
                            dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : null,
                            action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return links;
        }
    }

    // Maps a rectangle in page coordinates to the device rectangle of a page drawn at startX/startY in
    // sizeX x sizeY pixels, as renderPageBitmap draws it (the page's own rotation included; callers pass rotate 0).
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        synchronized (lock) {
            // rotate is ignored here, where pdfium-android applies it as a further turn of the
            // page in quarter turns (0 to 3).
            float[] leftTop = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, coords.left, coords.top);
            float[] rightBottom = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, coords.right, coords.bottom);
            return new RectF(leftTop[0], leftTop[1], rightBottom[0], rightBottom[1]);
        }
    }

    private static float[] mapPageCoordsToDevice(PdfDocument doc, int pageIndex, int startX, int startY,
                                                 int sizeX, int sizeY, float pageX, float pageY) {
        SizeF shown = pointSize(doc, pageIndex);
        PDPage page = doc.pdDocument.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        float w = box.getWidth(), h = box.getHeight();
        float u = pageX - box.getLowerLeftX(), v = h - (pageY - box.getLowerLeftY());
        float x, y;
        switch (page.getRotation()) {
            case 90: x = h - v; y = u; break;
            case 180: x = w - u; y = h - v; break;
            case 270: x = v; y = w - u; break;
            default: x = u; y = v;
        }
        return new float[]{startX + x * sizeX / shown.getWidth(), startY + y * sizeY / shown.getHeight()};
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        synchronized (lock) {
            List<PdfDocument.Bookmark> topLevel = new ArrayList<>();
            PDOutlineNode outline = doc.pdDocument.getDocumentCatalog().getDocumentOutline();
            try {
                if (outline != null) recursiveGetBookmark(topLevel, doc.pdDocument, outline);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return topLevel;
        }
    }

    private static void recursiveGetBookmark(List<PdfDocument.Bookmark> tree, PDDocument pd, PDOutlineNode parent)
            throws IOException {
        for (PDOutlineItem item : parent.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            PDPage page = item.findDestinationPage(pd);
            bookmark.pageIdx = page == null ? -1 : pd.getPages().indexOf(page);
            tree.add(bookmark);
            recursiveGetBookmark(bookmark.children, pd, item);
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        synchronized (lock) {
            COSDictionary info = doc.pdDocument.getDocumentInformation().getCOSObject();
            PdfDocument.Meta meta = new PdfDocument.Meta();
            meta.title = info.getString("Title", "");
            meta.author = info.getString("Author", "");
            meta.subject = info.getString("Subject", "");
            meta.keywords = info.getString("Keywords", "");
            meta.creator = info.getString("Creator", "");
            meta.producer = info.getString("Producer", "");
            meta.creationDate = info.getString("CreationDate", "");
            meta.modDate = info.getString("ModDate", "");
            return meta;
        }
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.pdDocument.close();
                if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
                // as pdfium: a failed close is not reported
            }
        }
    }
}
