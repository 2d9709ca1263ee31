/*
 * Click handler that only clears the shared Glob.rate_dialog flag.
 */
package com.cymelia.pdfeditor.allpdf;

import android.view.View;

import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;

class PDFViewerAcpdfity$35 implements View.OnClickListener {
    public PDFViewerAcpdfity$35() {
    }

    @Override
    public final void onClick(View view) {
        Glob.rate_dialog = false;
    }
}
