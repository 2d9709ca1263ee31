// Stand-in for com.shockwave.pdfium.PdfPasswordException of pdfium-android (native only, not in the build):
// thrown by PdfiumCore.newDocument when an encrypted file is opened without its password or with a wrong one.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String detailMessage) {
        super(detailMessage);
    }
}
