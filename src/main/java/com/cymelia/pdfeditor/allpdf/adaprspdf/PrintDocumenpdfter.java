/*
 * Prints an existing document by copying its bytes, as they are, from a content Uri to the print
 * framework. onLayout reports a document info with no page count, and onWrite streams the whole
 * source into the destination file descriptor in 1024-byte chunks, then reports that all pages
 * were written.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PrintDocumenpdfter extends PrintDocumentAdapter {

    public final Context context;
    public final Uri uri;
    public PrintDocumenpdfter(Context context, Uri uri) {
        this.uri = uri;
        this.context = context;
    }

    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT. Passing true tells the
        // framework that the layout changed.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder("AllPDF").setContentType(0).build(), true);

    }

    /**
     * The requested page ranges are not used, because the whole file is always copied.
     */
    public final void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream openInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            openInputStream = this.context.getContentResolver().openInputStream(this.uri);
            fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            byte[] buffer = new byte[1024];
            while (true) {
                int read = openInputStream.read(buffer);
                // read returns -1 at end of stream, which ends the copy.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    // The streams are closed here and again in finally, where closeQuietly
                    // swallows any error from closing twice.
                    openInputStream.close();
                    fileOutputStream.close();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing source, is reported to the framework with the
            // exception's message.
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            closeQuietly(openInputStream);
            closeQuietly(fileOutputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
