/*
 * Click handler for one file row: it passes the tapped Pdf to the adapter's listener, then clears
 * the focus and text of the activity's static search view.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf;

import android.view.View;

import com.cymelia.pdfeditor.allpdf.FileBrowseAct;
import com.cymelia.pdfeditor.allpdf.modpdfls.Pdf;

class FileBrowserApdfer$1 implements View.OnClickListener {

    public final FileBrowserApdfer fileBrowserApdfer;

    public final FileBrowserApdfer.PdfViewHolder pdfViewHolder;

    public FileBrowserApdfer$1(FileBrowserApdfer fileBrowserApdfer, FileBrowserApdfer.PdfViewHolder pdfViewHolder) {
        this.fileBrowserApdfer = fileBrowserApdfer;
        this.pdfViewHolder = pdfViewHolder;
    }


    @Override
    public void onClick(View p1) {
        int position = pdfViewHolder.getAdapterPosition();
        // A negative position means the holder is no longer bound. In that case, or when no
        // listener is set, the click does nothing and the search view is left unchanged.
        if (position >= 0 && fileBrowserApdfer.listener != null) {
            fileBrowserApdfer.listener.onPdfClick((Pdf) fileBrowserApdfer.pdfs.get(position));

            FileBrowseAct.searchView.clearFocus();

            FileBrowseAct.searchView.editText.setText("");
        }
    }
}
