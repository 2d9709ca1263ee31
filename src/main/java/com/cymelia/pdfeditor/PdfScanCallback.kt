/*
 * Adapts PDFScanManager's handling of a found PDF to a four-argument function. When i is 0, each
 * call goes to onNewPdfFound; any other value goes to onNewPdfFoundRetry. The shared found-item
 * set, context and counter are passed through unchanged.
 */
package com.cymelia.pdfeditor

import android.content.Context

import com.cymelia.pdfeditor.allpdf.utipdfls.PDFScanManager

import kotlin.jvm.internal.Ref

class PdfScanCallback(
    private val foundItems: HashSet<*>,
    private val context: Context,
    private val counter: Ref.IntRef,
    private val i: Int
) :
    Function4<Long, String, String, String, Any?> {
    override fun invoke(
        pdfIdLong: Long,
        pdfId: String,
        uri: String,
        drivePath: String
    ): Any? {
        if (i == 0) {
            return PDFScanManager.onNewPdfFound(
                foundItems, context, counter, pdfIdLong,
                pdfId, uri, drivePath
            )
        }
        return PDFScanManager.onNewPdfFoundRetry(
            foundItems, context, counter, pdfIdLong,
            pdfId, uri, drivePath
        )
    }
}
