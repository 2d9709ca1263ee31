/*
 * Handles a click on a bookmark-naming dialog by validating the typed name and showing a short
 * toast for bad input. Otherwise it saves a bookmark for the stored page and file through the
 * DbHelper singleton and confirms with a toast.
 */
package com.cymelia.pdfeditor;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.cymelia.pdfeditor.allpdf.datpdf.DbHelper;

public final class BookmarkDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the context and strings for the validation toasts, and the string resources of the
     * success message.
     */
    public final PDFViewerAct viewerActivity;
    public final EditText bookmarkInput;
    /**
     * Used for the DbHelper lookup and as the context of the success toast.
     */
    public final PDFViewerAct contextActivity;
    public final String fileName;
    public final int pageNumber;

    public BookmarkDialogClickListener(PDFViewerAct pDFViewerAct, EditText editText, PDFViewerAct pDFViewerAct2, String str, int i) {
        this.viewerActivity = pDFViewerAct;
        this.bookmarkInput = editText;
        this.contextActivity = pDFViewerAct2;
        this.fileName = str;
        this.pageNumber = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdView adView = PDFViewerAct.adView;
        EditText editText = this.bookmarkInput;
        String obj = editText.getText().toString();
        if (obj != null) {
            PDFViewerAct pDFViewerAct = this.viewerActivity;
            // The leading-space test runs before the empty test, so input " " gets
            // invalid_file_name and only "" gets please_enter_name.
            if (obj.startsWith(" ") || obj.endsWith("  ")) {
                Toast.makeText(pDFViewerAct.context, pDFViewerAct.getResources().getString(R.string.invalid_file_name), 0).show();
            } else if (obj.isEmpty()) {
                Toast.makeText(pDFViewerAct.context, pDFViewerAct.getResources().getString(R.string.please_enter_name), 0).show();
            } else {
                PDFViewerAct pDFViewerAct2 = this.contextActivity;
                DbHelper dbHelper = DbHelper.getInstance(pDFViewerAct2);
                String obj2 = TextUtils.isEmpty(editText.getText().toString()) ? pDFViewerAct.getString(R.string.bookmark) : editText.getText().toString();
                int i2 = this.pageNumber;
                dbHelper.addBookmark(i2, this.fileName, obj2);
                // For page 12 the message is the page string, then " 12 ", then the bookmark_added
                // string; duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(pDFViewerAct2, pDFViewerAct.getString(R.string.page) + " " + i2 + " " + pDFViewerAct.getString(R.string.bookmark_added), 0).show();
            }
        }
    }
}
