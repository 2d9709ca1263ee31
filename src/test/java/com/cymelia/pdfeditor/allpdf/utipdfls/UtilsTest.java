/*
 * Writes a one-paragraph PDF with iText into the Documents folder of external storage. It then
 * runs Utils.BackgroundGenerateThumbnails synchronously and checks the JPEG left in the cache's
 * Thumbnails folder, which is named after the PDF with a .jpg extension.
 */
package com.cymelia.pdfeditor.allpdf.utipdfls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes bitmaps really render and decode, so the thumbnail's pixel size can
 * be measured.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    /** Grid mode's background task gives every PDF on the device a page-1 thumbnail. */
    @Test
    public void backgroundTaskMakesPageOneThumbnails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File pdf = new File(dir, "letter.pdf");
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new Paragraph("Dear reader"));
        document.close();
        assertFalse(Utils.isThumbnailPresent(context, pdf.getAbsolutePath()));

        // doInBackground is called directly on the test thread, so the thumbnail exists as soon as
        // the call returns.
        new Utils.BackgroundGenerateThumbnails(context).doInBackground();

        File thumb = new File(context.getCacheDir(), "Thumbnails/letter.jpg");
        assertTrue(Utils.isThumbnailPresent(context, pdf.getAbsolutePath()));
        Bitmap bitmap = BitmapFactory.decodeFile(thumb.getAbsolutePath());
        // Half the A4 page in points (595 x 842).
        assertEquals(297, bitmap.getWidth());
        // 842 / 2 gives exactly 421, while the width's 297.5 was cut down to 297.
        assertEquals(421, bitmap.getHeight());
    }
}
